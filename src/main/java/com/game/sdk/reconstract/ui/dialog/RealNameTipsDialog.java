/*
 * Full-screen modal dialog that tells the player about a real-name or minor play or pay limit and
 * offers one or two buttons. The caller passes a type code, a remaining-minutes count and a pay
 * amount. onCreate uses the type to pick the message and button texts, filling in the minutes or
 * the amount where a format string needs them. onClick then acts on the type: the right button
 * dismisses and may exit the game or open BindIdCardActivity, while the left button only
 * dismisses. Outside touches and the back key do not close the dialog, so a button is the only way
 * out.
 */
package com.game.sdk.reconstract.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.ui.BindIdCardActivity;

public class RealNameTipsDialog extends Dialog implements View.OnClickListener {

    //Toast分类 1104：未成年充值    1106：充值到达限额    1107：未成年单笔充值    1108：8~22时游戏
    //         1109：未成年游玩超过1.5小时    1110：未成年游玩剩余时间提示    1111：未实名游玩剩余时间提示     2101：用户未实名购买
    public static final int  _REALNAME_AGE_LESS_8 = 1104;
    public static final int  _REALNAME_MONEY_ALL_LESS_200 = 1106;
    public static final int  _REALNAME_MONEY_ONCE_MORE_50 = 1107;
    public static final int  _REALNAME_TIME_8_22 = 1108;
    public static final int  _REALNAME_TIME_MORE_ONE_AND_HALF_HOURS = 1109;
    public static final int  _REALNAME_TIME_LESS_ONE_AND_HALF_HOURS = 1110;
    public static final int  _REALNAME_TIME_LESS_ONE_HOURS = 1111;
    public static final int  _REALNAME_NOT = 2101;

    /**
     * Message and button texts for each type; the ones containing %s are filled by String.format
     * in onCreate.
     */
    public static final String _REALNAME_PAY_MORE_200_TEXT = "未成年用户不可充值！";
    public static final String _REALNAME_PAY_MORE_200_TEXT_RIGHT = "关闭";

    public static final String _REALNAME_PAY_LESS_200_TEXT = "根据规定本月您还可充值%s金额，请选择适当金额进行充值。";
    public static final String _REALNAME_PAY_LESS_200_TEXT_RIGHT = "关闭";

    public static final String _REALNAME_PAY_ONCE_50_TEXT = "单笔充值金额超过规定上限，请选择小于50的充值金额。";
    public static final String _REALNAME_PAY_ONCE_50_TEXT_RIGHT = "关闭";

    public static final String _REALNAME_PLAY_8_22_TEXT = "未成年人不可在此时间段内进行游戏！";
    public static final String _REALNAME_PLAY_8_22_TEXT_RIGHT = "退出游戏";

    public static final String _REALNAME_PLAY_MORE_ONEHALF_TEXT = "您已累计游玩时间1.5小时，请休息下，明天再来！";
    public static final String _REALNAME_PLAY_MORE_ONEHALF_TEXT_RIGHT = "退出游戏";

    public static final String _REALNAME_PLAY_REMAIN_TIME_TEXT = "根据规定未实名制认证用户只能游玩60分钟，您还可游玩%s分钟";
    public static final String _REALNAME_PLAY_REMAIN_TIME_TEXT_LEFT = "关闭";
    public static final String _REALNAME_PLAY_REMAIN_TIME_TEXT_RIGHT = "前去认证";

    public static final String _REALNAME_PLAY_REMAIN_TIME_ONE_TEXT = "根据规定未成年人累计游玩时长不可超过90分钟，您还可游玩%s分钟";
    public static final String _REALNAME_PLAY_REMAIN_TIME_ONE_TEXT_RIGHT = "确认";

    public static final String _REALNAME_NOT_PAY_TEXT = "未实名认证用户无法购买游戏道具！";
    public static final String _REALNAME_NOT_PAY_TEXT_LEFT = "返回";
    public static final String _REALNAME_NOT_PAY_TEXT_RIGHT = "前去认证";

    private TextView mTvTipsInfo;
    private TextView mTvLeft;
    private TextView mTvRight;
    private Context mContext;
    /**
     * mCanPayNum fills only the 1106 message, and mRemainTime only the 1110 and 1111 messages; the
     * other types ignore both.
     */
    private String mCanPayNum;
    private int mToastType;
    private int mRemainTime;

