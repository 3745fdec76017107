/*
 * Stripes context that keeps the CommonACL in the HTTP session under SESSION_ACL. A value stored
 * by setAcl therefore outlives the request and is seen by later requests of that session until
 * removeACL.
 */
package cn.melvevo.common.cws.action;

import cn.melvevo.common.cws.security.CommonACL;

import java.io.Serializable;

import net.sourceforge.stripes.action.ActionBeanContext;

public class CWSBeanContext extends ActionBeanContext implements Serializable {
	private static final long serialVersionUID = 1047059835413018313L;
	public static final String SESSION_ACL = "CWS_SESSION_ACL";

	public CommonACL getAcl() {
		return (CommonACL) getRequest().getSession().getAttribute(SESSION_ACL);
	}

	public void setAcl(CommonACL acl) {
		getRequest().getSession().setAttribute(SESSION_ACL, acl);
	}

	public void removeACL() {
		getRequest().getSession().removeAttribute(SESSION_ACL);
	}

}
