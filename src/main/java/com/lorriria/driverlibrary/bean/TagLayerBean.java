/*
 * Holds a string array of the layer names to show, as its comment says.
 */
package com.lorriria.driverlibrary.bean;

public class TagLayerBean {

	/**
	 * 需要展示的Layer layer.name数组
	 */
	public String[] layerList;
}
