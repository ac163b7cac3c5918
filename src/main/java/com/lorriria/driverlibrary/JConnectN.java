/*
 * Bridges the Egret game engine with the native host. It drives the splash-screen progress bar
 * while the SDK init data is fetched, then chooses zip mode or HTML mode and hands the start URL
 * to the host through JConnectNCallback.initEngine. Zip mode downloads and unpacks the game
 * package, with retries and a change of CDN, and falls back to HTML mode when it gives up. After
 * setExternalInterface registers the engine channels, JS requests arrive on "J2N" as JSON and are
 * dispatched by event name. Replies and unsolicited events go back through N2J on the "N2J"
 * channel. mProgress, the retry counters and the handler's pending messages are shared state that
 * these paths update in turn.
 */
package com.lorriria.driverlibrary;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorriria.driverlibrary.activity.ModoGameWebviewActivity;
import com.lorriria.driverlibrary.bean.AccountBean;
import com.lorriria.driverlibrary.bean.AdBean;
import com.lorriria.driverlibrary.bean.AuthBean;
import com.lorriria.driverlibrary.bean.ClearTagBean;
import com.lorriria.driverlibrary.bean.ConnectionBean;
import com.lorriria.driverlibrary.bean.ConsoleBean;
import com.lorriria.driverlibrary.bean.CopyContent;
import com.lorriria.driverlibrary.bean.GMPayBean;
import com.lorriria.driverlibrary.bean.InitBean;
import com.lorriria.driverlibrary.bean.LoadingBean;
import com.lorriria.driverlibrary.bean.LoadingMsgBean;
import com.lorriria.driverlibrary.bean.LogBean;
import com.lorriria.driverlibrary.bean.LoginAccessTokenBean;
import com.lorriria.driverlibrary.bean.ModoPlayGameVideoBean;
import com.lorriria.driverlibrary.bean.ModoRoleInfoBean;
import com.lorriria.driverlibrary.bean.ModoShareBean;
import com.lorriria.driverlibrary.bean.NativeConfigBean;
import com.lorriria.driverlibrary.bean.OneShareBean;
import com.lorriria.driverlibrary.bean.RoleLevelUpBean;
import com.lorriria.driverlibrary.bean.SendTagBean;
import com.lorriria.driverlibrary.bean.TagLayerBean;
import com.lorriria.driverlibrary.bean.TagModuleBean;
import com.lorriria.driverlibrary.bean.TagProcessBean;
import com.lorriria.driverlibrary.bean.Userinfo;
import com.lorriria.driverlibrary.preload.PreloadUtil;
import com.lorriria.driverlibrary.util.ConsoleLogUtil;
import com.lorriria.driverlibrary.util.LogUtil;
import com.lorriria.driverlibrary.util.ParseJsonUtil;
import com.lorriria.driverlibrary.util.SPUtil;
import com.lorriria.driverlibrary.util.ToastUtil;
import com.lorriria.driverlibrary.view.MainView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏引擎通信回调
 */
public class JConnectN {
    private final String TAG = "JConnectN";
    /**
     * Ceiling for the fake connect animation. Ticks start from 1 and add one per tick, so the bar
     * creeps to 23 and then stops waiting for the SDK reply.
     */
    private final int MAX_CONNECT_PROGRESS = 24;//请求SDK前进度

    /**
     * Progress mark for the SDK reply, kept beside the other milestones below.
     */
    private final int INIT_SUCCESS = 25;    //请求SDK返回

    /**
     * Upper bound for the LOAIDNG_JS_FINISH animation: a tick that finds mProgress above 49 stops
     * without rescheduling.
     */
    private final int LOADING_SUCCESS = 49;//设置加载结束


    /**
     * Value mProgress jumps to when JS sends "doJsReady".
     */
    private final int MAX_JS_READY = 50;    //JS准备好
    /**
     * Full-scale progress value. It is the target on SDK success and on closeLoading, and the
     * scale factor in runProgress.
     */
    private final int MAX_LOAD_RESOURCE_PROGRESS = 100;    //加载资源进度
    /**
     * Milliseconds between two ticks of either progress animation.
     */
    private final int DELAY_TIME_STEP = 100;    //延时时间步长


    /**
     * Handler message code that drives the connect animation. It is a message "what", not a
     * progress value.
     */
    private final int LOAIDNG_CONNECT_NETWORK = 3;

    private final int LOAIDNG_DOWNLOADING_RESOURCE = 7;

    private final int LOAIDNG_FINISH = 8;

    private final int LOAIDNG_LOGIN = 9;

    /**
     * Handler message code that drives the animation between the SDK reply and "doJsReady".
     */
    private final int LOAIDNG_JS_FINISH = 16;


    /**
     * Message code, not a duration. The 20-second delay comes from the constructor, and the
     * message only logs that the SDK has not answered.
     */
    private final int DELAY_TIME = 6;

    //重新连接次数
    private int mReloadInitTimes = 0;

    /**
     * Retry limit shared by SDK init, JSON parsing and zip download. The comparisons differ: init
     * uses "<", so it makes at most 4 requests, while JSON and zip use "<=", so each allows 4
     * retries after the first failure.
     */
    private final int MAX_RELOAD_INIT_TIMES = 4;

    /**
     * Counts JSON config failures across all CDNs. It is never reset, so after the first CDN uses
     * up its retries, each later CDN gets one attempt.
     */
    private int mReloadJsonTimes = 0;

    /**
     * Counts zip download failures for this instance. It is never reset.
     */
    private int mReloadZipTimes = 0;

    /**
     * Index of the CDN entry in zipConfig's list in use now. It only moves forward when JSON
     * parsing keeps failing.
     */
    private int pingId = 0;

    /**
     * Set from outside. While true, the connect animation stops at its ceiling without asking the
     * host to request the SDK again.
     */
    private boolean isInit = false;

    /**
     * Zip mode is only chosen when this is true, because the package is written to storage;
     * otherwise HTML mode is used even if the server asks for zip.
     */
    private boolean isHaveWriteExtPermisson = false;
    /**
     * Replaced by a new instance on each downloadZip call, including retries.
     */
    private PreloadUtil mPreloadUtil;


    //加载进度
    private int mProgress;

    private MainView mMainView;

    /**
     * Hidden when LOAIDNG_FINISH is handled. If it is null at that time, nothing happens.
     */
    private View mLoadingView;

    private Activity mActivity;

    /**
     * One Gson instance is used for every parse of incoming messages and for serializing replies
     * in N2J.
     */
    private Gson mGson;
    //封装的bean，与JS通讯使用
    private ConnectionBean mConnectionBean;

    private TagModuleBean mTagModuleBean;

    private TagLayerBean mTagLayerBean;

    //init时SDK返回数据
    private InitBean mInitBean;

