/*
 * Shows the customer-service icon in the given activity's layout when the cached remote config
 * allows it, and opens the support conversation when the icon is tapped. The click handler makes
 * sure a UID is saved in SPUtil, creating one with CommonUtils.getMyUUID on first use. It then
 * URL-encodes a fixed JSON extra and hands it to ModoUtil.showConversation.
 */
package com.lorriria.sdk.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lorriria.sdk.R;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.util.CommonUtils;
import com.lorriria.sdk.util.SPUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CustomerCommon {
    private Activity mActivity;

    public CustomerCommon(Activity activity) {
        this.mActivity = activity;
        // The flag is read once, at construction, from the config cached by ModoUtil.init; if the
        // layout has no modo_customer_iv view, nothing is set up.
        if (ModoUtil.isShowCustomer()) {
            ImageView customerIv = activity.findViewById(R.id.modo_customer_iv);
            if (customerIv != null) {
                customerIv.setVisibility(View.VISIBLE);
                customerIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = SPUtil.getInstance(mActivity).getString("UID");
                        if (TextUtils.isEmpty(uid)) {
                            uid = CommonUtils.getMyUUID();
                            SPUtil.getInstance(mActivity).putString("UID", uid);
                        }
                        String data = null;
                        String extraInfo = "{\"isH5\":0}";
                        try {
                            // Encoding is needed because showConversation appends data to the URL
                            // unchanged; if encoding threw, data would stay null and be appended
                            // as "null".
                            data = URLEncoder.encode(extraInfo, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        ModoUtil.showConversation(mActivity, data);
                    }
                });
            }
        }
    }
}
