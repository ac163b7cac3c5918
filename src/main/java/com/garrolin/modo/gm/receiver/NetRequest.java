/*
 * Watches network connectivity for the app. Creating an instance registers a callback with
 * ConnectivityManager on Android 5.0 and later. The callback shows a toast asking the user to
 * check the network whenever a network is lost, and every other callback only defers to the
 * superclass. The Context comes from MyApplication when the instance is created, so the
 * application must already be set up.
 */
package com.garrolin.modo.gm.receiver;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.lorriria.driverlibrary.util.ToastUtil;
import com.garrolin.modo.gm.MyApplication;
import com.garrolin.modo.gm.R;

/**
 * 实时监听网络变化情况
 */

public class NetRequest {

    private final String TAG = NetRequest.class.getSimpleName();
    private Context context = MyApplication.getContext();
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * 实时查询网络变化
     */
    public NetRequest() {
        // Android 5.0以上才支持监听网络变化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below API 21 this block is skipped, and connectivityManager and networkCallback stay
            // null.
            networkCallback = new NetworkCallbackImpl();
            // No transport or capability is added here, so the request matches networks under the
            // builder's default settings.
            NetworkRequest request = new NetworkRequest.Builder()
                    .build();
            //获取当前网络服务对象
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //注册网络连接的回调
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    /**
     * The annotation allows API 21 members; the class is only instantiated inside the version
     * check in the constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(Network network) {//系统当前有可用网络时回调
            super.onAvailable(network);
        }

        // 父类未实现
        @Override
        public void onUnavailable() {//系统当前无可用网络
            super.onUnavailable();
        }

        // 父类未实现
        @Override
        public void onLosing(Network network, int maxMsToLive) {//5.0以上用,当系统默认网络处理不可用状态时，将失去当前默认的网络
            super.onLosing(network, maxMsToLive);
        }

        //当系统断开网络时调用的接口，即设备一开始就有网络，但突然网络不可用时调用
        @Override
        public void onLost(Network network) {//连接中断
            super.onLost(network);
            // onLost fires for each network separately, so losing Wi-Fi while mobile data remains
            // still shows this toast.
            ToastUtil.showMsg(context, context.getResources().getString(R.string.tips_check_net));
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
        }

        /**
         * 系统更改网络后， 回调此方法【注意这里并没有提供返回 NetworkInfo 对象】
         */
        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
        }
    }

}
