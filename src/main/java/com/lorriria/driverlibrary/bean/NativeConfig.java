/*
 * Has the same six settings as NativeConfigBean; a loadingTimeout of 0 turns the loading timeout
 * check off, as its comment says.
 */
package com.lorriria.driverlibrary.bean;

public class NativeConfig {
	public boolean clearCache;
	public boolean showFPS;
	public boolean disableNativeRender; //禁用新版Android的字体渲染。
	public boolean isShowLoginLog;
	//Loading界面界面超时时间（秒）,为0时，表示不使用loading界面超时判断
	public int loadingTimeout;
	public int fpsLogTime;
}
