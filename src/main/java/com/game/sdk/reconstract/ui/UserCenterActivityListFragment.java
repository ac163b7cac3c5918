/*
 * Shows the user center's list of activities and fetches it from the server whenever the view is
 * created or the fragment is shown again. Before the fetched items reach the adapter, each one is
 * marked read or unread against a comma-separated id list kept in shared preferences. Tapping a
 * row opens the detail fragment with that item, looked up in the last stored result, whose list
 * the adapter also holds. Views are bound in onCreateView, so onViewCreated can wire the listeners
 * and the adapter.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.game.sdk.reconstract.adapter.ActivityListAdapter;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.ActivityItemEntity;
import com.game.sdk.reconstract.model.ActivityListResult;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserCenterActivityListFragment extends UserBaseFragment
		implements View.OnClickListener {

	private RelativeLayout return_RL;
	private RelativeLayout close_RL;
	private ListView activities_LV;
	private RelativeLayout whole_RL;
	// 活动
	private ActivityListAdapter adapter;
	/**
	 * Holds the last successful response; onItemClick indexes result.list by row position, which
	 * lines up because the adapter was given this same list.
	 */
	ActivityListResult result;
	private ImageView empty_IV;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initListViewData();
	}

	private void initListViewData() {
		// The adapter is created in onCreate, which runs before onCreateView, so it already exists
		// when onViewCreated attaches it.
		adapter = new ActivityListAdapter(getContext());
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		activities_LV.setAdapter(adapter);
		activities_LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				goToActivityDetailFragment(result.list.get(position));
			}
		});

		return_RL.setOnClickListener(this);
		close_RL.setOnClickListener(this);
		whole_RL.setOnClickListener(this);

		requestData();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Refetches when the fragment becomes visible again, so the items and their read state are
		// reloaded.
		if (!hidden) {
			requestData();
		}
	}

	private void requestData() {
		UserCenterManager.requestActivityList(new HttpRequestCallback() {
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(Object params) {
				super.onSuccess(params);

				ActivityListResult result = (ActivityListResult) params;
				// A null result or list leaves the previous rows and the empty image as they were;
				// an empty list shows the empty image.
				if (result != null && result.list != null) {

					empty_IV.setVisibility(result.list.size() > 0 ? View.GONE
							: View.VISIBLE);

					UserCenterActivityListFragment.this.result = result;
					// 刷新列表
					refreshData(result.list);
				}
			}

			@Override
			public void onFail(String errorMessage) {
				super.onFail(errorMessage);
				GlobalUtil.shortToast(errorMessage);
			}
		});
	}

	/**
	 * Marks items read by comparing each item's id, as a string, with every stored entry. For
	 * example, the stored value "12,30" splits into ["12","30"], so items with id 12 and id 30 get
	 * hasRead set to true. A stored value with no comma leaves the list empty, so no item is
	 * marked.
	 */
	private void refreshData(List<ActivityItemEntity> list) {
		String hasReadActivityListTemp = SharedPreferencesUtil.getString(
				"gm_has_read_activity_list", "");
		List<String> hasReadActivityList = new ArrayList<String>();
		if (hasReadActivityListTemp.contains(",")) {
			hasReadActivityList = Arrays
					.asList(hasReadActivityListTemp.split(","));
		}
		for (String string : hasReadActivityList) {
			for (ActivityItemEntity activityItemEntity : list) {
				if (String.valueOf(activityItemEntity.id).equals(string)) {
					activityItemEntity.hasRead = true;
				}
			}
		}

		adapter.setDataItems(list);
	}

	private void goToActivityDetailFragment(ActivityItemEntity activityItemEntity) {
		ActivityDetailFragment fragment = (ActivityDetailFragment) ActivityDetailFragment
				.getFragmentByName(baseActivity,
						ActivityDetailFragment.class);
		Bundle bundle = new Bundle();
		// The item goes to the detail fragment as a Serializable argument under this key.
		bundle.putSerializable("data_for_activity_detail_page_activity_entity", activityItemEntity);
		fragment.setArguments(bundle);
		redirectFragment(fragment);
	}

    public UserCenterActivityListFragment() {

    }

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

			// The layout is inflated without a parent, and each view is looked up by its resource
			// name through getIdByName.
			View view = inflater.inflate(
			        getLayoutByName("fragment_user_center_activity_list_guaimao"), null,
			        false);

			return_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_center_activity_list_return"));

			close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_center_activity_list_close"));

			activities_LV = (ListView) view.findViewById(getIdByName("lv_user_center_activity_list_content_guaimao"));

			whole_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_center_activity_list_whole"));

			empty_IV = (ImageView) view.findViewById(getIdByName("iv_user_center_activity_list_empty_guaimao"));

            return view;
	}

	@Override
	public void onClick(View view) {
		// Return goes back to the user center; close and a tap on the whole background both finish
		// the activity.
		if (view.getId() == return_RL.getId()) {
			onBacktoCenterPressed();
		} else if (view.getId() == close_RL.getId()) {
			finishActivity();
		} else if (view.getId() == whole_RL.getId()) {
			finishActivity();
		}
	}
}
