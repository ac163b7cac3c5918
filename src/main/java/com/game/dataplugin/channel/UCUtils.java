/*
 * Forwards game lifecycle and business events to the Gism analytics SDK for the UC channel.
 * initUCInApplication must run first, from the Application, and configures the SDK with the app
 * id, name and channel read from BaseDataKeyInfo. The other methods then report launch,
 * registration, payment, role creation, level-up and exit. Initialization is gated by
 * BaseDataConfig's third-party switch for "uc", but each event method is gated by
 * BaseDataKeyInfo.isHasUC() instead.
 */
package com.game.dataplugin.channel;

import android.app.Application;
import android.util.Log;

import com.game.dataplugin.BaseDataConfig;
import com.game.dataplugin.BaseDataKeyInfo;
import com.gism.sdk.GismConfig;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;

public class UCUtils {
    private static String TAG = UCUtils.class.getName();

    public static void initUCInApplication(Application application) {
        if (BaseDataConfig.getInstance().isAccessThirdSdk("uc")) {
            Log.d(TAG,"开始进行UC初始化");
            // Debug mode is switched on before init on every run that passes the "uc" check.
            GismSDK.debug();
            GismSDK.init(GismConfig.newBuilder(application)
                    .appID(BaseDataKeyInfo.getInstance().getUCAppId())
                    .appName(BaseDataKeyInfo.getInstance().getUCAppName())
                    .appChannel(BaseDataKeyInfo.getInstance().getUCAppChannel())
                    .build());
        }
    }

    public static void onLaunchApp() {
        if (BaseDataKeyInfo.getInstance().isHasUC()) {
            GismSDK.onLaunchApp();
        }
    }

    /**
     * 用户注册
     */
    public static void onRegister() {
        if (BaseDataKeyInfo.getInstance().isHasUC()) {
            // A successful registration with the fixed type "gm" is always reported, so calling
            // this method is what marks the registration as successful.
            GismSDK.onEvent(GismEventBuilder.onRegisterEvent()
                    .isRegisterSuccess(true)
                    .registerType("gm")
                    .build());
        }
    }

    /**
     * 支付
     */
    public static void onPay(float money, String itemId) {
        if (BaseDataKeyInfo.getInstance().isHasUC()) {
            // The amount is passed through unchanged as a float, the item id is sent as the
            // content name, and success is always reported.
            GismSDK.onEvent(GismEventBuilder.onPayEvent()
                    .isPaySuccess(true)
                    .payAmount(money)
                    .contentName(itemId)
                    .build());
        }
    }

    public static void onExit() {
        if (BaseDataKeyInfo.getInstance().isHasUC()) {
            GismSDK.onExitApp();
        }
    }

    public static void createRole() {
        if (BaseDataKeyInfo.getInstance().isHasUC()) {
            GismSDK.onEvent(GismEventBuilder.onRoleEVent()
                    .build());
        }
    }

    public static void roleLevel(int level) {
        if (BaseDataKeyInfo.getInstance().isHasUC()) {
            // The level is forwarded as given, with no check on its range or order.
            GismSDK.onEvent(GismEventBuilder.onUpgradeEvent()
                    .level(level)
                    .build());
        }
    }

}
