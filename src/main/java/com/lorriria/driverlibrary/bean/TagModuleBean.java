/*
 * Wraps one ModuleViewBean describing the module views of each layer.
 */
package com.lorriria.driverlibrary.bean;

public class TagModuleBean {
	/**
	 * 各Layer的ModuleView关系
	 */
	public ModuleViewBean moduleView;
}
