/*
 * Shows a customer-service panel whose hotline, QQ chat, QQ group, save-QR-code and close controls
 * all go through one onClick that compares view ids. onCreateView inflates the layout by resource
 * name and wires the listeners. onViewCreated then requests contact details through
 * UserCenterManager.getQQInfo and keeps them in customerInfoEntity. The QQ chat and QQ group
 * actions read that shared entity, so they do nothing until the request has succeeded. Page
 * logging pairs a "0" event in onViewCreated with a "1" event in onPause.
 */
package com.game.sdk.reconstract.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.CustomerInfoEntity;
import com.game.sdk.reconstract.utils.GlobalUtil;
import com.game.sdk.reconstract.utils.ULogUtil;

public class CustomerServiceFragment extends UserBaseFragment implements View.OnClickListener {

    /**
     * Created on the first call to showDownloadDialog and reused on later calls.
     */
    private GuideDownloadAppDialogFragment downloadDialog;

    // UI
    private RelativeLayout hotLine_RL;
    private RelativeLayout qq_RL;
    private RelativeLayout qqGroup_RL;
    private TextView saveQrCode_TV;
    private ImageView qrCode_IV;
    private RelativeLayout close_RL;
    private TextView kfWorkTime;
    // Data
    private CustomerInfoEntity customerInfoEntity;

    // Function
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the layout params on the XML root are not
        // applied here.
        View view = inflater.inflate(getLayoutByName("fragment_user_center_cs_guaimao"), null, false);

        hotLine_RL = (RelativeLayout) view.findViewById(getIdByName("rl_customer_service_tel_container"));
        qq_RL = (RelativeLayout) view.findViewById(getIdByName("rl_customer_service_QQ_container"));
        qqGroup_RL = (RelativeLayout) view.findViewById(getIdByName("rl_customer_service_QQ_group_container"));
        saveQrCode_TV = (TextView) view.findViewById(getIdByName("tv_customer_service_save_qr_code"));
        qrCode_IV = (ImageView) view.findViewById(getIdByName("iv_customer_service_detail_qr_code"));
        close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_user_center_customer_service_return_guaimao"));
        // This view gets no click listener. It only receives work_time once the info request
        // succeeds.
        kfWorkTime = (TextView) view.findViewById(getIdByName("gm_kf_worktime_tv"));

        // All five targets share this fragment as their listener. onClick tells them apart by view
        // id.
        hotLine_RL.setOnClickListener(this);
        qq_RL.setOnClickListener(this);
        qqGroup_RL.setOnClickListener(this);
        saveQrCode_TV.setOnClickListener(this);
        close_RL.setOnClickListener(this);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);

        // Marks the page as shown. The matching "1" event is sent from onPause.
        logMyPageName ("kf_normal_view", "0");

        // On success the entity is stored for the click handlers. onFail only defers to the base
        // callback, so the field stays null and the QQ actions stay inert.
        UserCenterManager.getQQInfo(new HttpRequestCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // 获取客服信息
                customerInfoEntity = (CustomerInfoEntity) o;
                kfWorkTime.setText (customerInfoEntity.work_time);
                ULogUtil.d ("getQQInfo", customerInfoEntity.toString ());
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == hotLine_RL.getId()) {
            logMyClickEvent ("hot_line_button_click");
            callCs();
        } else if (v.getId() == qq_RL.getId()) {
            logMyClickEvent ("qq_button_click");
            qqWithCS();
        } else if (v.getId() == qqGroup_RL.getId()) {
            logMyClickEvent ("qq_group_button_click");
            // Both the group number and the key must be non-empty, but only the key is passed on.
            // The number acts only as a gate, and the boolean result of joinQQGroup is not used.
            if (customerInfoEntity != null && !TextUtils.isEmpty (customerInfoEntity.qq_group_number)
                && !TextUtils.isEmpty (customerInfoEntity.qq_group_key))
                joinQQGroup(customerInfoEntity.qq_group_key);
        } else if (v.getId() == saveQrCode_TV.getId()) {
            logMyClickEvent ("save_pic_button_click");
            // The QR image is a bundled drawable rather than server data. It is decoded with the
            // context held by Platform before being saved to the gallery.
            Bitmap bitmap = BitmapFactory.decodeResource(Platform.getInstance().getContext().getResources(),
                    getDrawableByName("ic_customer_service_qr_code_guaimao"));
            GlobalUtil.saveImageToGallery(Platform.getInstance().getContext(), bitmap);
        } else if (v.getId() == close_RL.getId()) {
            onBackPressed ();
        }
    }

    public void callCs() {
        // ACTION_DIAL opens the dialer with the number filled in, which needs no CALL_PHONE
        // permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550123456"));
        startActivity(intent);
    }

    private void qqWithCS() {
        // If QQ is missing, checkHasQQ has already shown a toast. After that, a null entity or an
        // empty qq_number makes the method return silently.
        if (checkHasQQ()) {
            if (customerInfoEntity != null && !TextUtils.isEmpty (customerInfoEntity.qq_number)) {
                String str = "mqqwpa://im/chat?chat_type=wpa&uin=" + customerInfoEntity.qq_number;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
            }
        }
    }

    private void addQQGroup() {
        if (checkHasQQ()) {
            // Uses the same install check as qqWithCS but opens a fixed group URI instead of data
            // from the server.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=group&uin=123456789&version=1")));
        }
    }

    /**
     * 获取QQ存在信息
     */
    private boolean checkHasQQ() {
        // Shows its own toast on the false path, so callers can simply skip the action.
        if (GlobalUtil.isQQClientAvailable(Platform.getInstance().getContext())) {
            return true;
        } else {
            GlobalUtil.shortToast("您还没有安装QQ哦~");
            return false;
        }
    }

    /****************
     *
     * 发起添加群流程，呼起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended as given to the end of an already URL-encoded query.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // If startActivity throws, for example ActivityNotFoundException when no app handles this
        // scheme, the user gets a toast and the method returns false.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            GlobalUtil.shortToast("未安装手Q或安装的版本不支持");
            return false;
        }
    }

    private void showDownloadDialog() {
        // Lazy creation means repeated calls show the same dialog instance.
        if (downloadDialog == null) {
            downloadDialog = new GuideDownloadAppDialogFragment();
        }
        downloadDialog.show(getActivity ().getFragmentManager(), "download_guaimao_app");
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes the "kf_normal_view" page event that onViewCreated opened with "0".
        logMyPageName ("kf_normal_view", "1");
    }

}
