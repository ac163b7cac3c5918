/*
 * Dialog that shows one gift code passed in as a fragment argument and lets the player copy it.
 * onCreateView reads the code, shows it with a copy hint and routes taps on the code and on the
 * close area to onClick. onClick either copies the code to the system clipboard and shows a toast,
 * or dismisses the dialog.
 */
package com.game.sdk.reconstract.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.utils.GlobalUtil;

/**
 * Shows a claimed gift code (argument data_for_gift_code_detail_id); tapping the code copies it.
 */
public class GiftCodeDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private TextView code_TV;
    private RelativeLayout close_RL;
    private String code;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets only the layout's own shape show; the next line
        // lets an outside tap close the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(getLayoutByName("dialog_gift_code_detail"), null, false);
        code_TV = (TextView) view.findViewById(getIdByName("tv_user_center_gift_detail_gift_code"));
        TextView tips_TV = (TextView) view.findViewById(getIdByName("tv_user_center_gift_detail_tips"));
        close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_center_gift_detail_close"));
        // Missing arguments or a missing key both give "", which onClick treats as nothing to
        // copy.
        code = getArguments() == null ? "" : getArguments().getString("data_for_gift_code_detail_id", "");
        code_TV.setText(code);
        tips_TV.setText("点击礼包码即可复制");
        code_TV.setOnClickListener(this);
        close_RL.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == code_TV.getId()) {
            if (!TextUtils.isEmpty(code)) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // "gift_code" is only the clip's label; the copied text is the code itself.
                clipboard.setPrimaryClip(ClipData.newPlainText("gift_code", code));
                GlobalUtil.shortToast("礼包码已复制");
            }
        } else if (v.getId() == close_RL.getId()) {
            dismiss();
        }
    }
}
