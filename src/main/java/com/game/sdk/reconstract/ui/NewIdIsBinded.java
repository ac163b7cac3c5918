/*
 * Shows the current user's name and ID. The views are looked up in onCreateView, then filled in
 * onViewCreated from the User held by the UserModel singleton. Close returns to the previous
 * fragment.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.presenter.UserModel;

public class NewIdIsBinded extends UserBaseFragment implements View.OnClickListener {
    private TextView Id_TV;
    private TextView Name_TV;
    private RelativeLayout close;
    private static final String TAG = NewIdIsBinded.class.getName();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_new_id_info"), null, false);
        close = (RelativeLayout)view.findViewById(getIdByName("rl_close_gm"));
        Name_TV = (TextView)view.findViewById(getIdByName("tv_name_gm"));
        Id_TV = (TextView)view.findViewById(getIdByName("tv_id_gm"));
        // Only looks up the views here; the data is filled in and the close listener set once
        // onViewCreated runs.
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置数据
        User user = UserModel.getInstance().getUser();
        // setData dereferences the user directly, so UserModel must already hold a non-null User
        // here.
        setData(user);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == close.getId()){
            onBackPressed();
        }
    }
    /**
     * Writes into the text views found in onCreateView, so it must not be called before the view
     * exists.
     */
    public void setData(User user){
        // The name gets a fixed label prefix, while the ID is shown without one.
        Name_TV.setText("姓名："+user.getName());
        Id_TV.setText(user.getId());
    }
}
