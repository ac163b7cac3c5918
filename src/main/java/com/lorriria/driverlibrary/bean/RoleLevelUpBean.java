/*
 * Role level, id, server, name and creation time; level and id are boxed Longs, so they can be
 * null.
 */
package com.lorriria.driverlibrary.bean;

public class RoleLevelUpBean {

	public Long roleLevel;

	public Long roleId;

	public String roleServer;

	public String roleName;

	public String createTime;
}
