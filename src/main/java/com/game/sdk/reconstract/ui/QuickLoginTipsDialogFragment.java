/*
 * Two-button dialog whose text comes from the layout. onClick passes confirm or cancel to a
 * DialogGeneralButtonClickListener and then dismisses. Outside touches do not close it, and
 * without a listener the buttons only close the dialog.
 */
package com.game.sdk.reconstract.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.reconstract.listeners.DialogGeneralButtonClickListener;

/**
 * Two-button tip (the text is in the layout); the buttons go to the listener and close the dialog.
 */
public class QuickLoginTipsDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private DialogGeneralButtonClickListener listener;
    private TextView confirm_TV;
    private TextView cancel_TV;

    public void setListener(DialogGeneralButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps are ignored, so the player has to pick one of the two buttons.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(getLayoutByName("dialog_quick_login_tips_guaimao"), null, false);
        confirm_TV = (TextView) view.findViewById(getIdByName("tv_quick_login_dialog_confirm"));
        cancel_TV = (TextView) view.findViewById(getIdByName("tv_quick_login_dialog_cancel"));
        confirm_TV.setOnClickListener(this);
        cancel_TV.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == confirm_TV.getId()) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (v.getId() == cancel_TV.getId()) {
            if (listener != null) {
                listener.onCancel();
            }
        }
        // Reached after either branch, so the listener's callback runs before the dialog goes
        // away.
        dismiss();
    }
}
