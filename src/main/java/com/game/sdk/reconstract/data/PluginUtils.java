/*
 * Loads the data plugin through a lazily made single instance: loadPlugin asks DataManager for the
 * data info of the init action, logs it, and passes that string to PluginDataUtils.usePlugin.
 */
package com.game.sdk.reconstract.data;

import android.app.Application;

import com.game.sdk.reconstract.manager.DataManager;
import com.game.sdk.reconstract.utils.ULogUtil;

/**
 * Loads the data (attribution) plugin at start with the SDKs and keys GMConfig.xml enables.
 */
public class PluginUtils {
    private static final String TAG = PluginUtils.class.getName();
    private static final String ACTION_TYPE_INIT = "init";
    private static PluginUtils instance;

    public static synchronized PluginUtils getInstance() {
        if (instance == null) {
            instance = new PluginUtils();
        }
        return instance;
    }

    public void loadPlugin(Application application) {
        // The info must be fetched first, since usePlugin gets it as its only setup input.
        String dataInfo = DataManager.getInstance().checkDataInfo(application, ACTION_TYPE_INIT);
        ULogUtil.d(TAG, "[loadPlugin] " + dataInfo);
        PluginDataUtils.getInstance().usePlugin(application, dataInfo);
    }
}
