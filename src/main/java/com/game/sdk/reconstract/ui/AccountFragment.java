/*
 * Shows the signed-in user's account summary as label/value rows in a ListView. onCreateView
 * inflates the layout and binds views by resource name. onViewCreated then creates the adapter and
 * fills it from shared preferences and the user model. When the phone-binding broadcast arrives,
 * the whole list is rebuilt from the current user data.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.game.sdk.reconstract.adapter.AccountListAdapter;
import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.model.AccountItemEntity;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountFragment extends BaseFragment {

    private ListView accountList_LV;//listView
    private AccountListAdapter adapter;

    private RelativeLayout close_RL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout and view ids are resolved from string names at runtime, so these names must match
        // the resource names exactly.
        View view = inflater.inflate(getLayoutByName("fragment_user_center_account_guaimao"), null, false);

        accountList_LV = view.findViewById(getIdByName("lv_user_center_account_list_guaimao"));
        close_RL = view.findViewById(getIdByName("rl_user_center_account_return_guaimao"));

        close_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initListView();
    }

    /**
     * Runs from onViewCreated, after onCreateView has set accountList_LV; the adapter must exist
     * before initDefaultList writes into it.
     */
    private void initListView() {

        adapter = new AccountListAdapter(getActivity());
        accountList_LV.setAdapter(adapter);

        initDefaultList();
    }

    /**
     * Builds a new list on every call and replaces the adapter's items, so calling it again
     * refreshes the values without duplicating rows. When isWsy() is false there are five rows in
     * this order: gift count, coupons, coins, points and phone. When it is true the gift and coin
     * rows are skipped, leaving three rows.
     */
    private void initDefaultList() {
        List<AccountItemEntity> accountItemEntityList = new ArrayList<>();
        if (!PluginDataUtils.getInstance().isWsy()) {
            AccountItemEntity accountItemEntity_discount_gift = new AccountItemEntity();
            accountItemEntity_discount_gift.name = "VIP礼包";
            // The pending gift count comes from shared preferences and shows "0" if nothing was
            // ever stored under that key.
            accountItemEntity_discount_gift.num = SharedPreferencesUtil.getString("gm_wait_to_get_vip_gift", "0");
            accountItemEntityList.add(accountItemEntity_discount_gift);
        }
        AccountItemEntity accountItemEntity_discount = new AccountItemEntity();
        accountItemEntity_discount.name = "优惠券";
        accountItemEntity_discount.num = UserModel.getInstance().getUser().getPay_coupon_count_all();
        accountItemEntityList.add(accountItemEntity_discount);
        if (!PluginDataUtils.getInstance().isWsy()) {
            AccountItemEntity accountItemEntity_balance = new AccountItemEntity();
            accountItemEntity_balance.name = "猫币";
            accountItemEntity_balance.num = UserModel.getInstance().getUser().getCoins();
            accountItemEntityList.add(accountItemEntity_balance);
        }
        AccountItemEntity accountItemEntity_jifen = new AccountItemEntity();
        accountItemEntity_jifen.name = "积分";
        accountItemEntity_jifen.num = UserModel.getInstance().getUser().getUser_point();
        accountItemEntityList.add(accountItemEntity_jifen);
        AccountItemEntity accountItemEntity_phone = new AccountItemEntity();
        accountItemEntity_phone.name = "绑定手机";
        accountItemEntity_phone.num = UserModel.getInstance().getUser().getEncryptPhone();
        accountItemEntityList.add(accountItemEntity_phone);

        // The ListView is only redrawn with the new items after notifyDataSetChanged.
        adapter.setDataItems(accountItemEntityList);
        adapter.notifyDataSetChanged();

    }

    @Override
    public String[] listReceiveActions() {
        return new String[]{
                "bc_has_bound_a_phone",
        };
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        super.onMessageReceive(action, intent);
        // On that action every row is rebuilt, so the phone row and the other values are read
        // again from the user model.
        if ("bc_has_bound_a_phone".equals(action)) {
            initDefaultList();
        }
    }

}
