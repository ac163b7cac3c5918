/*
 * Each time it is attached to a window, copies the name and ID number of the user held by
 * UserModel into its two text views, so the values follow whichever user is held at that moment.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.widget.GMLinearLayout;

/** The user's real-name record (name and ID number) in the user center. */
public class UserCenterIdInfoView extends GMLinearLayout {

    private TextView name_TV;
    private TextView idNumber_TV;

    public UserCenterIdInfoView(Context context) {
        super(context);
    }

    public UserCenterIdInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_user_center_id_info_gm"), this);
        name_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_id_info_name"));
        idNumber_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_id_info_id_number"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        User user = UserModel.getInstance().getUser();
        // With no user the views keep their earlier text; a null or empty field shows as an empty
        // string.
        if (user != null) {
            name_TV.setText(TextUtils.isEmpty(user.name) ? "" : user.name);
            idNumber_TV.setText(TextUtils.isEmpty(user.idNo) ? "" : user.idNo);
        }
    }
}
