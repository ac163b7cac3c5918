/*
 * Keeps one shared instance per process that holds the latest banner result and whether the user
 * has already logged in earlier on the same day. saveUserLoginTime reads the per-user login time
 * kept in SharedPreferences and sets the opened flag. It rewrites the stored time only when the
 * day has changed. isRead looks up a per-user, per-banner read flag. Call saveUserLoginTime before
 * getOpened, which returns null until then.
 */
package com.game.sdk.reconstract.base;

import com.game.sdk.reconstract.model.BannerResultEntity;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BannerConfig {

    /**
     * The volatile field lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    private static volatile BannerConfig mInstance;
    private BannerResultEntity bannerResult;
    private Boolean isOpened;

    public static BannerConfig getInstance() {
        if (mInstance == null) {
            synchronized (BannerConfig.class) {
                if (mInstance == null) {
                    mInstance = new BannerConfig();
                }
            }
        }
        return mInstance;
    }

    public Boolean getOpened() {
        return isOpened;
    }

    public void setOpened(Boolean opened) {
        isOpened = opened;
    }

    public BannerResultEntity getBannerResult() {
        return bannerResult;
    }

    public void setBannerResult(BannerResultEntity bannerResult) {
        this.bannerResult = bannerResult;
    }

    /**
     * 该用户是否已读过该公告
     */
    public boolean isRead(String bannerId, String user_id) {
        // The key is the prefix, then the user id, then the banner id. It reads false when that
        // key was never written.
        if (SharedPreferencesUtil.getBoolean("gm_user_read_banner" + user_id + bannerId, false)) {
            return true;
        }
        return false;
    }

    public void saveUserLoginTime(String user_id) {
        long currentTimeMillis = System.currentTimeMillis();
        long saveTimeMillis = SharedPreferencesUtil.getLong("gm_user_login_time" + user_id, 0);
        // On a first login the current time is stored, but the local value stays 0. The check
        // below then compares today with the 1970 epoch day, so it sets false and saves again.
        if (saveTimeMillis == 0l) {
            SharedPreferencesUtil.saveLong("gm_user_login_time" + user_id, currentTimeMillis);
        }
        // Example: the stored time is 09:00 today and the user logs in again at 15:00 today, so
        // opened becomes true and the stored 09:00 is kept.
        if (isSameData("" + currentTimeMillis, saveTimeMillis + "")) {
            getInstance().setOpened(true);
        } else {
            getInstance().setOpened(false);
            // The stored time changes only on a new day, so it stays the first login of that day.
            SharedPreferencesUtil.saveLong("gm_user_login_time" + user_id, currentTimeMillis);
        }
    }

    /**
     * 判断是否是同一天
     */
    private boolean isSameData(String currentTimeMillis, String saveTimeMillis) {
        // Both millisecond values are formatted to second precision in the default time zone and
        // parsed back. A non-numeric string or a parse failure ends in the catch and returns
        // false.
        try {
            Calendar currentTime = Calendar.getInstance();
            Calendar saveTime = Calendar.getInstance();
            //时间戳转为时间
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            Long l1 = new Long(currentTimeMillis);
            Long l2 = new Long(saveTimeMillis);
            String d1 = formatter1.format(l1);
            String d2 = formatter2.format(l2);

            Date d3 = formatter1.parse(d1);
            Date d4 = formatter2.parse(d2);
            currentTime.setTime(d3);
            saveTime.setTime(d4);
            return isSameDay(currentTime, saveTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否是同一天.
     */
    private boolean isSameDay(Calendar currentTime, Calendar saveTime) {
        if (currentTime == null || saveTime == null) {
            return false;
        }

        // The days are compared in the default time zone. For example, 23:59 and 00:01 of the next
        // day give different DAY_OF_YEAR values, so the result is false.
        return (currentTime.get(Calendar.ERA) == saveTime.get(Calendar.ERA)
                && currentTime.get(Calendar.YEAR) == saveTime.get(Calendar.YEAR)
                && currentTime.get(Calendar.DAY_OF_YEAR) == saveTime.get(Calendar.DAY_OF_YEAR));
    }
}
