/*
 * Hosts the user-centre content area: two tabs, "message" and "mine", plus a FrameLayout that
 * shows one child view at a time. Tab clicks swap in the cached function view or the message list,
 * and a message item click swaps in a detail view. Each tab's look is set through
 * showCertainStatus codes. As the MainContentItemListener for its child views, it turns item
 * clicks into calls on the FragmentChangeListener set via setFragmentJumper, into a local
 * broadcast, or into an Activity launch.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.game.sdk.reconstract.listeners.FragmentChangeListener;
import com.game.sdk.reconstract.listeners.MainContentItemListener;
import com.game.sdk.reconstract.model.ActivityItemEntity;
import com.game.sdk.reconstract.model.CountTipsEntity;
import com.game.sdk.reconstract.model.MessageItemEntity;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.presenter.UserPresenter;
import com.game.sdk.reconstract.ui.BindIdCardActivity;
import com.game.sdk.reconstract.utils.LocalBroadcasts;
import com.game.sdk.reconstract.widget.GMLinearLayout;
import com.game.sdk.reconstract.widget.popupfloat.floatwindow.FloatWindow;

import java.util.List;

public class UserCenterMainContentView extends GMLinearLayout implements MainContentItemListener, View.OnClickListener {

    // 可以自己切换到消息和个人
    private UserCenterTabView message_MCTV;//两个按钮的tab  都能显示状态
    private UserCenterTabView mine_MCTV;

    private UserCenterIdInfoView idInfoView;


    private FrameLayout container_FL;

    //消息列表
    private UserCenterMessageListView messageListView;

    //消息详情
    private UserCenterMessageDetailView msgDetailView;

    //默认第一个个人中心的 main function view
    private UserCenterMainFunctionView mineDefaultView;

    private User userInfo;

    /**
     * Set through setFragmentJumper; until then, the callbacks that check it for null skip
     * navigation.
     */
    private FragmentChangeListener fragmentJumper;


    //账户列表
    private UserCenterAccountListView accountListView;

    public UserCenterMainContentView(Context context) {
        super(context);
    }

    public UserCenterMainContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {

        contentView = inflate(mContext,
                getLayoutByName("view_user_center_main_content"), this);

        message_MCTV = (UserCenterTabView) contentView.findViewById(getIdByName("uctv_user_center_message"));
        mine_MCTV = (UserCenterTabView) contentView.findViewById(getIdByName("uctv_user_center_mine"));
        container_FL = (FrameLayout) contentView.findViewById(getIdByName("fl_user_center_main_content_container"));

        message_MCTV.setOnClickListener(this);
        mine_MCTV.setOnClickListener(this);

        // Created here so the performClick below finds it ready; showDefaultView would also create
        // it lazily.
        mineDefaultView = new UserCenterMainFunctionView(mContext);
        mineDefaultView.setJumper(this);

        // The click listener is registered above, so this simulated click runs onClick and opens
        // the "mine" tab with its default view from the start.
        mine_MCTV.performClick();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A new account list view is built on every attach, and only this field keeps a reference
        // to it.
        accountListView = new UserCenterAccountListView(mContext);
        accountListView.setJumper(this);

    }

    private void showDefaultView() {
        if (null == mineDefaultView) {
            mineDefaultView = new UserCenterMainFunctionView(mContext);
            mineDefaultView.setJumper(this);
        }
        showCertainView(mineDefaultView);
        // The "mine" tab gets status 13 and the message tab 11, the same pair of codes that
        // showMessageView uses the other way round.
        message_MCTV.showCertainStatus(11);
        mine_MCTV.showCertainStatus(13);
    }

    /**
     * removeAllViews keeps the container to a single child, and it lets a cached view that is
     * currently shown be re-added without an already-has-parent error. Each call uses fresh layout
     * params that fill the container.
     */
    public void showCertainView(View certainView) {
        container_FL.removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container_FL.addView(certainView, layoutParams);
    }

    @Override
    public void messageListItemViewClick(int clickType) {
    }


    /**
     * 账户列表点击
     *
     * @param clickType
     */
    @Override
    public void accountListItemViewClick(int clickType) {
        // Only clickType 1 does anything, and it opens the coupon list; other values are ignored.
        if (clickType == 1) {
            fragmentJumper.goToCouponListFragment();
        }
    }


    @Override
    public void onGiftItemClick() {
        showGiftListView();
    }

    public void showGiftListView() {
        if (fragmentJumper != null) {
            fragmentJumper.goToGiftListFragment();
        }
    }

    @Override
    public void onActivityItemClick() {
        if (fragmentJumper != null) {
            fragmentJumper.goToActivityListFragment();
        }
    }


    @Override
    public void onAccountItemClick() {
        // Goes out as a local broadcast rather than through fragmentJumper, so it reaches
        // whichever receiver listens for that action.
        LocalBroadcasts.sendLocalBroadcast("bc_intent_go_to_account_view");
    }

    @Override
    public void onLogoutClick() {
        if (fragmentJumper != null) {
            fragmentJumper.goToLogin();
        }
    }

    @Override
    public void onChangeAccount() {
        // The floating window is destroyed and the user centre closed before logoutAccount runs.
        FloatWindow.destroy();
        fragmentJumper.closeUserCenter();
        UserPresenter.logoutAccount(mContext);
    }

    @Override
    public void onBindAccountClick() {
        if (fragmentJumper != null) {
            fragmentJumper.goToChooseBindTypeFragment();
        }
    }

    @Override
    public void onMessageItemClick(MessageItemEntity entity) {
        showMessageDetailView(entity);
    }

    @Override
    public void onBindPhoneClick() {
        if (fragmentJumper != null) {
            fragmentJumper.goToBindPhone();
        }
    }

    @Override
    public void onCSItemClick() {
        if (fragmentJumper != null) {
            fragmentJumper.goToCSFragment();
        }
    }

    @Override
    public void onIdItemClick() {

        // The jumper hears about the click before the branch below, whichever way that branch
        // goes.
        if (fragmentJumper != null) {
            fragmentJumper.onIdButtonClick();
        }
        // UserModel decides the branch at click time, so a change in its binding requirement takes
        // effect on the next click.
        if (UserModel.getInstance().isNeedBindIdCardInfo()) {
            //强制绑定的，直接开启强制的activity 进行登记信息
            Intent intent = new Intent(mContext,BindIdCardActivity.class);
            mContext.startActivity(intent);
        } else {
            //非强制的，跳转到实名信息展示
            if (fragmentJumper != null) {
                fragmentJumper.gotoIdInfoView();
            }
        }

    }

    @Override
    public void onMessageItemClick() {
        if (fragmentJumper != null) {
            fragmentJumper.goToMessageFragment();
        }
    }

    @Override
    public void onVipItemClick() {
        if (fragmentJumper != null) {
            fragmentJumper.goToVipInfoFragment();
        }
    }

    @Override
    public void onDownloadItemClick() {
        if (fragmentJumper != null) {
            fragmentJumper.onDownloadButtonClick();
        }
    }

    /**
     * The detail view is created once and reused. Each call rebinds it with the clicked entity
     * before showing it, and marks the message tab 12 and "mine" 11.
     */
    private void showMessageDetailView(MessageItemEntity itemEntity) {
        if (null == msgDetailView) {
            msgDetailView = new UserCenterMessageDetailView(mContext);
        }
        msgDetailView.setData(itemEntity);
        showUnSelectedTabs();
        mine_MCTV.showCertainStatus(11);
        message_MCTV.showCertainStatus(12);
        showCertainView(msgDetailView);
    }

    private void showUnSelectedTabs() {
        message_MCTV.showCertainStatus(11);
        mine_MCTV.showCertainStatus(11);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mine_MCTV.getId()) {
            showDefaultView();
        } else if (v.getId() == message_MCTV.getId()) {
            showMessageView();
        }
    }

    private void showMessageView() {

        if (null == messageListView) {
            messageListView = new UserCenterMessageListView(mContext);
        }
        // The jumper is set on every call, not only when the list is first created.
        messageListView.setJumper(this);
        showUnSelectedTabs();
        message_MCTV.showCertainStatus(13);
        mine_MCTV.showCertainStatus(11);

        showCertainView(messageListView);
        // After the list is shown, the jumper is told that the message tab was opened.
        refreshMessageTips();
    }


    private void refreshMessageTips() {
        if (fragmentJumper != null) {
            fragmentJumper.onMessageTabClick();
        }
    }

    public void setFragmentJumper(FragmentChangeListener fragmentJumper) {
        this.fragmentJumper = fragmentJumper;
    }

    /**
     * Passing true goes through the tab's click listener, so it has the same effect as tapping the
     * message tab; false changes nothing.
     */
    public void setMsgList(boolean setList) {
        if (setList) {
            message_MCTV.performClick();
        }
    }

    public void setUserInfo(User user) {
    }


    public void updateAppDownloadIcon() {
    }


    public void stopAnimation() {
    }

    public void refreshTips(CountTipsEntity entity) {
    }

    public void refreshKFDotTips() {
    }

    public void refreshActivityTips(List<ActivityItemEntity> activityList) {
    }

    public void refreshDotTips(CountTipsEntity entity) {
    }
}
