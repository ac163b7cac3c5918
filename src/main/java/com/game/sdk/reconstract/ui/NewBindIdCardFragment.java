/*
 * Runs a real-name form that binds a name and ID-card number to the user. goToBindIdInfo validates
 * input with checkInput, then calls UserCenterManager.bindIdCardInfo. On success it refreshes
 * real-name info, on a rejected bind it shows the server's error text, and on a failed request it
 * opens NewBindIdFail. The hardware back key is swallowed, so closing goes through onBackPressed
 * and then getUserReanlName. That method uses from, the stored real-name info, play time and the
 * forced-verification setting to finish the activity, go back, or show a tips page.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.ConfigManager;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.BindIdCardResultEntity;
import com.game.sdk.reconstract.model.IdConfirmCheckResultEntity;
import com.game.sdk.reconstract.utils.GlobalUtil;

public class NewBindIdCardFragment extends UserBaseFragment implements View.OnClickListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {

    private RelativeLayout  close_RL;

    private TextView confirm_TV;

    private EditText name_ET;
    private EditText idNo_ET;

    private String cur_phone_number = "";
    /**
     * Zero means the default flow; any other value is passed unchanged as the tips type, so from =
     * 3 makes closing show tips of type 3.
     */
    private int from = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 for a missing key, so only a nonzero argument changes the default.
            if (getArguments().getInt("from") != 0) {
                from = getArguments().getInt("from");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_new_bind_id"), null, false);
        close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_close_gm"));
        confirm_TV = (TextView) view.findViewById(getIdByName("tv_bind_id_btn_gm"));
        name_ET = (EditText) view.findViewById(getIdByName("et_bind_id_name_gm"));
        idNo_ET = (EditText) view.findViewById(getIdByName("et_bind_id_gm"));
        close_RL.setOnClickListener(this);
        confirm_TV.setOnClickListener(this);
        // The key listener only receives events while the root view holds focus, which these two
        // calls make possible.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(backlistener);
        return view;
    }


    // Swallows the hardware back key so the page cannot be dismissed with it
    private View.OnKeyListener backlistener = new  View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the down event of the back key is consumed; its up event and all other keys
            // return false and pass on.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
            }
            return false;
        }
    };
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == close_RL.getId()) {
            onBackPressed();
        } else if (v.getId() == confirm_TV.getId()) {
            goToBindIdInfo();
        }
    }

    private void goToBindIdInfo() {
        if (checkInput()){
            UserCenterManager.bindIdCardInfo(name_ET.getText().toString().trim(), idNo_ET.getText().toString().trim(),
                    "", "", new HttpRequestCallback() {
                        @Override
                        public void onSuccess(Object s) {
                            super.onSuccess(s);
                            BindIdCardResultEntity entity = (BindIdCardResultEntity) s;
                            // After a successful bind the real-name info is re-fetched with no
                            // callback, and this page stays open.
                            if (entity.status) {
                                UserCenterManager.getUserRealNameInfo(null);
                            } else {
                                GlobalUtil.shortToast(entity.errortext);
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            // A failed request swaps in the failure page, which offers close and
                            // back buttons.
                            NewBindIdFail fragment = NewBindIdFail.getFragmentByName(getActivity(), NewBindIdFail.class);
                            redirectFragment(fragment);
                        }
                    });
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name present, name accepted
     * by isChineseName, ID present, ID accepted by isIdNum. An empty ID and an invalid ID show the
     * same message.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(name_ET.getText().toString())) {
            showErrorTips("请输入姓名");
            return false;
        }

        if (!GlobalUtil.isChineseName(name_ET.getText().toString())) {
            showErrorTips("姓名格式不正确，请输入2~10位中文字符");
            return false;
        }

        if (TextUtils.isEmpty(idNo_ET.getText().toString())) {
            showErrorTips("请输入正确的身份证号");
            return false;
        }

        if (!GlobalUtil.isIdNum(idNo_ET.getText().toString())) {
            showErrorTips("请输入正确的身份证号");
            return false;
        }

        return true;
    }

    private void showErrorTips(String tips) {
        GlobalUtil.shortToast(tips);
    }

    @Override
    public void onBindPhoneSuccess() {
        super.onBindPhoneSuccess();
    }

    @Override
    public void onSuccessConfirm() {
        // The activity is finished first, and then the bind status and user info are refreshed.
        finishActivity();
        refreshIdCardBind();
        refreshUserInfo();
    }

    /**
     * With from = 0, missing real-name info or an unverified user without play time leads to
     * finishActivity when forcedVerified is 0 and to the base back action otherwise. A verified
     * user always finishes. For an unverified user with play time "4200", 4200 / 60 = 70 >= 60, so
     * the one-hour tips page opens. The play-time string must parse as an integer, or
     * Integer.valueOf throws.
     */
    public void getUserReanlName() {
        if (from == 0) {
            if (ConfigManager.getInstance().getRealNameInfoEntity() !=
                    null) {
                if (ConfigManager.getInstance().getRealNameInfoEntity()
                        .isRealname() == false) {
                    if (ConfigManager.getInstance().getAllOfPlayTime() !=
                            null) {
                        if (Integer.valueOf(ConfigManager.getInstance()
                                .getAllOfPlayTime()) / 60 >= 60) {
                            showRealNameTips(RealNameTipsFragment._REALNAME_NOT_TIME_MORE_ONE_HOURS);
                        } else {
                            if (IdConfirmCheckResultEntity.getInstance()
                                    .getForcedVerified() == 0) {
                                finishActivity();
                            } else {
                                // super is called so the base back behavior runs instead of
                                // re-entering this class's override.
                                super.onBackPressed();
                            }
                        }
                    } else {
                        if (IdConfirmCheckResultEntity.getInstance()
                                .getForcedVerified() == 0) {
                            finishActivity();
                        } else {
                            super.onBackPressed();
                        }
                    }
                } else {
                    finishActivity();
                }
            } else {
                if (IdConfirmCheckResultEntity.getInstance()
                        .getForcedVerified() == 0) {
                    finishActivity();
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            showRealNameTips(from);
        }
    }


    /**
     * The close button and any caller of onBackPressed end up in the decision tree of
     * getUserReanlName.
     */
    @Override
    protected void onBackPressed() {
        getUserReanlName();
    }

    private void showRealNameTips(int type) {
        // The tips page receives its type under "realname_tips_type" in a new arguments bundle.
        RealNameTipsFragment fragment = RealNameTipsFragment.getFragmentByName(getActivity(), RealNameTipsFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("realname_tips_type", type);
        fragment.setArguments(bundle);
        redirectFragment(fragment);
    }
}
