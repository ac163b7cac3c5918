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

public class LandUserCenterFragment extends UserBaseFragment implements FragmentChangeListener, IUserCenterView, View.OnClickListener, DialogGeneralButtonClickListener {

    private RelativeLayout back_RL, close_RL, whole_RL, userinfo_RL;
    private LinearLayout verify_LL, gift_LL, news_LL, activity_LL, vip_LL,  coupon_LL,kf_LL,vippro_LL;
    private ImageView avatar_IV,news_IV,activity_IV,gift_IV;
    private UserCenterPresenter presenter;
    private TextView isVerified_TV,userinfo_TV,version_TV;
    private Button switch_bt;
    private View bottom_VW;
    private MainContentItemListener jumper;

    // 1：已绑定手机号；2：未绑定手机号
    private static int VIEW_TYPE;


    /**
     * Static and never assigned in this class, so setNews receives whatever value it already
     * holds.
     */
    private static Activity mContext;

    private Handler mHandler = new Handler();
    private boolean isFirstIn = true;

    /**
     * Reposts itself every 1000 ms until onDestroy removes it. It reads the shared user each
     * tick, so name and verification text track changes made elsewhere without a callback.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the phone when one is set and falls back to the nickname. Both reads go
            // through the current UserModel user, so a null user here throws on the handler
            // thread.
            userinfo_TV.setText(TextUtils.isEmpty(UserModel.getInstance().getUser().getPhone()) ? UserModel.getInstance().getUser().nickname : UserModel.getInstance().getUser().phone);
            if (!TextUtils.isEmpty(UserModel.getInstance().getUser().idNo)){
                isVerified_TV.setVisibility(View.VISIBLE);
                // Masks the ID as its first three characters, "***" and the last character. For
                // example, "123456789012345678" shows as "123***8". An idNo shorter than 3
                // characters makes substring(0,3) throw.
                isVerified_TV.setText("(已认证:"+UserModel.getInstance().getUser().idNo.substring(0,3)+"***"+UserModel.getInstance().getUser().idNo.substring(UserModel.getInstance().getUser().idNo.length()-1)+")");
            }
            mHandler.postDelayed(mRunnable,1000);

        }
    };


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is read from getResources() rather than from newConfig, so the swap
        // follows the resources' current configuration.
        int ori = getResources().getConfiguration().orientation; //获取屏幕方向
        if(ori == getResources().getConfiguration().ORIENTATION_LANDSCAPE){
            // Landscape swaps in this fragment type again and portrait swaps in
            // UserCenterFragment. Any other orientation value leaves the screen unchanged.
            redirectReplaceFragment((LandUserCenterFragment) getFragmentByName(getActivity(), LandUserCenterFragment.class));
        }else if (ori == getResources().getConfiguration().ORIENTATION_PORTRAIT){
            redirectReplaceFragment((UserCenterFragment) getFragmentByName(getActivity(), UserCenterFragment.class));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserCenterPresenter(this);
        // Registered globally, so UserCenterManager can close this screen from outside. Each
        // onCreate replaces the previous callback.
        listener =  new UserCenterListener() {
            @Override
            public void onClosed() {
                logMyClickEvent("hidden_button_click");
                baseActivity.finish();
            }
        };
        UserCenterManager.setUserCallback(listener);
        // Started in onCreate, before any view exists. The first run only works if the views are
        // set by the time the handler executes it.
        mHandler.post(mRunnable);

    }
    private UserCenterListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // This first inflate is discarded. Only the branch below decides the returned view.
        inflater.inflate(getLayoutByName("fragment_new_user_center_land"), null, false);
        View view = null;
        // When isWsy() is true the plain land layout is used, otherwise the wsy variant. Both must
        // provide every id looked up below, or the later setOnClickListener calls throw.
        if(PluginDataUtils.getInstance().isWsy()){
            view = inflater.inflate(getLayoutByName("fragment_new_user_center_land"), null, false);
        }else{
            view = inflater.inflate(getLayoutByName("fragment_new_user_center_wsy_land"), null, false);
        }
        this.whole_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_center_whole"));
        this.back_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_center_back_gm"));
        this.close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_center_close_gm"));
        this.userinfo_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_info_gm"));

        this.verify_LL = (LinearLayout) view.findViewById(getIdByName("ll_user_center_name_verify"));
        this.gift_LL = (LinearLayout) view.findViewById(getIdByName("ll_user_center_game_gift"));
        this.news_LL = (LinearLayout) view.findViewById(getIdByName("ll_user_center_news"));
        this.activity_LL = (LinearLayout) view.findViewById(getIdByName("ll_user_center_activity"));
        this.vip_LL = (LinearLayout) view.findViewById(getIdByName("ll_user_center_vip"));
        this.vippro_LL = (LinearLayout) view.findViewById(getIdByName("ll_user_center_call_vipkf"));
        this.kf_LL = (LinearLayout) view.findViewById(getIdByName("ll_user_center_call_kf"));
        this.coupon_LL = (LinearLayout) view.findViewById(getIdByName("ll_user_center_coupon"));

        this.isVerified_TV = (TextView) view.findViewById(getIdByName("tv_user_center_is_verified"));
        this.userinfo_TV = (TextView) view.findViewById(getIdByName("tv_user_info_name_gm"));
        this.version_TV = (TextView) view.findViewById(getIdByName("view_usercenter_version_code"));
        this.avatar_IV = (ImageView) view.findViewById(getIdByName("iv_user_info_avatar_gm"));
        this.news_IV = (ImageView) view.findViewById(getIdByName("iv_user_center_news_hint"));
        this.switch_bt = view.findViewById(getIdByName("user_center_change_account"));
        this.activity_IV = (ImageView) view.findViewById(getIdByName("iv_user_center_activity_hint"));
        this.gift_IV = (ImageView) view.findViewById(getIdByName("iv_user_center_gifts_hint"));
        this.bottom_VW = view.findViewById(getIdByName("view_usercenter_bottom_line"));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before listeners are attached, and depends on onCreateView having already set
        // avatar_IV and version_TV.
        setData(UserModel.getInstance().getUser());

        this.back_RL.setOnClickListener(this);
        this.close_RL.setOnClickListener(this);
        this.userinfo_RL.setOnClickListener(this);
        this.verify_LL.setOnClickListener(this);
        this.gift_LL.setOnClickListener(this);
        this.news_LL.setOnClickListener(this);
        this.activity_LL.setOnClickListener(this);
        this.vip_LL.setOnClickListener(this);
        this.vippro_LL.setOnClickListener(this);
        this.kf_LL.setOnClickListener(this);
        this.coupon_LL.setOnClickListener(this);
        this.switch_bt.setOnClickListener(this);
        initData();
    }

    private void initData(){
        // VIEW_TYPE is derived from the phone of the user currently cached in UserModel. It does
        // not wait for this call.
        UserPresenter.getUser();


        VIEW_TYPE = 1;

        if (UserModel.getInstance().getUser().getPhone() == null || UserModel.getInstance().getUser().getPhone().isEmpty()){
            VIEW_TYPE = 2;
        }

        com.game.sdk.reconstract.manager.UserCenterManager.requestNewStatus(new HttpRequestCallback(){
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                RequestNewResult data = (RequestNewResult) o;
                // A null count is skipped, so the hint icons keep their current visibility.
                if (null != data.count){
                    setNews(data.count);
                }

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });

        com.game.sdk.reconstract.manager.UserCenterManager.requestGetTipsInfo(new HttpRequestCallback(){
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                CountTipsEntity data = (CountTipsEntity) o;
                // The VIP customer entry and its divider line appear only from level 6 up. Nothing
                // shown ever hides them again.
                if (data.vip_level >= 6){
                    vippro_LL.setVisibility(View.VISIBLE);
                    bottom_VW.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }

    /**
     * Each hint only ever becomes visible here. A zero count does not hide an icon that is already
     * showing.
     */
    public void setNews(RequestNewEntity entity){
        if(entity.news > 0){
            this.news_IV.setVisibility(View.VISIBLE);
        }
        if(entity.activity > 0){
            this.activity_IV.setVisibility(View.VISIBLE);
        }
        if(entity.gifts > 0){
            this.gift_IV.setVisibility(View.VISIBLE);
        }
        // The float window's red dot is updated only when all three counts sum to exactly 0.
        if((entity.gifts+entity.activity+entity.news) == 0 ){
            FloatWindow.getInstance(mContext).setRedDot();
        }

    }

