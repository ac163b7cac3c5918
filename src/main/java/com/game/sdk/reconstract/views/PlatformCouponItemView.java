/*
 * Renders one platform coupon in a list: the deducted amount, the minimum spend, the end date, the
 * name, and badges for the expiring and already-claimed states. Tapping the row body reports the
 * bound coupon to a CouponItemClickListener, while tapping the claim text only shows a toast.
 * setData must run before a row tap for the listener to receive a non-null entity.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.listeners.CouponItemClickListener;
import com.game.sdk.reconstract.model.CouponItemEntity;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.widget.GMLinearLayout;

/**
 * 平台优惠券列表item
 */

public class PlatformCouponItemView extends GMLinearLayout implements View.OnClickListener{
    private TextView valueTips_TV;
    private TextView condition_TV;
    private TextView validate_TV;
    private ImageView invalid_IV;
    private RelativeLayout content_RL;
    private TextView name_TV;
    private TextView get_TV;
    private ImageView alreadyGet_IV;

    private CouponItemEntity entity;

    /**
     * Optional; when no listener is set, row taps are ignored.
     */
    public void setListener(CouponItemClickListener listener) {
        this.listener = listener;
    }

    private CouponItemClickListener listener;

    public PlatformCouponItemView(Context context) {
        super(context);
    }

    public PlatformCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("adapter_item_platform_coupon_list_item_guaimao"), this);
        valueTips_TV = (TextView) contentView.findViewById(getIdByName("tv_adapter_item_coupon_value"));
        condition_TV = (TextView) contentView.findViewById(getIdByName("tv_adapter_item_coupon_condition_tips"));
        validate_TV = (TextView) contentView.findViewById(getIdByName("tv_adapter_item_coupon_validate_time"));
        invalid_IV = (ImageView) contentView.findViewById(getIdByName("iv_adapter_item_coupon_item_invalid"));
        name_TV = (TextView) contentView.findViewById(getIdByName("tv_adapter_item_coupon_item_name"));
        content_RL = (RelativeLayout) contentView.findViewById(getIdByName("rl_adapter_item_coupon_item_main_container"));
        get_TV = (TextView) contentView.findViewById(getIdByName("tv_adapter_item_coupon_get_guaimao"));
        alreadyGet_IV = (ImageView) contentView.findViewById(getIdByName("iv_adapter_item_coupon_already_get_guaimao"));

        content_RL.setOnClickListener(this);
        get_TV.setOnClickListener(this);
    }

    /**
     * A null item leaves every field and the stored entity unchanged, so the row keeps showing
     * whatever was bound before.
     */
    public void setData(CouponItemEntity item,boolean canTransmit){
        if(item!=null){
            entity = item;
            valueTips_TV.setText(String.valueOf(item.deduct_amount));
            // Builds the minimum-spend line: for example, need_amount 100 gives "满100元使用".
            condition_TV.setText(String.format("满%s元使用",String.valueOf(item.need_amount)));
            // TextUtils.isEmpty also treats null as empty, so a missing end_time gives "至  日前"
            // with nothing between the spaces instead of the text "null".
            validate_TV.setText(String.format("至 %s 日前",TextUtils.isEmpty(item.end_time)?"":item.end_time));
            // Both badges are set on every call, so a rebound row never keeps the previous
            // coupon's badge, and GONE means a hidden badge takes up no space.
            invalid_IV.setVisibility(item.is_expiring?View.VISIBLE:View.GONE);
            name_TV.setText(TextUtils.isEmpty(item.pay_coupon_name)?"":item.pay_coupon_name);
            alreadyGet_IV.setVisibility(item.has_get?VISIBLE:GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == content_RL.getId()){
            if(listener!=null){
                // The first argument is always false from this view; the second is the entity from
                // the latest setData call, or null if none was bound.
                listener.onItemClicked(false,entity);
            }
        }else if(view.getId() == get_TV.getId()){
            // This tap only shows a toast; nothing is claimed or opened from this view.
            GlobalUtil.shortToast("跳转到app领取优惠券界面");
        }
    }


}
