/*
 * Static helpers for the activity in front, the visibility of login entries, package checks and
 * files. trackActivities must be registered with the Application before getTopActivity returns
 * anything but "". It keeps the last resumed activity's class name in a static field, which the
 * destroy callback clears. copy writes an asset out to a file, and installApp passes an APK file
 * to the system installer. Both log failures through ULogUtil, and installApp also shows a toast.
 */
package com.game.sdk.reconstract.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.game.sdk.reconstract.manager.ConfigManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppInfoUtils {
    private static final String TAG = AppInfoUtils.class.getName();
    /**
     * Written by the lifecycle callbacks and read by getTopActivity. "" means no activity is
     * known.
     */
    private static String topActivity = "";

    /** Follows the app's activities so that getTopActivity knows the one in front. */
    public static void trackActivities(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The most recently resumed activity counts as the one in front.
                topActivity = activity.getClass().getName();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The field is cleared only on a name match, so destroying a background activity
                // keeps the front one. Two instances of one class share a name, so destroying
                // either of them clears it.
                if (activity.getClass().getName().equals(topActivity)) {
                    topActivity = "";
                }
            }
        });
    }

    /** The class name of the activity in front, "" when none. */
    public static String getTopActivity(Context context) {
        return topActivity;
    }

    /** The quick-login entry shows when the fast login is on; otherwise the other ways do. */
    public static void showLoginTypes(View quickLogin, View otherWays) {
        // Exactly one of the two views is shown: fast login on means quick login visible and other
        // ways gone; off means the reverse.
        boolean fast = ConfigManager.getInstance().isUseFastLogin();
        quickLogin.setVisibility(fast ? View.VISIBLE : View.GONE);
        otherWays.setVisibility(fast ? View.GONE : View.VISIBLE);
    }

    public static void showOtherWaysLoginTypes(View qqLogin, View weiboLogin, View smsLogin) {
        qqLogin.setVisibility(View.VISIBLE);
        weiboLogin.setVisibility(View.VISIBLE);
        smsLogin.setVisibility(View.VISIBLE);
    }

    /** The code field shows the code's first digits the server gave as its hint, and takes the focus. */
    public static void setETHindAndFocusable(EditText editText, String firstNum) {
        // A null or empty firstNum keeps the hint that is already there.
        if (firstNum != null && firstNum.length() > 0) {
            editText.setHint(firstNum);
        }
        // Both flags are set before requestFocus, because requestFocus does nothing on a view that
        // cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only whether the package exists matters, so flags 0 asks for no extra data.
            // NameNotFoundException means the package is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Copies the asset to dir/fileName. */
    public static void copy(Context context, String assetName, String dir, String fileName) {
        File folder = new File(dir);
        // exists() is checked first because mkdirs() also returns false when the folder already
        // exists.
        if (!folder.exists() && !folder.mkdirs()) {
            ULogUtil.e(TAG, "cannot create " + dir);
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(assetName);
            // FileOutputStream overwrites any existing file with that name.
            out = new FileOutputStream(new File(folder, fileName));
            byte[] buffer = new byte[8192];
            int n;
            // Copies in chunks of 8192 bytes until read returns -1. Only n bytes of each read are
            // written, since a read may fill the buffer only in part.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            ULogUtil.e(TAG, "copy of " + assetName + " failed", e);
            // Once the output was opened, it is closed before the partly written file is deleted,
            // so a cut-off copy does not stay behind. The second close in finally goes through
            // closeQuietly.
            if (out != null) {
                closeQuietly(out);
                new File(folder, fileName).delete();
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static void installApp(String apkPath, Context context) {
        File apk = new File(apkPath);
        // When the file is missing, no intent is sent and the user sees a toast.
        if (!apk.exists()) {
            GlobalUtil.shortToast("安装包不存在~");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity Context start the installer. The read grant covers the
        // file's Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            ULogUtil.e(TAG, "install failed", e);
            GlobalUtil.shortToast("安装失败~");
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        // Null is skipped and close errors are swallowed, so this cleanup never throws.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
