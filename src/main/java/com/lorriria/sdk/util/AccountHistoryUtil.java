/*
 * Singleton, tied to the application context, that loads the saved account list lazily on the
 * first getHistory call and afterwards works on the in-memory copy. addToHistory changes only
 * memory, so saveHistory must be called afterwards to persist the change; a history that was never
 * loaded is not written.
 */
package com.lorriria.sdk.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorriria.driverlibrary.util.LogUtil;
import com.lorriria.sdk.bean.ModoUserList;
import com.lorriria.sdk.bean.ModoUserinfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The accounts registered or logged in on this device, newest first, with their passwords (the account page's
 * drop-down fills both fields). Kept in memory; saveHistory writes them to SPUtil under "history_account".
 */
public class AccountHistoryUtil {
    private static final String HISTORY_ACCOUNT = "history_account";
    private static AccountHistoryUtil sInstance;
    private final Context mContext;
    private ModoUserList mHistory;

    private AccountHistoryUtil(Context context) {
        mContext = context;
    }

    public static synchronized AccountHistoryUtil getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new AccountHistoryUtil(app);
        }
        return sInstance;
    }

    public ModoUserList getHistory() {
        if (mHistory == null) {
            try {
                // A missing key yields "", and Gson returns null for empty input; the check below
                // turns that null into an empty list, as it does for unreadable JSON.
                mHistory = new Gson().fromJson(SPUtil.getInstance(mContext).getString(HISTORY_ACCOUNT), ModoUserList.class);
            } catch (JsonSyntaxException e) {
                LogUtil.e("AccountHistoryUtil", "history unreadable: " + e.getMessage());
            }
            if (mHistory == null) {
                mHistory = new ModoUserList();
            }
            // JSON without a userList field leaves the list null, so it is created here; callers
            // can therefore always iterate the list.
            if (mHistory.userList == null) {
                mHistory.userList = new ArrayList<>();
            }
        }
        return mHistory;
    }

    /** Puts the account first, replacing an older entry of the same username. */
    public void addToHistory(String username, String pwd, ModoUserinfo userinfo) {
        Iterator<ModoUserinfo> it = getHistory().userList.iterator();
        while (it.hasNext()) {
            // username must not be null. Every earlier entry with this name is removed, so after
            // the call the name appears only once, at index 0.
            if (username.equals(it.next().getUsername())) {
                it.remove();
            }
        }
        // The passed userinfo object itself is stored, and its username and password are
        // overwritten.
        userinfo.setUsername(username);
        userinfo.setPassword(pwd);
        mHistory.userList.add(0, userinfo);
    }

    public void saveHistory() {
        if (mHistory != null) {
            SPUtil.getInstance(mContext).putString(HISTORY_ACCOUNT, new Gson().toJson(mHistory));
        }
    }
}
