/*
 * Success notice set up from two arguments, a type and a balance string. onCreateView shows the
 * balance row only for type 2 with a non-empty balance, and a tap anywhere on the view dismisses
 * the dialog. onDismiss then calls onSuccessConfirm; OneKeyRegisterSuccessDialogFragment uses the
 * same listener interface.
 */
package com.game.sdk.reconstract.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "Payment succeeded" dialog. For a coin payment (type 2) it shows the balance left. However it
 * is closed, the listener hears onSuccessConfirm.
 */
public class PurchaseSuccessDialogFragment extends BaseDialogFragment {

    /**
     * A single callback for the dialog closing; it carries no result because every way of closing
     * is treated the same.
     */
    public interface PurchaseSuccessDialogListener {
        void onSuccessConfirm();
    }

    private PurchaseSuccessDialogListener listener;

    public void setListener(PurchaseSuccessDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(getLayoutByName("dialog_purchase_success_guaimao"), null, false);
        LinearLayout balance_LL = (LinearLayout) view.findViewById(getIdByName("ll_purchase_success_dialog_balance_tips_guaimao"));
        TextView balance_TV = (TextView) view.findViewById(getIdByName("tv_purchase_success_dialog_balance_guaimao"));
        TextView unit_TV = (TextView) view.findViewById(getIdByName("tv_purchase_success_dialog_unit_guaimao"));

        // Defaults for when there are no arguments: type 1 and an empty balance, which together
        // hide the balance row.
        int type = 1;
        String balance = "";
        if (getArguments() != null) {
            type = getArguments().getInt("data_for_purchase_success_type", 1);
            balance = getArguments().getString("data_for_purchase_success_balance", "");
        }
        // Example: type 2 with balance "30" shows "30" followed by 猫币; type 2 with "" or any other
        // type hides the row.
        if (type == 2 && !TextUtils.isEmpty(balance)) {
            balance_LL.setVisibility(View.VISIBLE);
            balance_TV.setText(balance);
            unit_TV.setText("猫币");
        } else {
            balance_LL.setVisibility(View.GONE);
        }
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
        // Every way of closing reaches here, so the listener runs once per closing, and the tap
        // handler above needs no call of its own.
        if (listener != null) {
            listener.onSuccessConfirm();
        }
    }
}
