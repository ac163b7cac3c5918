/*
 * Shows a bind-change failure message taken from the "failMsg" argument, with the back button and
 * hint icon hidden. Closing finishes the activity and then calls onBacktoCenterPressed. The
 * fragment must be given an arguments Bundle before its view is created, because onCreateView
 * reads it without a null check.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NewChangeBindFailFragment extends UserBaseFragment implements View.OnClickListener{
    private static final String TAG = NewChangeBindFailFragment.class.getName();

    //关闭按钮
    private RelativeLayout close;
    //返回
    private RelativeLayout back;
    private TextView hint_TV;

    private  ImageView hint_IV;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_bind_id_fail"), null, false);

        close = (RelativeLayout) view.findViewById(getIdByName("rl_close_gm"));
        back = (RelativeLayout) view.findViewById(getIdByName("rl_back_gm"));
        hint_TV = (TextView) view.findViewById(getIdByName("tv_gm_fail_hint"));
        hint_IV =(ImageView) view.findViewById(getIdByName("iv_gm_fail_hint"));
        back.setVisibility(View.INVISIBLE);
        hint_IV.setVisibility(View.INVISIBLE);

        // When the key is absent, getString returns null, and the TextView shows null as empty
        // text.
        hint_TV.setText(getArguments().getString("failMsg"));
        close.setOnClickListener(this);
        back.setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==close.getId()){
            finishActivity();
            onBacktoCenterPressed();
        }
    }


}
