/*
 * Shows the user's account numbers in a ListView and forwards a tap on the "see more" area to a
 * MainContentItemListener. initViews inflates the layout, wires the click and attaches an empty
 * AccountListAdapter. Each time the view is attached to a window, onAttachedToWindow rebuilds the
 * rows from the user UserModel holds at that moment, so the numbers refresh whenever the view is
 * shown again.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.game.sdk.reconstract.adapter.AccountListAdapter;
import com.game.sdk.reconstract.listeners.MainContentItemListener;
import com.game.sdk.reconstract.model.AccountItemEntity;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.widget.GMLinearLayout;

import java.util.ArrayList;
import java.util.List;

/** The user's account summary (coupons, coins, points); "see more" opens the coupon list. */
public class UserCenterAccountListView extends GMLinearLayout implements View.OnClickListener {

    private ListView account_LV;
    private AccountListAdapter adapter;
    private MainContentItemListener jumper;

    public UserCenterAccountListView(Context context) {
        super(context);
    }

    public UserCenterAccountListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_user_center_account_list_view"), this);
        account_LV = (ListView) contentView.findViewById(getIdByName("lv_user_center_account_list"));
        contentView.findViewById(getIdByName("rl_user_center_account_see_more")).setOnClickListener(this);
        adapter = new AccountListAdapter(mContext);
        account_LV.setAdapter(adapter);
    }

    /**
     * The jumper can be set before or after attach, because onClick reads it only when a tap
     * happens.
     */
    public void setJumper(MainContentItemListener jumper) {
        this.jumper = jumper;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        User user = UserModel.getInstance().getUser();
        // With no user in UserModel the adapter keeps the rows it already has, which is none on
        // the first attach.
        if (user == null) {
            return;
        }
        List<AccountItemEntity> items = new ArrayList<>();
        // Rows appear in this order: coins, coupons, points. Each number is passed on as the
        // String its User getter returns, without parsing.
        items.add(item("猫币", user.getCoins()));
        items.add(item("优惠券", user.getPay_coupon_count_all()));
        items.add(item("积分", user.getUser_point()));
        adapter.setDataItems(items);
    }

    /**
     * Builds one adapter row from a display name and its count text.
     */
    private static AccountItemEntity item(String name, String num) {
        AccountItemEntity entity = new AccountItemEntity();
        entity.name = name;
        entity.num = num;
        return entity;
    }

    @Override
    public void onClick(View v) {
        // Click type 1 is the coupon list (UserCenterMainContentView.accountListItemViewClick).
        if (jumper != null) {
            jumper.accountListItemViewClick(1);
        }
    }
}
