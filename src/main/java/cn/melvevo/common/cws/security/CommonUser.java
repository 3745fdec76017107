package cn.melvevo.common.cws.security;

import java.io.Serializable;

/**
 * 用户<br>
 * implements Serializable
 */
public interface CommonUser extends Serializable {
    /**
     * 获取用户id
     * 
     * @return
     */
    public String getUserid();

    /**
     * 用户名
     * 
     * @return
     */
    public String getUsername();

    /**
     * 密码
     * 
     * @return
     */
    public String getPassword();

    /**
     * 该用户账号是否可用
     * 
     * @return
     */
    public boolean isEnabled();
}
