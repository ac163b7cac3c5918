/*
 * Real-name binding screen that collects a name and ID card number and, when UserModel reports
 * that the user needs binding, a phone number and verification code. A single EditText serves
 * both: sending a code stores the trimmed phone in cur_phone_number and relabels the field for the
 * code. When the countdown ends the field goes back to phone entry and the stored number is
 * cleared. Confirm validates the input and submits name, ID, stored phone and the field's text. A
 * successful result shows BindIdCardSuccessDialogFragment, whose dismissal calls onSuccessConfirm,
 * and that finishes the activity.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.base.BaseResult;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.RegisterManager;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.BindIdCardResultEntity;
import com.game.sdk.reconstract.presenter.RegisterPresenter;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.AppInfoUtils;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.widget.CountDownButton;

public class BindIdCardInfoFragment extends UserBaseFragment implements View.OnClickListener, PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener {

    private RelativeLayout close_RL;
    private EditText name_ET;
    private EditText idNo_ET;
    private EditText phoneAndVerifyCode_ET;
    private TextView title_TV;
    private TextView confirm_TV;
    private TextView errorTips_TV;
    private CountDownButton sendCodeButton_CDB;
    private LinearLayout phoneContainer_LL;
    /**
     * Created once in initDialog with this fragment as its listener, so closing the dialog reaches
     * onSuccessConfirm.
     */
    private BindIdCardSuccessDialogFragment dialogFragment;
    /**
     * Filled only when a code is requested and cleared when the countdown ends; it is the phone
     * sent with the bind request, so it stays empty if no code was requested.
     */
    private String cur_phone_number = "";
    private TextView phoneOrVCodeTips_TV;
    private CountDownButton.TimeEndListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View bind = inflater.inflate(getLayoutByName("fragment_bind_id_card_info_guaimao"), null, false);
        close_RL = (RelativeLayout) bind.findViewById(getIdByName("rl_id_card_info_tips_close_gm"));
        errorTips_TV = (TextView) bind.findViewById(getIdByName("tv_bind_id_card_error_tips_gm"));
        confirm_TV = (TextView) bind.findViewById(getIdByName("tv_bind_id_card_confirm_gm"));
        phoneOrVCodeTips_TV = (TextView) bind.findViewById(getIdByName("tv_bind_id_card_phone_gm"));
        title_TV = (TextView) bind.findViewById(getIdByName("tv_id_card_info_tips_title_gm"));
        name_ET = (EditText) bind.findViewById(getIdByName("et_bind_id_card_name"));
        idNo_ET = (EditText) bind.findViewById(getIdByName("et_bind_id_card_number_gm"));
        phoneAndVerifyCode_ET = (EditText) bind.findViewById(getIdByName("et_bind_id_card_phone_number"));
        sendCodeButton_CDB = (CountDownButton) bind.findViewById(getIdByName("cdb_bind_id_card_sendCode_gm"));
        phoneContainer_LL = (LinearLayout) bind.findViewById(getIdByName("ll_bind_id_card_phone_container"));
        close_RL.setOnClickListener(this);
        confirm_TV.setOnClickListener(this);
        sendCodeButton_CDB.setOnClickListener(this);
        return bind;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title_TV.setText("实名认证");
        // INVISIBLE keeps the row's space in the layout; when the row is hidden, checkInput does
        // not require a code.
        phoneContainer_LL.setVisibility(UserModel.getInstance().userNeedBind() ? View.VISIBLE : View.INVISIBLE);
        initDialog();
        // Returns the shared field to phone-entry mode once the resend countdown finishes, and
        // drops the stored number so an old phone is not sent.
        listener = new CountDownButton.TimeEndListener() {
            @Override
            public void onTimeEnd() {
                phoneOrVCodeTips_TV.setText("手机号：");
                phoneAndVerifyCode_ET.setHint("请输入手机号");
                cur_phone_number = "";
            }
        };
        sendCodeButton_CDB.setListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == close_RL.getId()) {
            finishActivity();
        } else if (v.getId() == sendCodeButton_CDB.getId()) {
            // Checked in order: empty text shows "请输入手机号", text that passes checkPhone is sent,
            // anything else shows the wrong-format tip.
            if (TextUtils.isEmpty(phoneAndVerifyCode_ET.getText().toString())) {
                showErrorTips("请输入手机号");
            } else if (RegisterPresenter.checkPhone(phoneAndVerifyCode_ET.getText().toString())) {
                // The check runs on the raw text, but the number stored and sent is trimmed.
                cur_phone_number = phoneAndVerifyCode_ET.getText().toString().trim();
                postVerifyCode(phoneAndVerifyCode_ET);
            } else {
                showErrorTips("请输入正确的手机号");
            }
        } else if (v.getId() == confirm_TV.getId()) {
            goToBindIdInfo();
        }
    }

    private void postVerifyCode(final EditText code) {
        RegisterManager.postGetVerifyCodeByType(cur_phone_number,
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        GlobalUtil.shortToast("验证码发送成功~");
                        // The button's own click handling is triggered only after the server
                        // reports that the code was sent.
                        sendCodeButton_CDB.onClick(new View(baseActivity));
                        // Clearing the field and relabelling it switches the same EditText from
                        // phone input to code input.
                        phoneAndVerifyCode_ET.setText("");
                        phoneOrVCodeTips_TV.setText("验证码：");
                        BaseResult enti = (BaseResult) data;
                        AppInfoUtils.setETHindAndFocusable(code, enti.firstNum);
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        GlobalUtil.shortToast(error);
                    }
                });
    }

    private void goToBindIdInfo() {
        if (checkInput()) {
            // The field's current text is sent as the code; cur_phone_number comes from the last
            // successful code request.
            UserCenterManager.bindIdCardInfo(name_ET.getText().toString().trim(), idNo_ET.getText().toString().trim(), cur_phone_number, phoneAndVerifyCode_ET.getText().toString().trim(), new HttpRequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    BindIdCardResultEntity bindIdCardResultEntity = (BindIdCardResultEntity) data;
                    // Only a true status shows the success dialog; otherwise the server's
                    // errortext is shown as a toast and the screen stays open.
                    if (bindIdCardResultEntity.status) {
                        // The dialog is shown through the activity's framework FragmentManager,
                        // not the support manager used for navigation.
                        dialogFragment.show(baseActivity.getFragmentManager(), "bind_id_info_result");
                    } else {
                        GlobalUtil.shortToast(bindIdCardResultEntity.errortext);
                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    GlobalUtil.shortToast(error);
                }
            });
        }
    }

    /**
     * Stops at the first failure and shows its message. For example, an empty name shows "请输入姓名"
     * and nothing else is checked. The code is required only when userNeedBind is true.
     */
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
            showErrorTips("身份证号格式不正确~");
            return false;
        }
        if (UserModel.getInstance().userNeedBind() && TextUtils.isEmpty(phoneAndVerifyCode_ET.getText().toString())) {
            showErrorTips("请输入验证码");
            return false;
        }
        return true;
    }

    private void showErrorTips(String tips) {
        errorTips_TV.setVisibility(View.VISIBLE);
        errorTips_TV.setText(tips);
        // Hides the tip 2000 ms after it is shown, using a Handler on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                errorTips_TV.setVisibility(View.INVISIBLE);
            }
        }, 2000);
    }

    /**
     * The null check keeps one dialog instance across view recreations.
     */
    private void initDialog() {
        if (dialogFragment == null) {
            dialogFragment = new BindIdCardSuccessDialogFragment();
            dialogFragment.setListener(this);
        }
    }

    /**
     * Called by the success dialog when it is dismissed, closing the whole activity.
     */
    @Override
    public void onSuccessConfirm() {
        finishActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the page with step "0" on resume and "1" on pause.
        logMyPageName("card_bind_view", "0");
    }

    @Override
    public void onPause() {
        super.onPause();
        logMyPageName("card_bind_view", "1");
    }
}
