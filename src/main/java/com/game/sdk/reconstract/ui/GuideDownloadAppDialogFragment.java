/*
 * Dialog that invites the player to download the platform app. Confirm calls
 * GlobalUtil.goToDownLoadGMApk, and either button then closes the dialog; an outside tap also
 * closes it without downloading.
 */
package com.game.sdk.reconstract.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.game.sdk.reconstract.utils.GlobalUtil;

/**
 * Suggests downloading the platform app; confirm starts the download.
 */
public class GuideDownloadAppDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private RelativeLayout confirm_RL;
    private RelativeLayout cancel_RL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(getLayoutByName("dialog_get_vip_gift_guide_download_app_guaimao"), null, false);
        confirm_RL = (RelativeLayout) view.findViewById(getIdByName("rl_guide_download_app_confirm_guaimao"));
        cancel_RL = (RelativeLayout) view.findViewById(getIdByName("rl_guide_download_app_cancel_guaimao"));
        confirm_RL.setOnClickListener(this);
        cancel_RL.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only confirm starts the download; cancel falls through to the dismiss below.
        if (v.getId() == confirm_RL.getId()) {
            GlobalUtil.goToDownLoadGMApk();
        }
        // Runs for both buttons, so the dialog closes whichever area was pressed.
        dismiss();
    }
}
