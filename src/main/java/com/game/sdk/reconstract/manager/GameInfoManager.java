/*
 * Sends game-side reports to the server through HttpProxy: heartbeat, role creation or
 * beginner-guide status, and role updates. Each report is a string map with an action name, the
 * login token (empty when logged out) and the game id. The do* methods forward the server result
 * to a caller-supplied callback, which must be non-null; heartLink, creatRoleOrbeginnerGuide and
 * the three-argument doUpdateRole wrap them with their own callbacks. heartLink reads the
 * BaseResult of each heartbeat to send warning broadcasts. For accounts under a play-time limit,
 * it also shows RealNameTipsDialog or opens BindIdCardActivity, based on active_time and the
 * real-name info held by ConfigManager.
 */
package com.game.sdk.reconstract.manager;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.game.network.HttpProxy;
import com.game.sdk.Platform;
import com.game.sdk.reconstract.base.BaseResult;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.ui.BindIdCardActivity;
import com.game.sdk.reconstract.ui.dialog.RealNameTipsDialog;
import com.game.sdk.reconstract.utils.DeviceUtil;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.ULogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GameInfoManager {
    private static final String TAG = GameInfoManager.class.getName();
    //封号提示
    private static final String SELNUMBER = "由于您的账号多次违反了《示例平台服务使用协议》第x条，现给予永久封号处理；若有疑问或需解封，请咨询QQ：10000001，或者联系客服热线：400-000-0000";

    /**
     * 心跳上报
     */
    public static void doHeartbeatLink(int interval, final String isFront, final HttpRequestCallback httpRequestCallback) {
        ULogUtil.d(TAG, "[doHeartbeatLink....]    start");
        Map<String, String> params = new HashMap<>();
        params.put("action", "system.heartbeat");
        // ts is the current epoch time in milliseconds as a decimal string.
        params.put("ts", getTimeStamp());
        // A logged-out user sends an empty token rather than omitting the key.
        params.put("token", UserModel.getInstance().isLogin() ? UserModel.getInstance().getUser().getToken() : "");
        params.put("is_front", isFront);
        params.put("game_id", Config.getGameId());
        params.put("device_info", getDeviceInfo());
        // is_front is passed through as given; interval is sent as its decimal string.
        params.put("interval", String.valueOf(interval));

        // BaseResult.class is the response type handed to HttpProxy; heartLink casts the success
        // data back to BaseResult.
        HttpProxy.post(params, BaseResult.class, new HttpRequestCallback() {

            @Override
            public void onSuccess(Object data) {
                ULogUtil.d(TAG, "[doHeartbeatLink....]    onSuccess");
                // The base class handling runs before the caller's callback is invoked.
                super.onSuccess(data);
                Log.e("doHeartbeatLink: ", data.toString());
                // httpRequestCallback is used without a null check, so callers must pass a
                // non-null callback.
                httpRequestCallback.onSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                ULogUtil.d(TAG, "[doHeartbeatLink....]    onFail");
                super.onFail(msg);
                httpRequestCallback.onFail(msg);
            }
        });
    }


    /**
     * 上报创建角色或新手引导状态
     */
    public static void doCreatRoleOrBeginnerGuide(final String status, final HttpRequestCallback httpRequestCallback) {
        ULogUtil.d(TAG, "[doCreatRoleOrBeginnerGuide....]    start");
        Map<String, String> params = new HashMap<>();
        params.put("action", "system.update_role");
        params.put("ts", getTimeStamp());
        params.put("token", UserModel.getInstance().isLogin() ? UserModel.getInstance().getUser().getToken() : "");
        params.put("game_id", Config.getGameId());
        // status is sent as given; doUpdateRole uses the same action with status fixed to "3".
        params.put("status", status);
        params.put("device_info",getDeviceInfo());

        HttpProxy.post(params, BaseResult.class, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                ULogUtil.d(TAG, "[doCreatRoleOrBeginnerGuide....]    onSuccess");
                super.onSuccess(data);
                Log.e("doBeginnerGuide: ", data.toString());
                httpRequestCallback.onSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                ULogUtil.d(TAG, "[doCreatRoleOrBeginnerGuide....]    onFail");
                super.onFail(msg);
                httpRequestCallback.onFail(msg);
            }
        });
    }

    /**
     * 更新角色
     * @param gameLevel
     * @param roleName
     * @param serverId
     */
    public static void doUpdateRole(final String gameLevel, final String roleName, final String serverId, final HttpRequestCallback httpRequestCallback) {
        ULogUtil.d(TAG, "[doUpdateRole....]    start");
        Map<String, String> param = new HashMap<>();
        param.put("action", "system.update_role");
        param.put("token", UserModel.getInstance().isLogin() ? UserModel.getInstance().getUser().getToken() : "");
        param.put("game_id", Config.getGameId());
        // Unlike the other two reports, this one carries no ts or device_info.
        param.put("status", "3");
        param.put("game_level", gameLevel);
        param.put("role_name", roleName);
        param.put("server_id", serverId);

        HttpProxy.post(param, BaseResult.class, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                ULogUtil.d(TAG, "[doUpdateRole....]    onSuccess" + data.toString());
                super.onSuccess(data);
                httpRequestCallback.onSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                ULogUtil.d(TAG, "[doUpdateRole....]    onFail");
                super.onFail(msg);
                httpRequestCallback.onFail(msg);
            }
        });
    }




    /**
     * 心跳链接
     * @param isFront
     * @param interval
     */
    public static void heartLink(String isFront, int interval){
        // Posts one heartbeat. All warning and play-time handling happens in the success callback;
        // a failure does nothing beyond the base class handling.
        doHeartbeatLink(interval, isFront, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                BaseResult baseResult=(BaseResult)data;
                // A response without event_type stops here, which skips the play-time checks as
                // well.
                if (baseResult.event_type == null) {
                    return;
                }
                ULogUtil.d(TAG, "[心跳时候弹框处理....] baseResult : "+baseResult.event_type);
                //判断是否显示警告的
                if (baseResult.event_type.equals("1")||baseResult.event_type.equals("2")) {

                    roleCaveatOrSelNumDialog(baseResult.event_data_title,baseResult.event_data_message);
                }
                //实名认证一些判断
                if (ConfigManager.getInstance().getmGetIdCardInfoEty() == null) {
                    ULogUtil.d(TAG, "[心跳时候弹框处理....] getmGetIdCardInfoEty : =null");
                }else {
                    ULogUtil.d(TAG, "[心跳时候弹框处理....] getmGetIdCardInfoEty : "+ConfigManager.getInstance().getmGetIdCardInfoEty().toString());
                    // Play-time tips apply only when the id-card config has playTimeLimit set to
                    // 1.
                    if(ConfigManager.getInstance().getmGetIdCardInfoEty().getPlayTimeLimit() == 1){
                        if (baseResult.active_time == null) {
                            return;
                        }
                        // The literal string "null" is treated like a missing value.
                        if(baseResult.active_time.equals("null")||baseResult.active_time.isEmpty()){
                            return;
                        }
                        ULogUtil.e(TAG,baseResult.active_time);
                        // The raw active_time string is stored in ConfigManager before any dialog
                        // decision is made.
                        ConfigManager.getInstance().setAllOfPlayTime(baseResult.active_time);
                        //已实名未成年人按时段和在线分钟数提示；未实名则按在线分钟数提示或跳转实名
                        if (ConfigManager.getInstance().getRealNameInfoEntity()!=null) {
                            if (ConfigManager.getInstance().getRealNameInfoEntity().isRealname()) {
                                // active_time and age are parsed with Integer.valueOf, so a
                                // non-numeric value throws NumberFormatException inside the
                                // callback. Only players under 18 get the time checks; adults get
                                // nothing.
                                if (Integer.valueOf(ConfigManager.getInstance().getRealNameInfoEntity().getAge()) < 18) {
                                    // The hour comes from the device clock in the default time
                                    // zone, 00 to 23.
                                    SimpleDateFormat formatter1 = new SimpleDateFormat("HH");
                                    // The window is hours 9 through 21 inclusive, since 8 and 22
                                    // both fail the strict comparisons. Outside it, the 8-22
                                    // dialog appears on every heartbeat.
                                    if (Integer.valueOf(formatter1.format(new Date()))<22&&Integer.valueOf(formatter1.format(new Date()))>8) {
                                        // active_time/60 uses integer division. A quotient of
                                        // exactly 75 (4500 to 4559, e.g. 4520) shows the
                                        // under-1.5-hours tip with 15. A quotient of 90 or more
                                        // (from 5400) shows the over-1.5-hours tip with 0. The 75
                                        // tip appears only if a heartbeat's active_time lands in
                                        // that 60-wide range.
                                        if (Integer.valueOf(baseResult.active_time)/60==75) {
                                            RealNameTipsDialog realNameTipsDialog=new RealNameTipsDialog(Platform.getInstance().getContext(),15,RealNameTipsDialog._REALNAME_TIME_LESS_ONE_AND_HALF_HOURS,"");
                                            realNameTipsDialog.show();
                                        }else if (Integer.valueOf(baseResult.active_time)/60>=90) {
                                            RealNameTipsDialog realNameTipsDialog=new RealNameTipsDialog(Platform.getInstance().getContext(),0,RealNameTipsDialog._REALNAME_TIME_MORE_ONE_AND_HALF_HOURS,"");
                                            realNameTipsDialog.show();
                                            //提示
                                        }

                                    }
                                    else {
                                        RealNameTipsDialog realNameTipsDialog=new RealNameTipsDialog(Platform.getInstance().getContext(),15,RealNameTipsDialog._REALNAME_TIME_8_22,"");
                                        realNameTipsDialog.show();
                                    }
                                }
                            } else {
                                // For a player not yet real-named, a quotient of exactly 45 (2700
                                // to 2759) shows the under-one-hour tip. A quotient of 60 or more
                                // (from 3600) opens BindIdCardActivity with extra from=1101 on
                                // every heartbeat while it holds.
                                if (Integer.valueOf(baseResult.active_time)/60==45) {
                                    RealNameTipsDialog realNameTipsDialog=new RealNameTipsDialog(Platform.getInstance().getContext(),15,RealNameTipsDialog._REALNAME_TIME_LESS_ONE_HOURS,"");
                                    realNameTipsDialog.show();
                                }else if(Integer.valueOf(baseResult.active_time)/60>=60){
                                    Intent intent = new Intent();
                                    intent.setClass(Platform.getInstance().getContext(), BindIdCardActivity.class);
                                    intent.putExtra("from", 1101);
                                    Platform.getInstance().getContext().startActivity(intent);
                                    //跳到实名制
                                }

                            }


                        }
                    }
                }

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }
    public static void creatRoleOrbeginnerGuide(final String status){
        // Fire-and-forget wrapper: the empty callbacks meet the non-null requirement of
        // doCreatRoleOrBeginnerGuide and discard the result.
        doCreatRoleOrBeginnerGuide(status, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    public static void doUpdateRole(final String gameLevel, final String roleName, final String serverId){
        // Fire-and-forget form of the four-argument doUpdateRole, with empty callbacks that drop
        // the result.
        doUpdateRole(gameLevel, roleName, serverId, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getDeviceInfo() {
        // Builds JSON with the platform name, OS release, MAC address and IMEI. If any step
        // throws, the stack trace is printed and the keys added so far are still returned.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("oc", "android");
            jsonObject.put("osv", Build.VERSION.RELEASE);
            jsonObject.put("mac", DeviceUtil.getLocalMacAddressFromIp());
            jsonObject.put("imei", GlobalUtil.getIMEI(Platform.getInstance().getContext()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        ULogUtil.d(TAG, jsonObject.toString());
        return jsonObject.toString();

    }

   public static void roleCaveatOrSelNumDialog(String title,String msg) {
       // Sends the title and message as extras on an implicit broadcast with action "caveat"
       // through the Platform context; any dialog is left to receivers of that action.
       Intent intent = new Intent();
       intent.setAction("caveat");
       intent.putExtra("title",title);
       intent.putExtra("message",msg);
       Platform.getInstance().getContext().sendBroadcast(intent);
   }
}
