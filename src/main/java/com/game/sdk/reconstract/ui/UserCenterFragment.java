package com.game.sdk.reconstract.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.network.HttpProxy;
import com.game.sdk.Platform;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.data.PluginDataUtils;
import com.game.sdk.reconstract.listeners.DialogGeneralButtonClickListener;
import com.game.sdk.reconstract.listeners.FragmentChangeListener;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.listeners.MainContentItemListener;
import com.game.sdk.reconstract.listeners.UserCenterListener;
import com.game.sdk.reconstract.listeners.UserCenterManager;
import com.game.sdk.reconstract.model.ActivityItemEntity;
import com.game.sdk.reconstract.model.CountTipsEntity;
import com.game.sdk.reconstract.model.RequestNewEntity;
import com.game.sdk.reconstract.model.RequestNewResult;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.presenter.UserCenterPresenter;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.presenter.UserPresenter;
import com.game.sdk.reconstract.uiinterface.IUserCenterView;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.game.sdk.reconstract.widget.popupfloat.floatwindow.FloatWindow;

import java.util.List;

/**
 * Portrait user-center screen. It rebuilds its view from one of two layouts chosen by
 * PluginDataUtils.isWsy(), keeps the shown name in sync every second, and routes taps and
 * broadcast actions to other fragments or activities.
 */
public class UserCenterFragment extends UserBaseFragment implements FragmentChangeListener, IUserCenterView, View.OnClickListener, DialogGeneralButtonClickListener {

    private RelativeLayout back_RL;
    private Button info_bt;
    private ImageView news_IV;
    private ImageView gift_IV;
    private ImageView activity_IV;
    /**
     * Static, so the value set by the last initData() call is shared by every instance. The value
     * 2 means the user has no phone number, and the switch-account button then opens the security
     * hint instead of logging out.
     */
    private static int VIEW_TYPE;
    private RelativeLayout whole_RL;
    private RelativeLayout close_RL;
    private RelativeLayout userinfo_RL;
    private LinearLayout verify_LL;
    private LinearLayout gift_LL;
    private LinearLayout news_LL;
    private LinearLayout activity_LL;
    private LinearLayout vip_LL;
    private LinearLayout kf_LL;
    private LinearLayout coupon_LL;
    private LinearLayout vippro_LL;
    private Button switch_bt;
    private View bottom_VW;
    private ImageView avatar_IV;
    private TextView userinfo_TV;
    private TextView isVerified_TV;
    private TextView version_TV;
    /**
     * Static, and never assigned in this class. setNews passes it on as it stands.
     */
    private static Activity mContext;
    private UserCenterPresenter presenter;
    private MainContentItemListener jumper;
    private UserCenterListener listener;
    private Handler mHandler = new Handler();

    private boolean isFirstIn = true;

    // Refreshes the shown name and verification state once per second
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the phone number when there is one, otherwise the nickname.
            userinfo_TV.setText(TextUtils.isEmpty(UserModel.getInstance().getUser().getPhone()) ? UserModel.getInstance().getUser().nickname

                    : UserModel.getInstance().getUser().phone);
            // The masked ID keeps the first three characters and the last one. For
            // "110105199001011234" it shows "110***4". An idNo shorter than three characters would
            // make substring throw.
            if (!TextUtils.isEmpty(UserModel.getInstance().getUser().idNo)){
                isVerified_TV.setVisibility(View.VISIBLE);
                isVerified_TV.setText("(已认证:"+UserModel.getInstance().getUser().idNo.substring(0,3)+"***"+
                        UserModel.getInstance().getUser().idNo.substring(UserModel.getInstance().getUser().idNo.length()-1)+")");
            }

