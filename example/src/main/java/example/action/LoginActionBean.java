/*
 * Sets or removes the session login, and both handlers answer with the bean as JSON.
 */
package example.action;

import cn.melvevo.common.cws.action.BaseActionBean;
import cn.melvevo.common.cws.action.JSONResolution;

import com.google.gson.annotations.Expose;

import example.NoteACL;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.Resolution;

/**
 * /Login.action?name=... logs in; /Login.action?logout= logs out.
 */
public class LoginActionBean extends BaseActionBean {
	@Expose
	private String name;

	@DefaultHandler
	public Resolution login() {
		// An empty name parameter also arrives as null, so it gets the error and no login is
		// stored.
		if (name == null) {
			addErrorMsg("name is required");
		} else {
			getContext().setAcl(new NoteACL(name));
		}
		return new JSONResolution(this);
	}

	public Resolution logout() {
		getContext().removeACL();
		return new JSONResolution(this);
	}

	public void setName(String name) {
		this.name = name;
	}
}
