// Stand-in for UMeng share's ShareAction (not served): a share service without the platforms' apps.
// share() "shares" the media to the platform by printing it and reporting onStart then onResult to the
// callback; open() shows a plain share board (a dialog with a button for each of the display list's platforms
// and the added buttons, id share_<keyword>) whose entries go to the board listener, or share to the tapped
// platform when there is none.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private Object mMedia;
    private UMShareListener mCallback;
    private final List<SnsPlatform> mBoard = new ArrayList<>();
    private final List<SnsPlatform> mButtons = new ArrayList<>();
    private ShareBoardlistener mBoardListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mBoard.clear();
        for (SHARE_MEDIA platform : platforms) {
            if (platform != null) {
                mBoard.add(new SnsPlatform(platform.toString(), platform.toString(), platform));
            }
        }
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        mButtons.add(new SnsPlatform(showWord, keyword, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public void share() {
        if (mPlatform == null || mMedia == null) {
            if (mCallback != null) {
                mCallback.onError(mPlatform, new IllegalStateException(
                        mPlatform == null ? "no share platform" : "nothing to share"));
            }
            return;
        }
        if (mCallback != null) {
            mCallback.onStart(mPlatform);
        }
        System.out.println("UMShare " + mPlatform + ": " + mMedia);
        if (mCallback != null) {
            mCallback.onResult(mPlatform);
        }
    }

    public void open() {
        final List<SnsPlatform> entries = new ArrayList<>(mBoard);
        entries.addAll(mButtons);
        LinearLayout board = new LinearLayout(mActivity);
        board.setOrientation(LinearLayout.VERTICAL);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).setView(board).create();
        for (final SnsPlatform entry : entries) {
            Button button = new Button(mActivity);
            button.setText(entry.mShowWord);
            // Each entry has the id "share_<keyword>" (lower case) where the app declares one.
            int id = mActivity.getResources().getIdentifier("share_" + entry.mKeyword.toLowerCase(Locale.ROOT),
                    "id", mActivity.getPackageName());
            if (id != 0) {
                button.setId(id);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (mBoardListener != null) {
                        mBoardListener.onclick(entry, entry.mPlatform);
                    } else if (entry.mPlatform != null) {
                        setPlatform(entry.mPlatform).share();
                    }
                }
            });
            board.addView(button);
        }
        dialog.show();
    }
}
