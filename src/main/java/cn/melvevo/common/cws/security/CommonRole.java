package cn.melvevo.common.cws.security;

import java.io.Serializable;

/**
 * 角色<br>
 * implements Serializable
 */
public interface CommonRole extends Serializable {
    /**
     * 获取角色名称
     * 
     * @return
     */
    public String getRoleString();

    /**
     * 获取角色数据库序号
     * 
     * @return
     */
    public int getRoleInt();

    /**
     * 获取角色英文名
     * 
     * @return
     */
    public String getRole();
}
