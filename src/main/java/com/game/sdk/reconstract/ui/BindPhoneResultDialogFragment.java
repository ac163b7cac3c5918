/*
 * Shows a one-line result after a phone is bound or changed. It reports the close to a listener
 * whose type is borrowed from PurchaseSuccessDialogFragment. The text depends on the dialog type
 * argument. A tap on the content or outside it closes the dialog, and onDismiss then calls the
 * listener.
 */
package com.game.sdk.reconstract.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Result dialog after a phone was bound or changed (argument data_for_bind_phone_dialog_type,
 * 0 = bound). However it is closed, the listener hears onSuccessConfirm.
 */
public class BindPhoneResultDialogFragment extends BaseDialogFragment {

    private PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener listener;

    public void setListener(PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(getLayoutByName("dialog_bind_phone_result_guaimao"), null, false);
        TextView tips_TV = (TextView) view.findViewById(getIdByName("tv_bind_phone_result_tips_gm"));
        // Without arguments the type is 0, so the bound text is shown; any non-zero type shows the
        // generic success text.
        int type = getArguments() == null ? 0 : getArguments().getInt("data_for_bind_phone_dialog_type", 0);
        tips_TV.setText(type == 0 ? "手机绑定成功" : "操作成功");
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
        super.onDismiss(dialog);
        // With no listener set, the close is silent. The listener is a plain field that a
        // re-created fragment does not get back, so it has to be set each time the dialog is
        // shown.
        if (listener != null) {
            listener.onSuccessConfirm();
        }
    }
}
