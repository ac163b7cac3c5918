/*
 * Hosts an Egret native game engine in a full-screen Android activity and connects the game's
 * JavaScript calls, which arrive through a JConnectN callback, to the GM SDK (login, payment, role
 * data), to UMeng sharing, to the vibrator and to a game-video check, download and playback flow.
 * Startup runs a permission check, then an init HTTP request whose response goes to the bridge,
 * and the bridge's initEngine callback builds the engine on the URL it supplies. Each call is
 * answered through a JConnectN callback method that carries back the ConnectionBean that started
 * it. Callbacks share state through fields: the pending login bean and login flags, the share
 * parameters read later by the share-board listener, and the video path and existence flags that
 * the load, download and play steps read in turn. Lifecycle, new-intent, back-key, permission and
 * activity-result events are also passed on to the GM SDK and the engine.
 */
package com.garrolin.modo.gm;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gm.library.bean.GMLoginBean;
import com.gm.library.intf.GMLoginCallback;
import com.gm.library.intf.GMPayCallback;
import com.gm88.gmcore.GM;
import com.google.gson.Gson;
import com.lorriria.driverlibrary.JConnectN;
import com.lorriria.driverlibrary.bean.ConnectionBean;
import com.lorriria.driverlibrary.bean.GMPayBean;
import com.lorriria.driverlibrary.bean.InitBean;
import com.lorriria.driverlibrary.bean.LoginAccessTokenBean;
import com.lorriria.driverlibrary.bean.ModoPlayGameVideoBean;
import com.lorriria.driverlibrary.bean.ModoRoleInfoBean;
import com.lorriria.driverlibrary.bean.NativeConfigBean;
import com.lorriria.driverlibrary.bean.TagProcessBean;
import com.lorriria.driverlibrary.bean.Userinfo;
import com.lorriria.driverlibrary.preload.PreloadUtil;
import com.lorriria.driverlibrary.util.CommonUtil;
import com.lorriria.driverlibrary.util.ConsoleLogUtil;
import com.lorriria.driverlibrary.util.LogUtil;
import com.lorriria.driverlibrary.util.ToastUtil;
import com.lorriria.driverlibrary.view.MainView;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.util.SPUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.garrolin.modo.gm.http.BaseHttp;
import com.garrolin.modo.gm.http.InitHttp;
import com.garrolin.modo.gm.reyun.ReyunNewUtil;
import com.garrolin.modo.gm.toutiao.ToutiaoUtil;
import com.garrolin.modo.gm.utils.StringToBitMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;
import zlc.season.rxdownload2.function.Utils;

/**
 * Extends CheckPermissionsActivity, whose checkPermission, setPremissionsCallback and
 * requestPermissions methods drive the startup permission flow in permissionCheck.
 */
public class MainActivity extends CheckPermissionsActivity {

