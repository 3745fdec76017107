/*
 * Abstract base for Stripes action beans. It keeps the request's CWSBeanContext and collects error
 * messages that Gson serializes because of @Expose. Bean and application-context lookups are
 * passed on to Container. The ACL is read through the context, so setContext must have run before
 * getACL.
 */
package cn.melvevo.common.cws.action;

import cn.melvevo.common.cws.security.CommonACL;
import cn.melvevo.common.cws.utils.Container;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ActionBeanContext;

import org.springframework.context.ApplicationContext;

public abstract class BaseActionBean implements ActionBean {
	protected CWSBeanContext context = null;
	@Expose
	protected List<String> errorMsg = new ArrayList<String>(3);

	@Override
	public CWSBeanContext getContext() {
		return context;
	}

	@Override
	public void setContext(ActionBeanContext context) {
		// Any other context type is rejected, so getContext and getACL can rely on the
		// CWSBeanContext methods.
		if (context instanceof CWSBeanContext) {
			this.context = (CWSBeanContext) context;
		} else {
			throw new RuntimeException("ActionBeanContext must be CWSBeanContext");
		}
	}

	public <T> T getBean(String name, Class<T> clazz) {
		return Container.getBean(name, clazz);
	}

	public ApplicationContext getApplicationContext() {
		return Container.getApplicationContext();
	}

	public List<String> getErrorMsg() {
		return errorMsg;
	}

	public void addErrorMsg(String errorMsg) {
		this.errorMsg.add(errorMsg);
	}

	public boolean hasError() {
		return errorMsg.size() > 0;
	}

	public CommonACL getACL() {
		return context.getAcl();
	}

}
