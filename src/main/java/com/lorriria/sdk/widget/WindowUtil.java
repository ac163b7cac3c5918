package com.lorriria.sdk.widget;

/**
 * The SDK's floating window (layout modo_layout_window). Present code only declares a field of this type
 * (ModoUtil.windowUtil) and never creates one.
 */
public class WindowUtil {
}
