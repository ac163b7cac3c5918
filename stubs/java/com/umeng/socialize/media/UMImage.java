// Stand-in for UMeng share's UMImage (not served): an image to share, given by URL or data text.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String image;

    public UMImage(Context context, String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        String s = String.valueOf(image);
        return "image " + (s.length() > 80 ? s.substring(0, 80) + "... (" + s.length() + " chars)" : s);
    }
}