    public RealNameTipsDialog(@NonNull Context context, int remainTime, int toastType, String payNum) {
        // The style is looked up by name through Config rather than from a generated resource
        // constant.
        super(context, Config.getStyleByName("fullscreen_dialog"));
        this.mRemainTime = remainTime;
        this.mContext = context;
        this.mToastType = toastType;
        this.mCanPayNum = payNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, which is why the window is
        // configured first and the content is set last in this method.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(mContext).inflate(getLayoutByName("fragment_realname_tips"), null);
        mTvLeft = (TextView) view.findViewById(getIdByName("gm_realname_tips_left"));
        mTvRight = (TextView) view.findViewById(getIdByName("gm_realname_tips_right"));
        mTvTipsInfo = (TextView) view.findViewById(getIdByName("gm_realname_tips_info"));

        // Every listed type except 1111 and 2101 hides the left button and offers a single action;
        // those two keep both buttons.
        switch (mToastType) {
            case _REALNAME_AGE_LESS_8:
                mTvTipsInfo.setText(_REALNAME_PAY_MORE_200_TEXT);
                mTvLeft.setVisibility(View.GONE);
                mTvRight.setText(_REALNAME_PAY_MORE_200_TEXT_RIGHT);
                break;

            case _REALNAME_MONEY_ALL_LESS_200:
                mTvTipsInfo.setText(String.format(_REALNAME_PAY_LESS_200_TEXT, mCanPayNum));
                mTvLeft.setVisibility(View.GONE);
                mTvRight.setText(_REALNAME_PAY_LESS_200_TEXT_RIGHT);
                break;

            case _REALNAME_MONEY_ONCE_MORE_50:
                mTvTipsInfo.setText(_REALNAME_PAY_ONCE_50_TEXT);
                mTvLeft.setVisibility(View.GONE);
                mTvRight.setText(_REALNAME_PAY_ONCE_50_TEXT_RIGHT);
                break;

            case _REALNAME_TIME_8_22:
                mTvTipsInfo.setText(_REALNAME_PLAY_8_22_TEXT);
                mTvLeft.setVisibility(View.GONE);
                mTvRight.setText(_REALNAME_PLAY_8_22_TEXT_RIGHT);
                break;

            case _REALNAME_TIME_MORE_ONE_AND_HALF_HOURS:
                mTvTipsInfo.setText(_REALNAME_PLAY_MORE_ONEHALF_TEXT);
                mTvLeft.setVisibility(View.GONE);
                mTvRight.setText(_REALNAME_PLAY_MORE_ONEHALF_TEXT_RIGHT);
                break;

            case _REALNAME_TIME_LESS_ONE_AND_HALF_HOURS:
                // The int minutes go into a %s slot, which prints them as a plain number: 30 gives
                // "30".
                mTvTipsInfo.setText(String.format(_REALNAME_PLAY_REMAIN_TIME_ONE_TEXT, mRemainTime));
                mTvLeft.setVisibility(View.GONE);
                mTvRight.setText(_REALNAME_PLAY_REMAIN_TIME_ONE_TEXT_RIGHT);
                break;

            case _REALNAME_TIME_LESS_ONE_HOURS:
                mTvTipsInfo.setText(String.format(_REALNAME_PLAY_REMAIN_TIME_TEXT, mRemainTime));
                mTvLeft.setText(_REALNAME_PLAY_REMAIN_TIME_TEXT_LEFT);
                mTvRight.setText(_REALNAME_PLAY_REMAIN_TIME_TEXT_RIGHT);
                break;

            case _REALNAME_NOT:
                mTvTipsInfo.setText(_REALNAME_NOT_PAY_TEXT);
                mTvLeft.setText(_REALNAME_NOT_PAY_TEXT_LEFT);
                mTvRight.setText(_REALNAME_NOT_PAY_TEXT_RIGHT);
                break;
        }

        // Listeners are attached for every type, including a hidden left button, which receives no
        // clicks while it is GONE.
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);

        setContentView(view);
    }

    /**
     * Resource ids are resolved by name through Config, the same way the constructor gets its
     * style.
     */
    public int getIdByName(String str) {
        return Config.getIdByName(str);
    }

    public int getLayoutByName(String str) {
        return Config.getLayoutByName(str);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mTvRight.getId()) {
            // The dialog is dismissed before any exit or navigation, so it does not stay on top of
            // the verification screen.
            dismiss();
            // Types 1104, 1106, 1107 and 1110 (a verified minor) only close the dialog; the 1108
            // and 1109 limits exit the game; the remaining types open identity verification.
            switch (mToastType) {
                case _REALNAME_TIME_8_22:
                    Platform.getInstance().exitApp();
                    break;

                case _REALNAME_TIME_MORE_ONE_AND_HALF_HOURS:
                    Platform.getInstance().exitApp();
                    break;

                case _REALNAME_TIME_LESS_ONE_HOURS:
                    gotoBindIdCardActivity();
                    break;

                case _REALNAME_TIME_LESS_ONE_AND_HALF_HOURS:
                    break;

                case _REALNAME_NOT:
                    gotoBindIdCardActivity();
                    break;
            }
        } else if (v.getId() == mTvLeft.getId()) {
            // Every branch, the default included, only dismisses, so the separate cases behave the
            // same.
            switch (mToastType) {
                case _REALNAME_TIME_LESS_ONE_HOURS:
                    dismiss();
                    break;

                case _REALNAME_NOT:
                    dismiss();
                    break;

                default:
                    dismiss();
            }
        }
    }

    /**
     * Starts the verification screen from the context given to the constructor; the dialog has
     * already been dismissed by the time this runs.
     */
    private void gotoBindIdCardActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, BindIdCardActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        //Disable current key back
    }
}