    private final String TAG = "MainActivity";
    /**
     * Used as the "what" both for mHandler messages, where it only clears isExit, and for EventBus
     * messages in onEvenMainThread, where it ends the process.
     */
    private final int FINISH_APP = 4;
    /**
     * EventBus "what" that makes onEvenMainThread finish this activity and restart the app.
     */
    private final int DELAY_TIME = 6;
    /**
     * Delay in milliseconds before a queued MODO_LOGIN message runs modoLogin, used for every
     * login after the first and after onNewIntent.
     */
    private final long DELAY_LOGIN_TIME = 200;
    private final int MODO_LOGIN = 7;
    private Context mContext;
    private RelativeLayout rl_content;
    private EgretNativeAndroid nativeAndroid;
    private boolean isExit;
    /**
     * Main-thread handler for delayed work: MODO_LOGIN messages carry the ConnectionBean from the
     * JavaScript login call and run it through modoLogin so the mIsLogin guard applies.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case FINISH_APP:
                    isExit = false;
                    break;
                case MODO_LOGIN:
                    modoLogin((ConnectionBean) msg.obj);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; the plain Handler
            // built here does nothing in that method.
            return false;
        }
    });
    /**
     * Both callbacks are empty; the binding made in onCreate only ties killSelfService to this
     * activity until onDestroy unbinds it.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    int locale = 1;
    /**
     * Counts permission results, granted or denied, so init runs once every requested permission
     * has answered.
     */
    int requestPermissionCount;
    private StringToBitMap stringToBitMap;
    private Bitmap bitmap;
    /**
     * 交互js
     */
    private JConnectN mJConnectN;
    private ToutiaoUtil mToutiaoUtil;
    private ReyunNewUtil mReYunUtil;
    /**
     * modo输出日志到控制台
     */
    private MainView mMainView;
    /**
     * 自檢是否有寫sd權限
     */
    private boolean isHaveWriteExtPermisson = true;
    /**
     * 是否已经登录
     */
    private boolean mIsLogin = false;
    private final String LOCAL_USER = "local_user";
    /**
     * modo登录的用户实体类
     */
    private ModoUserinfo mModoUserinfo;
    /**
     * While true, a JavaScript login call runs at once; after the first successful login, later
     * calls are queued on mHandler with DELAY_LOGIN_TIME.
     */
    private boolean isFirstLogin = true;
    private InitBean mInitBean;
    private Userinfo mUserinfo;
    /*加载动画布局*/
    private RelativeLayout loading_pb;
    /*权限检查回调*/
    private boolean isCheckPermission = false;
    private String mUrl;
    /**
     * Copied from the init response; when true, onKeyDown sends the back key to JavaScript instead
     * of to GM.
     */
    private boolean isAndroidBtnBack = false;
    /*登录回调的接口实体类*/
    private ConnectionBean mLoginConnnectionBean;
    /*网络上存在视频文件时开始下载*/
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 is posted by the background probe in isNetworkFileExists after an HTTP
            // 200; the download then starts on the main thread, and the flag is read again in case
            // it changed before the message ran.
            if (msg.what == 1) {
                ConnectionBean obj = (ConnectionBean) msg.obj;
                if (isNetworkExists) {
                    Log.d("TAG", "isLocalExists4=" + isNetworkExists);
                    downloadVideoFile(obj, beanPath);
                }
            }
            return false;
        }
    });
    private ConnectionBean mShareConnnectionBean;
    private ConnectionBean mPlayGameVideoConnectionBean;
    /**
     * moreShare fills these fields from shifted arguments (title into mShareContent, description
     * into mShareTitle, link into mShareDes) and shareBoardlistener reads them when the user picks
     * an entry on the board.
     */
    private String mShareContent;
    private String mShareTitle;
    private String mShareDes;
    /**
     * 1 means image content and 2 means web link content, matching the type values handled in
     * moreShare and oneShare.
     */
    private int mContentType;
    private String mSystemContent;

    private Vibrator vibrator;

    /**
     * Turns UMeng share outcomes into bridge callbacks: only onResult reports "success", while an
     * error or a cancel both report "error"; onStart sends nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            //分享结果的回调
            if (mShareConnnectionBean != null && mJConnectN != null) {
                mJConnectN.shareCallback(mShareConnnectionBean, "success");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (mShareConnnectionBean != null && mJConnectN != null) {
                mJConnectN.shareCallback(mShareConnnectionBean, "error");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (mShareConnnectionBean != null && mJConnectN != null) {
                mJConnectN.shareCallback(mShareConnnectionBean, "error");
            }
        }
    };
    /**
     * Handles a click on the share board opened by moreShare; a null share_media means the added
     * custom button was pressed rather than a UMeng platform.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {
                // "system" is the keyword given to the "更多" button in moreShare, so this branch
                // opens Android's own share chooser.
                if (snsPlatform.mKeyword.equals("system")) {
                    if (mContentType == 1) {
                        // For image content the system text is turned into a bitmap and written to
                        // MediaStore, because ACTION_SEND with EXTRA_STREAM needs a content URI
                        // rather than raw image data.
                        bitmap = stringToBitMap.stringtoBitmap(mSystemContent);
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("image/*");
                        Intent chooser = Intent.createChooser(shareIntent, "");
                        startActivity(chooser);

                    } else {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, mShareContent);
                        Intent chooser = Intent.createChooser(shareIntent, mShareTitle);
                        startActivity(chooser);
                    }

                    // "success" is reported as soon as the chooser is started, not after the user
                    // picks an app, since the chooser returns no result here.
                    if (mShareConnnectionBean != null && mJConnectN != null) {
                        mJConnectN.shareCallback(mShareConnnectionBean, "success");
                    }
                }
            } else {
                // A real platform was picked, so the share goes through UMeng and shareListener
                // reports the outcome later.
                if (mContentType == 1) {
                    UMImage imagedes = new UMImage(MainActivity.this, mShareContent);
                    new ShareAction(MainActivity.this).setPlatform(share_media)
                            .withMedia(imagedes)
                            .setCallback(shareListener)
                            .share();
                } else {

                    UMWeb web = new UMWeb(mShareContent);
                    web.setTitle(mShareTitle);
                    web.setDescription(mShareDes);
                    new ShareAction(MainActivity.this).setPlatform(share_media)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for EventBus first so FINISH_APP and DELAY_TIME messages posted during startup
        // are received.
        EventBus.getDefault().register(this);
        isFirstLogin = true;
        mContext = this;

        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // findView must run before permissionCheck, because permissionCheck can call init at once,
        // and init and requestData use the mJConnectN that findView creates.
        findView();

        permissionCheck();

        ModoUtil.initGMSDK(this);
        // Binding with BIND_AUTO_CREATE starts killSelfService if it is not running and keeps it
        // alive while bound.
        Intent startIntent = new Intent(MyApplication.getContext(), killSelfService.class);
        bindService(startIntent, mServiceConnection, Context.BIND_AUTO_CREATE);

    }

    /**
     * Receives android.os.Message objects posted on the default EventBus, always on the main
     * thread: FINISH_APP finishes and calls System.exit(0), DELAY_TIME finishes and restarts
     * through restartApp; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenMainThread(Message message) {
        switch (message.what) {
            case FINISH_APP:

                finish();
                System.exit(0);
                break;
            case DELAY_TIME:
                finish();
                //重启
                restartApp(this);
                break;
        }
    }

    /**
     * view事件
     */
    private void findView() {
        // The notch check only affects how MainView places the logo view.
        boolean hasNotchScreen = CommonUtil.hasNotchScreen(this);

        rl_content = (RelativeLayout) findViewById(R.id.content);
        RelativeLayout loading_view = (RelativeLayout) findViewById(R.id.loading_view);

        ProgressBar progress_pb = (ProgressBar) findViewById(R.id.progress_pb);
        TextView progress_tv = (TextView) findViewById(R.id.progress_tv);
        TextView tips_tv = (TextView) findViewById(R.id.tips_tv);

        loading_pb = (RelativeLayout) findViewById(R.id.loading_pb);


        TextView tv_memory = (TextView) findViewById(R.id.tv_memory);
        Button btn_console = (Button) findViewById(R.id.console_btn);

        // MainView owns the loading progress, debug console and logo views, and JConnectN is built
        // around it so the bridge can drive those views.
        mMainView = new MainView(this);
        mMainView.setLoadingView(progress_pb, progress_tv, tips_tv);
        mMainView.setDebugView(tv_memory, btn_console, "1.0.2");
        mMainView.setLogoView(loading_pb, null, hasNotchScreen);
        mJConnectN = new JConnectN(this, mMainView);

        // The callback is registered before any init so that bridge events raised by requestData
        // or the engine already reach this activity.
        setJCNCallback();
        mJConnectN.setLoadingView(loading_view);


    }

    /**
     * Runs once the permission flow has finished, or at once when no request is needed; marks the
     * bridge as initialised before asking the server for its data.
     */
    private void init() {
        mJConnectN.setInit(true);
        requestData();
    }

    private void initToutiao() {
        mToutiaoUtil = new ToutiaoUtil();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Cached values are turned into optional path segments, e.g. a cached language "en"
        // becomes "/userLanguage/en", while an empty cache stays "" so the segment is left out of
        // the request.
        String language = SPUtil.getInstance(this).getString("LANGUAGE_CACHE");
        if (!language.equals("")) {
            language = "/userLanguage/" + language;
        }
        String lastGameId = SPUtil.getInstance(mContext).getString("lastTimeGameId");
        if (!lastGameId.equals("")) {
            lastGameId = "/lastTimeGameId/" + lastGameId;
        }
        // The device id comes from getDeviceId_2, which also stores it so later launches send the
        // same value.
        InitHttp.queryInitUrl(CommonUtil.getSysLanguage(mContext), getDeviceId_2(), lastGameId, language, new BaseHttp.RequestCallback() {
            @Override
            public void success(final String msg) {
                // Parsing and the bridge calls are moved to the UI thread because the bridge
                // drives views and the engine.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        mInitBean = gson.fromJson(msg, InitBean.class);
                        // A null parse result stops here with no bridge call, so neither
                        // getSdkDataSuc nor getSdkDataFail is reached.
                        if (mInitBean == null) {
                            return;
                        }
                        //更新初始化页面获取的游戏id（游戏下次启动时用到）
                        SPUtil.getInstance(mContext).putString("lastTimeGameId", String.valueOf(mInitBean.data.gameId));
                        // The back-key mode and the entry URL are kept for onKeyDown and for the
                        // bridge's init callback.
                        isAndroidBtnBack = mInitBean.data.androidBtnBack;
                        mUrl = mInitBean.url;
                        // The storage flag is set on the bridge before the init data, so the
                        // bridge already knows it when it handles getSdkDataSuc.
                        mJConnectN.setHaveWriteExtPermisson(isHaveWriteExtPermisson);
                        mJConnectN.getSdkDataSuc(mInitBean);

                    }
                });
            }

            @Override
            public void fail(String error) {
                // Failures are passed to the bridge as they are, with no retry in this class.
                mJConnectN.getSdkDataFail(error);

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the activity is brought back by a new intent after a login was requested, the guard
        // is cleared and the same login bean is replayed after DELAY_LOGIN_TIME.
        if (mLoginConnnectionBean != null) {
            mIsLogin = false;
            Message message = Message.obtain();
            message.what = MODO_LOGIN;
            message.obj = mLoginConnnectionBean;
            mHandler.sendMessageDelayed(message, DELAY_LOGIN_TIME);
        }

        // GM receives every new intent whether or not a login was pending.
        GM.onNewIntent(intent);
    }

    /**
     * Builds the engine for the given URL; an engine is created and registered with the bridge
     * even when the GL check then fails, but its view is only added after both the GL check and
     * initialize succeed.
     */
    private void initEgret(NativeConfigBean nativeConfigBean, String url) {
        nativeAndroid = new EgretNativeAndroid(this);
        /**
         * Set the custom external interface class.
         * 设置自定义的ExternalInterface
         */
        mJConnectN.setExternalInterface(nativeAndroid);
        /**
         * check if the device support WebGL
         * 检查设备是否支持WebGL
         */
        if (!nativeAndroid.checkGlEsVersion()) {
            // Without OpenGL ES 2.0 the method stops here: no config is applied, mGameDomain stays
            // as it was and no game view is added.
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }

        /**
         * Config the engine
         * 配置引擎
         */
        nativeAndroid.config.useCutout = true;
        nativeAndroid.config.immersiveMode = true;
        // Only the five listed fields are taken from the server config; without a config the
        // engine keeps its defaults apart from cutout and immersive mode.
        if (nativeConfigBean != null) {
            nativeAndroid.config.showFPS = nativeConfigBean.showFPS;
            nativeAndroid.config.fpsLogTime = nativeConfigBean.fpsLogTime;
            nativeAndroid.config.disableNativeRender = nativeConfigBean.disableNativeRender;
            nativeAndroid.config.clearCache = nativeConfigBean.clearCache;
            nativeAndroid.config.loadingTimeout = nativeConfigBean.loadingTimeout;

        }

        ConsoleLogUtil.logI("加载的地址：" + url, "login", 2);
        Log.d("TAG", url);

        // The domain is saved before initialize so the game-video helpers can build file URLs on
        // this host even if the engine fails to load.
        mGameDomain = getDomain(url);

        /**
         * Set game entry. It will load and start javascript main file or show a webview.
         * 设置游戏入口，将会载入并运行js入口文件，也可以显示一个网页
         */
        if (!nativeAndroid.initialize(url)) {
            ConsoleLogUtil.logE("原生引擎加载失败：" + url, "login", 2);
            return;
        }

        // Index 0 puts the engine view first among rl_content's children, so the views added after
        // it draw over the game.
        rl_content.addView(nativeAndroid.getRootFrameLayout(), 0);


    }

    /**
     * Guard against overlapping logins: a second call is dropped while one is in progress, and
     * only the GM success callback clears the flag.
     */
    private void modoLogin(ConnectionBean connnectionBean) {
        if (mIsLogin) {
            return;
        }
        mLogin(connnectionBean);
        mIsLogin = true;
    }

    /**
     * Calls the GM login and, on success, builds the token bean the bridge expects, e.g. a GM
     * status of true gives status 1 and msg "登录成功", false gives 0 and "登录失败".
     */
    private void mLogin(final ConnectionBean connectionBean) {
        ModoUtil.login(this, new GMLoginCallback() {
            @Override
            public void success(GMLoginBean gmLoginBean) {
                // Clearing isFirstLogin makes later JavaScript login calls go through the delayed
                // handler path.
                isFirstLogin = false;
                mIsLogin = false;
                if (mJConnectN != null) {
                    LoginAccessTokenBean loginAccessTokenBean = new LoginAccessTokenBean();
                    loginAccessTokenBean.accessToken = gmLoginBean.getToken();
                    loginAccessTokenBean.status = gmLoginBean.isStatus()?1:0;
                    loginAccessTokenBean.msg = gmLoginBean.isStatus()?"登录成功":"登录失败";
                    mJConnectN.loginSuccess(connectionBean, loginAccessTokenBean);
                }
            }
        });
    }

    /**
     * Both restart entry points end in restartByService; the context passed in is not used for the
     * restart itself.
     */
    public static void restartApp(Context context) {
        restartApp2(context);
    }

    public static void restartApp2(Context context) {
        restartByService(context);
    }

    /**
     * Relaunches the app's launcher activity with FLAG_ACTIVITY_CLEAR_TOP; does nothing if there
     * is no package manager or no launch intent.
     */
    private void restartByIntent(Context context) {
        PackageManager pm = context.getPackageManager();
        if (pm == null)
            return;
        Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Always uses the application context with a 50 value, so the restart does not depend on the
     * activity that is finishing.
     */
    private static void restartByService(Context context) {
        RestartAppTool.restartAPP(MyApplication.getContext(), 50);
    }


    /**
     * Left-pads a version part to three digits, e.g. "5" gives "005" and "12" gives "012"; parts
     * of three or more characters are returned unchanged.
     */
    private String getVersionNum(String num) {
        switch (num.length()) {
            case 1:
                num = "00" + num;
                break;
            case 2:
                num = "0" + num;
                break;
        }
        return num;
    }

    /**
     * JConnectN回调事件
     */
    private void setJCNCallback() {
        // Each bridge request is handled here; the handlers answer through the matching mJConnectN
        // callback using the ConnectionBean they were given.
        mJConnectN.setJCNCallback(new JConnectN.JConnectNCallback() {
            @Override
            public void init(ConnectionBean obj) {
                // Answers the JavaScript init call with the entry URL taken from the last init
                // response, which is null if that response has not arrived yet.
                mJConnectN.initCallback(obj, mUrl);
            }

            @Override
            public void onJSError(String error) {
                ToastUtil.showMsg(mContext, error);
            }

            @Override
            public void login(final ConnectionBean obj) {
                // The bean is kept so onNewIntent can replay the login with it later.
                mLoginConnnectionBean = obj;
                if (isFirstLogin) {
                    modoLogin(obj);
                } else {
                    Message message = Message.obtain();
                    message.what = MODO_LOGIN;
                    message.obj = obj;
                    mHandler.sendMessageDelayed(message, DELAY_LOGIN_TIME);
                }


            }

            @Override
            public void loginSuc() {
                LogUtil.i(TAG, "调用loginSuc");
            }

            @Override
            public void loginFail(String msg) {
                LogUtil.i(TAG, "mainactivity 登录失败:" + msg);
            }

            @Override
            public void pay(final ConnectionBean connectionBean, GMPayBean payBean) {
                LogUtil.i(TAG, "遊戲調用支付");
                // Success reports "1" to the bridge, and both a failure and a cancel report "0".
                ModoUtil.pay(payBean, new GMPayCallback() {
                    @Override
                    public void success() {
                        if (mJConnectN != null) {
                            mJConnectN.payCallback(connectionBean, "1");
                        }
                    }

                    @Override
                    public void failed() {
                        mJConnectN.payCallback(connectionBean, "0");
                    }

                    @Override
                    public void cancel() {
                        mJConnectN.payCallback(connectionBean, "0");
                    }


                });
            }

            @Override
            public void doJsReady(final ConnectionBean obj) {
                LogUtil.i(TAG, "调用doJsReady");
                // The version code is built from the name by padding the middle and last parts,
                // e.g. "1.0.2" gives "1" + "000" + "002" = 1000002.
                String versionName = "1.0.2";
                int versionCode;
                String[] versions = versionName.split("\\.");
                int size = versions.length;
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < size; i++) {
                    if (i == 1 || i == 2) {
                        buffer.append(getVersionNum(versions[i]));
                    } else {
                        buffer.append(versions[i]);
                    }
                }
                try {
                    versionCode = Integer.parseInt(buffer.toString());
                } catch (Exception e) {
                    // Used only when the joined digits do not parse as an int.
                    versionCode = 1001001;
                }
                String systemLang = CommonUtil.getSysLanguage(MainActivity.this);
                String localLang = SPUtil.getInstance(MainActivity.this).getString("LANGUAGE_CACHE");
                String joyaResVersion = "20191205.01";
                // Names of the features this shell reports to JavaScript as available.
                List usableFuntion = Arrays.asList(new String[]{"share", "evaluate", "custService", "bindPhone", "androidBtnBack", "invite", "screenShot", "gameVideo"});

                // Sends the version data, system and cached languages, resource version and
                // feature list back to the JavaScript ready call.
                mJConnectN.doJsReadyCallback(obj, versionName, 2, versionCode, systemLang, localLang, joyaResVersion, usableFuntion);
            }

            @Override
            public void runProgress(int current, int max, String msg, String fileName) {
                LogUtil.i(TAG, "调用runProgress");
            }

            @Override
            public void closeLoading() {
                LogUtil.i(TAG, "调用closeLoading");
            }

            @Override
            public void reloadGame() {
                finish();
                restartApp(MainActivity.this);
            }

            @Override
            public void exitGame() {
                LogUtil.i(TAG, "调用exitGame");
                exit();
            }

            @Override
            public void modoExitApp() {
                LogUtil.i(TAG, "调用modoExitApp");
                exit();
            }

            @Override
            public void requestSdk() {
                // Before the permission flow ends this does nothing, because init will request the
                // data itself once it finishes.
                if (isCheckPermission) {
                    requestData();
                }
            }

            @Override
            public void initEngine(NativeConfigBean nativeConfigBean, String url) {
                initEgret(nativeConfigBean, url);
            }

            @Override
            public void roleCreate(Long roleId, String roleName, String serverName, Long level) {
                LogUtil.i(TAG, "调用roleCreate");
            }

            @Override
            public void roleLevelUp(String roleId, String roleName, Long level) {
                LogUtil.i(TAG, "调用roleLevelUp");
            }

            @Override
            public void roleLogin(Long roleId, String roleName, String serverName, Long level, String bar) {
                // The numeric role id is passed as a string, together with the extra text from the
                // bridge.
                ModoUtil.addRole(roleId + "", bar);
            }

            @Override
            public void moreShare(final ConnectionBean obj, List shareChannel, final int type, final String title
                    , final String description, final String link, String systemTitleTxt) {
                // Stores the share data for shareBoardlistener, which runs later when the user
                // taps a board entry; note that description is stored as the title and link as the
                // description.
                mShareConnnectionBean = obj;
                mSystemContent = systemTitleTxt;
                mShareContent = title;
                mContentType = type;
                mShareTitle = description;
                mShareDes = link;
                stringToBitMap = new StringToBitMap();
                List<SHARE_MEDIA> listData = new ArrayList<>();
                boolean isSystem = false;
                // The "SYSTEM" entry is removed from the caller's list because it is no UMeng
                // platform; List.remove(Object) drops only its first occurrence.
                if (shareChannel.contains("SYSTEM")) {
                    isSystem = true;
                    shareChannel.remove("SYSTEM");
                }

                // Each remaining channel name is mapped to a UMeng platform by its string form.
                for (int i = 0; i < shareChannel.size(); i++) {
                    Object key = shareChannel.get(i);
                    listData.add(SHARE_MEDIA.convertToEmun(String.valueOf(key)));
                }
                SHARE_MEDIA[] list = new SHARE_MEDIA[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    list[i] = listData.get(i);
                }

                // Type 1 shares an image built from title, type 2 a web link; any other type opens
                // nothing and sends no callback.
                if (type == 1) {
                    UMImage image = new UMImage(MainActivity.this, title);
                    // The board is opened when there is a system option, or when there are
                    // several platforms. A single platform shares
                    // directly. With no platforms and no system option, get(0) has nothing to
                    // read.
                    if (isSystem) {
                        new ShareAction(MainActivity.this).setDisplayList(list)
                                .addButton("更多", "system", "more", "more")
                                .withMedia(image)
                                .setShareboardclickCallback(shareBoardlistener)
                                .open();
                    } else {
                        if (listData.size() > 1) {
                            new ShareAction(MainActivity.this).setDisplayList(list)
                                    .withMedia(image)
                                    .setCallback(shareListener)
                                    .open();
                        } else {
                            new ShareAction(MainActivity.this).setPlatform(SHARE_MEDIA.convertToEmun(String.valueOf(shareChannel.get(0)))).withMedia(image)
                                    .setCallback(shareListener)
                                    .share();
                        }

                    }

                } else if (type == 2) {
                    // For links, title is the URL, description the shown title and link the shown
                    // description text.
                    UMWeb web = new UMWeb(title);
                    web.setTitle(description);//标题
                    web.setDescription(link);//描述
                    if (isSystem) {
                        new ShareAction(MainActivity.this).setDisplayList(list)
                                .addButton("更多", "system", "more", "more")
                                .withMedia(web)
                                .setShareboardclickCallback(shareBoardlistener)
                                .open();
                    } else {
                        if (listData.size() > 1) {
                            new ShareAction(MainActivity.this).setDisplayList(list)
                                    .withMedia(web)
                                    .setCallback(shareListener)
                                    .open();
                        } else {
                            new ShareAction(MainActivity.this).setPlatform(SHARE_MEDIA.convertToEmun(String.valueOf(shareChannel.get(0)))).withMedia(web)
                                    .setCallback(shareListener)
                                    .share();
                        }
                    }
                }
            }

            @Override
            public void oneShare(final ConnectionBean obj, final String channel, final int type, final String content
                    , final String title, final String description, final String type_base64) {
                // Shares to one channel with no board; "SYSTEM" uses Android's chooser directly,
                // and any other channel name is turned into a UMeng platform.
                mShareConnnectionBean = obj;
                stringToBitMap = new StringToBitMap();
                if (type == 1) {
                    // For a system image share the type_base64 argument is decoded to a bitmap,
                    // while for UMeng the content argument is used as the image.
                    if (channel.equals("SYSTEM")) {
                        bitmap = stringToBitMap.stringtoBitmap(type_base64);
                        // The bitmap is stored in MediaStore to get a content URI that other apps
                        // can read through EXTRA_STREAM.
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("image/*");
                        Intent chooser = Intent.createChooser(shareIntent, "");
                        startActivity(chooser);
                        if (mShareConnnectionBean != null && mJConnectN != null) {
                            mJConnectN.shareCallback(mShareConnnectionBean, "success");
                        }
                    } else {
                        UMImage imagedes = new UMImage(MainActivity.this, content);
                        new ShareAction(MainActivity.this).setPlatform(SHARE_MEDIA.convertToEmun(channel))
                                .withMedia(imagedes)
                                .setCallback(shareListener)
                                .share();
                    }
                } else if (type == 2) {
                    if (channel.equals("SYSTEM")) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                        Intent chooser = Intent.createChooser(shareIntent, title);
                        startActivity(chooser);
                        if (mShareConnnectionBean != null && mJConnectN != null) {
                            mJConnectN.shareCallback(mShareConnnectionBean, "success");
                        }
                    } else {
                        // Web shares use content as the link, with title and description shown by
                        // the target platform.
                        UMWeb web = new UMWeb(content);
                        web.setTitle(title);//标题
                        web.setDescription(description);//描述
                        new ShareAction(MainActivity.this).setPlatform(SHARE_MEDIA.convertToEmun(String.valueOf(channel))).withMedia(web)
                                .setCallback(shareListener)
                                .share();
                    }
                }
            }

            @Override
            public void showLoadingMsg(String a, String msg) {
                ToastUtil.showMsg(MainActivity.this, msg);
            }

            @Override
            public void modoVibrateLong(ConnectionBean obj) {
                // Pattern {delay, on} with repeat -1 plays once: wait 500 ms, then vibrate 3000
                // ms; the bridge is answered "1" right away without waiting for the vibration.
                vibrator.vibrate(new long[]{500, 3000}, -1);
                if (mJConnectN != null) {
                    mJConnectN.vibratorCallback(obj, "1");
                }
            }

            @Override
            public void modoVibrateShort(ConnectionBean obj) {
                // Same single-play pattern, shorter: wait 100 ms, then vibrate 500 ms.
                vibrator.vibrate(new long[]{100, 500}, -1);
                if (mJConnectN != null) {
                    mJConnectN.vibratorCallback(obj, "1");
                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void showConversation(String msg) {

            }

            @Override
            public void accountLogin() {

            }

            @Override
            public void accountCreate(String s) {
                LogUtil.i(TAG, "调用accountCreate");
            }

            @Override
            public void certification(ConnectionBean obj) {
            }

            @Override
            public void playVideo(ConnectionBean obj, Integer type, String path) {
            }

            @Override
            public void playVideoErr(ConnectionBean obj, Integer type, String path) {
            }

            @Override
            public void tagProcess(String tag, String os, TagProcessBean.DataBean data) {
            }

            @Override
            public void sendTagProcess(String os, String tag) {

            }

            @Override
            public void clearTagProcess(String os) {
            }

            @Override
            public void sdk2Adjust(String eventToken) {
            }

            @Override
            public void modoLoadGameVideo(ConnectionBean obj, ModoPlayGameVideoBean bean) {
                Log.d(TAG, "modoLoadGameVideo: ");
                mPlayGameVideoConnectionBean = obj;
                // The path and the existence flags set in this step are read later by
                // modoPlayGameVideo and downloadVideoFile.
                beanPath = bean.path;
                // Bundled assets are searched under the "game" prefix, e.g. path "/v/intro.mp4" is
                // looked up as "game/v/intro.mp4".
                isResExists = isAssetsFileExists("game" + beanPath);
                Log.d("TAG", mGameDomain + beanPath);
                // The URL is built from the domain saved in initEgret plus the same path; the
                // answer to the bridge is sent from the probe or the download step.
                isNetworkFileExists(obj, mGameDomain + beanPath);
            }

            @Override
            public void modoPlayGameVideo(ConnectionBean obj, ModoPlayGameVideoBean bean) {
                Log.d(TAG, "modoPlayGameVideo: ");
                mPlayGameVideoConnectionBean = obj;
                beanPath = bean.path;
                // Passes the three flags from the load step so the player can choose its source;
                // its result comes back through onActivityResult.
                PlayGameVideoActivity.open(MainActivity.this, isResExists, isNetworkExists, isSdExists, beanPath);
            }

            @Override
            public void submitRoleInfo(ConnectionBean obj, ModoRoleInfoBean bean) {
                Log.d("TAG", "modoRoleInfoBean=" + bean.toString());

                // The bean's own fields become a name-to-text map for GM, and the bridge is
                // answered "1" without waiting for any GM result.
                Map map = getObjectToMap(bean);
                Log.d("TAG", "map=" + map.toString());
                GM.submitRoleInfo(map);


                if (mJConnectN != null) {
                    mJConnectN.modoSubmitRoleInfoCallback(obj, "1");
                }
            }

        });
    }

    /**
     * Turns an object's declared fields into strings by reflection, e.g. a field level = 5 gives
     * "level" -> "5"; fields of superclasses are not read.
     */
    public static Map<String, String> getObjectToMap(Object obj) {
        Map<String, String> map = new LinkedHashMap<>();
        Class<?> objClz = obj.getClass();
        System.out.println(objClz);
        // getDeclaredFields includes private and static fields; setAccessible below lets private
        // ones be read.
        Field[] fs = objClz.getDeclaredFields();
        for (Field f : fs) {
            f.setAccessible(true);
            String name = f.getName();
            String value = null;
            try {
                Object temp = f.get(obj);
                // String.valueOf turns a null field into the text "null", so the empty-string
                // fallback below applies only when reading the field failed.
                value = String.valueOf(temp);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            value = value == null ? "" : value;
            map.put(name, value);
        }
        return map;
    }

    /**
     * Path from the last game-video load or play call, shared with downloadVideoFile through the
     * handler.
     */
    private String beanPath = "";
    /**
     * Whether the video is bundled in the APK assets; starts true and is set by each load call.
     */
    private boolean isResExists = true;
    /**
     * Set by the background probe and read on the main thread by the handler, the download step
     * and the play call.
     */
    private boolean isNetworkExists = true;
    /**
     * Whether the video file is already on local storage, set in downloadVideoFile.
     */
    private boolean isSdExists = false;
    private int playGameVideoStatus = 0;
    /**
     * Scheme and host of the game URL, set in initEgret; static so other classes can build URLs on
     * the same host.
     */
    public static String mGameDomain = "";

    /**
     * 监测assets是否存在次文件
     *
     * @param fileName
     * @return
     */
    private boolean isAssetsFileExists(String fileName) {
        // Opening and closing a stream is used as the existence test; any IOException counts as
        // missing.
        AssetManager am = MainActivity.this.getAssets(); //使用本类得到Asset实例
        try {
            am.open(fileName).close(); //试图通过输入的路径打开
            return true; //没有问题就说明文件存在
        } catch (IOException e) {
            return false; //抛出异常就说明文件不存在
        }
    }

    /**
     * 监测网络文件是否存在
     */
    private void isNetworkFileExists(final ConnectionBean obj, final String fileUrl) {
        // The network is probed only when the file is not in the assets; a bundled file is
        // reported as ready ("1") at once.
        if (!isResExists) {
            new Thread(new Runnable() {
                @Override
                public void run() {


                    // A full GET is made and only its status code is kept; the response is closed
                    // right after reading it.
                    OkHttpClient okHttpClient = new OkHttpClient();
                    try {

                        Request request = new Request.Builder()
                                .url(fileUrl)
                                .get()
                                .build();


                        Call call = okHttpClient.newCall(request);
                        Response execute = call.execute();
                        int code = execute.code();
                        execute.close();
                        // Only HTTP 200 counts as present; a redirect status or 404 leaves the
                        // flag false.
                        isNetworkExists = code == HttpURLConnection.HTTP_OK;
                        if (isNetworkExists) {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = obj;
                            // The download is handed to the main-thread handler, which then passes
                            // the bean and beanPath to downloadVideoFile.
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isNetworkExists = false;
                    }
                    // A missing file or a failed request reports "0" from this background thread;
                    // a present file is answered later by downloadVideoFile.
                    if (!isNetworkExists) {
                        if (mJConnectN != null) {
                            mJConnectN.modoLoadGameVideoCallback(obj, "0");
                        }
                    }
                    Log.d("TAG", "isLocalExists3=" + isNetworkExists);
                }
            }).start();
        } else {
            if (mJConnectN != null) {
                mJConnectN.modoLoadGameVideoCallback(obj, "1");
            }
        }
    }

    public static String getDomain(String url) {
        String rs = "";
        try {
            URL aURL = new URL(url);
            rs = aURL.getProtocol() + "://" + aURL.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return rs;
    }


    private void downloadVideoFile(final ConnectionBean obj, String localUrl) {
        String url = mGameDomain + localUrl;
        String path = mGameDomain.replace("://", "/");
        String file = PreloadUtil.preloadPath + path + localUrl;

        String fileName = getFileName(file);
        // Strips the file name to get its folder, e.g. ".../game/a/intro.mp4" gives ".../game/a/".
        // Only the trailing name is cut, so a folder with the same text as the file name is
        // kept.
        String savePath = file.substring(0, file.length() - fileName.length());
        File destFile = new File(file);
        // Both the target file and the folder-plus-name it is saved under must resolve inside the
        // preload folder; a path that climbs out, e.g. through "..", reports "0" and downloads
        // nothing.
        if (!isInsideFolder(PreloadUtil.preloadPath, destFile)
                || !isInsideFolder(PreloadUtil.preloadPath, new File(savePath, fileName))) {
            isSdExists = false;
            if (mJConnectN != null) {
                mJConnectN.modoLoadGameVideoCallback(obj, "0");
            }
            return;
        }
        // A file already on storage only sets isSdExists and is not downloaded again.
        if (destFile != null && destFile.exists()) {
            isSdExists = true;
        } else {
            isSdExists = false;
            RxDownload rxDownload = RxDownload.getInstance(this);
            // The storage permission is requested first; a denial throws in doOnNext and ends the
            // chain in onError; otherwise the download runs on the io scheduler and its progress
            // is sampled every 500 ms before being logged on the main thread.
            new RxPermissions((Activity) mContext)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (!aBoolean) {
                                throw new RuntimeException("no permission");
                            }
                        }
                    })
                    .observeOn(Schedulers.io())
                    .compose(rxDownload.transform(url, fileName, savePath))

                    .sample(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DownloadStatus>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is kept so onComplete can dispose it.
                            disposable = d;
                        }

                        @Override
                        public void onNext(DownloadStatus downloadStatus) {
                            long t = downloadStatus.getTotalSize();
                            long d = downloadStatus.getDownloadSize();
                            int i = downloadStatus.getPercent();
                            LogUtil.e("MainActivity", "下载进度：" + i);

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                            LogUtil.e("MainActivity", "下载完成");
                            Utils.dispose(disposable);
                        }
                    });
        }

        // The bridge is answered right away from the network flag, without waiting for the
        // download to finish.
        if (mJConnectN != null) {
            mJConnectN.modoLoadGameVideoCallback(obj, isNetworkExists ? "1" : "0");
        }

    }

    /**
     * Returns the text after the last "/", e.g. "a/b/intro.mp4" gives "intro.mp4"; a path with no
     * "/" is returned whole.
     */
    private String getFileName(String pathandName) {
        return pathandName.substring(pathandName.lastIndexOf("/") + 1);
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing, so only the real location
     * on disk counts; any IOException counts as outside.
     */
    private boolean isInsideFolder(String basePath, File target) {
        try {
            // A null base becomes "", which resolves to the process's current directory.
            String base = new File(basePath == null ? "" : basePath).getCanonicalPath();
            String dest = target.getCanonicalPath();
            // Adding the separator stops a sibling folder with a longer name from matching, e.g.
            // base "/data/pre" must not accept "/data/preload/x".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return dest.equals(base) || dest.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Holds the current download subscription between onSubscribe and onComplete.
     */
    private Disposable disposable;
    /**
     * Tries the cached id, then IMEI, then the device id, then a generated UUID, taking the first
     * one that is not empty.
     */
    private String getDeviceId_2() {
        String deviceId = SPUtil.getInstance(this).getString("deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = CommonUtil.getIMEI(this);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = CommonUtil.getDeviceId(this);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = CommonUtil.getMyUUID();
                }
            }
        }
        // The result is written back on every call so later launches reuse the same id even if the
        // IMEI lookup changes.
        SPUtil.getInstance(this).putString("deviceId", deviceId);
        return deviceId;
    }


    /**
     * 关闭游戏
     */
    private void exit() {
        // The engine exists only after initEgret, so exit can run before the game was loaded.
        if (nativeAndroid != null) {
            nativeAndroid.exitGame();
        }
        // Pending FINISH_APP messages are removed before finishing so none runs after the activity
        // has gone.
        mHandler.removeMessages(FINISH_APP);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //交由引擎执行逻辑
        if (nativeAndroid != null) {
            // The engine is paused with the activity and resumed in both onStart and onResume.
            nativeAndroid.pause();
        }
        GM.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (nativeAndroid != null) {
            nativeAndroid.resume();
        }

        GM.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GM.onStop();
        // Stops any running vibration pattern when the activity is no longer visible.
        vibrator.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nativeAndroid != null) {
            nativeAndroid.resume();
        }
        GM.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GM.onRestart();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        GM.onAttachedToWindow();
    }

    /**
     * 檢查權限
     */
    private void permissionCheck() {
        // Runtime permissions exist only from Android 6.0 (API 23); on older versions init runs at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] needPermissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
            };
            // The callback is only set when something is missing; each permission's answer arrives
            // separately through it.
            if (!checkPermission(needPermissions)) {
                ConsoleLogUtil.logI("验证授权：checkPermission");
                setPremissionsCallback(new PremissionsCallback() {
                    @Override
                    public void premissionSuccess(String permission) {
                        isCheckPermission = true;
                        // Granted and denied answers both count, so init runs after the third
                        // answer, e.g. two granted and one denied still reaches
                        // needPermissions.length.
                        requestPermissionCount++;
                        ConsoleLogUtil.logI("授权成功：" + permission + ",requestPermissionCount:" + requestPermissionCount + ",needPermissionsLength:" + needPermissions.length);
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                            isHaveWriteExtPermisson = true;
                        }
                        if (requestPermissionCount >= needPermissions.length) {
                            init();
                        }
                    }

                    @Override
                    public void premissionFailed(String permission) {
                        isCheckPermission = true;
                        requestPermissionCount++;
                        ConsoleLogUtil.logI("授权失败：" + permission + ",requestPermissionCount:" + requestPermissionCount + ",needPermissionsLength:" + needPermissions.length);
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                            isHaveWriteExtPermisson = false;
                        }
                        if (requestPermissionCount >= needPermissions.length) {
                            init();
                        }
                    }
                });
                // The string is the explanation text passed to the parent class's request helper.
                requestPermissions("读取手机存储权限", needPermissions);
            } else {
                // With every permission already granted, init runs at once and the storage flag
                // keeps its default of true.
                isCheckPermission = true;
                init();
            }
        } else {
            isCheckPermission = true;
            init();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        GM.onActivityResult(requestCode, resultCode, data);

        // The player's result code is passed to JavaScript as text, e.g. Activity.RESULT_CANCELED
        // (0) is sent as "0".
        if (requestCode == PlayGameVideoActivity.REQUEST_CODE_PLAY_GAME_VIDEO) {
            playGameVideoStatus = resultCode;
            if (mPlayGameVideoConnectionBean != null && mJConnectN != null) {
                mJConnectN.modoPlayGameVideoCallback(mPlayGameVideoConnectionBean, String.valueOf(playGameVideoStatus));
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // GM receives every permission result, including those from the startup request.
        GM.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 返回键：交给js处理，否则交给GM处理
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts; held-key repeats go to the default handling below.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (isAndroidBtnBack && mJConnectN != null) {
                mJConnectN.modoOnEvent();//告诉js,android返回
            } else {
                GM.onBackPressed();
            }
            // Returning true consumes the press, so the activity does not get the default back
            // behaviour for it.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering messages to a destroyed activity.
        EventBus.getDefault().unregister(this);

        mShareConnnectionBean = null;
        if (mHandler != null) {
            // A null token clears every pending message, including a queued MODO_LOGIN.
            mHandler.removeCallbacksAndMessages(null);
        }
        // The bitmap from the last system image share is freed if one was made and not yet
        // recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        GM.onDestroy();
        Intent startIntent = new Intent(this, killSelfService.class);
        // Releases the binding made in onCreate.
        unbindService(mServiceConnection);

    }

    private void initReyun() {

    }
}