            // Reschedules itself, so this loop runs until onDestroy removes the callback. It is
            // first posted in onCreate, before any view exists.
            mHandler.postDelayed(mRunnable,1 * 1000);
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On rotation, the fragment matching the new orientation replaces this one. Any other
        // orientation value is ignored.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换到横屏
           redirectReplaceFragment(LandUserCenterFragment.getFragmentByName(getActivity(), LandUserCenterFragment.class));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
           //切换到竖屏
            redirectReplaceFragment(UserCenterFragment.getFragmentByName(getActivity(), UserCenterFragment.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserCenterPresenter(this);
        listener = new UserCenterListener() {
            @Override
            public void onClosed() {
                logMyClickEvent("hidden_button_click");
                baseActivity.finish();
            }
        };
        UserCenterManager.setUserCallback(listener);
        // Runs on the main looper after onCreate returns. The runnable touches userinfo_TV, so it
        // relies on onCreateView having filled that field before the queued message runs.
        mHandler.post(mRunnable);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // Only the non-isWsy layout has the info button. In the isWsy case info_bt stays null,
        // which is why every later use of it checks isWsy() first.
        if (PluginDataUtils.getInstance().isWsy()){
            view = inflater.inflate(getLayoutByName("fragment_new_user_center_guaimao"), null, false);
        }else{
            view = inflater.inflate(getLayoutByName("fragment_new_user_center_ysy"), null, false);
            info_bt = view.findViewById(getIdByName("bt_user_info_gm"));
        }

        whole_RL = view.findViewById(getIdByName("rl_user_center_whole"));
        back_RL = view.findViewById(getIdByName("rl_user_center_back_gm"));
        close_RL = view.findViewById(getIdByName("rl_user_center_close_gm"));
        userinfo_RL = view.findViewById(getIdByName("rl_user_info_gm"));
        verify_LL = view.findViewById(getIdByName("ll_user_center_name_verify"));
        gift_LL = view.findViewById(getIdByName("ll_user_center_game_gift"));
        news_LL = view.findViewById(getIdByName("ll_user_center_news"));
        activity_LL = view.findViewById(getIdByName("ll_user_center_activity"));
        vip_LL = view.findViewById(getIdByName("ll_user_center_vip"));
        vippro_LL = view.findViewById(getIdByName("ll_user_center_call_vipkf"));
        kf_LL = view.findViewById(getIdByName("ll_user_center_call_kf"));
        coupon_LL = view.findViewById(getIdByName("ll_user_center_coupon"));
        isVerified_TV = view.findViewById(getIdByName("tv_user_center_is_verified"));
        userinfo_TV = view.findViewById(getIdByName("tv_user_info_name_gm"));
        avatar_IV = view.findViewById(getIdByName("iv_user_info_avatar_gm"));
        news_IV = view.findViewById(getIdByName("iv_user_center_news_hint"));
        version_TV = view.findViewById(getIdByName("view_usercenter_version_code"));
        switch_bt = view.findViewById(getIdByName("user_center_change_account"));
        activity_IV = view.findViewById(getIdByName("iv_user_center_activity_hint"));
        gift_IV = view.findViewById(getIdByName("iv_user_center_gifts_hint"));
        bottom_VW = view.findViewById(getIdByName("view_usercenter_bottom_line"));

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(UserModel.getInstance().getUser());
        back_RL.setOnClickListener(this);
        close_RL.setOnClickListener(this);
        userinfo_RL.setOnClickListener(this);
        verify_LL.setOnClickListener(this);
        gift_LL.setOnClickListener(this);
        news_LL.setOnClickListener(this);
        activity_LL.setOnClickListener(this);
        vip_LL.setOnClickListener(this);
        vippro_LL.setOnClickListener(this);
        kf_LL.setOnClickListener(this);
        coupon_LL.setOnClickListener(this);
        switch_bt.setOnClickListener(this);
        // Must match the isWsy() check in onCreateView; info_bt is null in the isWsy layout.
        if (!PluginDataUtils.getInstance().isWsy()){
            info_bt.setOnClickListener(this);
        }
        initData();
    }

    /**
     * Sets VIEW_TYPE and asks the server for unread counts and tips. Both callbacks touch views,
     * so the responses assume the view is still present.
     */
    private void initData(){
        // Called here before the phone check that follows.
        UserPresenter.getUser();
        VIEW_TYPE =1;
        if (UserModel.getInstance().getUser().getPhone() == null||
                UserModel.getInstance().getUser().getPhone().isEmpty()){
            VIEW_TYPE = 2 ;
        }
        com.game.sdk.reconstract.manager.UserCenterManager.requestNewStatus(new HttpRequestCallback(){
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                RequestNewResult result = (RequestNewResult)(data);
                // With no count in the result, the hint dots keep their layout visibility.
                if (result.count != null){
                    setNews((RequestNewEntity)(result.count));
                }
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
            }
        });

        com.game.sdk.reconstract.manager.UserCenterManager.requestGetTipsInfo(new HttpRequestCallback(){
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CountTipsEntity result = (CountTipsEntity)data;
                // The VIP customer-service entry and its bottom line are shown only at vip_level 6
                // or above, and are never hidden again here.
                if(result.vip_level >= 6){
                    vippro_LL.setVisibility(View.VISIBLE);
                    bottom_VW.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String resultMsg){
                super.onFail(resultMsg);
            }

        });
    }


