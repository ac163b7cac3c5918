/*
 * Password reset screen: the user enters a phone number, an SMS code and a new password. The
 * send-code button checks the number's shape locally before asking RegisterPresenter for a code,
 * and a successful send starts the button's countdown. Confirm logs the tap, checks the phone and
 * password with RegisterPresenter's static checks, and then calls doForgetPassword. Back and close
 * both leave through onBackPressed.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.reconstract.presenter.RegisterPresenter;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.widget.CountDownButton;

public class NewForgetPassword extends UserBaseFragment implements View.OnClickListener,PurchaseSuccessDialogFragment.PurchaseSuccessDialogListener{
    private EditText phoneNumber_ET;
    private EditText pwd_ET;
    private EditText vCode_ET;
    private TextView confirm_TV;
    private CountDownButton verifyCodeButton_CDB;
    private RelativeLayout close_RL;
    private RelativeLayout back_RL;
    private RegisterPresenter registerPresenter;
    private BindPhoneResultDialogFragment resultDialogFragment;
    private ImageView password_show;
    private ImageView password_hide;
    private LinearLayout whole_LL;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPresenter = new RegisterPresenter(this);
        // Builds the result dialog once and registers this fragment as its confirm listener.
        initDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout and all view ids are looked up by resource name at runtime.
        View view = inflater.inflate(getLayoutByName("fragment_new_find_back_password"), null, false);
        whole_LL = (LinearLayout) view.findViewById(getIdByName("ll_register_new_whole_guaimao"));
        phoneNumber_ET = (EditText) view.findViewById(getIdByName("et_login_entrance_user_phone_gm"));
        pwd_ET = (EditText) view.findViewById(getIdByName("et_login_entrance_user_password_gm"));
        vCode_ET = (EditText) view.findViewById(getIdByName("et_v_code_gm"));
        confirm_TV = (TextView) view.findViewById(getIdByName("tv_find_back_password_btn_gm"));
        verifyCodeButton_CDB = (CountDownButton) view.findViewById(getIdByName("v_code_send_button"));
        close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_close_gm"));
        back_RL = (RelativeLayout)view.findViewById(getIdByName("rl_back_gm"));
        //密码可见或者不可见
        password_show = (ImageView) view.findViewById(getIdByName("password_visible_or_invisible")) ;
        // 拦截整体布局的点击，不做处理
        whole_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(true){

                    return;
                }
            }
        });
        // Listeners are attached only after every view field above has been looked up.
        initEvents();
        return view;
    }
    // 初始化事件
    private void initEvents() {
        // 确认按钮
        confirm_TV.setOnClickListener(this);
        close_RL.setOnClickListener(this);
        // 返回
        back_RL.setOnClickListener(this);
        verifyCodeButton_CDB.setOnClickListener(this);
        // Taps on the visibility icon reach onClick, where that branch returns without doing
        // anything.
        password_show.setOnClickListener(this);
    }
    private void initDialog() {
        if (resultDialogFragment == null) {
            // 创建对象
            resultDialogFragment = new BindPhoneResultDialogFragment();
            Bundle data = new Bundle();
            data.putInt("data_for_bind_phone_dialog_type", 0);
            // 请注意是 setArguments 而不是 setArgument
            resultDialogFragment.setArguments(data);
            // 添加确认按钮事件监听
            resultDialogFragment.setListener(this);
        }
    }
    /**
     * 按钮点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == verifyCodeButton_CDB.getId()) {
            // Length is tested first, so charAt(0) is never reached on an empty field.
            // "13800138000" passes, while "23800138000" fails on its first character.
            if(phoneNumber_ET.getText().toString().length()!=11||(phoneNumber_ET.getText().toString().charAt(0)!='1')){
                GlobalUtil.shortToast("请输入正确的手机号");
                return;
            }
            // The code field is handed to the presenter along with the request.
            registerPresenter.doGetVerifyCodeForForgetPwd(vCode_ET);
        } else if (v.getId() == confirm_TV.getId()) {
            // 重置密码
            logMyClickEvent("save_and_login_forget_pwd");
            resetPwd();
        } else if (v.getId() == password_show.getId()) {
            return;
        } else if (v.getId() == back_RL.getId() || v.getId() == close_RL.getId()) {
            // 返回
            onBackPressed();
        }
    }
    @Override
    public void sendCodeResult(boolean ret, String message) {
        super.sendCodeResult(ret,message);
        if(ret == true){
            // Only a successful send starts the countdown, by calling the widget's own onClick
            // with a throwaway View rather than performClick.
            verifyCodeButton_CDB.onClick(new View(baseActivity));
        }
    }
    private void resetPwd() {
        // 判断的验证手机号
        if (!RegisterPresenter.checkPhone(getPhone())) {
            return;
        }
        // 验证密码
        if (!RegisterPresenter.checkPassport(getPassword())) {
            return;
        }
        registerPresenter.doForgetPassword();
    }
    /**
     * 绑定手机result接口回调
     */
    @Override
    public void onSuccessConfirm() {
    }
}
