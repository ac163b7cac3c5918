/*
 * Shows a page titled with real-name verification information, whose return bar calls
 * onBackPressed. The views are found in onCreateView and wired in onViewCreated.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class IdInfoDetailFragment extends BaseFragment {

    private TextView title_TV;
    private RelativeLayout close_RL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutByName("fragment_user_center_id_info_detail"), null, false);
        close_RL = (RelativeLayout) root.findViewById(getIdByName("rl_user_center_general_title_bar_return_guaimao"));
        title_TV = (TextView) root.findViewById(getIdByName("iv_user_center_general_title_bar_title_guaimao"));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached here because close_RL is only assigned in onCreateView, which
        // runs first.
        close_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The title is set in code, replacing whatever the layout gives this view.
        title_TV.setText("实名认证信息");
    }
}
