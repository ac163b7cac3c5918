/*
 * Real-name binding screen that asks only for a name and ID card number, sending empty phone and
 * code values. The "from" argument read in onCreate decides where close and back go: 0 runs the
 * checks in getUserReanlName, and any other value opens RealNameTipsFragment with that value as
 * its type. The root view takes focus and consumes the back key, so leaving goes through close or
 * onBackPressed. A successful bind pushes NewBindIdSuccess with the entered name and ID and
 * refreshes real-name info. A failed request pushes NewBindIdFail, and a rejected one only shows a
 * toast.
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

public class BindIdCardInfoWithoutPhoneFragment extends UserBaseFragment implements View.OnClickListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {

    private RelativeLayout close_RL;
    private EditText name_ET;
    private EditText idNo_ET;
    private TextView confirm_TV;
    private String cur_phone_number = "";
    /**
     * 0 is the default; a non-zero value is used directly as the tips type.
     */
    private int from = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 for a missing key, so a missing or zero argument keeps the default.
        if (getArguments() != null && getArguments().getInt("from") != 0) {
            from = getArguments().getInt("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View bind = inflater.inflate(getLayoutByName("fragment_new_bind_id"), null, false);
        close_RL = (RelativeLayout) bind.findViewById(getIdByName("rl_close_gm"));
        confirm_TV = (TextView) bind.findViewById(getIdByName("tv_bind_id_btn_gm"));
        name_ET = (EditText) bind.findViewById(getIdByName("et_bind_id_name_gm"));
        idNo_ET = (EditText) bind.findViewById(getIdByName("et_bind_id_gm"));
        close_RL.setOnClickListener(this);
        confirm_TV.setOnClickListener(this);
        // The root must be focusable to receive key events for backlistener.
        bind.setFocusable(true);
        bind.setFocusableInTouchMode(true);
        bind.setOnKeyListener(backlistener);
        return bind;
    }

    // Consumes the back key press on the root view
    private View.OnKeyListener backlistener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // True only for the back key's ACTION_DOWN; the ACTION_UP event and other keys return
            // false.
            return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;
        }
    };
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == close_RL.getId()) {
            getUserReanlName();
        } else if (v.getId() == confirm_TV.getId()) {
            goToBindIdInfo();
        }
    }

    private void goToBindIdInfo() {
        if (checkInput()) {
            // Phone and code are sent as empty strings because this screen has no phone step.
            UserCenterManager.bindIdCardInfo(name_ET.getText().toString().trim(), idNo_ET.getText().toString().trim(), "", "", new HttpRequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    // The success screen and the follow-up refresh run only when the server
                    // reports success; otherwise the error text is shown as a toast.
                    BindIdCardResultEntity bindIdCardResultEntity = (BindIdCardResultEntity) data;
                    if (bindIdCardResultEntity.status) {
                        NewBindIdSuccess fragment = NewBindIdSuccess.getFragmentByName(baseActivity, NewBindIdSuccess.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", name_ET.getText().toString().trim());
                        bundle.putString("idNo", idNo_ET.getText().toString().trim());
                        fragment.setArguments(bundle);
                        // redirectFragment hides this screen and adds a back stack entry.
                        redirectFragment(fragment);
                        // Refreshes real-name info with a null callback, so nothing here waits for
                        // its result.
                        UserCenterManager.getUserRealNameInfo(null);

                    } else {
                        GlobalUtil.shortToast(bindIdCardResultEntity.errortext);
                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    // A request failure opens the fail screen, unlike a false status, which only
                    // shows a toast.
                    NewBindIdFail fragment = NewBindIdFail.getFragmentByName(getActivity(), NewBindIdFail.class);
                    redirectFragment(fragment);
                }
            });
        }
    }

    private boolean checkInput() {
        if (TextUtils.isEmpty(name_ET.getText().toString())) {
            showErrorTips("请输入姓名");
            return false;
        } else if (!GlobalUtil.isChineseName(name_ET.getText().toString())) {
            showErrorTips("姓名格式不正确，请输入2~10位中文字符");
            return false;
        }
        if (TextUtils.isEmpty(idNo_ET.getText().toString())) {
            showErrorTips("请输入正确的身份证号");
            return false;
        } else if (!GlobalUtil.isIdNum(idNo_ET.getText().toString())) {
            // An empty ID and an invalid ID give the same message.
            showErrorTips("请输入正确的身份证号");
            return false;
        }
        return true;
    }

    private void showErrorTips(String tips) {
        // Errors are shown as toasts here, not as inline text.
        GlobalUtil.shortToast(tips);
    }

    @Override
    public void onBindPhoneSuccess() {
        super.onBindPhoneSuccess();
    }

    /**
     * Finishes the activity, then calls the inherited refreshes for ID card binding and user info.
     */
    @Override
    public void onSuccessConfirm() {
        finishActivity();
        refreshIdCardBind();
        refreshUserInfo();
    }

    /**
     * With from 0, when the config marks the user as verified, the activity finishes. When the
     * user is unverified and the play-time value reaches 3600 (3600 / 60 = 60 ≥ 60), the one-hour
     * tips screen opens. In the remaining cases, forcedVerified 0 finishes the activity and any
     * other value falls back to BaseFragment.onBackPressed. Integer.valueOf throws
     * NumberFormatException if the play-time string is not a number.
     */
    public void getUserReanlName() {
        if (from == 0) {
            if (ConfigManager.getInstance().getRealNameInfoEntity() != null) {
                if (!ConfigManager.getInstance().getRealNameInfoEntity().isRealname()) {
                    if (ConfigManager.getInstance().getAllOfPlayTime() != null) {
                        if (Integer.valueOf(ConfigManager.getInstance().getAllOfPlayTime()) / 60 >= 60) {
                            showRealNameTips(RealNameTipsFragment._REALNAME_NOT_TIME_MORE_ONE_HOURS);
                        } else {
                            if (IdConfirmCheckResultEntity.getInstance().getForcedVerified() == 0) {
                                finishActivity();
                            } else {
                                // super calls the BaseFragment version, which passes back to the
                                // activity, so this override is not re-entered.
                                super.onBackPressed();
                            }
                        }
                    } else {
                        if (IdConfirmCheckResultEntity.getInstance().getForcedVerified() == 0) {
                            finishActivity();
                        } else {
                            super.onBackPressed();
                        }
                    }
                } else {
                    finishActivity();
                }
            } else {
                if (IdConfirmCheckResultEntity.getInstance().getForcedVerified() == 0) {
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
     * Routes back requests made through this method into the same decision as the close button.
     */
    @Override
    protected void onBackPressed() {
        getUserReanlName();
    }

    /**
     * Passes the tips type under "realname_tips_type" and opens the screen with a back stack
     * entry.
     */
    private void showRealNameTips(int type) {
        RealNameTipsFragment fragment = RealNameTipsFragment.getFragmentByName(getActivity(), RealNameTipsFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("realname_tips_type", type);
        fragment.setArguments(bundle);
        redirectFragment(fragment);
    }
}
