/*
 * Shows the signed-in user's coupons in a ListView. CouponPresenter fetches the list and calls
 * back onLoadCouponListResult through ICouponListView. That method wraps the optional
 * pending-coupon count and each coupon into typed GMAdapterDataItem rows for CouponListAdapter.
 * The list loads when the view is created and again whenever the fragment becomes visible after
 * being hidden. Header buttons go back to the user center, close the activity, or open the
 * use-rules page.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.game.sdk.reconstract.adapter.CouponListAdapter;
import com.game.sdk.reconstract.base.GMAdapterDataItem;
import com.game.sdk.reconstract.model.CouponItemEntity;
import com.game.sdk.reconstract.model.CouponListResultEntity;
import com.game.sdk.reconstract.presenter.CouponPresenter;
import com.game.sdk.reconstract.uiinterface.ICouponListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表页
 */

public class CouponListFragment extends UserBaseFragment implements ICouponListView,
		View.OnClickListener {

	private CouponPresenter couponPresenter;
	private ListView coupon_LV;
	private RelativeLayout close_RL, back_RL, return_RL;
	private CouponListAdapter adapter;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter and adapter are created in onCreate, so they already exist when
		// onCreateView attaches the adapter and when onHiddenChanged reloads.
		couponPresenter = new CouponPresenter(this);
		adapter = new CouponListAdapter(getContext());

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(
				getLayoutByName("fragement_new_user_center_coupon_list"), null,
				false);
		close_RL = (RelativeLayout) view
				.findViewById(getIdByName("rl_coupon_list_close_guaimao"));
		back_RL = (RelativeLayout) view
				.findViewById(getIdByName("rl_coupon_list_return_guaimao"));
		coupon_LV = (ListView) view
				.findViewById(getIdByName("lv_coupon_list_guaimao"));

		// The help button: it opens the coupons' use rules.
		return_RL = (RelativeLayout) view
				.findViewById(getIdByName("rl_coupon_list_help_guaimao"));

		return_RL.setOnClickListener(this);
		close_RL.setOnClickListener(this);
		back_RL.setOnClickListener(this);

		// A divider height of 0 leaves any spacing between rows to the item layouts.
		coupon_LV.setDividerHeight(0);
		coupon_LV.setAdapter(adapter);

		return view;
	}

	@Override
	public void onViewCreated(View view,
			@Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		couponPresenter.doLoadCouponList();
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The null check covers a hidden-state change arriving before onCreate has built the
		// presenter.
		if (!hidden && couponPresenter != null) {
			couponPresenter.doLoadCouponList();
		}
	}

	@Override
	public void onLoadCouponListResult(CouponListResultEntity result) {
		List<GMAdapterDataItem> formatCouponList = new ArrayList<>();
		// 1: pending coupon count item, 2: coupon entry item
		if (result != null && Integer.valueOf(result.wait_to_get_coupon) > 0) {
			formatCouponList.add(new GMAdapterDataItem(1, result.wait_to_get_coupon));
		}
		if (result != null) {
			if (result.list != null) {
				for (CouponItemEntity couponItem : result.list) {
					formatCouponList.add(new GMAdapterDataItem(2, couponItem));
				}
				// The adapter is only updated when result.list is present. A null result or a null
				// list leaves the rows from the previous load on screen, even if a pending count
				// was read.
				adapter.setmAdapterDataItemList(formatCouponList);
			}

		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == back_RL.getId()) {
			onBacktoCenterPressed();
			return;
		}
		if (v.getId() == close_RL.getId()) {

			finishActivity();
			return;
		}
		if (v.getId() == return_RL.getId()) {
			redirectFragment(CouponUseRuleInfoFragment.getFragmentByName(baseActivity, CouponUseRuleInfoFragment.class));
			return;
		}
	}

}
