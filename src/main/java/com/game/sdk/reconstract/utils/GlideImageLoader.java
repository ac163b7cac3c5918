package com.game.sdk.reconstract.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * The image loader handed to the customer-service SDK, on Glide.
 */
public class GlideImageLoader implements UnicornImageLoader {
    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The picture at uri at that size, loaded on the calling (background) thread; null when it fails. */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            return Glide.with(context).load(uri).asBitmap().into(width, height).get();
        } catch (Exception e) {
            ULogUtil.e(GlideImageLoader.class.getName(), "image not loaded: " + uri, e);
            return null;
        }
    }
}
