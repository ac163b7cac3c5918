/*
 * Builds a plain Activity with the main layout and wires MainView and JConnectN to it the way the
 * main screen does. A proxy callback records each call and answers two of them: initEngine starts
 * the Egret engine on the given url, and init feeds the connection back through initCallback.
 * setUp then hands JConnectN an init reply in html mode, which must lead to initEngine and so
 * create engine. Each test sends messages on engine channels with send. It then checks the N2J
 * replies those messages caused, the recorded calls, the views and the console buffer.
 */
package com.lorriria.driverlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrolin.modo.gm.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorriria.driverlibrary.bean.ConnectionBean;
import com.lorriria.driverlibrary.bean.InitBean;
import com.lorriria.driverlibrary.bean.NativeConfigBean;
import com.lorriria.driverlibrary.util.ConsoleLogUtil;
import com.lorriria.driverlibrary.view.MainView;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import standin.FreshLaunch;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game's calls reach JConnectN through the Egret stand-in, and its N2J replies come back. */
@RunWith(FreshLaunch.class)
@Config(application = android.app.Application.class)
public class JConnectNTest {
    /**
     * One url is used both in the init reply given to getSdkDataSuc and in initCallback, and every
     * init reply is checked for it.
     */
    private static final String URL = "https://game.example/index.html";
    private Activity activity;
    private JConnectN jc;
    /**
     * Assigned only in initEgret, which runs only when the callback's initEngine is called; if
     * setUp never reaches that call, send fails on a null engine.
     */
    private EgretNativeAndroid engine;
    /**
     * Each callback call is recorded as its method name followed by its argument list, for example
     * runProgress[8, 3, p, t]; a call without arguments is recorded as the bare name.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // The console buffer is static, so it is enabled and emptied before each test to keep
        // other tests' lines out.
        ConsoleLogUtil.setEnable(true);
        ConsoleLogUtil.stringBuffer.setLength(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_main);
        // as MainActivity.findView
        MainView mainView = new MainView(activity);
        mainView.setLoadingView((ProgressBar) activity.findViewById(R.id.progress_pb),
                (TextView) activity.findViewById(R.id.progress_tv), (TextView) activity.findViewById(R.id.tips_tv));
        mainView.setDebugView((TextView) activity.findViewById(R.id.tv_memory),
                (Button) activity.findViewById(R.id.console_btn), "1.0.2");
        mainView.setLogoView((RelativeLayout) activity.findViewById(R.id.loading_pb), null, false);
        jc = new JConnectN(activity, mainView);
        // A dynamic proxy implements the whole callback interface, so every method is recorded,
        // including those no test checks, and each returns null.
        jc.setJCNCallback((JConnectN.JConnectNCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{JConnectN.JConnectNCallback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        calls.add(method.getName() + (args == null ? "" : Arrays.asList(args)));
                        if (method.getName().equals("initEngine")) {
                            // The engine url is taken from the second argument.
                            initEgret((String) args[1]);
                        } else if (method.getName().equals("init")) {
                            // init is answered at once with the fixed URL, the url each init reply
                            // is later checked for.
                            jc.initCallback((ConnectionBean) args[0], URL);
                        }
                        return null;
                    }
                }));
        jc.setLoadingView(activity.findViewById(R.id.loading_view));
        // The init reply comes last, after the callback and loading view are set, because handling
        // it leads to initEngine, which uses the callback and creates the engine.
        jc.getSdkDataSuc(new Gson().fromJson("{\"url\":\"" + URL + "\",\"data\":{\"loadMode\":\"html\"}}", InitBean.class));
    }

    // as MainActivity.initEgret
    private void initEgret(String url) {
        // The bridge is given the engine through setExternalInterface before initialize runs on
        // the url.
        engine = new EgretNativeAndroid(activity);
        jc.setExternalInterface(engine);
        // The && runs initialize only when the GL ES check passes; either failing stops setUp here
        // instead of in a later test.
        assertTrue(engine.checkGlEsVersion() && engine.initialize(url));
        ((RelativeLayout) activity.findViewById(R.id.content)).addView(engine.getRootFrameLayout(), 0);
    }

    /**
     * Returns only the N2J messages caused by this delivery. It notes how many were sent before,
     * delivers, idles the main looper so posted work runs, and parses the new tail. With 3 sent
     * before and 5 after, the messages at indexes 3 and 4 are returned.
     */
    private List<JsonObject> send(String channel, String message) {
        int before = engine.sentMessages("N2J").size();
        engine.deliver(channel, message);
        shadowOf(Looper.getMainLooper()).idle();
        List<JsonObject> replies = new ArrayList<>();
        List<String> sent = engine.sentMessages("N2J");
        for (String s : sent.subList(before, sent.size())) {
            replies.add(new Gson().fromJson(s, JsonObject.class));
        }
        return replies;
    }

