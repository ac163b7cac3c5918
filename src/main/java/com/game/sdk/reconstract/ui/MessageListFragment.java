/*
 * Shows the user's message list and routes taps on its entries to other pages. onCreateView
 * inflates the layout and wires the close and back buttons, and onViewCreated attaches a
 * MessageListAdapter. Entering the page also marks messages read, stores a flag in shared
 * preferences and clears the message-update status. refreshData asks UserCenterManager for the
 * list and passes it to setData, both on resume and whenever the fragment is shown again.
 * Navigation is driven by the action names in listReceiveActions, which onMessageReceive maps to
 * the detail, coupon, VIP gift or H5 detail fragment.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.game.sdk.reconstract.adapter.MessageListAdapter;
import com.game.sdk.reconstract.base.CountTipsEntityHolder;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.MessageItemEntity;
import com.game.sdk.reconstract.model.NewMessageItemEntity;
import com.game.sdk.reconstract.model.NewMessageListResult;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.views.MessageItemView;
import com.game.sdk.reconstract.widget.loadingdialog.DialogFactory;

import java.util.List;

public class MessageListFragment extends BaseFragment implements MessageItemView.MessageItemClickListener {
    private RelativeLayout back_RL;
    private RelativeLayout close_RL;
    private ListView message_LV;
    private MessageListAdapter adapter;

    /**
     * Created in onCreate from the host activity, so it is null until then.
     */
    public DialogFactory dialogFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogFactory = new DialogFactory(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout and view IDs are looked up by resource name through base-class helpers, and the
        // view is inflated without a parent so the fragment manager attaches it.
        View view = inflater.inflate(getLayoutByName("fragment_user_center_message_list_guaimao"), null, false);
        back_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_center_message_list_return"));
        close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_center_message_list_close"));
        // Close and back both go to onBacktoCenterPressed rather than onBackPressed, so either
        // button returns to the user center.
        close_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBacktoCenterPressed();
            }
        });

        back_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBacktoCenterPressed();
            }
        });
        message_LV = (ListView) view.findViewById(getIdByName("lv_user_center_message_list_content_guaimao"));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, so setData must not run before onViewCreated or it
        // dereferences a null adapter.
        adapter = new MessageListAdapter(getActivity());
        message_LV.setAdapter(adapter);
        // These three steps run each time the view is created: messages are marked read, the entry
        // flag is saved, and the update indicator is switched off.
        UserCenterManager.updateMessageListReadStatus();
        SharedPreferencesUtil.saveBoolean("gm_user_has_enter_message_list_fragment", true);
        CountTipsEntityHolder.updateMessageUpdateStatus(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments toggled by show and hide get no onResume, so the list is reloaded here when
        // the fragment becomes visible again.
        if (!hidden) {
            refreshData();
        }
    }

    private void refreshData() {
        UserCenterManager.requestGetNewsList(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object s) {
                super.onSuccess(s);
                NewMessageListResult messageListResult = (NewMessageListResult) s;
                // A null response or a null list leaves the adapter with the items it already
                // shows.
                if (messageListResult == null || messageListResult.result == null) {
                    return;
                }
                MessageListFragment.this.setData(messageListResult.result);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                // The failure text from the request is shown as a toast without changes.
                GlobalUtil.shortToast(error);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    public void setData(List<NewMessageItemEntity> data) {
        adapter.setNewsItems(data);
    }

    /**
     * Left empty; opening a message goes through the actions in onMessageReceive.
     */
    @Override
    public void onMessageItemClick(MessageItemEntity entity) {
    }

    @Override
    public String[] listReceiveActions() {
        // Each action name here needs a matching branch in onMessageReceive, or receiving it does
        // nothing beyond the base handling.
        return new String[]{"bc_for_message_list_fragment_to_go_to_message_detail_guaimao",
                "bc_for_message_list_fragment_to_go_to_vip_gift_list_view_guaimao",
                "bc_for_message_list_fragment_to_go_to_coupon_list_guaimao",
                "bc_for_message_list_fragment_to_go_to_message_detail_h5_guaimao"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        // The entity is read under the detail key before branching; it can be null, and the coupon
        // and VIP gift branches ignore it.
        NewMessageItemEntity entity = (NewMessageItemEntity) intent.getSerializableExtra("data_for_message_detail_fragment_entity");
        if ("bc_for_message_list_fragment_to_go_to_message_detail_guaimao".equals(action)) {
            MessageDetailFragment fragment = MessageDetailFragment.getFragmentByName(getActivity(), MessageDetailFragment.class);
            Bundle bundle = new Bundle();
            // The detail page opens even without an entity, in which case its arguments bundle is
            // empty.
            if (entity != null) {
                bundle.putSerializable("data_for_message_detail_fragment_entity", entity);
            }
            fragment.setArguments(bundle);
            redirectFragment(fragment);
        } else if ("bc_for_message_list_fragment_to_go_to_coupon_list_guaimao".equals(action)) {
            CouponListFragment fragment = CouponListFragment.getFragmentByName(getActivity(), CouponListFragment.class);
            redirectFragment(fragment);
        } else if ("bc_for_message_list_fragment_to_go_to_vip_gift_list_view_guaimao".equals(action)) {
            VipGiftListFragment fragment = VipGiftListFragment.getFragmentByName(getActivity(), VipGiftListFragment.class);
            redirectFragment(fragment);
        } else if ("bc_for_message_list_fragment_to_go_to_message_detail_h5_guaimao".equals(action)) {
            // The H5 page opens only when the entity carries a non-empty link; otherwise the
            // action is dropped without feedback.
            if (entity != null && entity.link != null && !TextUtils.isEmpty(entity.link)) {
                MessageDetailH5Fragment fragment = MessageDetailH5Fragment.getFragmentByName(getActivity(), MessageDetailH5Fragment.class);
                Bundle bundle = new Bundle();
                // The H5 page reads the entity under its own key, which differs from the key used
                // for the native detail page.
                bundle.putSerializable("data_for_message_h5_detail_page_message_entity", entity);
                fragment.setArguments(bundle);
                redirectFragment(fragment);
            }
        }
    }
}
