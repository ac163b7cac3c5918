package com.game.sdk.reconstract.base;

import com.game.sdk.reconstract.utils.SharedPreferencesUtil;

/**
 * The "something new" flags of the user center that the tips views read.
 */
public class CountTipsEntityHolder {

    public static void updateGiftUpdateStatus(boolean hasUpdate) {
        SharedPreferencesUtil.saveBoolean("gm_user_gift_has_update", hasUpdate);
    }

    public static void updateMessageUpdateStatus(boolean hasUpdate) {
        SharedPreferencesUtil.saveBoolean("gm_user_message_has_update", hasUpdate);
    }
}
