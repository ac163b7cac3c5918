/*
 * Shows the coupons passed in through the fragment arguments, plus a "no coupon" entry at the end,
 * and reports the user's pick when the screen closes. onCreate copies the matching coupons into
 * allItemList and wires the adapter's click listener. onViewCreated marks the coupon chosen
 * earlier and appends the placeholder entry. Each click stores the item in curSelectedItem and
 * resets every entry's selected flag through updateDataItems. The return and confirm buttons both
 * broadcast curSelectedItem before going back, so leaving either way commits the last click.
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
import android.widget.TextView;

import com.game.sdk.reconstract.adapter.CouponSelectListAdapter;
import com.game.sdk.reconstract.listeners.CouponItemClickListener;
import com.game.sdk.reconstract.model.CouponItemEntity;
import com.game.sdk.reconstract.utils.LocalBroadcasts;

import java.util.ArrayList;
import java.util.List;

public class PurchaseCouponListFragment extends PurchaseBaseFragment implements View.OnClickListener {
    /**
     * Backs the list; after onViewCreated its last element is nullItemEntity.
     */
    private List<CouponItemEntity> allItemList;
    private List<CouponItemEntity> selectedItemList;
    private List<CouponItemEntity> matchCoupons;//可用的优惠券
    private CouponItemEntity curSelectedItem;
    private CouponSelectListAdapter adapter;

    private RelativeLayout return_RL;
    private ListView couponList_LV;
    private TextView confirm_TV;

    private CouponItemClickListener listener;

    /**
     * Its pay_coupon_id is set to "0" in onViewCreated, and updateDataItems treats that id as the
     * no-coupon choice.
     */
    private CouponItemEntity nullItemEntity = new CouponItemEntity(); // 不使用优惠券也要展示出来，放到列表末尾

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectedItemList = new ArrayList<>();
        allItemList = new ArrayList<>();
        matchCoupons = new ArrayList<>();
        adapter = new CouponSelectListAdapter(getContext());

        // Missing arguments or a value of the wrong type throw here. The exception is only
        // printed, which leaves allItemList empty and curSelectedItem null.
        try {
            curSelectedItem = (CouponItemEntity) getArguments().getSerializable("data_for_select_coupon_cur_selected_coupon");
            matchCoupons = (List<CouponItemEntity>) getArguments().getSerializable("data_for_select_coupon_match_coupons");
            // getSerializable can return null, and that null has already replaced the empty list
            // created above.
            if (null != matchCoupons)allItemList.addAll(matchCoupons);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listener = new CouponItemClickListener() {
            @Override
            public void onItemClicked(boolean canSelected, CouponItemEntity item) {
                // A null item clears the current choice, so the later broadcast carries null.
                if (null != item) {
                    curSelectedItem = item;
                } else {
                    curSelectedItem = null;
                }
                updateDataItems(item);
            }
        };

        adapter.setItemClickListener(listener);
    }

    /**
     * Leaves at most one entry marked. A null item, or the item with id "0", unmarks every coupon
     * and marks nullItemEntity. Any other item marks the entries that share its pay_coupon_id.
     * Example: clicking id "12" marks the "12" entry; nullItemEntity sits in allItemList with id
     * "0", so the same loop unmarks it.
     */
    private void updateDataItems(CouponItemEntity item) {
        if (null == item) {
            selectedItemList.clear();
            for (CouponItemEntity each : allItemList) {
                each.selected = false;
            }
            nullItemEntity.selected = true;
        } else {
            if (!item.pay_coupon_id.equals("0")){
                selectedItemList.clear();
                selectedItemList.add(item);
                for (CouponItemEntity each : allItemList) {
                    if (each.pay_coupon_id.equals(item.pay_coupon_id)) {
                        each.selected = true;
                    } else {
                        each.selected = false;
                    }
                }
            }else {
                selectedItemList.clear();
                for (CouponItemEntity each : allItemList) {
                    each.selected = false;
                }
                nullItemEntity.selected = true;
            }
        }
        adapter.setDataItems(allItemList);
    }

    /**
     * The extra is curSelectedItem, which is nullItemEntity (id "0", deduct_amount 0) when the
     * user picked no coupon.
     */
    private void updateSelectItemAndNotify() {
        Intent intent = new Intent();
        intent.setAction("bc_for_purchase_update_coupon");
        intent.putExtra("data_for_purchase_coupon_entity", curSelectedItem);
        LocalBroadcasts.sendLocalBroadcast(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_purchase_coupon_list_guaimao"), null, false);

        return_RL = (RelativeLayout) view.findViewById(getIdByName("rl_coupon_select_list_return_guaimao"));
        couponList_LV = (ListView) view.findViewById(getIdByName("lv_coupon_select_list_guaimao"));
        confirm_TV = (TextView) view.findViewById(getIdByName ("tv_coupon_select_list_confirm_guaimao"));

        return_RL.setOnClickListener(this);
        confirm_TV.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        couponList_LV.setDividerHeight(0);
        couponList_LV.setAdapter(adapter);

        // Matches by pay_coupon_id rather than by reference to mark the coupon chosen earlier.
        if (null != allItemList && allItemList.size() > 0 && null != curSelectedItem) {
            for (CouponItemEntity each : allItemList) {
                if (each.pay_coupon_id.equals(curSelectedItem.pay_coupon_id)) each.selected = true;
            }
        }

        // The placeholder starts unselected even when no coupon was chosen before; it is only
        // marked after a click.
        nullItemEntity.pay_coupon_id = "0";
        nullItemEntity.deduct_amount = 0;
        nullItemEntity.selected = false;
        allItemList.add(nullItemEntity);

        adapter.setDataItems(allItemList);
    }

    @Override
    public void onClick(View v) {
        // Return and confirm do the same thing: publish the current choice, then go back.
        if (v.getId() == return_RL.getId() || v.getId() == confirm_TV.getId()) {
            updateSelectItemAndNotify();
            onBackPressed();
        }
    }
}
