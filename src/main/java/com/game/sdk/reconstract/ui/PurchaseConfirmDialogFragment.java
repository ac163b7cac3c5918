/*
 * Confirmation dialog built from three arguments: the Purchase, a type and a deduction amount.
 * onCreateView shows the product, the amount due (purchase.getCoins() minus the deduction) and a
 * tip that names the coupon deduction when there is one. onClick passes confirm or cancel to the
 * listener and then dismisses. Outside touches do not close it.
 */
package com.game.sdk.reconstract.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.reconstract.model.Purchase;

/**
 * Asks the player to confirm a payment: product, the amount to pay after the coupon and the
 * deduction. Type 2 counts in coins ("猫币"), any other type in yuan.
 */
public class PurchaseConfirmDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Implemented by the caller; a button tap runs one of the two methods before the dialog is
     * dismissed.
     */
    public interface PurchaseDialogListener {
        void onConfirm();

        void onCancel();
    }

    private PurchaseDialogListener listener;
    private TextView confirm_TV;
    private TextView cancel_TV;

    public void setListener(PurchaseDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(getLayoutByName("dialog_purchase_confirm_guaimao"), null, false);
        TextView productName_TV = (TextView) view.findViewById(getIdByName("tv_purchase_confirm_dialog_product_name_tips"));
        TextView price_TV = (TextView) view.findViewById(getIdByName("tv_purchase_confirm_dialog_price_tips"));
        TextView tips_TV = (TextView) view.findViewById(getIdByName("tv_purchase_confirm_dialog_tips"));
        confirm_TV = (TextView) view.findViewById(getIdByName("tv_purchase_confirm_dialog_confirm"));
        cancel_TV = (TextView) view.findViewById(getIdByName("tv_purchase_confirm_dialog_cancel"));

        // Missing arguments fall back to an empty Bundle, which gives type 1, a deduction of 0 and
        // a null purchase.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Purchase purchase = (Purchase) args.getSerializable("data_for_purchase_entity");
        int type = args.getInt("data_for_purchase_confirm_type", 1);
        double deduct = args.getDouble("data_for_purchase_confirm_decut_amount", 0);
        // Example: type 2 with 60 coins and a deduction of 10 shows "需支付：50.0猫币"; type 1 shows the
        // same number followed by 元.
        String unit = type == 2 ? "猫币" : "元";
        if (purchase != null) {
            productName_TV.setText(String.format("商品：%s", purchase.getProductName()));
            price_TV.setText(String.format("需支付：%s%s", String.valueOf(purchase.getCoins() - deduct), unit));
        }
        // A positive deduction is shown in 元, so 10.0 gives "已使用优惠券抵扣10.0元"; zero or less shows
        // "确认支付吗？".
        tips_TV.setText(deduct > 0 ? String.format("已使用优惠券抵扣%s元", String.valueOf(deduct)) : "确认支付吗？");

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
        // Runs after either button, so the dialog closes only once the listener has been told.
        dismiss();
    }
}
