package com.game.sdk.reconstract.manager;

import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.utils.ULogUtil;

import java.io.File;
import java.util.List;

/**
 * The users file of older versions, on the external storage (guaimao/gm_users): its accounts move into
 * FileUserInfoManager once, then the old file is deleted.
 */
public class FileUserInfoManagerOld {
    private static final String TAG = FileUserInfoManagerOld.class.getName();

    public static void CheckAndTranslationUserInfo() {
        File old = new File(FileUserInfoManager.getSDCardPath() + "/guaimao", FileUserInfoManager.FILE_NAME);
        if (old.exists()) {
            List<User> users = FileUserInfoManager.read(old);
            FileUserInfoManager.getInstance().addUsers(users);
            ULogUtil.d(TAG, "moved " + users.size() + " saved users from " + old);
            if (!old.delete()) {
                ULogUtil.w(TAG, "could not delete " + old);
            }
        }
        SharedPreferencesUtil.saveBoolean("gm_is_first_to_initialize", false);
    }
}
