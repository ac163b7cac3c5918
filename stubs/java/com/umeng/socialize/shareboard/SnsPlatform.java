// Stand-in for UMeng share's SnsPlatform (not served): one entry of the share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    /** The text the board shows. */
    public String mShowWord;
    /** The entry's key: the platform's name, or the keyword given to ShareAction.addButton. */
    public String mKeyword;
    /** The platform, or null for an added button. */
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(String showWord, String keyword, SHARE_MEDIA platform) {
        mShowWord = showWord;
        mKeyword = keyword;
        mPlatform = platform;
    }
}
