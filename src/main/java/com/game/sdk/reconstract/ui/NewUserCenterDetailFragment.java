/*
 * Shows the signed-in user's account screen and routes each tap to the next screen. onCreateView
 * finds the views by resource name. onViewCreated then resets the static VIEW_TYPE to 1 and fills
 * the views from the user held by UserModel through setData, which sets VIEW_TYPE to 2 when the
 * user has no phone. onClick reads that shared flag to choose between binding a first phone and
 * changing a bound one, and asks UserModel whether identity details still need binding.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.network.HttpProxy;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.presenter.UserModel;

public class NewUserCenterDetailFragment extends UserBaseFragment implements View.OnClickListener {

    private static final String TAG = NewIdIsBinded.class.getName();
    private TextView Name_TV;
    private Button ChangePassword_BT;
    private Button ChangePhone_BT;
    private Button IdDetail_BT;
    private RelativeLayout close;
    private ImageView avatar_IV;
    //默认是用户信息界面
    public static int VIEW_TYPE = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each name passed to getLayoutByName and getIdByName must match a resource in the layout,
        // since the found views are used unchecked in onViewCreated and setData.
        View view = inflater.inflate(getLayoutByName("fragment_new_user_info_detail"), null, false);
        close = (RelativeLayout) view.findViewById(getIdByName("rl_close_gm"));
        Name_TV = (TextView) view.findViewById(getIdByName("tv_user_info_name_gm"));
        ChangePassword_BT = (Button) view.findViewById(getIdByName("tv_change_password_btn_gm"));
        ChangePhone_BT = (Button) view.findViewById(getIdByName("tv_change_phone_btn_gm"));
        IdDetail_BT = (Button) view.findViewById(getIdByName("tv_detail_btn_gm"));
        avatar_IV = (ImageView) view.findViewById(getIdByName("iv_user_info_avatar_gm"));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // VIEW_TYPE is static and shared by every instance, so it is reset here before setData;
        // otherwise a 2 left by an earlier screen would outlive a phone being bound.
        VIEW_TYPE = 1;
        setData(UserModel.getInstance().getUser());
        close.setOnClickListener(this);
        ChangePassword_BT.setOnClickListener(this);
        ChangePhone_BT.setOnClickListener(this);
        IdDetail_BT.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each tap is matched by comparing the clicked view's id with the stored views' ids.
        if (v.getId() == close.getId()) {
            finishActivity();
        }
        if (v.getId() == ChangePassword_BT.getId()) {
            redirectFragment(RegistFragmentFromCenter.getFragmentByName(getActivity(), RegistFragmentFromCenter.class));
        }
        if (v.getId() == ChangePhone_BT.getId()) {
            // A value of 2 means setData found no phone, so the user is sent to bind one; any
            // other value opens the screen for changing the existing binding.
            if (VIEW_TYPE==2) {
                redirectFragment(NewBindPhoneFragment.getFragmentByName(getActivity(), NewBindPhoneFragment.class));
            } else {
                redirectFragment(NewChangeBindPhoneFragment.getFragmentByName(getActivity(), NewChangeBindPhoneFragment.class));
            }
        }
        if (v.getId() == IdDetail_BT.getId()) {
            // UserModel decides between the form for entering identity details and the page for
            // details already bound.
            if (UserModel.getInstance().isNeedBindIdCardInfo()){
                startActivity(new Intent(baseActivity, BindIdCardActivity.class));
            }else{
                startActivity(new Intent(baseActivity, IsBindedIdCardActivity.class));
            }
        }
    }

    /**
     * user must be non-null. For example, with no phone and the nickname "Tom", the phone button
     * reads "手机绑定", the password button is hidden, VIEW_TYPE becomes 2 and the name shows "Tom".
     * With a phone set, the phone is shown as the name and no button is changed.
     */
    public void setData(User user) {
        // The avatar is loaded only for a non-empty URL; otherwise the layout's own image stays.
        if (!TextUtils.isEmpty(user.getAvatarUrl()))HttpProxy.displayImage(user.getAvatarUrl(), avatar_IV);
        if (TextUtils.isEmpty(user.getPhone())) {
            ChangePhone_BT.setText("手机绑定");
            ChangePassword_BT.setVisibility(View.INVISIBLE);
            VIEW_TYPE = 2;
        }
        Name_TV.setText(TextUtils.isEmpty(user.getPhone()) ? user.getNickName() : user.getPhone());
    }
}