    public void setData(User user){
        if(!TextUtils.isEmpty(user.getAvatarUrl())){
            HttpProxy.displayImage(user.getAvatarUrl(),this.avatar_IV);
        }
        version_TV.setText("v" + Config.getSDKVersion());
    }

    @Override
    public void onMessageTabClick() {
        if (presenter!=null) {
            presenter.getUserAccountInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 刷新用户信息
            if (!UserPresenter.isLogin()) {
                GlobalUtil.shortToast("亲，您还没登录呢~");
                goToLogin();
            }

            // Skipped on first entry because onResume performs the initial refresh. After that,
            // each time the fragment is shown again it reloads.
            if (!isFirstIn) {
                refreshAllData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears this stored flag on every resume.
        SharedPreferencesUtil.saveBoolean("gm_user_has_enter_kf_fragment",false);
        if (isFirstIn) {
            refreshAllData();
        }
    }

    private void refreshAllData() {

        if(presenter != null){
            presenter.getUserAccountInfo();
            presenter.getTipsInfo();
            presenter.getUserActivityList();
            // The flag is cleared only when a presenter exists, so with no presenter the
            // first-entry refresh is retried on the next resume.
            isFirstIn = false;
        }
    }

    @Override
    public void onLoadAccountInfoResult(boolean isSuccess, User user) {

    }

    @Override
    public void onLoadActivityListResult(List<ActivityItemEntity> list) {

    }

    @Override
    public void onLoadCountTipsInfo(CountTipsEntity info) {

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
        // When the login view is not to be shown, the whole activity is finished rather than
        // redirecting.
        if (Platform.getInstance().isShouldShowLoginView()) {
            redirectFragmentCantGoBack(NewLoginHasAccount.getFragmentByName(baseActivity, NewLoginHasAccount.class));
        }else{
            finishActivity();
        }

    }



    @Override
    public void goToBindPhone() {
        RegisterFragment fragment = RegisterFragment.getFragmentByName(baseActivity, RegisterFragment.class);
        Bundle bundle = new Bundle();
        // Type 2 is passed to RegisterFragment. The same argument is used by
        // goToChooseBindTypeFragment.
        bundle.putInt("data_for_register_type_register",2);
        fragment.setArguments(bundle);
        redirectFragment(fragment);
    }

    @Override
    public void goToChooseBindTypeFragment() {
        RegisterFragment fragment = RegisterFragment.getFragmentByName(baseActivity, RegisterFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("data_for_register_type_register",2);
        fragment.setArguments(bundle);
        redirectFragment(fragment);
    }

    @Override
    public void goToCouponListFragment() {
        logMyClickEvent("coupon_button_click");
        redirectReplaceFragment(CouponListFragment.getFragmentByName(baseActivity, CouponListFragment.class));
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
    public void goToActivityDetailFragment() {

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

    private void goToActivityList() {
        logMyClickEvent("activity_button_click");
        redirectReplaceFragment(UserCenterActivityListFragment.getFragmentByName(baseActivity, UserCenterActivityListFragment.class));
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == this.back_RL.getId()){
            finishActivity();
            return;
        }
        if (v.getId() == this.close_RL.getId()){
            finishActivity();
            return;
        }
        if(v.getId() == this.userinfo_RL.getId()){
            startActivity(new Intent(baseActivity,NewUserCenterDetailActivity.class));
            return;
        }
        // This branch has no return, so the checks that follow still run. They match only if the
        // views share an id.
        if(v.getId() == this.verify_LL.getId()){
            if (UserModel.getInstance().isNeedBindIdCardInfo()){
                startActivity(new Intent(baseActivity,BindIdCardActivity.class));
            }else {
                startActivity(new Intent(baseActivity,IsBindedIdCardActivity.class));
            }
        }
        if(v.getId() == this.gift_LL.getId()){
            goToGiftListFragment();
            return;
        }
        if(v.getId() == this.news_LL.getId()){
            goToMessageFragment();
            return;
        }
        if(v.getId() == this.activity_LL.getId()){
            goToActivityList();
            return;
        }

        if(v.getId() == this.vippro_LL.getId()){
            startActivity(new Intent(baseActivity,VipCustomerActivity.class));
            return;
        }

        if(v.getId() == this.vip_LL.getId()){
            startActivity(new Intent(baseActivity,NewVipCenterActivity.class));
            return;
        }
        if(v.getId() == this.coupon_LL.getId()){
            goToCouponListFragment();
            return;
        }
        if(v.getId() == this.kf_LL.getId()){
            goToCSFragment();
            return;
        }
        if (v.getId() == this.switch_bt.getId()) {

            // With no bound phone, a security hint screen is shown instead of logging out.
            if (LandUserCenterFragment.VIEW_TYPE == 2) {
                startActivity(new Intent(baseActivity, CenterSecurityHintActivity.class));
            } else {
                // Tears down the float window and closes the center before logging out of both the
                // user model and the platform.
                FloatWindow.destroy();
                closeUserCenter();
                UserPresenter.logoutAccount(getActivity());
                Platform.getInstance().logout();
            }

        }
    }



    private void showQuickLoginDialog() {
        QuickLoginTipsDialogFragment f = new QuickLoginTipsDialogFragment();
        f.setListener(this);
        f.show(baseActivity.getFragmentManager(),"quick_tips");
    }

    @Override
    public String[] listReceiveActions() {
        return new String[]{
                "bc_intent_go_to_coupon_list",
                "bc_has_bound_a_phone",
                "bc_intent_go_to_bind_phone",
                "bc_intent_go_to_gift_list",
                "bc_intent_go_to_account_view",
                "bc_intent_go_to_vip_gift_list"
        };
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);

        if ("bc_intent_go_to_coupon_list".equals(action)) {
            goToCouponListFragment();
        }
        else if ("bc_has_bound_a_phone".equals(action)) {
            // Uses presenter without a null check. The presenter is set in onCreate, which runs
            // before any message is received.
            presenter.getUserAccountInfo();
        }
        else if ("bc_intent_go_to_bind_phone".equals(action)) {
            goToBindPhone();
        }
        else if ("bc_intent_go_to_gift_list".equals(action)) {
            goToGiftListFragment();
        }
        else if ("bc_intent_go_to_account_view".equals(action)) {
            goToAccountFragment();
        }
        else if ("bc_intent_go_to_vip_gift_list".equals(action)) {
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

    @Override
    public void onConfirm() {
        goToBindPhone();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();

    }

    private void showPlatformGiftTipsView() {
        redirectFragment(PlatformGiftFragment.getFragmentByName(getActivity(), PlatformGiftFragment.class));
    }
}
