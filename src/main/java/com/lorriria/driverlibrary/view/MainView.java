/*
 * Drives a progress bar, logo layout, debug overlay and error dialog for one Activity. Views are
 * injected after construction through setDebugView and setLoadingView, and they must be supplied
 * before the methods that use them; setLoadingProgress dereferences the progress views without
 * checks. showDebug starts a background poller that sends memory readings to mHandler, which
 * updates tv_memory on the looper of the thread that built this object. showCustomerDialog can be
 * called from any thread, and it either exits the app or opens a support page built from values
 * cached in SPUtil.
 */
package com.lorriria.driverlibrary.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorriria.driverlibrary.R;
import com.lorriria.driverlibrary.activity.ConsoleActivity;
import com.lorriria.driverlibrary.util.CommonUtil;
import com.lorriria.driverlibrary.util.ConsoleLogUtil;
import com.lorriria.driverlibrary.util.DipUtils;
import com.lorriria.driverlibrary.util.SPUtil;
import com.lorriria.driverlibrary.widget.MaterialDialog;

import java.net.URLEncoder;
import java.util.UUID;

/**
 * 处理一些View相关的操作
 */

public class MainView {


    private Activity mActivity;

    private TextView mProgressTv;
    private ProgressBar mProgressBar;
    private TextView tv_memory;
    private TextView mTips_tv;
    /**
     * Available memory captured when the overlay starts; the overlay shows this value minus the
     * current reading, which is the memory consumed since then and can go negative if memory is
     * freed.
     */
    private long initialMemory;
    private View mConsoleBtn;
    private String pkVersion;
    /**
     * Current memory poller, kept so that a later showDebug call or hiding the overlay can
     * interrupt it.
     */
    private Thread mMemoryThread;

    public MainView(Activity activity) {

        mActivity = activity;
    }

    public void setDebugView(TextView tv_memory, View console_btn, String version) {
        this.tv_memory = tv_memory;
        this.pkVersion = version;
        this.mConsoleBtn = console_btn;
    }


    public void setLoadingView(ProgressBar progressBar, TextView progressTv, TextView tipsTv) {
        mProgressBar = progressBar;
        mProgressTv = progressTv;
        mTips_tv = tipsTv;
    }

    /**
     * A stringId of 0 keeps the current tip text; progress is shown as text such as "45%" and
     * passed to the bar as is.
     */
    public void setLoadingProgress(int progress, int stringId) {
        mProgressTv.setText(Integer.toString(progress) + "%");
        mProgressBar.setProgress(progress);
        if (stringId != 0 && null != mTips_tv) {
            mTips_tv.setText(mActivity.getApplicationContext().getResources().getString(stringId));
        }

    }

    public void setLogoView(RelativeLayout logoLp, ImageView gameLogoPic, boolean isUseLangTip) {
        Integer ScreenH = CommonUtil.getScreenH(mActivity);
        Integer dev_H = CommonUtil.getRectSize(mActivity);
        Integer wight = CommonUtil.getScreenW(mActivity);
        // Layout scales from a 640-px-wide reference. A 1080-px-wide screen gives a ratio of
        // 1.6875, so on a 1920-px-tall screen the bottom margin is 960 + 590.6, truncated to 1550.
        double ratio = wight / 640.0;
        int margin_Bottom = (int) (ScreenH * 0.5 + 350 * ratio);
        if (isUseLangTip)
            margin_Bottom += DipUtils.px2dip(mActivity.getApplicationContext(), 120);
        // When getRectSize reports more height than getScreenH, the difference is added so the
        // logo block moves down by that amount.
        if (dev_H > ScreenH) {
            margin_Bottom += dev_H - ScreenH;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DipUtils.dip2px(mActivity, 42), margin_Bottom, DipUtils.dip2px(mActivity, 42), 0);
        logoLp.setLayoutParams(layoutParams);
        if (null == gameLogoPic)
            return;
        // The game logo stays only if the space below the logo block (margin plus 75dp) is at
        // least 79 reference pixels scaled. Continuing the example, if 75dp is 225 px, the gap is
        // 1920 - 1775 = 145, which is more than 133.3, so the logo stays visible.
        int logoBottom = margin_Bottom + DipUtils.dip2px(mActivity, 75);
        double mModoLogoH = 79 * ratio;
        if (ScreenH - logoBottom >= mModoLogoH) {
            gameLogoPic.setVisibility(View.VISIBLE);
        } else {
            gameLogoPic.setVisibility(View.GONE);
        }
    }

