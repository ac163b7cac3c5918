/*
 * Role record with public fields; toString lists every field for logging.
 */
package com.lorriria.driverlibrary.bean;

/**
 * @des 角色信息。字段名即 GM.submitRoleInfo(map) 的 key
 */
public class ModoRoleInfoBean {
    public String dataType;//"1"、"2" 创建角色，"5" 完成新手引导
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String zoneId;
    public String zoneName;

    @Override
    public String toString() {
        // Concatenation writes unset fields as "null" and does not throw.
        return "ModoRoleInfoBean{dataType=" + dataType + ", roleId=" + roleId + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + ", zoneId=" + zoneId + ", zoneName=" + zoneName + "}";
    }
}
