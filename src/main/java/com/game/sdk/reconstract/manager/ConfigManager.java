package com.game.sdk.reconstract.manager;

import android.app.Activity;
import android.content.Context;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.model.GetIdCardInfoEty;
import com.game.sdk.reconstract.model.IdConfirmCheckResultEntity;
import com.game.sdk.reconstract.model.LoginTypeEntity;
import com.game.sdk.reconstract.model.Purchase;
import com.gm88.gmcore.SDKConfigManager;

/**
 * Settings of the running SDK: the game's login types, pay and QQ login modes, real-name rules and state,
 * play time, the pending purchase, and the ReYun keys of GMConfig.xml.
 */
public class ConfigManager {
    private static ConfigManager instance;

    private boolean useFastLogin = true;
    /** "1": QQ login through the plugin app, "0": through the web page. */
    private String QQLOGIN_WEB_OR_APP = "0";
    private String PAY_WEB_OR_APP = "0";
    private GetIdCardInfoEty mGetIdCardInfoEty;
    private IdConfirmCheckResultEntity realNameInfoEntity;
    /** Seconds played today, as the heartbeat reports it. */
    private String allOfPlayTime;
    private Purchase mPurchase;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /** Asks which login types the game allows; quick (guest) login stays offered unless the answer leaves it out. */
    public static void requestLoginTypeByGMConfig(Activity activity) {
        UserCenterManager.post(UserCenterManager.params("system.login_config"), LoginTypeEntity.class,
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        String types = ((LoginTypeEntity) data).login_type;
                        getInstance().useFastLogin = types == null || types.contains("fastlogin");
                    }
                });
    }

    public String getRyAppKey(Context context) {
        return SDKConfigManager.getInstance(context).getValue("ry", "ryAppkey");
    }

    public String getRyChannelId(Context context) {
        return SDKConfigManager.getInstance(context).getValue("ry", "ryChannelid");
    }

    public boolean isUseFastLogin() {
        return useFastLogin;
    }

    public String getQQLOGIN_WEB_OR_APP() {
        return QQLOGIN_WEB_OR_APP;
    }

    public void setQQLOGIN_WEB_OR_APP(String QQLOGIN_WEB_OR_APP) {
        this.QQLOGIN_WEB_OR_APP = QQLOGIN_WEB_OR_APP;
    }

    public String getPAY_WEB_OR_APP() {
        return PAY_WEB_OR_APP;
    }

    public void setPAY_WEB_OR_APP(String PAY_WEB_OR_APP) {
        this.PAY_WEB_OR_APP = PAY_WEB_OR_APP;
    }

    public GetIdCardInfoEty getmGetIdCardInfoEty() {
        return mGetIdCardInfoEty;
    }

    public void setmGetIdCardInfoEty(GetIdCardInfoEty getIdCardInfoEty) {
        this.mGetIdCardInfoEty = getIdCardInfoEty;
    }

    /** Null until the account's real-name info has been loaded. */
    public IdConfirmCheckResultEntity getRealNameInfoEntity() {
        return realNameInfoEntity;
    }

    public void setRealNameInfoEntity(IdConfirmCheckResultEntity realNameInfoEntity) {
        this.realNameInfoEntity = realNameInfoEntity;
    }

    public String getAllOfPlayTime() {
        return allOfPlayTime;
    }

    public void setAllOfPlayTime(String allOfPlayTime) {
        this.allOfPlayTime = allOfPlayTime;
    }

    public Purchase getmPurchase() {
        return mPurchase;
    }

    public void setmPurchase(Purchase purchase) {
        this.mPurchase = purchase;
    }
}
