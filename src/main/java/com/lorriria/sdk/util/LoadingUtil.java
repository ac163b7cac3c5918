/*
 * Adds and removes a tagged loading view on the activity's content frame. The tag lets both
 * methods find the same view without holding a reference to it.
 */
package com.lorriria.sdk.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorriria.sdk.R;

/** The loading overlay (layout modo_loading_pb) over an activity's content; it takes the touches while shown. */
public class LoadingUtil {
    private static final String TAG = "modo_loading";

    public static void showLoading(Activity activity) {
        ViewGroup content = content(activity);
        // Skips a null or finishing activity, and skips a second show while an overlay is already
        // on screen, so repeated shows add one overlay and a single dismiss removes it.
        if (content == null || activity.isFinishing() || content.findViewWithTag(TAG) != null) {
            return;
        }
        // The view is inflated against the content frame but not attached, so its layout params
        // come from the XML; addView then places it above the existing content.
        View loading = LayoutInflater.from(activity).inflate(R.layout.modo_loading_pb, content, false);
        loading.setTag(TAG);
        content.addView(loading);
    }

    public static void dismiss(Activity activity) {
        ViewGroup content = content(activity);
        View loading = content == null ? null : content.findViewWithTag(TAG);
        if (loading != null) {
            content.removeView(loading);
        }
    }

    private static ViewGroup content(Activity activity) {
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }
}
