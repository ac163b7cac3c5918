/*
 * Gift-claim failure screen with two exits: close ends the hosting activity, while back returns to
 * the previous fragment.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class NewGetGiftFail extends UserBaseFragment implements View.OnClickListener {
    private RelativeLayout close;
    private RelativeLayout back;
    private static final String TAG = NewGetGiftFail.class.getName();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout and ids are looked up by resource name at runtime.
        View view = inflater.inflate(getLayoutByName("fragment_get_gift_failed"), null, false);
        close = (RelativeLayout)view.findViewById(getIdByName("rl_close_gm"));
        back = (RelativeLayout)view.findViewById(getIdByName("rl_back_gm"));
        close.setOnClickListener(this);
        back.setOnClickListener(this);
        return view;
    }
    @Override
    public void onClick(View v) {
        // The two checks are separate ifs, but since close and back have different ids, one tap
        // runs at most one of them.
        if(v.getId()==close.getId()){
            finishActivity();
        }
        if(v.getId()==back.getId()){
            //返回前一个fragment
            onBackPressed();
        }
    }
}
