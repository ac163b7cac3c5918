/*
 * A compact gift row showing a title and two buttons in one spot: get for unclaimed gifts, got for
 * claimed ones, chosen by entity.geted in setData. A "new" hint shows only for unclaimed gifts
 * with a nonzero gift_active_per. Get claims a code through the static
 * UserCenterManager.requestGetGiftCode. On success the row updates its entity and buttons itself,
 * opens the code dialog and broadcasts a list refresh; on failure it starts
 * NewGetGftFailedActivity. One dialog fragment is created in initViews and reused for every show.
 */
package com.game.sdk.reconstract.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.GiftCodeEntity;
import com.game.sdk.reconstract.model.GiftItemEntity;
import com.game.sdk.reconstract.ui.GiftCodeDialogFragment;
import com.game.sdk.reconstract.ui.NewGetGftFailedActivity;
import com.game.sdk.reconstract.utils.LocalBroadcasts;
import com.game.sdk.reconstract.widget.GMLinearLayout;

public class NewGiftListItemView extends GMLinearLayout implements View.OnClickListener{

    private TextView title_TV;
    private Button getCode_BT;
    private Button gotCode_BT ;
    private ImageView new_IV ;

    private RelativeLayout getCode_RL ;

    private GiftCodeDialogFragment dialogFragment;

    private GiftItemEntity entity;

    public NewGiftListItemView(Context context) {
        super(context);
    }

    public NewGiftListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_user_center_gift_list_item_new"), this);

        getCode_RL = (RelativeLayout) contentView.findViewById(getIdByName("rl_adapter_item_gift_list_item_view_get_code"));
        title_TV = (TextView) contentView.findViewById(getIdByName("tv_adapter_item_gift_list_item_view_title_guaimao"));
        getCode_BT = (Button)contentView.findViewById(getIdByName("bt_get_code_guaimao"));
        gotCode_BT = (Button) contentView.findViewById(getIdByName("bt_got_code_guaimao"));
        new_IV = (ImageView) contentView.findViewById(getIdByName("iv_user_center_gifts_detail_new_hint"));

        getCode_BT.setOnClickListener(this);
        gotCode_BT.setOnClickListener(this);

        dialogFragment = new GiftCodeDialogFragment();
    }

    public void setData(GiftItemEntity entity) {
        if (entity != null) {
            this.entity = entity;
            title_TV.setText(TextUtils.isEmpty(entity.gift_name) ? "" : entity.gift_name);

            // INVISIBLE rather than GONE keeps each hidden button's space, so the layout does not
            // shift when the state flips.
            if(entity.geted){
                getCode_BT.setVisibility(INVISIBLE);
                gotCode_BT.setVisibility(VISIBLE);
                new_IV.setVisibility(INVISIBLE);
            } else {
                getCode_BT.setVisibility(VISIBLE);
                gotCode_BT.setVisibility(INVISIBLE);
                new_IV.setVisibility(VISIBLE);
            }
            // This overrides the branch above: for example, an unclaimed gift with gift_active_per
            // 0 keeps its get button but loses the new hint.
            if(entity.gift_active_per == 0){
                new_IV.setVisibility(INVISIBLE);
            }
        }
    }

    private void doGetGiftCode(String giftId){
        UserCenterManager.requestGetGiftCode(giftId, new HttpRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Updating the bound entity lets a later tap on gotCode_BT show this code before
                // any refresh rebinds the row. The entity is the object given to setData, so the
                // caller's copy changes too.
                getCode_BT.setVisibility(INVISIBLE);
                gotCode_BT.setVisibility(VISIBLE);
                entity.coupon_sn = ((GiftCodeEntity) result).coupon_sn;
                entity.geted = true;
                showGiftCodeDetailDialog(((GiftCodeEntity) result).coupon_sn);
                notifyToRefreshGiftList();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // The intent is built with mContext but started with getContext().
                Intent intent = new Intent(mContext, NewGetGftFailedActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    private void notifyToRefreshGiftList(){
        Intent intent = new Intent();
        intent.setAction("bc_for_gift_list_to_refresh");
        LocalBroadcasts.sendLocalBroadcast(intent);
    }

    /**
     * Both checks run on every click; each reads entity, so setData must have been called first.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==getCode_BT.getId()){
            doGetGiftCode(entity.gift_id);
        }
        if(view.getId()==gotCode_BT.getId()){
            showGiftCodeDetailDialog(entity.coupon_sn);
        }
    }

    private void showGiftCodeDetailDialog(String cardCode) {
        Bundle bundle = new Bundle();
        bundle.putString("data_for_gift_code_detail_id", cardCode);
        // The same fragment instance takes new arguments each time. mContext must be an Activity,
        // or the cast below throws ClassCastException.
        dialogFragment.setArguments(bundle);
        dialogFragment.show(((Activity) mContext).getFragmentManager(), "gift_code");
    }
}
