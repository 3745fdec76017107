/*
 * Keeps a login that is only a user name. The one User, built in the constructor, returns that
 * name as both id and username, has no password and is always enabled. The login has no roles, so
 * every role check answers false.
 */
package example;

import cn.melvevo.common.cws.security.CommonACL;
import cn.melvevo.common.cws.security.CommonRole;
import cn.melvevo.common.cws.security.CommonUser;

import java.util.Collections;
import java.util.List;

/**
 * The login of the example: a user by name, with no roles and no password.
 */
public class NoteACL implements CommonACL {
	private static final long serialVersionUID = 1L;
	/**
	 * getUser hands back this same instance on each call.
	 */
	private final User user;

	public NoteACL(String name) {
		user = new User(name);
	}

	public CommonUser getUser() {
		return user;
	}

	public List<CommonRole> getRoleList() {
		return Collections.emptyList();
	}

	public boolean hasRole(CommonRole role) {
		return false;
	}

	public static class User implements CommonUser {
		private static final long serialVersionUID = 1L;
		private final String name;

		User(String name) {
			this.name = name;
		}

		public String getUserid() {
			return name;
		}

		public String getUsername() {
			return name;
		}

		public String getPassword() {
			return null;
		}

		public boolean isEnabled() {
			return true;
		}
	}
}