    //回调
    private JConnectNCallback mCallback;

    private AnalyseDomainCallback mAnalyseDomainCallback;


    //引擎通信对象
    private EgretNativeAndroid mNativeAndroid;

    /**
     * Must be set before the SDK reply or engine events arrive; every callback use is null-checked
     * except the two game-video events.
     */
    public void setJCNCallback(JConnectNCallback callback) {
        mCallback = callback;

    }


    /**
     * The view given here is the one hidden at LOAIDNG_FINISH. It does not have to be the one
     * inside MainView.
     */
    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
    }

    /**
     * Mark init as done to stop the connect animation's automatic requestSdk retry.
     */
    public void setInit(boolean inits) {
        isInit = inits;
    }

    //设置写入权限
    public void setHaveWriteExtPermisson(boolean isHave) {
        this.isHaveWriteExtPermisson = isHave;
    }

    /**
     * Starts the connect animation at once and arms the 20-second "no SDK reply" log. Field
     * initializers run before this body, so mHandler already exists when the messages are sent.
     */
    public JConnectN(Activity activity, MainView view) {

        mGson = new Gson();

        mActivity = activity;
        mMainView = view;

        // Starts at 1 so the first tick shows 2.
        mProgress = 1;

        mHandler.sendEmptyMessage(LOAIDNG_CONNECT_NETWORK);

        // Cancelled in getSdkDataSuc, and in getSdkDataFail only after the retries run out. If no
        // reply comes within 20 s, it fires and only logs.
        mHandler.sendEmptyMessageDelayed(DELAY_TIME, 20000);

    }


    /**
     * The two-argument Handler constructor binds to the Looper of the thread that builds
     * JConnectN. All animation ticks and the loading-view hide run on that thread. Every branch
     * returns false, so the result has no effect on handling.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                // One tick of the connect animation. From 1 it takes 23 ticks, about 2.2 s, to
                // reach 24, and that tick posts nothing more.
                case LOAIDNG_CONNECT_NETWORK:


                    mProgress++;

                    if (mProgress >= MAX_CONNECT_PROGRESS) {

                        ConsoleLogUtil.logE("连接SDK错误，连接不上", "login", 0);

                        // The retry counter only goes up in getSdkDataSuc and getSdkDataFail.
                        // Reaching the ceiling by itself does not use up a retry, so the host may
                        // be asked again here.
                        if (mReloadInitTimes < MAX_RELOAD_INIT_TIMES && !isInit) {

                            ConsoleLogUtil.logI("重新请求SDK了");

                            if (mCallback != null) {
                                mCallback.requestSdk();
                            }

                            // Drops any queued connect tick so the animation does not continue
                            // alongside the new request.
                            mHandler.removeMessages(LOAIDNG_CONNECT_NETWORK);
                        }

                        // Returns without rescheduling whether or not a retry was sent, so the bar
                        // stays at its last shown value.
                        return false;
                    }

                    if (mMainView != null) {
                        mMainView.setLoadingProgress(mProgress, R.string.loaidng_connect_network);
                    }

                    // Self-rescheduling keeps the animation going until the ceiling, an SDK reply,
                    // "doJsReady" or a login failure removes the pending tick.
                    mHandler.sendEmptyMessageDelayed(LOAIDNG_CONNECT_NETWORK, DELAY_TIME_STEP);

                    break;

                // The JS-load animation. Starting one also cancels the connect animation.
                case LOAIDNG_JS_FINISH:
                    mHandler.removeMessages(LOAIDNG_CONNECT_NETWORK);

                    // Stops once the bar has passed 49. Entered from getSdkDataSuc with mProgress
                    // at 100, the first tick only cancels connect ticks and ends.
                    if (mProgress > LOADING_SUCCESS) {
                        return false;
                    }

                    mProgress++;

                    if (mMainView != null) {
                        mMainView.setLoadingProgress(mProgress, R.string.loaidng_js_finish);
                    }

                    mHandler.sendEmptyMessageDelayed(LOAIDNG_JS_FINISH, DELAY_TIME_STEP);

                    break;

                // Sent when JS calls closeLoading. It only hides the loading view; the bar was
                // already set to 100 by the sender.
                case LOAIDNG_FINISH:

                    mHandler.removeMessages(LOAIDNG_LOGIN);

                    if (mLoadingView != null) {
                        mLoadingView.setVisibility(View.GONE);
                    }

                    break;

                // Reached only if no SDK reply cancels it within 20 s of construction.
                case DELAY_TIME:
                    ConsoleLogUtil.logE("请求SDK20秒了，还没有返回","login",0);
                    break;


                default:
                    break;

            }
            return false;
        }
    }

    );

    /**
     * Handles the SDK init reply. The bar jumps to 100 and the timeout is cancelled, then a null
     * bean is retried or shown as error 101, and a valid bean starts zip or HTML mode.
     */
    public void getSdkDataSuc(InitBean bean) {
        mInitBean = bean;

        ConsoleLogUtil.logI("请求到SDK的init数据","login",1);

        // The bar goes to full before the mode is chosen. Zip download progress later overwrites
        // it with its own values.
        mProgress = MAX_LOAD_RESOURCE_PROGRESS;

        if (mMainView != null) {
            mMainView.setLoadingProgress(mProgress, R.string.loaidng_connect_network);
        }

        // Cancels the connect ticks through the JS_FINISH branch. Because mProgress is 100, that
        // branch reposts nothing.
        mHandler.sendEmptyMessage(LOAIDNG_JS_FINISH);

        // Counted even when the reply is valid, so a later getSdkDataFail starts from a count that
        // already includes this reply.
        mReloadInitTimes++;

        mHandler.removeMessages(DELAY_TIME);

        // A null reply counts as a failure. With the shared counter, failures 1 to 3 ask the host
        // to request again, and the fourth shows the dialog.
        if (mInitBean == null) {

            ConsoleLogUtil.logE("服务器发生错误,initBean返回为空","login",0);

            if (mReloadInitTimes < MAX_RELOAD_INIT_TIMES) {

                LogUtil.e("TAG", "重新加載的次數;" + mReloadInitTimes);

                if (mCallback != null) {
                    mCallback.requestSdk();
                }

                return;
            }

            if (mMainView != null) {
                mMainView.showNetFailDialog("游戏SDK初始化失败，请重启或者联系客服！错误码101");
            }

            return;

        }

        // mInitBean.data is assumed to be present once the bean is non-null.
        String loadMode = mInitBean.data.loadMode;

        // Both conditions are needed for zip mode. Every other value, including a null loadMode,
        // goes straight to HTML mode with mInitBean.url.
        if ("zip".equals(loadMode) && isHaveWriteExtPermisson) {
            startZipModel();

        } else {
            ConsoleLogUtil.logI("启动model html model");

            if (mCallback != null) {
                mCallback.initEngine(mInitBean.data.nativeConfig, mInitBean.url);
            }
        }
    }

    /**
     * Called when the SDK request fails. It shares mReloadInitTimes with getSdkDataSuc, so at most
     * four requests are made before the error dialog.
     */
    public void getSdkDataFail(String errorMsg) {
        mReloadInitTimes++;

        // Example: the counter goes 1, 2, 3 with a new request each time; on 4 the timeout log is
        // cancelled and the dialog is shown.
        if (mReloadInitTimes < MAX_RELOAD_INIT_TIMES) {

            LogUtil.e("TAG", "重新加載的次數;" + mReloadInitTimes);

            if (mCallback != null) {
                mCallback.requestSdk();
            }


            return;
        }

        // The 20-second log stays armed during retries and is only cancelled once the final
        // failure is reported.
        mHandler.removeMessages(DELAY_TIME);

        ConsoleLogUtil.logE("服务器发生错误："+errorMsg,"login",0);

        if (mMainView != null) {
            mMainView.showNetFailDialog("游戏SDK初始化失败，请重启或者联系客服！错误码101");
        }
    }

    /**
     * 启动zip模式
     */
    private void startZipModel() {
        ConsoleLogUtil.logI("启动model zip model");
        // The config URL is the chosen CDN base joined directly to the pack path, with no
        // separator added. For example, "h/" and "game.json" give "h/game.json".
        String jsonUrl = mInitBean.data.zipConfig.getCdnList().get(pingId)
                + mInitBean.data.zipConfig.getPackZipUrl();

        ParseJsonUtil parseJsonUtil = new ParseJsonUtil();

        String baseHost;
        // Only used as a check. An empty host ends zip mode with no fallback to HTML and no
        // callback to the host.
        baseHost = parseJsonUtil.parseHost(jsonUrl);

        if (TextUtils.isEmpty(baseHost)) {
            return;
        }

        // Fetches and parses the config JSON at that URL. Success goes on to the download from the
        // same CDN base; failure retries on the UI thread.
        parseJsonUtil.parseFileJsonOnLine(jsonUrl, new ParseJsonUtil.ParseCallback() {
            @Override
            public void parseSuccess() {
                LogUtil.e("JConnectN", "JSON解析成功：");

                // Passes the bare CDN entry as the base for the download and for the final index
                // URL, not the host parsed above.
                downloadZip(mInitBean.data.zipConfig.getCdnList().get(pingId), jsonUrl);
            }

            @Override
            public void parseFail(final String readTimeOut) {
                // Failure handling runs on the UI thread so the counters and the recursive restart
                // stay on one thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mReloadJsonTimes++;

                        ConsoleLogUtil.logE("JSON解析失败：" + readTimeOut + "次数：" + mReloadJsonTimes, "login",10003);

                        // With a limit of 4, failures 1 to 4 retry the same CDN. The fifth moves
                        // on to the next CDN, and each later failure moves on again, because the
                        // counter is never reset.
                        if (mReloadJsonTimes <= MAX_RELOAD_INIT_TIMES) {
                            startZipModel();
                        } else if (pingId + 1 < mInitBean.data.zipConfig.getCdnList().size()) {//如果不是最后一个，尝试下一个
                            pingId++;
                            startZipModel();
                        } else {
                            // Fallback when every CDN has failed. The engine starts with the
                            // server-given HTML URL, as if zip mode had never been chosen.
                            ConsoleLogUtil.logI("json解析失败了，进入备用HTML模式");
                            if (mCallback != null) {
                                mCallback.initEngine(mInitBean.data.nativeConfig, mInitBean.url);
                            }

                        }
                    }
                });


            }
        });

    }


    /**
     * 下载并解压zip包
     *
     * @param baseHost CDN地址
     * @param zipUrl   包配置地址
     */
    private void downloadZip(String baseHost, String zipUrl) {

        // A new PreloadUtil is made per attempt, so a retry starts a fresh download.
        mPreloadUtil = new PreloadUtil(mActivity.getApplicationContext());
        mPreloadUtil.preloadGame(zipUrl, baseHost, new PreloadUtil.DownLoadCallback() {
            @Override
            public void progress(final int downProgress) {
                // Download and unzip progress arrive from PreloadUtil and are posted to the UI
                // thread before they touch mProgress and the view. The value is used as given,
                // with no scaling to the 0..100 bar.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgress = downProgress;

                        if (mMainView != null) {
                            mMainView.setLoadingProgress(mProgress, R.string.download_zip);
                        }
                    }
                });
            }
        }, new PreloadUtil.UpZipCallback() {
            @Override
            public void progress(final int downProgress) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgress = downProgress;

                        if (mMainView != null) {
                            mMainView.setLoadingProgress(mProgress, R.string.un_zip);
                        }
                    }
                });

            }
        }, new PreloadUtil.PreloadCallback() {
            @Override
            public void downloadFinish(boolean status, String msg, String indexHtml) {

                final boolean finalStatus = status;
                final String finalMsg = msg;

                // The result is handled on the UI thread. Success starts the engine on the
                // unpacked index page; failure retries this same download or falls back to HTML.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalStatus) {
                            ConsoleLogUtil.logI(finalMsg);
                            // Example: baseHost "h", indexHtml "index.html" and param "a=1" give
                            // "h/index.html?a=1". A null param is added as the text "null".
                            String srcUrl = baseHost + "/" + indexHtml + "?" + mInitBean.data.param;
                            if (mCallback != null) {
                                mCallback.initEngine(mInitBean.data.nativeConfig, srcUrl);
                            }
                        } else {
                            mReloadZipTimes++;

                            ConsoleLogUtil.logE("zip下载失败，重载次数：" + mReloadZipTimes, "login",10004);

                            if (TextUtils.isEmpty(finalMsg)) {
                                ConsoleLogUtil.logI("ZIP下载失败");
                            } else {
                                ConsoleLogUtil.logI(finalMsg);
                            }


                            // Same rule as the JSON retries: failures 1 to 4 download again from
                            // the same base, and the fifth falls back to the HTML URL.
                            if (mReloadZipTimes <= MAX_RELOAD_INIT_TIMES) {
                                downloadZip(baseHost, zipUrl);

                            } else {

                                ConsoleLogUtil.logI("zip解析失败了，进入备用HTML模式");
                                if (mCallback != null) {
                                    mCallback.initEngine(mInitBean.data.nativeConfig, mInitBean.url);
                                }
                            }

                        }

                    }
                });
            }
        });
    }


    /**
     * Call once the engine object exists. Registers the five channels JS can call and keeps the
     * engine for N2J; before this, every N2J send is dropped. A null engine is ignored, and the
     * previous engine reference is kept.
     */
    public void setExternalInterface(EgretNativeAndroid android) {

        if (android == null) {
            return;
        }

        mNativeAndroid = android;

        // Engine state changes are only logged. Nothing else reacts to them.
        android.setExternalInterface("@onState", new INativePlayer.INativeInterface() {


            /**
             * 引擎状态回调
             */
            @Override
            public void callback(String message) {
                String loginfo = "Native:@onState,message:" + message;
                ConsoleLogUtil.logI(loginfo, "login",10010);
                LogUtil.i(TAG, loginfo);

            }
        });
        // Maps three exact engine error payloads to error dialogs 102, 103 and 105. Any other
        // payload shows no dialog but is still passed to the callback.
        android.setExternalInterface("@onError", new INativePlayer.INativeInterface() {


            /**
             * 引擎报错回调
             */
            @Override
            public void callback(String message) {

                ConsoleLogUtil.logE("Native:@onError,message: " + message, "error",10020);

                // A null view returns before mCallback.onError, so engine errors reach the host
                // only while a view is set.
                if (mMainView == null) return;

                // Matching is by exact string, so extra whitespace or a different key order in the
                // payload shows no dialog.
                switch (message) {
                    case "{\"error\":\"load\"}":
                        mMainView.showNetFailDialog("游戏引擎初始化失败，请重启或者联系客服！错误码102");
                        break;
                    case "{\"error\":\"start\"}":
                        mMainView.showNetFailDialog("js启动失败，请重启或者联系客服！错误码103");
                        break;
                    case "{\"error\":\"stopRunning\"}":
                        mMainView.showNetFailDialog("运行过程中出现异常，请重启或者联系客服！错误码105");
                        break;
                }
                // Called for both known and unknown payloads once a view is present.
                if (mCallback != null) {
                    mCallback.onError(message);
                }

            }
        });
        // A JS error is sent back to JS as an "onJSError" event carrying {"msg": message}, logged
        // with the last tag snapshots, and then passed to the host.
        android.setExternalInterface("@onJSError", new INativePlayer.INativeInterface() {

            @Override
            public void callback(String message) {
                ConsoleLogUtil.logE("Native:@onJSError,message: " + message, "jsError",10030);
                // A fresh bean is used so the error event does not overwrite mConnectionBean,
                // which may still be in use as a reply envelope.
                ConnectionBean jsErrorEvent = new ConnectionBean();
                jsErrorEvent.event = "onJSError";
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("msg", message);
                jsErrorEvent.data = hashMap;
                N2J(jsErrorEvent);
                // The report holds only the snapshots received so far, followed by the error text.
                String jsErrMsg = "";
                if (mTagModuleBean != null) {
                    jsErrMsg += "tagModule:" + mGson.toJson(mTagModuleBean);
                }
                if (mTagLayerBean != null) {
                    jsErrMsg += "tagLayerList:" + mGson.toJson(mTagLayerBean);
                }
                jsErrMsg += "onJsError:" + message;
                ConsoleLogUtil.logE(jsErrMsg, "tag",10050);
                if (mCallback != null) {
                    mCallback.onJSError(message);
                }
            }
        });
        // The main JS-to-native channel. Each message is parsed once to read its event name, and
        // typed events are parsed again with a TypeToken to get their data. Many branches reply
        // through N2J by reusing the incoming bean, so the reply keeps the request's event and
        // other fields.
        android.setExternalInterface("J2N", new INativePlayer.INativeInterface() {

            /**
             * JS调用原生方法，按事件名分发
             */
            @Override
            public void callback(String message) {

                // mConnectionBean is a shared field that is overwritten by every message. The
                // callbacks that receive it as the reply envelope must finish before the next J2N
                // message if they read it later.
                mConnectionBean = mGson.fromJson(message, ConnectionBean.class);
                // Login request from JS. Both progress texts are set in a row, so only the second
                // one stays on screen.
                if ("loginAccessToken".equals(mConnectionBean.event)) {

                    if (mMainView != null) {
                        mMainView.setLoadingProgress(mProgress,R.string.loaidng_login);
                        mMainView.setLoadingProgress(mProgress,R.string.receive_login);
                    }
                    if (mCallback != null) {
                        mCallback.login(mConnectionBean);
                    }

                } else if ("pay".equals(mConnectionBean.event)) {

                    // Payment data is nested two levels deep: outer bean, then a bean, then
                    // GMPayBean. The host gets the untyped envelope for the reply and the typed
                    // pay data.
                    Type type = new TypeToken<ConnectionBean<ConnectionBean<GMPayBean>>>() {
                    }.getType();

                    ConnectionBean<ConnectionBean<GMPayBean>> eBeanConnectionBean = mGson.fromJson(message
                            , type);
                    ConnectionBean<GMPayBean> data = eBeanConnectionBean.data;
                    GMPayBean payBean = data.data;

                    if (mCallback != null) {
                        mCallback.pay(mConnectionBean, payBean);
                    }

                } else if ("init".equals(mConnectionBean.event)) {

                    // Replies at once with the URL from the SDK init data, so getSdkDataSuc must
                    // have stored a non-null bean before JS sends "init".
                    if (mCallback != null) {
                        mCallback.init(mConnectionBean);
                    }

                    //这里已经调用了init方法，返回init数据
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("url", mInitBean.url);
                    hashMap.put("status", "success");
                    mConnectionBean.data = hashMap;
                    N2J(mConnectionBean);
                    ConsoleLogUtil.logI("调用init","login",3);
                } else if ("doJsReady".equals(mConnectionBean.event)) {

                    // JS has started, so the JS-load animation stops and the bar is set to 50.
                    mHandler.removeMessages(LOAIDNG_JS_FINISH);

                    mProgress = MAX_JS_READY;

                    if (mMainView != null) {
                        mMainView.setLoadingProgress(mProgress, R.string.loaidng_js_finish);
                    }

                    if (mCallback != null) {
                        mCallback.doJsReady(mConnectionBean);
                    }

                } else if ("runProgress".equals(mConnectionBean.event)) {

                    // Progress is reported by JS as cur/total and passed to the host unchanged
                    // before it is scaled below.
                    Type type = new TypeToken<ConnectionBean<LoadingBean>>() {
                    }.getType();
                    ConnectionBean<LoadingBean> runProgress = mGson.fromJson(message, type);

                    LoadingBean data = runProgress.data;
                    if (mCallback != null) {
                        mCallback.runProgress(data.total, data.cur, data.proText, data.tipText);
                    }


                    // Progress is scaled to 0..100 with integer math, multiplying before dividing
                    // so small ratios are not truncated to zero: cur=3, total=8 gives 300/8 = 37.
                    // A total of 0 leaves the progress as it was. The progress bar is also set to
                    // this value even though the callback has already received the raw numbers.
                    if (data.total != 0) mProgress = data.cur * MAX_LOAD_RESOURCE_PROGRESS / data.total;
                    ConsoleLogUtil.logI("調用到runProgress(" + data.cur + "/" + data.total + ")","login",5);

                    if (mMainView != null) {
                        mMainView.setLoadingProgress(mProgress,R.string.loaidng_downloading_resource);
                    }

                } else if ("closeLoading".equals(mConnectionBean.event)) {

                    // Loading is done. The bar goes to 100, the host is told, and the loading view
                    // is hidden through the handler.
                    mProgress = MAX_LOAD_RESOURCE_PROGRESS;

                    if (mCallback != null) {
                        mCallback.closeLoading();
                    }
                    ConsoleLogUtil.logI("調用到closeLoading()","login",7);

                    if (mMainView != null) {
                        mMainView.setLoadingProgress(MAX_LOAD_RESOURCE_PROGRESS, R.string.loaidng_finish);
                    }

                    // Hiding the view is done in the handler, on the handler's thread, instead of
                    // here.
                    mHandler.sendEmptyMessage(LOAIDNG_FINISH);

                } else if ("reloadGame".equals(mConnectionBean.event)) {


                    //游戏重启
                    if (mCallback != null) {
                        mCallback.reloadGame();
                    }

                } else if ("exitGame".equals(mConnectionBean.event)) {


                    //游戏退出
                    if (mCallback != null) {
                        mCallback.exitGame();
                    }

                } else if ("modoExitApp".equals(mConnectionBean.event)) {


                    //游戏退出
                    if (mCallback != null) {
                        mCallback.modoExitApp();
                    }

                } else if ("openUrl".equals(mConnectionBean.event)) {

                    // Any failure while pulling the URL, such as data with no "=", is caught and
                    // logged under the event name.
                    try {
                        // Gson reads untyped data as a map whose text form is like "{url=x}".
                        // Everything after the first "=" is kept, and every "}" is removed after
                        // that. For example, "{url=a?b=c}" becomes "a?b=c".
                        String webViewUrl = mConnectionBean.data.toString().split("=", 2)[1];
                        webViewUrl.indexOf(-1, webViewUrl.length() - 1);
                        webViewUrl = webViewUrl.replace("}", "");
                        ModoGameWebviewActivity.open(mActivity, webViewUrl);
                    } catch (Exception e) {
                        ConsoleLogUtil.logE(mConnectionBean.event + "数据格式异常", "normal",3);
                    }

                } else if ("openDebug".equals(mConnectionBean.event)) {

                    // No data means the debug toggle is left unchanged.
                    if (mConnectionBean.data == null) return;

                    Type type = new TypeToken<ConnectionBean<ConsoleBean>>() {
                    }.getType();
                    ConnectionBean<ConsoleBean> eBeanConnectionBean = mGson.fromJson(message
                            , type);
                    ConsoleBean data = eBeanConnectionBean.data;

                    if (mMainView != null) {
                        mMainView.showDebug(data.enabled);
                    }

                } else if ("loginAccessTokenSuccess".equals(mConnectionBean.event)) {

                    ConsoleLogUtil.logI("loginAccessTokenSuccess:");

                    if (mMainView != null) {
                        mMainView.setLoadingProgress(mProgress, R.string.cp_login);

                    }
                    if (mCallback != null) {
                        mCallback.loginSuc();
                    }


                } else if ("loginAccessTokenFail".equals(mConnectionBean.event)) {
                    ConsoleLogUtil.logE("loginAccessTokenFail:" + String.valueOf(mConnectionBean.data), "login",10000);

                    // A login failure cancels any pending connect tick, passes the raw data text
                    // (or "" when it is null) to the host, and shows error dialog 104.
                    mHandler.removeMessages(LOAIDNG_CONNECT_NETWORK);

                    if (mCallback != null){
                        String failMsg = mConnectionBean.data!=null?mConnectionBean.data.toString():"";
                        mCallback.loginFail(failMsg);
                    }

                    if (mMainView != null) {
                        mMainView.showNetFailDialog("账号登录失败，请重启或者联系客服！错误码104");
                    }

                } else if ("showConversation".equals(mConnectionBean.event)) {
                    // Parsed again with org.json so the inner "data" object can be passed on as
                    // JSON text. A missing or non-object "data" throws, which is caught and
                    // printed, and the host gets nothing.
                    try {
                        JSONObject msgObj = new JSONObject(message);
                        JSONObject showData = msgObj.getJSONObject("data");
                        if (mCallback != null && showData != null) {
                            mCallback.showConversation(showData.toString());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("modoAccountCreate".equals(mConnectionBean.event)) {

                    // Only parsed when a callback and data exist. A missing inner bean ends
                    // handling with no call to the host.
                    if (mCallback != null && mConnectionBean.data != null) {
                        Type type = new TypeToken<ConnectionBean<AccountBean>>() {
                        }.getType();
                        ConnectionBean<AccountBean> eBeanConnectionBean = mGson.fromJson(message
                                , type);
                        AccountBean accBean = eBeanConnectionBean.data;
                        if (accBean == null) {
                            return;
                        }
                        mCallback.accountCreate(accBean.accountId);
                    }

                } else if ("modoAccountLogin".equals(mConnectionBean.event)) {
                    if (mCallback != null) {
                        mCallback.accountLogin();
                    }

                } else if ("modoRoleCreate".equals(mConnectionBean.event)) {
                    Log.d("TAG","message=" + message);
                    // Role create, set-level and enter-game all use the same nested shape and all
                    // end in submitRoleInfo. The typed outer bean is the one passed, so it serves
                    // as the envelope for modoSubmitRoleInfoCallback.
                    Type type = new TypeToken<ConnectionBean<ConnectionBean<ModoRoleInfoBean>>>() {}.getType();
                    ConnectionBean<ConnectionBean<ModoRoleInfoBean>> eBeanConnectionBean = mGson.fromJson(message, type);
                    ConnectionBean<ModoRoleInfoBean> roleInfoBeanConnectionBean = eBeanConnectionBean.data;
                    ModoRoleInfoBean roleInfoBean = roleInfoBeanConnectionBean.data;
                    if (roleInfoBean == null) return;

                    if (mCallback != null) {
                        mCallback.submitRoleInfo(eBeanConnectionBean, roleInfoBean);
                    }

                } else if ("modoRoleLogin".equals(mConnectionBean.event)) {
                    if (mCallback != null) {
                        Type type = new TypeToken<ConnectionBean<RoleLevelUpBean>>() {}.getType();
                        ConnectionBean<RoleLevelUpBean> eBeanConnectionBean = mGson.fromJson(message, type);
                        RoleLevelUpBean roleBean = eBeanConnectionBean.data;
                        if (roleBean == null) return;

                        mCallback.roleLogin(roleBean.roleId, roleBean.roleName, roleBean.roleServer, roleBean.roleLevel, roleBean.createTime);
                    }

                } else if ("sdk2Adjust".equals(mConnectionBean.event)) {
                    if (mCallback != null){
                        ConsoleLogUtil.logI("测试调用Adjust的方法："+mConnectionBean.data.toString());
                        mCallback.sdk2Adjust(mConnectionBean.data.toString());
                    }

                } else if ("tagModule".equals(mConnectionBean.event)) {

                    if (mConnectionBean.data == null) return;
                    // The data map's text form is parsed again into the snapshot. The last value
                    // received replaces the earlier one and is only read by the JS error report.
                    mTagModuleBean = mGson.fromJson(mConnectionBean.data.toString(), TagModuleBean.class);

                } else if ("tagLayerList".equals(mConnectionBean.event)) {

                    if (mConnectionBean.data == null) return;
                    mTagLayerBean = mGson.fromJson(mConnectionBean.data.toString(), TagLayerBean.class);

                } else if ("modoSetRoleLevel".equals(mConnectionBean.event)) {

                    Type type = new TypeToken<ConnectionBean<ConnectionBean<ModoRoleInfoBean>>>() {}.getType();
                    ConnectionBean<ConnectionBean<ModoRoleInfoBean>> eBeanConnectionBean = mGson.fromJson(message, type);
                    ConnectionBean<ModoRoleInfoBean> connectionBean = eBeanConnectionBean.data;
                    ModoRoleInfoBean roleInfoBean = connectionBean.data;
                    if (roleInfoBean == null) return;

                    if (mCallback != null) {
                        mCallback.submitRoleInfo(eBeanConnectionBean, roleInfoBean);
                    }

                } else if ("modoCertification".equals(mConnectionBean.event)) {

                    if (mCallback != null) {
                        mCallback.certification(mConnectionBean);
                    }

                } else if ("modoSetLang".equals(mConnectionBean.event)) {

                    // Null or empty data clears the saved language and sends no reply to JS.
                    if (mConnectionBean.data == null
                            || TextUtils.isEmpty(mConnectionBean.data.toString())){
                        SPUtil.getInstance(mActivity).putString("LANGUAGE_CACHE","");
                        return;
                    }

                    //缓存语言
                    SPUtil.getInstance(mActivity).putString("LANGUAGE_CACHE",mConnectionBean.data.toString());

                    // Only a stored, non-empty language is confirmed back to JS with status "1".
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("status","1");
                    mConnectionBean.data = hashMap;
                    N2J(mConnectionBean);

                } else if ("modoPlayVideo".equals(mConnectionBean.event)) {

                    Type type = new TypeToken<ConnectionBean<AdBean>>() {}.getType();
                    ConnectionBean<AdBean> eBeanConnectionBean = mGson.fromJson(message, type);
                    AdBean adBean = eBeanConnectionBean.data;
                    if (mCallback != null) {
                        if (adBean == null) {
                            LogUtil.e("JConnectN","广告参数错误");
                            return;
                        }
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                } else if ("moreShare".equals(mConnectionBean.event)) {

                    // Share requests pass the untyped envelope and the typed fields to the host.
                    // Nothing is called when the share data is missing.
                    Type type = new TypeToken<ConnectionBean<ModoShareBean>>() {
                    }.getType();
                    ConnectionBean<ModoShareBean> eBeanConnectionBean = mGson.fromJson(message, type);
                    ModoShareBean moreShareBean = eBeanConnectionBean.data;
                    if (mCallback != null && moreShareBean != null) {

                        mCallback.moreShare(
                                mConnectionBean,
                                moreShareBean.getShareType(),
                                moreShareBean.getContentType(),
                                moreShareBean.getShareContent(),
                                moreShareBean.getShareTitle(),
                                moreShareBean.getShareDes(),
                                moreShareBean.getSystemContent());
                    }

                } else if ("oneShare".equals(mConnectionBean.event)) {

                    Type type = new TypeToken<ConnectionBean<OneShareBean>>() {
                    }.getType();
                    ConnectionBean<OneShareBean> eBeanConnectionBean = mGson.fromJson(message, type);
                    OneShareBean oneShareBean = eBeanConnectionBean.data;
                    if (mCallback != null && oneShareBean != null) {

                        mCallback.oneShare(
                                mConnectionBean,
                                oneShareBean.getShareType(),
                                oneShareBean.getContentType(),
                                oneShareBean.getShareContent(),
                                oneShareBean.getShareTitle(),
                                oneShareBean.getShareDes(),
                                oneShareBean.getSystemContent());
                    }

                } else if ("tagProcess".equals(mConnectionBean.event)) {

                    Type type = new TypeToken<ConnectionBean<TagProcessBean>>() {
                    }.getType();
                    ConnectionBean<TagProcessBean> eBeanConnectionBean = mGson.fromJson(message, type);

                    TagProcessBean tagProcessBean = eBeanConnectionBean.data;
                    if (mCallback != null && tagProcessBean != null) {

                        mCallback.tagProcess(tagProcessBean.getType(), tagProcessBean.getName(), tagProcessBean.getData());
                    }

                } else if ("modoVibrateLong".equals(mConnectionBean.event)) {

                    if (mCallback != null) {
                        mCallback.modoVibrateLong(mConnectionBean);
                    }

                } else if ("modoVibrateShort".equals(mConnectionBean.event)) {

                    if (mCallback != null) {
                        mCallback.modoVibrateShort(mConnectionBean);
                    }

                } else if ("sendTagProcess".equals(mConnectionBean.event)) {

                    Type type = new TypeToken<ConnectionBean<SendTagBean>>() {
                    }.getType();
                    ConnectionBean<SendTagBean> eBeanConnectionBean = mGson.fromJson(message, type);
                    SendTagBean sendTagBean = eBeanConnectionBean.data;
                    if (mCallback != null && sendTagBean != null) {

                        mCallback.sendTagProcess(sendTagBean.getType(), sendTagBean.getSubType());
                    }

                } else if ("clearTagProcess".equals(mConnectionBean.event)) {

                    Type type = new TypeToken<ConnectionBean<ClearTagBean>>() {
                    }.getType();
                    ConnectionBean<ClearTagBean> eBeanConnectionBean = mGson.fromJson(message, type);
                    ClearTagBean clearTagBean = eBeanConnectionBean.data;
                    if (mCallback != null && clearTagBean != null) {

                        mCallback.clearTagProcess(clearTagBean.getType());
                    }

                } else if ("showLoadingMsg".equals(mConnectionBean.event)) {

                    Type type = new TypeToken<ConnectionBean<LoadingMsgBean>>() {
                    }.getType();
                    ConnectionBean<LoadingMsgBean> eBeanConnectionBean = mGson.fromJson(message, type);

                    LoadingMsgBean loadingMsgBean = eBeanConnectionBean.data;
                    if (mCallback != null && loadingMsgBean != null) {

                        mCallback.showLoadingMsg(loadingMsgBean.title, loadingMsgBean.msg);
                    }

                } else if ("setClipboardData".equals(mConnectionBean.event)) {

                    Type type = new TypeToken<ConnectionBean<CopyContent>>() {
                    }.getType();
                    ConnectionBean<CopyContent> eBeanConnectionBean = mGson.fromJson(message, type);

                    CopyContent copyContent = eBeanConnectionBean.data;
                    // Copies only when the content is present, and only then confirms with status
                    // 1. Otherwise JS gets no reply.
                    if (copyContent != null && copyContent.content != null) {

                        ClipboardManager copy = (ClipboardManager) mActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        copy.setText(copyContent.content);

                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("status", 1);
                        mConnectionBean.data = hashMap;
                        N2J(mConnectionBean);
                    }

                }else if (TextUtils.equals(mConnectionBean.event,"modoLoadGameVideo")){

                    Type type = new TypeToken<ConnectionBean<ModoPlayGameVideoBean>>() {
                    }.getType();
                    ConnectionBean<ModoPlayGameVideoBean> eBeanConnectionBean = mGson.fromJson(message, type);

                    ModoPlayGameVideoBean videoBean = eBeanConnectionBean.data;

                    mCallback.modoLoadGameVideo(mConnectionBean,videoBean);

                }else if (TextUtils.equals(mConnectionBean.event,"modoPlayGameVideo")){

                    Type type = new TypeToken<ConnectionBean<ModoPlayGameVideoBean>>() {
                    }.getType();
                    ConnectionBean<ModoPlayGameVideoBean> eBeanConnectionBean = mGson.fromJson(message, type);

                    ModoPlayGameVideoBean videoBean = eBeanConnectionBean.data;

                    mCallback.modoPlayGameVideo(mConnectionBean,videoBean);

                }else if (TextUtils.equals(mConnectionBean.event,"modoEnterGame")){

                    // Same handling as modoRoleCreate and modoSetRoleLevel.
                    Type type = new TypeToken<ConnectionBean<ConnectionBean<ModoRoleInfoBean>>>() {
                    }.getType();
                    ConnectionBean<ConnectionBean<ModoRoleInfoBean>> eBeanConnectionBean = mGson.fromJson(message, type);
                    ConnectionBean<ModoRoleInfoBean> connectionBean = eBeanConnectionBean.data;
                    ModoRoleInfoBean roleInfoBean = connectionBean.data;
                    if (roleInfoBean == null) return;

                    if (mCallback != null) {
                        mCallback.submitRoleInfo(eBeanConnectionBean, roleInfoBean);
                    }

                }
                else {
                    // Unknown events are echoed back to JS with err set to the event name, then
                    // logged.
                    mConnectionBean.err = "调用方法不存在，方法名：" + mConnectionBean.event;
                    N2J(mConnectionBean);
                    ConsoleLogUtil.logE("调用方法不存在，方法名："+mConnectionBean.event,"normal",10000);
                }
            }
        });
        android.setExternalInterface("LOG", new INativePlayer.INativeInterface() {

            /**
             * H5日志输出
             */
            @Override
            public void callback(String message) {
                try {
                    // Logs the level and text of a JS log line. Bad JSON or a null result throws
                    // inside the try and is logged as an error instead.
                    LogBean logBean = mGson.fromJson(message, LogBean.class);
                    String log = logBean.logLvl + "：" + message;
                    ConsoleLogUtil.logI("H5日志输出："+logBean.logLvl+":"+logBean.text,"normal",10001);
                } catch (Exception e) {
                    ConsoleLogUtil.logE("服务器打印log发生错误", "normal",10000);
                }
            }
        });
    }

    /**
     * Replies to a JS "init" request that the host answers itself, with the given URL and status
     * "success".
     */
    public void initCallback(ConnectionBean lsConnectionBean, String url) {
        //这里已经调用了init方法，返回init数据
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("url", url);
        hashMap.put("status", "success");
        lsConnectionBean.data = hashMap;
        N2J(lsConnectionBean);
    }

    /**
     * Replies to a login request with the login bean itself as the data.
     */
    public void loginSuccess(ConnectionBean lsConnectionBean, LoginAccessTokenBean loginBean) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("msg", loginBean.msg);
        hashMap.put("status", String.valueOf(loginBean.status));
        hashMap.put("accessToken", loginBean.accessToken);
        lsConnectionBean.data = loginBean;
        N2J(lsConnectionBean);
    }

    /**
     * Replies to a pay request with {"status": statusCode}, echoing the original envelope.
     */
    public void payCallback(ConnectionBean lsConnectionBean, String statusCode) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", statusCode);
        lsConnectionBean.data = hashMap;
        N2J(lsConnectionBean);
    }


    /**
     * Sends the user info to JS only if the bean, the user info, appId, openId, signature and
     * timestamp are all present. The first missing item is shown in a toast and nothing is sent,
     * so JS gets no reply in that case.
     */
    public void loginSuccess(ConnectionBean lsConnectionBean, Userinfo userinfo) {

        if (lsConnectionBean == null || userinfo == null) {
            ToastUtil.showMsg(mActivity.getApplicationContext(), "connectionBean or userinfo is null");
            return;
        }

        // TextUtils.isEmpty treats null and "" the same, so either one stops the reply.
        if (TextUtils.isEmpty(userinfo.getAppId())) {
            ToastUtil.showMsg(mActivity.getApplicationContext(), "appId is null");
            return;
        }

        if (TextUtils.isEmpty(userinfo.getOpenId())) {
            ToastUtil.showMsg(mActivity.getApplicationContext(), "openId is null");
            return;
        }

        if (TextUtils.isEmpty(userinfo.getSignature())) {
            ToastUtil.showMsg(mActivity.getApplicationContext(), "signature is null");
            return;
        }

        if (TextUtils.isEmpty(userinfo.getTimestamp())) {
            ToastUtil.showMsg(mActivity.getApplicationContext(), "timestamp is null");
            return;
        }

        //这里已经调用了login方法，返回user数据
        lsConnectionBean.data = userinfo;
        N2J(lsConnectionBean);
    }

    /**
     * Marks the last J2N bean with a login error text. It depends on at least one J2N message
     * having been received.
     */
    public void loginFail() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", "error");
        mConnectionBean.err = "登录异常";
    }

    /**
     * Ad-video result is sent as status code plus extra text in the original envelope.
     */
    public void adVideoCallback(ConnectionBean lsConnectionBean, String code, String message) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", code);
        hashMap.put("extra", message);
        lsConnectionBean.data = hashMap;
        N2J(lsConnectionBean);
    }

    /**
     * Share result for the envelope passed to oneShare or moreShare.
     */
    public void shareCallback(ConnectionBean connectionBean,String code) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", code);
        connectionBean.data = hashMap;
        N2J(connectionBean);
    }


    /**
     * Vibration result for the envelope passed to modoVibrateLong or modoVibrateShort.
     */
    public void vibratorCallback(ConnectionBean lsConnectionBean, String code) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", code);
        lsConnectionBean.data = hashMap;
        N2J(lsConnectionBean);
    }

    /**
     * Sends an unsolicited back-button event. The payload matches onBackEventCallback except for
     * the extra status "1".
     */
    public void modoOnEvent() {

        ConnectionBean lsConnectionBean = new ConnectionBean();
        lsConnectionBean.event = "modoOnEvent";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", "1");
        hashMap.put("event", "btnBack");
        lsConnectionBean.data = hashMap;
        N2J(lsConnectionBean);
    }

    /**
     * Load result for the envelope passed to modoLoadGameVideo.
     */
    public void modoLoadGameVideoCallback(ConnectionBean bean,String status){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", status);
        bean.data = hashMap;
        N2J(bean);
    }

    /**
     * Play result for the envelope passed to modoPlayGameVideo.
     */
    public void modoPlayGameVideoCallback(ConnectionBean bean,String status){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", status);
        bean.data = hashMap;
        N2J(bean);
    }

    /**
     * Result for the typed envelope passed to submitRoleInfo.
     */
    public void modoSubmitRoleInfoCallback(ConnectionBean bean,String status){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", status);
        bean.data = hashMap;
        N2J(bean);
    }

    /**
     * Answers "doJsReady" with app and language details. Values are stored as given, including
     * nulls, and Gson's default setting leaves null map values out of the JSON.
     */
    public void doJsReadyCallback(ConnectionBean bean,String versionCode,Integer appVersion,Integer appVersionNum,
                                  String sysLang,String userLang,String releaseDate,List<String> functionParameters){

        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("appVersion",versionCode);
        hashMap.put("appVersionCode",appVersion);
        hashMap.put("appVersionNum",appVersionNum);
        hashMap.put("sysLang",sysLang);
        hashMap.put("userLang",userLang);
        hashMap.put("releaseDate",releaseDate);
        hashMap.put("functionParameters",functionParameters);

        bean.data = hashMap;
        N2J(bean);


    }

    /**
     * Answers a certification request with an AuthBean holding the result.
     */
    public void certificationResult(ConnectionBean bean,boolean status){
        AuthBean authBean = new AuthBean();
        authBean.isAuth = status;
        bean.data = authBean;
        N2J(bean);
    }

    /**
     * Unsolicited event telling JS that network connectivity changed, with the current connection
     * type.
     */
    public void onNetEventCallback(boolean isConnected,String networkType){
        ConnectionBean bean = new ConnectionBean();
        bean.event = "modoOnEvent";
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("event", "netChanged");
        hashMap.put("isConnected", isConnected);
        hashMap.put("networkType",networkType);
        bean.data = hashMap;
        N2J(bean);
    }

    /**
     * Unsolicited back-button event, sent without a status field.
     */
    public void onBackEventCallback(){
        ConnectionBean bean = new ConnectionBean();
        bean.event = "modoOnEvent";
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("event", "btnBack");
        bean.data = hashMap;
        N2J(bean);
    }

    /**
     * Every native-to-JS message goes through here as the whole bean serialized to JSON. Before
     * setExternalInterface has stored an engine, messages are dropped with no error.
     */
    private void N2J(ConnectionBean connectionBean) {
        if (mNativeAndroid != null) {

            mNativeAndroid.callExternalInterface("N2J", mGson.toJson(connectionBean));
        }

    }


    /**
     * A single success hook that receives a resolved URL.
     */
    public interface AnalyseDomainCallback {
        void success(String url);
    }

    /**
     * Implemented by the host. Most methods are called from the J2N dispatch or the SDK and zip
     * flow above, and their replies come back through the public callback methods of this class.
     */
    public interface JConnectNCallback {

        void login(ConnectionBean connectionBean);

        void pay(ConnectionBean connectionBean, GMPayBean payBean);

        void init(ConnectionBean connectionBean);

        void doJsReady(ConnectionBean connectionBean);

        /**
         * Gets the raw counts from JS, before this class scales them for its own progress bar.
         */
        void runProgress(int total, int cur, String proText, String tipText);

        void closeLoading();

        void reloadGame();

        void exitGame();

        void modoExitApp();

        void playVideo(ConnectionBean connectionBean, Integer height, String wight);

        void playVideoErr(ConnectionBean connectionBean, Integer height, String wight);

        void oneShare(ConnectionBean connectionBean, String shareType,int contentType,String shareContent,
                      String shareTitle,String shareDes,String systemContent);

        void moreShare(ConnectionBean connectionBean,List shareType,int contentType,String shareContent,
                       String shareTitle,String shareDes,String systemContent);

        void roleCreate(Long roleId,String roleName,String roleServer,Long roleLevel);

        void roleLevelUp(String eventType,String eventKey,Long eventValue);

        void roleLogin(Long roleId,String roleName,String roleServer,Long roleLevel,String createTime);

        void accountLogin();

        void accountCreate(String accountId);

        void sdk2Adjust(String params);

        void showConversation(String data);

        void tagProcess(String type, String name, TagProcessBean.DataBean data);

        void sendTagProcess(String type, String subType);

        void clearTagProcess(String type);

        void modoVibrateLong(ConnectionBean connectionBean);

        void modoVibrateShort(ConnectionBean connectionBean);

        void showLoadingMsg(String title, String msg);

        /**
         * Called once per successful load path: with the HTML URL, with the unpacked zip index
         * URL, or with the HTML fallback after zip failures.
         */
        void initEngine(NativeConfigBean nativeConfig, String url);

        void onError(String msg);

        void onJSError(String msg);

        /**
         * The host should answer with getSdkDataSuc or getSdkDataFail so the retry counter moves
         * forward.
         */
        void requestSdk();

        void loginSuc();

        void loginFail(String msg);

        void modoLoadGameVideo(ConnectionBean connectionBean,ModoPlayGameVideoBean modoPlayGameVideoBean);

        void modoPlayGameVideo(ConnectionBean connectionBean,ModoPlayGameVideoBean modoPlayGameVideoBean);

        void certification(ConnectionBean connectionBean);

        /**
         * Shared by role create, set-level and enter-game. The first argument is the typed
         * envelope to pass back to modoSubmitRoleInfoCallback.
         */
        void submitRoleInfo(ConnectionBean connectionBean, ModoRoleInfoBean roleInfoBean);
    }

}