    /**
     * Each hint dot is only switched on, never off. setRedDot runs only when all three counts sum
     * to zero. For example, news 0, activity 0, gifts 0 calls it, while gifts 1 does not.
     */
    public void setNews(RequestNewEntity count){
        if (count.news > 0){
            news_IV.setVisibility(View.VISIBLE);
        }
        if (count.activity >0){
            activity_IV.setVisibility(View.VISIBLE);
        }
        if (count.gifts >0){
            gift_IV.setVisibility(View.VISIBLE);
        }
        if (count.gifts + count.activity + count.news == 0){
            FloatWindow.getInstance(mContext).setRedDot();
        }

    }

    public void setData(User user){
        if (!TextUtils.isEmpty(user.getAvatarUrl())){
            HttpProxy.displayImage(user.getAvatarUrl(), avatar_IV);
        }
        // For example, an SDK version of "3.2" is shown as "v3.2".
        version_TV.setText("v"+Config.getSDKVersion());
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible, a logged-out user is sent to login. After the first
        // load, every later reveal reloads the data.
        if (!hidden) {
            if (!UserPresenter.isLogin()) {
                GlobalUtil.shortToast("亲，您还没登录呢~");
                goToLogin();
            }
            // isFirstIn is cleared only inside refreshAllData, and only when presenter is set. So
            // onResume keeps reloading until one reload has run.
            if (!isFirstIn) {
                refreshAllData();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag each time this screen resumes.
        SharedPreferencesUtil.saveBoolean("gm_user_has_enter_kf_fragment", false);
        if (isFirstIn) {
            refreshAllData();
        }
    }

    private void refreshAllData() {
        if (presenter != null) {
            presenter.getUserAccountInfo();
            presenter.getTipsInfo();
            presenter.getUserActivityList();
            isFirstIn = false;
        }
    }


    @Override
    public void goToActivityListFragment() {
        goToActivityList();
    }

    @Override
    public void closeUserCenter() {
        logMyClickEvent("hidden_button_click");
        baseActivity.finish();
    }

    @Override
    public void goToLogin() {
        logMyClickEvent("change_account_click");
        // Shows the login screen with back navigation blocked when the platform asks for it.
        // Otherwise it just closes the host activity.
        if (Platform.getInstance().isShouldShowLoginView()) {
            redirectFragmentCantGoBack(NewLoginHasAccount.getFragmentByName(baseActivity, NewLoginHasAccount.class));
        } else {
           finishActivity();
        }
    }

    @Override
    public void goToBindPhone() {
        RegisterFragment fragment = RegisterFragment.getFragmentByName(baseActivity, RegisterFragment.class);
        Bundle data = new Bundle();
        // Both bind routes open RegisterFragment with type 2.
        data.putInt("data_for_register_type_register", 2);
        fragment.setArguments(data);
        redirectFragment(fragment);
    }

    @Override
    public void goToChooseBindTypeFragment() {
        RegisterFragment fragment = RegisterFragment.getFragmentByName(baseActivity, RegisterFragment.class);
        Bundle data = new Bundle();
        data.putInt("data_for_register_type_register", 2);
        fragment.setArguments(data);
        redirectFragment(fragment);
    }

    @Override
    public void goToCouponListFragment() {
        logMyClickEvent("coupon_button_click");
        redirectReplaceFragment(CouponListFragment.getFragmentByName(baseActivity, CouponListFragment.class));
    }

    @Override
    public void onMessageTabClick() {
        if (presenter != null) {
            presenter.getUserAccountInfo();
        }
    }

    @Override
    public void goToGiftListFragment() {
        logMyClickEvent("gift_button_click");
        redirectReplaceFragment(GiftListFragment.getFragmentByName(baseActivity, GiftListFragment.class));
    }

    @Override
    public void goToMessageFragment() {
        logMyClickEvent("message_button_click");
        redirectReplaceFragment(MessageListFragment.getFragmentByName(baseActivity, MessageListFragment.class));
    }


    @Override
    public void goToCSFragment() {
        logMyClickEvent("customer_service_button_click");
        redirectReplaceFragment(NewKFH5Fragment.getFragmentByName(getActivity(), NewKFH5Fragment.class));
    }

    @Override
    public void gotoIdInfoView() {
        redirectFragment(IdInfoDetailFragment.getFragmentByName(baseActivity, IdInfoDetailFragment.class));
    }

    @Override
    public void goToVipInfoFragment() {
        logMyClickEvent("vip_button_click");
        redirectFragment(VipInfoDetailFragment.getFragmentByName(baseActivity, VipInfoDetailFragment.class));
    }

    @Override
    public void onDownloadButtonClick() {
        logMyClickEvent("download_button_click");
    }

    @Override
    public void onIdButtonClick() {
        logMyClickEvent("bind_id_button_click");
    }

    @Override
    public void onLoadActivityListResult(List<ActivityItemEntity> list) {
    }

    @Override
    public void onLoadAccountInfoResult(boolean isOk, User user) {
    }


    @Override
    public void onLoadCountTipsInfo(CountTipsEntity info) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
         mHandler.removeCallbacks(mRunnable);
    }

    private void goToActivityList() {
        logMyClickEvent("activity_button_click");
        redirectReplaceFragment(UserCenterActivityListFragment.getFragmentByName(baseActivity, UserCenterActivityListFragment.class));
    }


    @Override
    public void onConfirm() {
        goToBindPhone();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void goToActivityDetailFragment() {

    }

    @Override
    public void onClick(View v) {
        // The isWsy() check comes first so info_bt is never dereferenced in the layout that lacks
        // it.
        if (!PluginDataUtils.getInstance().isWsy() && v.getId() == info_bt.getId()){
            startActivity(new Intent(baseActivity, NewUserCenterDetailActivity.class));
            return;
        }
        if (v.getId() == back_RL.getId()){
            finishActivity();
            return;
        }
        if (v.getId() == close_RL.getId()){
            finishActivity();
            return;
        }

        if (v.getId() == userinfo_RL.getId()){
            startActivity(new Intent(baseActivity, NewUserCenterDetailActivity.class));
            return;
        }
        // Unlike the other branches there is no return here. Control falls through to the
        // remaining id checks, none of which can match the same view.
        if (v.getId() == verify_LL.getId()){
            if (UserModel.getInstance().isNeedBindIdCardInfo()) {
                startActivity(new Intent(baseActivity, BindIdCardActivity.class));
            } else {
                startActivity(new Intent(baseActivity, IsBindedIdCardActivity.class));
            }
        }

        if (v.getId() == gift_LL.getId()){
            goToGiftListFragment();
            return;
        }
        if (v.getId() == news_LL.getId()){
            goToMessageFragment();
            return;
        }
        if (v.getId() == activity_LL.getId()){
            goToActivityList();
            return;
        }
        if (v.getId() == vippro_LL.getId()){
            startActivity(new Intent(baseActivity, VipCustomerActivity.class));
            return;
        }
        if (v.getId() == vip_LL.getId()){
            startActivity(new Intent(baseActivity, NewVipCenterActivity.class));
            return;
        }
        if (v.getId() == coupon_LL.getId()){
            goToCouponListFragment();
            return;
        }
        if (v.getId() == kf_LL.getId()){
            goToCSFragment();
            return;
        }
        if (v.getId() == switch_bt.getId()){
            // With no phone bound, logging out could lose the account, so the security hint is
            // shown instead. Otherwise the float window is torn down, the center closed, and the
            // account and platform logged out, in that order.
            if (VIEW_TYPE == 2) {
                startActivity(new Intent(baseActivity, CenterSecurityHintActivity.class));
            }else{
                FloatWindow.destroy();
                closeUserCenter();
                UserPresenter.logoutAccount(getActivity());
                Platform.getInstance().logout();
            }
            return ;
        }

    }

    /**
     * Every action listed here has a matching branch in onMessageReceive. Keep the two in step.
     */
    @Override
    public String[] listReceiveActions() {
        return new String[]{"bc_intent_go_to_coupon_list","bc_has_bound_a_phone",
                "bc_intent_go_to_bind_phone","bc_intent_go_to_gift_list",
                "bc_intent_go_to_account_view","bc_intent_go_to_vip_gift_list"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if ("bc_intent_go_to_coupon_list".equals(action)) {
            goToCouponListFragment();
        }
        else if ("bc_has_bound_a_phone".equals(action)) {
            // presenter is created in onCreate, so this branch assumes onCreate has already run.
            presenter.getUserAccountInfo();
        } else if ("bc_intent_go_to_bind_phone".equals(action)) {
            goToBindPhone();
        } else if ("bc_intent_go_to_gift_list".equals(action)) {
            goToGiftListFragment();
        } else if ("bc_intent_go_to_account_view".equals(action)) {
            goToAccountFragment();
        } else if ("bc_intent_go_to_vip_gift_list".equals(action)) {
            goToVipGiftListFragment();
        }
    }

    private void goToVipGiftListFragment() {
        redirectFragment(VipGiftListFragment.getFragmentByName(baseActivity, VipGiftListFragment.class));
    }

    private void goToAccountFragment() {
        logMyClickEvent("account_button_click");
        redirectFragment(AccountFragment.getFragmentByName(getActivity(), AccountFragment.class));
    }

}
