package com.lorriria.driverlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorriria.driverlibrary.R;

/**
 * @des 提示对话框：标题、内容、左右两个按钮
 */
public class MaterialDialog {
    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mLayoutBg;
    private TextView mTitle;
    private TextView mMsg;
    private Button mNegButton;
    private Button mPosButton;
    private ImageView mLine;
    private boolean mShowNeg;
    private boolean mShowPos;

    public MaterialDialog(Context context) {
        mContext = context;
    }

    public MaterialDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_material_alertdialog, null);
        mLayoutBg = view.findViewById(R.id.lLayout_bg);
        mTitle = view.findViewById(R.id.txt_title);
        mMsg = view.findViewById(R.id.txt_msg);
        mNegButton = view.findViewById(R.id.btn_neg);
        mPosButton = view.findViewById(R.id.btn_pos);
        mLine = view.findViewById(R.id.img_line);
        mTitle.setVisibility(View.GONE);
        mMsg.setVisibility(View.GONE);
        mNegButton.setVisibility(View.GONE);
        mPosButton.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);

        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(view);
        // 宽度为屏幕宽度的85%
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85);
        mLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public MaterialDialog setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setMsg(String msg) {
        mMsg.setText(msg);
        mMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public MaterialDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mShowNeg = true;
        mNegButton.setText(text);
        mNegButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        return this;
    }

    public MaterialDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mShowPos = true;
        mPosButton.setText(text);
        mPosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        mNegButton.setVisibility(mShowNeg ? View.VISIBLE : View.GONE);
        mPosButton.setVisibility(mShowPos ? View.VISIBLE : View.GONE);
        mLine.setVisibility(mShowNeg && mShowPos ? View.VISIBLE : View.GONE);
        mDialog.show();
    }
}