    public void showDebug(boolean isShow) {
        ConsoleLogUtil.setEnable(isShow);
        if (isShow) {
            ConsoleLogUtil.logI("包的版本号：" + pkVersion, "login", 10002);
            // A missing tv_memory or console button ends setup early, so the memory poller only
            // runs when both views were supplied.
            if (tv_memory == null)
                return;
            tv_memory.setVisibility(View.VISIBLE);
            if (mConsoleBtn == null) {
                return;
            }
            mConsoleBtn.setVisibility(View.VISIBLE);
            mConsoleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //开启console页面

                    ConsoleActivity.open(mActivity,1);
                }
            });
            initialMemory = CommonUtil.getAvailMemory(mActivity.getApplicationContext());
            // Interrupting any earlier poller keeps repeated showDebug(true) calls down to a
            // single thread.
            if (mMemoryThread != null) {
                mMemoryThread.interrupt();
            }
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // An interrupt usually arrives during sleep, which throws and clears the flag,
                    // so the return in the catch is what normally stops the loop.
                    while (!Thread.currentThread().isInterrupted()) {
                        try {
                            Thread.sleep(10 * 1000);

                            long availMemory = CommonUtil.getAvailMemory(mActivity.getApplicationContext());
                            String currMemory = "内存：" + CommonUtil.formatMemory(mActivity.getApplicationContext(), initialMemory - availMemory);
                            Message message = Message.obtain();
                            message.obj = currMemory;
                            message.what = REFRESH_MEMORY;
                            // Sending through mHandler moves the TextView update off this worker
                            // thread.
                            mHandler.sendMessage(message);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }

                    }
                }

            });
            thread.start();
            mMemoryThread = thread;

        } else {
            if (mConsoleBtn != null) {
                mConsoleBtn.setVisibility(View.GONE);
            }
            if (tv_memory != null)
                tv_memory.setVisibility(View.GONE);
            if (mMemoryThread != null) {
                mMemoryThread.interrupt();
                mMemoryThread = null;
            }
            // Drops readings already queued so that none is applied after the overlay is hidden.
            mHandler.removeMessages(REFRESH_MEMORY);
        }

    }

    private final int REFRESH_MEMORY = 5;
    /**
     * Handler(Callback) binds to the looper of the constructing thread, so MainView must be
     * created on the main thread for these updates to be allowed to touch views.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case REFRESH_MEMORY:
                    if (message.obj == null || tv_memory == null) {
                        break;
                    }
                    tv_memory.setText(message.obj.toString());
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Network failures reuse the same exit-or-support dialog.
     */
    public void showNetFailDialog(String msg) {
        showCustomerDialog(msg);
    }

    public void showCustomerDialog(String code) {
        final String content = code;
        // Posting to the UI thread lets worker-thread callbacks, such as those of ParseJsonUtil,
        // call this directly.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new MaterialDialog(mActivity).builder()
                        .setTitle(mActivity.getString(R.string.tips_title))
                        .setMsg(content)
                        .setCancelable(false)
                        .setNegativeButton(mActivity.getString(R.string.tips_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This button closes the Activity and then ends the whole process.
                                mActivity.finish();
                                System.exit(0);
                            }
                        })
                        .setPositiveButton(mActivity.getString(R.string.service), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String uid = SPUtil.getInstance(mActivity).getString("UID");
                                if (TextUtils.isEmpty(uid)) {
                                    uid = getMyUUID();
                                    SPUtil.getInstance(mActivity).putString("UID", uid);
                                }
                                ConversationDataParam dataParam = new ConversationDataParam();
                                ConversationDataParam.GameUser gameUser = new ConversationDataParam.GameUser();
                                ConversationDataParam.GameUserRole gameUserRole = new ConversationDataParam.GameUserRole();
                                // Unknown fields are set to "" rather than left null because Gson
                                // omits null fields by default, so every key still appears in the
                                // JSON.
                                gameUser.id = "";
                                gameUser.gameId = SPUtil.getInstance(mActivity).getString("mGameId");
                                gameUser.gameAppId = "";
                                gameUser.sdkUserId = "";
                                String openId = SPUtil.getInstance(mActivity).getString("mOpenId");
                                String deviceId = CommonUtil.getDeviceId(mActivity);
                                // The device id stands in as the open id when none has been
                                // cached.
                                gameUser.sdkOpenId = TextUtils.isEmpty(openId) ? deviceId : openId;
                                gameUser.userType = "";
                                gameUser.isVip = "";
                                gameUser.channelName = "";
                                gameUser.channelId = SPUtil.getInstance(mActivity).getString("mChannelId");
                                String language = SPUtil.getInstance(mActivity).getString("LANGUAGE_CACHE");
                                // Any language tag containing "zh" is sent as "zh_cn", and other
                                // tags pass through unchanged.
                                gameUser.language = language.contains("zh") ? "zh_cn" : language;
                                String sysLanguage = CommonUtil.getSysLanguage(mActivity);
                                gameUser.sysLanguage = sysLanguage.contains("zh") ? "zh_cn" : sysLanguage;

                                gameUserRole.id = "";
                                gameUserRole.gameId = SPUtil.getInstance(mActivity).getString("mGameId");
                                gameUserRole.roleId = SPUtil.getInstance(mActivity).getString("mRoleId");
                                gameUserRole.roleName = "";
                                gameUserRole.serverId = "";
                                gameUserRole.serverIndex = "";
                                gameUserRole.serverName = "";
                                gameUserRole.vipLevel = "";
                                gameUserRole.gameName = "";

                                dataParam.gameUser = gameUser;
                                dataParam.gameUserRole = gameUserRole;
                                dataParam.isH5 = 1;

                                String json = new Gson().toJson(dataParam);
                                // The JSON is URL-encoded so it can travel as the single data
                                // query parameter.
                                String encode = URLEncoder.encode(json);
                                Class<?> aClass = null;
                                try {
                                    // The target Activity is looked up by name at runtime; if the
                                    // class is absent, the exception is only printed and no page
                                    // opens.
                                    aClass = Class.forName("com.lorriria.sdk.activity.ModoConversationWebviewActivity");
                                    Intent intent = new Intent(mActivity, aClass);
                                    intent.putExtra("url", "https://support-chat.example/" + "?data=" + encode);
                                    mActivity.startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setCancelable(false).show();
            }
        });
    }

    /**
     * Returns a new random UUID string on every call, so persisting it is up to the caller, as the
     * service button does under the UID key.
     */
    public static String getMyUUID() {
        return UUID.randomUUID().toString();
    }
}
