/*
 * Shows a real-name verification tip whose text and button actions depend on a type code passed in
 * the arguments. onCreate reads the type, and onViewCreated writes the text for the types it
 * handles. onClick then maps each button tap to exiting the app, going back, or doing nothing,
 * again by type. Layout and view ids are looked up by name through Config.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.base.Config;

/**
 * 实名常用类
 *
 */
public class RealNameTipsFragment extends BaseFragment implements View.OnClickListener{


    public static final String _REALNAME_PLAY_MORE_ONEHALF_TEXT = "您已累计游玩时间1.5小时，请休息下，明天再来！";
    public static final String _REALNAME_PLAY_MORE_ONEHALF_TEXT_RIGHT = "退出游戏";
    public static final String _REALNAME_NOT_TEXT = "未经过实名认证无法进行游戏！";
    public static final String _REALNAME_NOT_TEXT_LEFT = "退出";
    public static final String _REALNAME_NOT_TEXT_RIGHT = "返回";


    /**
     * Argument keys; onCreate reads the tips type and the can-pay amount.
     */
    public static final String _REALNAME_TIPS_TYPE = "realname_tips_type";
    public static final String _REALNAME_TIME_REMAIN = "realname_time_remain";
    public static final String _REALNAME_LESS_200_CAN_PAY = "realname_less_200_can_pay";

    /**
     * Tip type codes, compared with mToastType in onViewCreated and onClick.
     */
    public static final int _REALNAME_NOT_TIME_MORE_ONE_HOURS = 1101; //未认证时间大于1小时
    public static final int _REALNAME_NOT_TIME_LESS_ONE_HOURS = 1102; //未认证时间小于1小时
    public static final int _REALNAME_AGE_8_18 = 1103;//8-18岁的儿童
    public static final int _REALNAME_AGE_LESS_8 = 1104;//8岁以下的儿童
    public static final int _REALNAME_MONEY_ALL_MORE_200 = 1105;//累计充值200元以上
    public static final int _REALNAME_MONEY_ALL_LESS_200 = 1106;//累计充值200元以下
    public static final int _REALNAME_MONEY_ONCE_MORE_50 = 1107;//单笔充值超过50
    public static final int _REALNAME_TIME_MORE_ONE_AND_HALF_HOURS = 1109;//单次游戏累计时间超过1.5小时
    public static final int _REALNAME_TIME_LESS_ONE_AND_HALF_HOURS = 1110;//单次游戏累计时间小于1.5小时
    public static final int _REALNAME_REMAIN_TIME_TIPS = 1201;//显示剩余时间

    private TextView mTvTipsInfo;
    private TextView mTvLeft;
    private TextView mTvRight;


    /**
     * Stays 0 when there are no arguments. That matches no case, so the layout's default text
     * shows and neither button does anything.
     */
    private int mToastType ;
    private String mCanPayNum = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()==null) return;
        mToastType = getArguments().getInt(_REALNAME_TIPS_TYPE);
        mCanPayNum = getArguments().getString(_REALNAME_LESS_200_CAN_PAY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_realname_tips"), null, false);
        mTvLeft = (TextView) view.findViewById(getIdByName("gm_realname_tips_left"));
        mTvRight = (TextView) view.findViewById(getIdByName("gm_realname_tips_right"));
        mTvTipsInfo = (TextView) view.findViewById(getIdByName("gm_realname_tips_info"));
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only two types rewrite the text; all others keep whatever the layout holds. Type 1109
        // hides the left button and leaves a single exit button, while type 1101 keeps both
        // buttons with exit and back labels.
        switch (mToastType){
            case _REALNAME_TIME_MORE_ONE_AND_HALF_HOURS:
                mTvTipsInfo.setText(_REALNAME_PLAY_MORE_ONEHALF_TEXT);
                mTvLeft.setVisibility(View.GONE);
                mTvRight.setText(_REALNAME_PLAY_MORE_ONEHALF_TEXT_RIGHT);
                break;
            case _REALNAME_NOT_TIME_MORE_ONE_HOURS:
                mTvTipsInfo.setText(_REALNAME_NOT_TEXT);
                mTvLeft.setText(_REALNAME_NOT_TEXT_LEFT);
                mTvRight.setText(_REALNAME_NOT_TEXT_RIGHT);
            break;
        }

    }

    @Override
    public int getLayoutByName(String name) {
        // Both lookups delegate to Config, which turns a resource name into its int id.
        return Config.getLayoutByName(name);
    }

    @Override
    public int getIdByName(String name) {
        return Config.getIdByName(name);
    }

    @Override
    public void onClick(View v) {
        // For the left button, only type 1101 reacts, by exiting the app through Platform.
        if(v.getId()==mTvLeft.getId()){
            switch (mToastType){
                case _REALNAME_NOT_TIME_MORE_ONE_HOURS:

                    Platform.getInstance().exitApp();
                    break;
            }

        }else if(v.getId()==mTvRight.getId()){
            // For the right button, types 1101, 1104, 1106 and 1107 close the tip by going back,
            // and 1109 exits the app to match the label set in onViewCreated. Example: type 1103
            // is not listed, so a tap on either button does nothing.
            switch (mToastType){
                case _REALNAME_NOT_TIME_MORE_ONE_HOURS:
                    onBackPressed();
                    break;
                case _REALNAME_AGE_LESS_8:
                    onBackPressed();
                    break;
                case _REALNAME_MONEY_ALL_LESS_200:
                    onBackPressed();
                    break;
                case _REALNAME_MONEY_ONCE_MORE_50:
                    onBackPressed();
                    break;
                case _REALNAME_TIME_MORE_ONE_AND_HALF_HOURS:
                    Platform.getInstance().exitApp();
                    break;
            }
        }
    }


}
