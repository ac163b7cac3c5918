/*
 * Success dialog for ID card binding: it has a transparent background and closes on an outside
 * touch, on back, or on a tap on its container. Every dismissal path runs onDismiss, which calls
 * the listener's onSuccessConfirm when one is set, so the caller reacts the same way however the
 * dialog closes. Layout and view ids are resolved through Config rather than a host activity.
 */
package com.game.sdk.reconstract.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.game.sdk.reconstract.base.Config;

public class BindIdCardSuccessDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private LinearLayout dissmiss;
    private PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is available here because the fragment is shown as a dialog; the window
        // settings apply before the content is returned.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        // setLayout takes pixels, so the width is 275 px, not dp; the height wraps its content.
        getDialog().getWindow().setLayout(275, ViewGroup.LayoutParams.WRAP_CONTENT);
        View bind = inflater.inflate(getLayoutByName("dialog_bind_id_info_success_guaimao"), null, false);
        dissmiss = (LinearLayout) bind.findViewById(getIdByName("gm_dialog_bind_id_success"));
        dissmiss.setOnClickListener(this);

        return bind;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public int getLayoutByName(String name) {
        return Config.getLayoutByName(name);
    }

    public int getIdByName(String name) {
        return Config.getIdByName(name);
    }

    /**
     * Also runs after an outside touch or back, not only after a tap on the container.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onSuccessConfirm();
        }
    }

    /**
     * Must be set before the dialog closes; with no listener, dismissal has no further effect.
     */
    public void setListener(PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == dissmiss.getId()) {
            dismiss();
        }
    }
}
