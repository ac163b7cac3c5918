/*
 * Shows the user's VIP level, growth value and the perks of each tier. onCreateView binds the
 * views by resource name and sets the title, and onViewCreated then asks UserCenterManager for the
 * VIP info. The success callback passes the entity to refreshData, which sets the level badge,
 * enables each perk row by tier, shows pending-gift and activity counts as tips, and works out how
 * much is left to recharge for the next level. A failed request only shows a toast, and a
 * broadcast action lets the screen jump to the activity list fragment.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.VipInfoEntity;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.game.sdk.reconstract.views.VipGrowthHorizontalView;
import com.game.sdk.reconstract.views.VipTermsInfoItemView;

import java.util.Locale;

public class VipInfoDetailFragment extends UserBaseFragment{

    private TextView title_TV;

    private VipTermsInfoItemView week_VIIV;
    private VipTermsInfoItemView activity_VIIV;
    private VipTermsInfoItemView birthday_VIIV;
    private VipTermsInfoItemView update_VIIV;
    private VipTermsInfoItemView service_VIIV;
    private VipTermsInfoItemView game_VIIV;
    private VipTermsInfoItemView festival_VIIV;

    private RelativeLayout return_RL;
    private ImageView vipLevle_IV;
    private TextView growthTips_TV;
    private VipGrowthHorizontalView growthHorizontalView_VHV;
    private TextView needCost_TV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_user_center_vip_info_guaimao"), null, false);
        title_TV = (TextView) view.findViewById(getIdByName("iv_user_center_general_title_bar_title_guaimao"));
        week_VIIV = (VipTermsInfoItemView) view.findViewById(getIdByName("vitv_vip_info_list_term_week_guaimao"));
        activity_VIIV = (VipTermsInfoItemView) view.findViewById(getIdByName("vitv_vip_info_list_term_activity_guaimao"));
        birthday_VIIV = (VipTermsInfoItemView) view.findViewById(getIdByName("vitv_vip_info_list_term_birthday_guaimao"));
        update_VIIV = (VipTermsInfoItemView) view.findViewById(getIdByName("vitv_vip_info_list_term_update_guaimao"));
        service_VIIV = (VipTermsInfoItemView) view.findViewById(getIdByName("vitv_vip_info_list_term_service_guaimao"));
        game_VIIV = (VipTermsInfoItemView) view.findViewById(getIdByName("vitv_vip_info_list_term_game_guaimao"));
        festival_VIIV = (VipTermsInfoItemView) view.findViewById(getIdByName("vitv_vip_info_list_term_festival_guaimao"));
        vipLevle_IV = (ImageView) view.findViewById(getIdByName("iv_vip_info_list_level_guaimao"));
        growthTips_TV = (TextView) view.findViewById(getIdByName("tv_vip_info_list_member_grow_up_count"));
        needCost_TV = (TextView) view.findViewById(getIdByName("tv_vip_info_list_next_level_need_cost_tips"));
        growthHorizontalView_VHV = (VipGrowthHorizontalView) view.findViewById(getIdByName("vghv_vip_info_list_growth_progress_guaimao"));
        return_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_center_general_title_bar_return_guaimao"));
        return_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // initViews runs before the view is returned, so it relies on title_TV having been bound
        // above.
        initViews();

        return view;
    }

    private void initViews() {
        title_TV.setTextColor(Color.parseColor("#e7c68e"));
        title_TV.setText("VIP");
        ULogUtil.e(VipInfoDetailFragment.class.getName(), "initViews");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ULogUtil.e(VipInfoDetailFragment.class.getName(), "onViewCreated");

        // The request starts only after every view is bound, because its callback writes straight
        // into those fields.
        requestData();
    }

    /**
     * Loads the VIP info and fills the views with it.
     */
    private void requestData() {
        UserCenterManager.requestVipInfo(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object data) {
                // The data is cast to VipInfoEntity, so the manager must deliver that type on
                // success; a null entity leaves the screen untouched.
                VipInfoEntity entity = (VipInfoEntity) data;
                ULogUtil.e(VipInfoDetailFragment.class.getName(), String.valueOf(entity));
                if (entity != null) {
                    refreshData(entity);
                    // Set update info

                    if (update_VIIV != null) {
                        // setEntity on the upgrade row runs after refreshData has already set that
                        // row's enable state and tips.
                        update_VIIV.setEntity(entity);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                GlobalUtil.shortToast(msg);
            }
        });
    }

    private void refreshData(VipInfoEntity entity) {
        ULogUtil.e(VipInfoDetailFragment.class.getName(), String.valueOf(entity));
        if (entity != null) {
            // The drawable name embeds the raw level string, so level "3" resolves
            // ic_vip_info_list_level_3_guaimao.
            vipLevle_IV.setImageResource(getDrawableByName("ic_vip_info_list_level_"+entity.getVip_level()+"_guaimao"));
            int vip_level = Integer.valueOf(entity.getVip_level());
            growthTips_TV.setText(String.format("成长值：%s", entity.getGrowth()));
            // Perks unlock by level: week, activity and birthday at 1, update at 2, service at 3,
            // game at 4 and festival at 6. For example, level 3 enables the first five rows and
            // disables game and festival.
            week_VIIV.setEnableStatus(vip_level >= 1);
            update_VIIV.setEnableStatus(vip_level >= 2);
            activity_VIIV.setEnableStatus(vip_level >= 1);
            birthday_VIIV.setEnableStatus(vip_level >= 1);
            service_VIIV.setEnableStatus(vip_level >= 3);
            game_VIIV.setEnableStatus(vip_level >= 4);
            festival_VIIV.setEnableStatus(vip_level >= 6);
            int wiatForWeekVipGift = Integer.valueOf(entity.getWait_to_get_week_vip_gift());
            int activityCount = Integer.valueOf(entity.getVip_activity_count());
            int waitForUpgradeGift = Integer.valueOf(entity.getWait_to_get_upgrade_vip_gift());
            // Tips are set only for positive counts; with a zero count the row's tips are not
            // touched, so the row keeps whatever it showed before.
            if (wiatForWeekVipGift > 0) {
                week_VIIV.setTips(String.format(Locale.getDefault(), "【您有%d份周礼包待领取】", wiatForWeekVipGift));
            }
            if (activityCount > 0) {
                activity_VIIV.setTips(String.format(Locale.getDefault(), "【%d个VIP活动火热开展中】", activityCount));
            }
            if (waitForUpgradeGift > 0) {
                update_VIIV.setTips(String.format(Locale.getDefault(), "【您有%d份升级礼包待领取】", waitForUpgradeGift));
            }
            growthHorizontalView_VHV.setData(entity);
            // From level 10 up the fixed top-tier text is shown. Otherwise the message gives the
            // amount from caculateNextCost and the next level number, so level 4 yields V5.
            needCost_TV.setText(vip_level >= 10 ? "您已是超级VIP" : String.format(Locale.getDefault(), "您还需充值%s元可升至V%d", caculateNextCost(entity), Integer.valueOf(entity.getVip_level()) + 1));
        }
    }

    /**
     * Converts the growth gap to money at one tenth: next growth 5000 and growth 3200 give 0.1 ×
     * 1800 = 180. The int cast truncates toward zero and the result is returned as "180"; a null
     * entity gives "0".
     */
    private String caculateNextCost(VipInfoEntity entity) {
        return String.valueOf(entity != null? ((int) (0.1 * ((entity.getNext_vip_growth() - Integer.valueOf(entity.getGrowth()))))) : 0);
    }

    @Override
    public String[] listReceiveActions() {
        return new String[] {
                "bc_for_vip_info_list_open_activity_list"
        };
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if ("bc_for_vip_info_list_open_activity_list".equals(action)) {
            UserCenterActivityListFragment activityListFragment = UserCenterActivityListFragment.getFragmentByName(getActivity(), UserCenterActivityListFragment.class);
            redirectFragment(activityListFragment);
        }
    }
}
