/*
 * Shows the signed-in user's VIP status: avatar, a greeting and growth line with the level and
 * growth value in orange, a growth count, the current and next level labels, and an animated
 * progress bar. onCreateView resolves the views by resource name, and onViewCreated fills them
 * through setData and then attaches click handling. setData loads the avatar at once and fills the
 * rest in an asynchronous VIP-info callback. That callback also stores the rights page address
 * that the detail button passes to the H5 fragment.
 */
package com.game.sdk.reconstract.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.network.HttpProxy;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.model.VipInfoEntity;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.widget.PercentHorizontalView;

public class NewVipGiftFragment extends UserBaseFragment implements View.OnClickListener {

    private RelativeLayout close;
    private ImageView avatar_IV;
    private TextView vipLevel_TV, vipHint_TV, currentLevel_TV, nextLevel_TV, vipPercent_TV;
    private String vipLevel = "";
    private String nextvipLevel = "";
    /**
     * Opens the VIP rights page in NewVipDetailH5Fragment.
     */
    private Button VipDetail_BT;
    private PercentHorizontalView progress_PHV;
    /**
     * Starts empty and is set only when the VIP-info request succeeds, so a click on the detail
     * button before then passes an empty address.
     */
    private String detailUrl = "";
    private static final String TAG = NewIdIsBinded.class.getName();


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout and ids are looked up by resource name at runtime, so the names here must match
        // the packaged resources exactly.
        View view = inflater.inflate(getLayoutByName("fragment_new_vip_center"), null, false);
        close = view.findViewById(getIdByName("rl_vip_close_gm"));
        avatar_IV = view.findViewById(getIdByName("iv_user_info_avatar_gm"));
        currentLevel_TV = view.findViewById(getIdByName("tv_vip_growth_progress_current_level_guaimao"));
        nextLevel_TV = view.findViewById(getIdByName("tv_vip_growth_progress_next_level_guaimao"));
        progress_PHV = view.findViewById(getIdByName("phv_vip_growth_progress_bar_guaimao"));
        vipLevel_TV = view.findViewById(getIdByName("tv_vip_info_name_gm"));
        vipHint_TV = view.findViewById(getIdByName("tv_vip_growth_progress_vip_count_guaimao"));
        vipPercent_TV = view.findViewById(getIdByName("tv_vip_growth_progress_growth_count_guaimao"));
        VipDetail_BT = view.findViewById(getIdByName("bt_vip_personal_rights"));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the listeners are attached; setData dereferences the user directly, so a
        // null user from UserModel throws here.
        setData(UserModel.getInstance().getUser());
        close.setOnClickListener(this);
        VipDetail_BT.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // Two independent checks rather than else-if; a view id can match only one of them.
        if(v.getId() == close.getId()){
            finishActivity();
        }
        if(v.getId() == VipDetail_BT.getId()){
            NewVipDetailH5Fragment vipDetailH5Fragment = getFragmentByName(baseActivity, NewVipDetailH5Fragment.class);
            Bundle bundle = new Bundle();
            bundle.putString("url",detailUrl);
            vipDetailH5Fragment.setArguments(bundle);
            redirectFragment(vipDetailH5Fragment);
        }
    }

    /**
     * The avatar is skipped when its URL is empty, leaving the layout's default image in place.
     */
    public void setData(User user) {
        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
            HttpProxy.displayImage(user.getAvatarUrl(), avatar_IV);
        }
        UserCenterManager.requestVipInfo(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object object) {
                VipInfoEntity vipInfoEntity = (VipInfoEntity) object;
                if (vipInfoEntity != null) {
                    detailUrl = vipInfoEntity.getVip_rightsUrl();
                    // The greeting prefix is six characters, so the level always starts at index 6
                    // in vipLevelStr and at index 3 in vipHintStr, after "VIP".
                    SpannableStringBuilder vipLevelStr = new SpannableStringBuilder("尊敬的VIP" + vipInfoEntity.getVip_level() + "您好！");
                    SpannableStringBuilder vipHintStr = new SpannableStringBuilder("VIP" + vipInfoEntity.getVip_level() + "  当前成长值：" + vipInfoEntity.getGrowth());
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF8A00"));
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF8A00"));
                    // The span offsets depend on how many characters the level has. For level
                    // "12", the greeting colors indexes 6 to 8. Growth in the hint starts at 3 + 2
                    // + 8 = 13, because the two spaces and the six-character label add eight
                    // characters. For a one-character level it starts at 12.
                    if(vipInfoEntity.getVip_level().length()>1){
                        vipLevelStr.setSpan(foregroundColorSpan,6,8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        vipHintStr.setSpan(foregroundColorSpan,3,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        vipHintStr.setSpan(foregroundColorSpan2,13,vipHintStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{
                        vipLevelStr.setSpan(foregroundColorSpan,6,7,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        vipHintStr.setSpan(foregroundColorSpan,3,6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        vipHintStr.setSpan(foregroundColorSpan2,12,vipHintStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    vipLevel_TV.setText(vipLevelStr);
                    vipHint_TV.setText(vipHintStr);
                    vipPercent_TV.setText(vipInfoEntity.getGrowth() + "/" + vipInfoEntity.getNext_vip_growth());
                    //判断VIP是否升级
                    if(Integer.valueOf(vipInfoEntity.getGrowth()).equals(vipInfoEntity.getNext_vip_growth())){
                        nextvipLevel = vipInfoEntity.getVip_level();
                        vipLevel = String.valueOf(Integer.valueOf(vipInfoEntity.getVip_level())-1);
                        currentLevel_TV.setText("V"+vipLevel);
                        nextLevel_TV.setText("V"+nextvipLevel);
                        drawProgress(100);
                    }else{
                        vipLevel = vipInfoEntity.getVip_level();
                        nextvipLevel = String.valueOf(Integer.valueOf(vipInfoEntity.getVip_level()) + 1);
                        currentLevel_TV.setText("V" + vipLevel);
                        nextLevel_TV.setText("V" + nextvipLevel);
                        drawProgress(caculateProgress(vipInfoEntity));
                    }
                }
            }

            @Override
            public void onFail(String message) {
                // On failure only a toast is shown, so the text views keep their layout defaults
                // and detailUrl stays empty.
                GlobalUtil.shortToast(message);
            }
        });

    }

    /**
     * 绘制进度条
     *
     * @param progress 进度
     */
    private void drawProgress(final int progress) {
        // Sweeps from 0 up to the target over 2000 ms, and each frame pushes the current integer
        // to the progress view.
        ValueAnimator animator = ValueAnimator.ofInt(0, progress);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                progress_PHV.setProgress(value);
            }
        });
        animator.start();
    }

    /**
     * 计算动画进度
     */
    private int caculateProgress(VipInfoEntity entity) {
        // Passes the growth gained above the current level threshold and the span between the
        // current and next thresholds to GlobalUtil.accuracy, with 2 as its last argument. For
        // example, growth 150 with thresholds 100 and 300 passes 50 and 200.
        String total = GlobalUtil.accuracy(Integer.valueOf(entity.getGrowth()) - Integer.valueOf(entity.getVip_growth()),
                Integer.valueOf(entity.getNext_vip_growth()) - Integer.valueOf(entity.getVip_growth()), 2);
        // Any fractional part is cut off rather than rounded before Integer.valueOf parses the
        // string, so "87.99" gives 87.
        if (total.contains(".")) {
            total = total.substring(0, total.indexOf("."));
        }

        return Integer.valueOf(total);
    }
}