    /**
     * The init event yields two N2J replies, both carrying URL and success. An unknown event gets
     * one reply whose err names the event.
     */
    @Test
    public void initUnknownEventAndLanguageAreAnswered() {
        assertEquals(URL, engine.getGameUrl());
        List<JsonObject> init = send("J2N", "{\"event\":\"init\"}");
        assertEquals(2, init.size());
        for (JsonObject reply : init) {
            assertEquals("init", reply.get("event").getAsString());
            assertEquals(URL, reply.getAsJsonObject("data").get("url").getAsString());
            assertEquals("success", reply.getAsJsonObject("data").get("status").getAsString());
        }
        List<JsonObject> unknown = send("J2N", "{\"event\":\"noSuchEvent\",\"data\":{}}");
        assertEquals(1, unknown.size());
        assertEquals("调用方法不存在，方法名：noSuchEvent", unknown.get(0).get("err").getAsString());
        // the language the game sets is read by the app through the other SPUtil
        List<JsonObject> lang = send("J2N", "{\"event\":\"modoSetLang\",\"data\":\"en\"}");
        assertEquals("1", lang.get(0).getAsJsonObject("data").get("status").getAsString());
        assertEquals("en", com.lorriria.sdk.util.SPUtil.getInstance(activity).getString("LANGUAGE_CACHE"));
        // lastTimeGameId must read as empty, so the stored language is the only value checked in
        // the SDK's preferences.
        assertEquals("", com.lorriria.sdk.util.SPUtil.getInstance(activity).getString("lastTimeGameId"));
    }

    @Test
    public void jsErrorIsEchoedAndLoggedWithTagsAndLog() {
        assertTrue(send("J2N", "{\"event\":\"tagModule\",\"data\":{\"moduleView\":{\"name\":\"main\",\"subs\":[\"bag\"]}}}").isEmpty());
        send("J2N", "{\"event\":\"tagProcess\",\"data\":{\"type\":\"guide\",\"name\":\"step1\",\"data\":{}}}");
        assertTrue(calls.get(calls.size() - 1).startsWith("tagProcess[guide, step1, "));
        List<JsonObject> replies = send("@onJSError", "boom");
        assertEquals(1, replies.size());
        assertEquals("onJSError", replies.get(0).get("event").getAsString());
        assertEquals("boom", replies.get(0).getAsJsonObject("data").get("msg").getAsString());
        assertTrue(calls.contains("onJSError[boom]"));
        send("LOG", "{\"logLvl\":\"info\",\"text\":\"hello\"}");
        String log = ConsoleLogUtil.stringBuffer.toString();
        // Both entries are matched as one run of text, so the tagModule entry must be written
        // immediately before the onJsError entry, with nothing between them.
        assertTrue(log, log.contains("tagModule:{\"moduleView\":{\"name\":\"main\",\"subs\":[\"bag\"]}}onJsError:boom"));
        assertTrue(log, log.contains("H5日志输出：info:hello"));
    }

    @Test
    public void engineLoadErrorShowsDialog102() throws InterruptedException {
        // The dialog may appear only after the delivery returns, so the loop sleeps 50 ms and
        // idles the main looper up to 100 times, about five seconds, until a dialog exists.
        send("@onError", "{\"error\":\"load\"}");
        Dialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog);
        TextView msg = dialog.findViewById(R.id.txt_msg);
        assertTrue(msg.getText().toString().endsWith("错误码102"));
        assertEquals("联系客服", ((Button) dialog.findViewById(R.id.btn_pos)).getText().toString());
        assertTrue(calls.contains("onError[{\"error\":\"load\"}]"));
    }

    /**
     * 3 of 8 is 37.5 percent; the bar and the label show 37, with the fraction dropped.
     */
    @Test
    public void runProgressMovesTheBar() {
        assertTrue(send("J2N", "{\"event\":\"runProgress\",\"data\":{\"cur\":3,\"total\":8,\"proText\":\"p\",\"tipText\":\"t\"}}").isEmpty());
        assertEquals(37, ((ProgressBar) activity.findViewById(R.id.progress_pb)).getProgress());
        assertEquals("37%", ((TextView) activity.findViewById(R.id.progress_tv)).getText().toString());
        assertEquals("正在加载游戏资源", ((TextView) activity.findViewById(R.id.tips_tv)).getText().toString());
        // The callback receives total before cur, hence 8 before 3 in the recorded call.
        assertTrue(calls.contains("runProgress[8, 3, p, t]"));
        // nothing to load: the bar stays
        send("J2N", "{\"event\":\"runProgress\",\"data\":{\"cur\":0,\"total\":0,\"proText\":\"p\",\"tipText\":\"t\"}}");
        assertEquals(37, ((ProgressBar) activity.findViewById(R.id.progress_pb)).getProgress());
    }
}
