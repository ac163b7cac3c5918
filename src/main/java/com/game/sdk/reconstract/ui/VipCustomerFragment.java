/*
 * Shows a VIP customer-service panel with a close row and two contact rows. onCreateView looks up
 * the three views by resource name, onViewCreated makes this fragment their click listener, and
 * onClick dispatches by the clicked view's id. One contact row opens a chat app through a
 * custom-scheme URI. The other copies an account name to the clipboard and launches a fixed app
 * component, showing a toast when that app cannot be started.
 */
package com.game.sdk.reconstract.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.game.sdk.reconstract.utils.GlobalUtil;

public class VipCustomerFragment extends UserBaseFragment implements View.OnClickListener {

    private RelativeLayout close_RL;
    private LinearLayout QQ_LL;
    private LinearLayout WeChat_LL;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The row fields are filled here and first used in onViewCreated, which runs after this
        // method has returned the view.
        View view = inflater.inflate(getLayoutByName("fragment_new_vipgroup_detail"), null, false);
        this.close_RL = (RelativeLayout) view.findViewById(getIdByName("rl_close_gm"));
        this.QQ_LL = (LinearLayout) view.findViewById(getIdByName("ll_user_center_vip_qq"));
        this.WeChat_LL = (LinearLayout) view.findViewById(getIdByName("ll_user_center_vip_wechat"));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.close_RL.setOnClickListener(this);
        this.QQ_LL.setOnClickListener(this);
        this.WeChat_LL.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == this.close_RL.getId()) {
            finishActivity();
        }
        if (view.getId() == this.QQ_LL.getId()) {
            contactQQ(getActivity(),"123456789");
        }
        if (view.getId() == this.WeChat_LL.getId()) {
            GlobalUtil.shortToast("正在跳转微信，微信号已复制到粘贴板");
            contactWeChat();
        }
    }

    /**
     * Static so that any Context can call it: it builds an ACTION_VIEW intent from a custom-scheme
     * URI with the given number as the uin parameter. Any exception from startActivity, such as no
     * app handling the scheme, becomes a toast instead.
     */
    public static void contactQQ(Context context,String QQ ) {
        try {
            String url="mqqwpa://im/chat?chat_type=wpa&uin="+QQ;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            GlobalUtil.shortToast("您还没有安装QQ，请先安装");
        }
    }

    /**
     * Only ActivityNotFoundException is caught here, while contactQQ catches every Exception.
     */
    private void contactWeChat() {
        try {
            // The clipboard is written before the launch attempt, so the text stays copied even
            // when the launch fails and only the toast appears.
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText("sample_service_01");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp=new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the other app in its own task rather than on top of this fragment's
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            GlobalUtil.shortToast("您还没有安装微信，请先安装");
        }
    }
}
