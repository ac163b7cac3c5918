/*
 * Builder for a simple alert dialog. The setters record a title, a message, whether the dialog can
 * be cancelled and up to two buttons; show() then builds a fresh Dialog from those values on the
 * main thread. Because the dialog is created again on each show, the same builder can be shown
 * more than once, and changes made between shows take effect. A button with no text is hidden, and
 * each visible button runs its listener and then dismisses the dialog.
 */
package com.lorriria.driverlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorriria.driverlibrary.R;

/**
 * @des 提示对话框：标题、内容、左右两个按钮。可在任何线程调用，对话框总在主线程创建和显示
 */
public class MaterialDialog {
    private final Context mContext;
    private String mTitle;
    private String mMsg;
    private boolean mCancelable = true;
    private String mNegText;
    private String mPosText;
    private View.OnClickListener mNegListener;
    private View.OnClickListener mPosListener;

    public MaterialDialog(Context context) {
        mContext = context;
    }

    /**
     * Does no setup and returns this, so a call chain may start with it.
     */
    public MaterialDialog builder() {
        return this;
    }

    public MaterialDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public MaterialDialog setMsg(String msg) {
        mMsg = msg;
        return this;
    }

    public MaterialDialog setCancelable(boolean cancel) {
        mCancelable = cancel;
        return this;
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        mNegText = text;
        mNegListener = listener;
        return this;
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        mPosText = text;
        mPosListener = listener;
        return this;
    }

    public void show() {
        // When already on the main thread, the dialog is built and shown at once; otherwise the
        // work is posted so that the views are created on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            create().show();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                create().show();
            }
        });
    }

    private Dialog create() {
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_material_alertdialog, null);
        TextView title = view.findViewById(R.id.txt_title);
        TextView msg = view.findViewById(R.id.txt_msg);
        title.setText(mTitle);
        // A null or empty title hides the title view, so the message sits at the top; the message
        // view follows the same rule.
        title.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        msg.setText(mMsg);
        msg.setVisibility(TextUtils.isEmpty(mMsg) ? View.GONE : View.VISIBLE);
        setButton(dialog, (Button) view.findViewById(R.id.btn_neg), mNegText, mNegListener);
        setButton(dialog, (Button) view.findViewById(R.id.btn_pos), mPosText, mPosListener);
        // A button is hidden only when its text is null, so the divider shows only when both texts
        // are set; an empty string still counts as set.
        view.findViewById(R.id.img_line).setVisibility(mNegText != null && mPosText != null ? View.VISIBLE : View.GONE);
        dialog.setContentView(view);
        dialog.setCancelable(mCancelable);
        // 宽度为屏幕宽度的85%
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85);
        // The width is 85% of the screen width from mContext's resources, so a 1080 px screen
        // gives 918 px; the height wraps the content.
        view.findViewById(R.id.lLayout_bg).setLayoutParams(
                new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    private void setButton(final Dialog dialog, Button button, String text, final View.OnClickListener listener) {
        // Only null hides the button; an empty string shows a button with no label.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed after the listener runs, or without any listener, so a
                // null listener gives a plain close button.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }
}
