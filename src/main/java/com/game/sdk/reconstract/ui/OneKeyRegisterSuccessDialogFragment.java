/*
 * Notice dialog whose whole view dismisses on tap; onDismiss then calls the listener's
 * onSuccessConfirm. It reuses PurchaseSuccessDialogFragment's listener interface, so the caller
 * continues in that one callback however the dialog closes.
 */
package com.game.sdk.reconstract.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shown when the one-key registration SMS was sent. Closing it (tap or back) tells the listener,
 * which then logs in with the temporary password.
 */
public class OneKeyRegisterSuccessDialogFragment extends BaseDialogFragment {

    /**
     * Set by the caller before showing; when null, closing the dialog triggers nothing more.
     */
    private PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener listener;

    public void setListener(PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(getLayoutByName("dialog_one_key_register_success_guaimao"), null, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // onDismiss runs for a tap on the view, an outside touch and back alike, so the listener
        // is called once per closing.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onSuccessConfirm();
        }
    }
}
