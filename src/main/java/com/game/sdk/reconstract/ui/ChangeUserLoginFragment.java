/*
 * Switch-account screen: it shows the account to log into and lets the user pick a saved account,
 * delete one, add a new one, or open customer service. Saved accounts come from
 * FileUserInfoManager, and the fallback fast-login numbers come from SharedPreferencesUtil.
 * setView picks the initial name, and a popup list built in showAccountChoiceWindow changes it
 * through onItemClicked and onDelBtnClicked. The login button reads that displayed name back to
 * find a token, unless a last fast-login number is stored, which takes precedence. onDismiss
 * restores the arrow icon that showAccountChoiceWindow swapped.
 */
package com.game.sdk.reconstract.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.adapter.SelectListAdapter;
import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.manager.FileUserInfoManager;
import com.game.sdk.reconstract.manager.LoginPresenter;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.game.sdk.reconstract.views.DotView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换账号页面
 */

public class ChangeUserLoginFragment extends UserBaseFragment implements
		View.OnClickListener, PopupWindow.OnDismissListener, SelectListAdapter.OnItemClickListener,
		SelectListAdapter.OnDelBtnClickListener {
	private static final String TAG = ChangeUserLoginFragment.class.getName();
	private RelativeLayout back_RL;
	private RelativeLayout show_Customer_service_center;
	private DotView customer_DV;
	private TextView login_tv, add_username_tv, username_tv;
	private LoginPresenter loginPresenter;

	private RelativeLayout show_username_list;
	private LayoutInflater mInflater;
	private PopupWindow mSelectWindow;
	private SelectListAdapter selectListAdapter;
	private ImageView pull_up_or_down;
	/**
	 * Starts as an empty list so onClick can call size() even before onViewCreated replaces it
	 * with the stored user list.
	 */
	private List<User> userInfoList = new ArrayList<>();


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(
				getLayoutByName("fragment_login_change_number_guaimao"), null);

		// 初始化布局
		mInflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		username_tv = (TextView) view
				.findViewById(getIdByName("tv_login_number_list_gm"));
		back_RL = (RelativeLayout) view
				.findViewById(getIdByName("rl_login_entrance_back_gm"));

		customer_DV = (DotView) view
				.findViewById(getIdByName("dv_user_center_main_function_account_customer_tips"));
		login_tv = (TextView) view
				.findViewById(getIdByName("tv_first_login_by_already_account_gm"));

		add_username_tv = (TextView) view
				.findViewById(getIdByName("tv_login_create_account_gm"));

		show_username_list = (RelativeLayout) view
				.findViewById(getIdByName("rl_login_entrance_username_pull_info"));

		pull_up_or_down = (ImageView) view.findViewById(getIdByName("pull_up_or_down"));

		show_Customer_service_center = (RelativeLayout) view
				.findViewById(getIdByName("gm_ll_user_center_main_function_customer_service"));

		// The unread-message dot shows only when the stored count is above zero. For example, 0
		// gives INVISIBLE, which keeps its layout space, and 3 gives VISIBLE. onResume repeats
		// this check so a count changed elsewhere is picked up on return.
		customer_DV.setVisibility(SharedPreferencesUtil.getInt("gm_user_kf_message_number", 0) <= 0 ? View.INVISIBLE :
									  View.VISIBLE);
		// 设置监听
		login_tv.setOnClickListener(this);
		add_username_tv.setOnClickListener(this);
		show_username_list.setOnClickListener(this);
		loginPresenter = new LoginPresenter(this);

		show_Customer_service_center.setOnClickListener(this);
		back_RL.setOnClickListener(this);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		logMyPageName("switch_accounts_view", "0");
		// The list has to be loaded before setView, because setView uses it to decide whether the
		// dropdown arrow is shown.
		userInfoList = FileUserInfoManager.getInstance().getUserList();

		setView();
	}

	private void setView() {
		// With a saved last user, the phone is shown unless it is empty or the literal text
		// "null". Otherwise the nickname is shown under the same test. If both fail, the text view
		// keeps its layout text.
		User  lastUser= FileUserInfoManager.getInstance().getLastUser();

		if (lastUser != null) {
			String nickName = lastUser.getNickName();
			String phone = lastUser.getPhone();
			if (phone.equals("null") || TextUtils.isEmpty(phone)) {

				if (nickName.equals("null") || TextUtils.isEmpty(nickName)) {
				} else {
					username_tv.setText(nickName);
				}
			} else {
				username_tv.setText(phone);
			}
		} else {
			// With no last user, "GM_" plus the last fast-login number is shown first. A non-empty
			// "gm_fast_login_number" then overwrites it, so with "123" and "abc" stored the view
			// ends on "abc".
			if (!TextUtils.isEmpty(SharedPreferencesUtil
										   .getString("gm_last_fast_login_number", ""))) {
				username_tv.setText("GM_" + SharedPreferencesUtil
						.getString("gm_last_fast_login_number", ""));
			}
			if (!TextUtils.isEmpty(SharedPreferencesUtil
										   .getString("gm_fast_login_number", ""))) {
				username_tv.setText(SharedPreferencesUtil
											.getString("gm_fast_login_number", ""));
			}

		}
		// The dropdown control appears only when at least one saved user exists. Otherwise it is
		// GONE and takes no space.
		if (userInfoList != null && userInfoList.size() >= 1) {
			show_username_list.setVisibility(View.VISIBLE);

		} else {
			show_username_list.setVisibility(View.GONE);
		}

	}

	private void showAccountChoiceWindow(List<User> userInfoList) {
		@SuppressLint("InflateParams") View contentView = mInflater.inflate(
				getLayoutByName("fragment_login_username_selectlist_gm"), null);
		RelativeLayout layout = (RelativeLayout) contentView
				.findViewById(getIdByName("fragment_login_username_select_listlayout"));
		ListView listView = (ListView) contentView
				.findViewById(getIdByName("fragment_login_username_select_list"));
		selectListAdapter = new SelectListAdapter(getActivity(), userInfoList);
		selectListAdapter.setOnItemClickListener(this);
		selectListAdapter.setOnDelBtnClickListener(this);
		listView.setAdapter(selectListAdapter);

		// The popup spans the name text plus the arrow control plus 12 extra pixels. For example,
		// 300 + 48 + 12 gives a 360-pixel-wide list under the name.
		mSelectWindow = new PopupWindow(layout, username_tv.getMeasuredWidth()
				+ show_username_list.getMeasuredWidth() + 12,
										ViewGroup.LayoutParams.WRAP_CONTENT, true);
		Drawable drawable = getResources().getDrawable(getDrawableByName(
				"bg_account_info_shot_white_corner_radius_1dp"));
		mSelectWindow.setBackgroundDrawable(drawable);
		// Outside touches together with focus let a tap elsewhere close the popup. That fires
		// onDismiss, which puts back the arrow icon set two lines below.
		mSelectWindow.setOutsideTouchable(true);
		mSelectWindow.setFocusable(true);
		mSelectWindow.setOnDismissListener(this);

		mSelectWindow.showAsDropDown(username_tv, 0, 0);
		pull_up_or_down.setImageDrawable(getActivity().getResources().getDrawable(
				getDrawableByName("ic_login_entrance_username_down_info_guaimao")));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == back_RL.getId()) {
			onBackPressed();
		}

		if (v.getId() == show_username_list.getId()) {
			logMyClickEvent("drop_down_button_click_switch_accounts");
			// With no saved users, a one-entry list is built from the last fast-login number, with
			// phone and token set to "null" so the adapter falls back to the nickname. If that
			// number is empty too, no popup opens.
			if (userInfoList.size() == 0) {
				if (!TextUtils.isEmpty(SharedPreferencesUtil
											   .getString("gm_last_fast_login_number", null))) {
					List<User> listUserInfo = new ArrayList<>();

					User userInfo = new User();
					userInfo.setNickName(SharedPreferencesUtil
												 .getString("gm_last_fast_login_number", null));
					userInfo.setPhone("null");
					userInfo.setToken("null");
					listUserInfo.add(userInfo);
					showAccountChoiceWindow(listUserInfo);
				}
			} else {

				showAccountChoiceWindow(userInfoList);
			}
			return;
		}
		if (v.getId() == add_username_tv.getId()) {
			logMyClickEvent("add_button_click_switch_accounts");
			// This marker is written before the redirect, so the next screen can read it when it
			// is created.
			SharedPreferencesUtil.saveString("gm_change_user_to_login",
											 "gm_change_user_to_login_other");
			NewLoginHasAccount newLoginHasAccount = (NewLoginHasAccount) NewLoginHasAccount
					.getFragmentByName(baseActivity, NewLoginHasAccount.class);
			redirectFragment(newLoginHasAccount);
		}
		//登录按钮点击事件
		if (v.getId() == login_tv.getId()) {
			logMyClickEvent("login_button_click_switch_accounts");
			// A stored last fast-login number wins: login goes by uid and ignores whichever name
			// is displayed.
			if (!TextUtils.isEmpty(SharedPreferencesUtil
										   .getString("gm_last_fast_login_number", null))) {
				loginPresenter.fastLoginWithUid(SharedPreferencesUtil
														.getString("gm_last_fast_login_number", null));
				ULogUtil.d(TAG,"[fastLoginWithUid .... ] Uid : " + SharedPreferencesUtil
						   .getString("gm_last_fast_login_number", null));

			} else {
				// The token is found by matching the displayed text against each saved user's
				// nickname or phone. A later match overwrites an earlier one, and no match leaves
				// the empty string passed to loginByToken.
				String token = "";
				for (int i = 0; i < userInfoList.size(); i++) {
					if (username_tv.getText().toString()
							.equals(userInfoList.get(i).getNickName())) {
						token = userInfoList.get(i).getToken();
					} else if (username_tv.getText().toString()
							.equals(userInfoList.get(i).getPhone())) {
						token = userInfoList.get(i).getToken();
					}
				}

				ULogUtil.d(TAG,"[loginByToken .... ]");
				loginPresenter.loginByToken(token);
			}
		}

		if (v.getId() == show_Customer_service_center.getId()) {
			logMyClickEvent("kf_button_click_switch_accounts");
			// The unread flags are cleared and the dot hidden before the service screen opens, so
			// the dot is already gone on return.
			SharedPreferencesUtil.saveBoolean("gm_user_has_new_kf_msg", false);
			SharedPreferencesUtil.saveBoolean("gm_user_has_enter_kf_fragment", true);
			customer_DV.setVisibility(View.INVISIBLE);
			goToQiYu();
		}

	}

	private void goToQiYu() {
		// The service screen title depends on the PluginDataUtils isWsy flag.
		final String TITLE = PluginDataUtils.getInstance().isWsy() ? "客服" : "示例客服";

		ConsultSource source = new ConsultSource("ChangeUserLoginFragment", "切换账号页页进入",
												 "custom information string");
		Unicorn.openServiceActivity(getContext(), TITLE, source);
	}

	@Override
	public void onDismiss() {
		pull_up_or_down.setImageDrawable(getActivity().getResources().getDrawable(
				getDrawableByName("ic_login_entrance_username_pull_info_guaimao")));
	}

	@Override
	public void onItemClicked(int position) {
		mSelectWindow.dismiss();
		// This indexes userInfoList, while the popup may show the synthetic one-item list from
		// onClick. When userInfoList is empty, that entry's fast-login number is shown instead.
		if (userInfoList.isEmpty()) {
			username_tv.setText(SharedPreferencesUtil.getString("gm_last_fast_login_number", ""));
			return;
		}
		// The name shown follows the same rule as setView: the phone, unless it is "null" or
		// empty, otherwise the nickname.
		String nameView = userInfoList.get(position).getPhone().equals("null") || userInfoList.get(position).getPhone().isEmpty()
							  ? userInfoList.get(position).getNickName() : userInfoList.get(position).getPhone();
		username_tv.setText(nameView);
		Log.w("onItemClicked", userInfoList.get(position).toString());

	}

	@Override
	public void onDelBtnClicked(int position) {
		if (userInfoList.isEmpty()) {
			mSelectWindow.dismiss();
			return;
		}
		// After removal, the name shown falls back to the first entry of userInfoList, or to an
		// empty string when the list has no entries.
		FileUserInfoManager.getInstance().removeUser(userInfoList.get(position));
		logMyClickEvent("drop_down_button_click_switch_accounts_delete");
		String nameView = userInfoList.size() != 0
								  ? userInfoList.get(0).getPhone().equals("null") || userInfoList.get(0).getPhone().isEmpty()
								  ? userInfoList.get(0).getNickName() : userInfoList.get(0).getPhone()
								  : "";
		mSelectWindow.dismiss();
		username_tv.setText(
				nameView);
		// The adapter is refreshed after the popup closes, so a reopened popup is built from the
		// current list.
		selectListAdapter.notifyDataSetChanged();
		Log.w("onDelBtnClicked_Lion", userInfoList.toString());
	}

	@Override
	public void onResume() {
		super.onResume();
		ULogUtil.d(TAG, "进入:[SWITCH_ACCOUNTS_VIEW] ...");

		customer_DV.setVisibility(SharedPreferencesUtil.getInt("gm_user_kf_message_number", 0) <= 0 ? View.INVISIBLE :
										  View.VISIBLE);
		// Page-name logging sends "0" here and in onViewCreated, and "1" in onPause, so entry and
		// exit events come in pairs.
		logMyPageName("switch_accounts_view", "0");
	}

	@Override
	public void onPause() {
		super.onPause();
		ULogUtil.d(TAG, "离开:[SWITCH_ACCOUNTS_VIEW] ...");

		logMyPageName("switch_accounts_view", "1");
	}

}
