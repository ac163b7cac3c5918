/*
 * Final screen of a successful change: shows a fixed success message and offers only a close
 * action. Closing ends the activity and then calls onBacktoCenterPressed.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NewChangeBindSuccessFragment extends UserBaseFragment implements View.OnClickListener {
    private TextView hint_TV;
    private RelativeLayout close;
    private RelativeLayout back;
    private static final String TAG = NewChangeBindSuccessFragment.class.getName();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_bind_id_success"), null, false);
        close = (RelativeLayout)view.findViewById(getIdByName("rl_close_gm"));
        back = (RelativeLayout)view.findViewById(getIdByName("rl_back_gm"));
        hint_TV = (TextView)view.findViewById(getIdByName("tv_new_gm_success"));
        // The hint text is fixed here, not taken from the layout.
        hint_TV.setText("修改成功");
        close.setOnClickListener(this);
        // INVISIBLE hides the back control but keeps its space in the layout, and no listener is
        // attached to it, so close is the only exit.
        back.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==close.getId()){
            // finishActivity runs before onBacktoCenterPressed; both are base-class calls.
            finishActivity();
            onBacktoCenterPressed();
        }
    }
}
