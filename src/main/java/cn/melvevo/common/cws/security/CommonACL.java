package cn.melvevo.common.cws.security;

import java.io.Serializable;
import java.util.List;

/**
 * Access info for the current user; the interceptor treats its presence on the context as
 * authorization.
 */
public interface CommonACL extends Serializable {
    /**
     * 当前接触的用户
     * 
     * @return
     */
    public CommonUser getUser();

    /**
     * 返回当前用户所有可用的角色
     * 
     * @return
     */
    public List<CommonRole> getRoleList();

    /**
     * 判断当前用户是否指定角色
     * 
     * @param role
     *            指定角色
     * @return 是 true 否 false
     */
    public boolean hasRole(CommonRole role);
}
