package com.game.sdk.reconstract.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.presenter.UserModel;
import com.gm88.gmutils.DeviceInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GlobalUtil {
    /** The platform's own app (where the float window's download entry leads) and its download page. */
    private static final String GM_APP_PACKAGE = "com.gamesite.example.app";
    private static final String GM_APP_DOWNLOAD_URL = "http://m.gamesite.example/index.php?app=download";
    private static final String KEY_READ_ACTIVITIES = "gm_has_read_activity_list";
    private static final String KEY_UNREAD_ACTIVITIES = "gm_un_read_activity_list";
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** A short toast in the Application, from any thread. */
    public static void shortToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Config.getApplication(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** The IMEI when the system gives it, else the device id. */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        } catch (RuntimeException e) {
            ULogUtil.w(GlobalUtil.class.getName(), "no IMEI: " + e);
        }
        return DeviceInfo.getDeviceId(context);
    }

    public static String getLocalMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            if (info != null && info.getMacAddress() != null) {
                return info.getMacAddress();
            }
        } catch (RuntimeException e) {
            ULogUtil.w(GlobalUtil.class.getName(), "no MAC: " + e);
        }
        return DeviceUtil.getLocalMacAddressFromIp();
    }

    /** A Chinese resident id number: 15 digits, or 17 digits and the check character. */
    public static boolean isIdNum(String idNum) {
        if (idNum == null) {
            return false;
        }
        String id = idNum.trim().toUpperCase();
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES[sum % 11] == id.charAt(17);
    }

    /** Two to fifteen Chinese characters, with the middle dot of transcribed names allowed. */
    public static boolean isChineseName(String name) {
        return name != null && name.trim().matches("[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{0,13}[\\u4e00-\\u9fa5]");
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Clears the new-content dots of the float window and the user center (at logout). */
    public static void clearFloatDots() {
        SharedPreferencesUtil.saveBoolean("gm_user_has_new_gift", false);
        SharedPreferencesUtil.saveBoolean("gm_user_gift_has_update", false);
        SharedPreferencesUtil.saveBoolean("gm_user_message_has_update", false);
        SharedPreferencesUtil.saveBoolean("gm_user_has_new_kf_msg", false);
        SharedPreferencesUtil.saveInt("gm_user_kf_message_number", 0);
        SharedPreferencesUtil.saveString("gm_current_float_tips_type", "");
    }

    public static boolean hasInstallGMApp() {
        return AppInfoUtils.isAppInstalled(Config.getApplication(), GM_APP_PACKAGE);
    }

    public static void goToDownLoadGMApk() {
        openUrl(Config.getApplication(), GM_APP_DOWNLOAD_URL);
    }

    /** A VIP gift waits to be taken. */
    public static boolean shouldShowVipTips() {
        try {
            return Integer.parseInt(SharedPreferencesUtil.getString("gm_wait_to_get_vip_gift", "0")) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean shouldShowFloatMsgTips() {
        return SharedPreferencesUtil.getBoolean("gm_user_message_has_update", false);
    }

    public static boolean shouldShowFloatIconCouponSendTips() {
        return SharedPreferencesUtil.getBoolean("gm_user_has_new_platform_gift_or_coupon", false);
    }

    /** Some activity is still unread. */
    public static boolean shouldShowActivityDot() {
        return !TextUtils.isEmpty(SharedPreferencesUtil.getString(KEY_UNREAD_ACTIVITIES, ""));
    }

    /** The account still lacks a bound phone or the real-name information. */
    public static boolean shouldShowAccountDot() {
        UserModel user = UserModel.getInstance();
        return user.isLogin() && (user.userNeedBind() || user.isNeedBindIdCardInfo());
    }

    /** Adds the activity to the read list ("id1,id2,"; read with split(",")). */
    public static void saveReadActivityId(String id) {
        String read = SharedPreferencesUtil.getString(KEY_READ_ACTIVITIES, "");
        if (!Arrays.asList(read.split(",")).contains(id)) {
            SharedPreferencesUtil.saveString(KEY_READ_ACTIVITIES, read + id + ",");
        }
    }

    public static void removeUnReadActivityId(String id) {
        String unread = SharedPreferencesUtil.getString(KEY_UNREAD_ACTIVITIES, "");
        List<String> ids = new ArrayList<>(Arrays.asList(unread.split(",")));
        ids.remove(id);
        ids.remove("");
        SharedPreferencesUtil.saveString(KEY_UNREAD_ACTIVITIES, ids.isEmpty() ? "" : TextUtils.join(",", ids) + ",");
    }

    public static boolean isQQClientAvailable(Context context) {
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if ("com.tencent.mobileqq".equals(info.packageName) || "com.tencent.tim".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    /** Saves the picture to the system gallery and tells the player how it went. */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "qrcode_" + System.currentTimeMillis(), "");
        shortToast(uri == null ? "保存失败~" : "已保存到相册~");
    }

    /** A link as the page wants it: entities undone and a query part present, so "&key=value" can follow. */
    public static String getRealUrl(String url) {
        String real = url.trim().replace("&amp;", "&");
        return real.contains("?") ? real : real + "?";
    }

    /** num as a percentage of total, with scale decimals ("25.50"); "0" when total is 0. */
    public static String accuracy(int num, int total, int scale) {
        if (total == 0) {
            return "0";
        }
        return new BigDecimal(num).multiply(new BigDecimal(100))
                .divide(new BigDecimal(total), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
