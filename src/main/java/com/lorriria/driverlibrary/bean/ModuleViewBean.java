/*
 * Holds a name and a string array subs; TagModuleBean wraps one of these.
 */
package com.lorriria.driverlibrary.bean;

public class ModuleViewBean {
	public String name;
	public String[] subs;
}
