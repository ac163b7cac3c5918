/*
 * Shows a menu of ways to bind an account and sends the user to the screen for the chosen way.
 * onCreateView inflates the layout by resource name, looks up the close row and the three option
 * rows, and registers this fragment as the click listener for all four. onClick matches the
 * clicked view's id and calls one private helper. Each helper gets its target fragment through
 * getFragmentByName, attaches a Bundle of integer flags where needed, and hands it to
 * redirectFragment.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class BindTypeChooseFragment extends UserBaseFragment implements
		View.OnClickListener {

	private RelativeLayout  close_RL;
	private LinearLayout normal_LL,qq_LL,weibo_LL;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(
				getLayoutByName("fragment_account_bind_type_choose"), null,
				false);
		close_RL = (RelativeLayout) view
				.findViewById(getIdByName("rl_close_gm"));
		normal_LL = (LinearLayout) view
				.findViewById(getIdByName("ll_account_bind_type_normal"));
		qq_LL = (LinearLayout) view
				.findViewById(getIdByName("ll_account_bind_type_qq"));
		weibo_LL = (LinearLayout) view
				.findViewById(getIdByName("ll_account_bind_type_weibo"));

		close_RL.setOnClickListener(this);
		normal_LL.setOnClickListener(this);
		qq_LL.setOnClickListener(this);
		weibo_LL.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v) {
		// Each branch returns as soon as it matches, so a click starts at most one redirect.
		if (v.getId() == close_RL.getId()) {
			goToUserCenter();
			return;
		}
		if (v.getId() == normal_LL.getId()) {
			bindAccount();
			return;
		}
		if (v.getId() == qq_LL.getId()) {
			qqLogin();
			return;
		}
		if (v.getId() == weibo_LL.getId()) {
			weiboLogin();
			return;
		}
	}

	private void goToUserCenter() {
		UserCenterFragment userCenterFragment = (UserCenterFragment) UserCenterFragment
				.getFragmentByName(baseActivity, UserCenterFragment.class);
		redirectFragment(userCenterFragment);
	}

	private void bindAccount() {
		RegisterFragment registerFragment = (RegisterFragment) RegisterFragment
				.getFragmentByName(baseActivity, RegisterFragment.class);
		Bundle bundle = new Bundle();
		// The register screen receives 2 under this key. Changing the number changes which mode
		// the register screen opens in.
		bundle.putInt("data_for_register_type_register", 2);
		registerFragment.setArguments(bundle);
		redirectFragment(registerFragment);
	}

	private void qqLogin() {
		ThirdLoginFragment thirdLoginFragment = (ThirdLoginFragment) ThirdLoginFragment
				.getFragmentByName(baseActivity, ThirdLoginFragment.class);

		Bundle bundle = new Bundle();
		// The two third-party helpers differ only in "type": 1 here and 2 in weiboLogin. Both send
		// action 4 to the same ThirdLoginFragment.
		bundle.putInt("type", 1);
		bundle.putInt("action", 4);
		thirdLoginFragment.setArguments(bundle);

		redirectFragment(thirdLoginFragment);
	}

	private void weiboLogin() {
		ThirdLoginFragment thirdLoginFragment = (ThirdLoginFragment) ThirdLoginFragment
				.getFragmentByName(baseActivity, ThirdLoginFragment.class);

		Bundle bundle = new Bundle();
		bundle.putInt("type", 2);
		bundle.putInt("action", 4);
		thirdLoginFragment.setArguments(bundle);

		redirectFragment(thirdLoginFragment);
	}

}
