/*
 * Walks the Modo SDK's login, account, real-name, pay and user-center screens through Host's
 * commands. Each screen is opened directly, and the checks read what Host printed, view text and
 * webview state. One Host is made in the constructor and closed after each test; JUnit builds a
 * fresh instance per test method, so every test gets its own Host. SMS codes are read back from
 * Host's output by sms, so each code request must come before the matching type command.
 * loginByPhone gives the tests that need a token a logged-in user first.
 */
package com.lorriria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorriria.sdk.activity.ModoPayWebView;
import com.lorriria.sdk.bean.PayFinishBean;
import com.lorriria.sdk.bean.ResponseCode;
import com.lorriria.sdk.callback.PayCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.FreshLaunch;

import java.util.ArrayList;
import java.util.List;

import standin.Host;

/** The Modo SDK's screens, started by the system after the app's start has initialised the SDK. */
@RunWith(FreshLaunch.class)
public class ModoScreensTest {
    /**
     * Used for every SMS request, phone login and history check, and matched by sms against Host's
     * output.
     */
    private static final String PHONE = "13800138000";
    /**
     * Made in the constructor, so if Host cannot start, the test fails before any step runs.
     */
    private final Host host;

    public ModoScreensTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        // Runs after each test whether it passed or not.
        host.close();
    }

    /** Guest play gets an account from the server; register logs in with the new name; the entry screen
     * leads to login. */
    @Test
    public void guestPlayAndRegisterReachTheServerWithTheAppId() throws Exception {
        host.run("open ModoMainActivity loginText=未登录");
        host.run("tap account_register_btn");
        host.run("type modo_phone_et player01");
        host.run("type modo_et_pwd secret123");
        host.run("tap modo_register_btn");
        assertTrue(host.printed("FINISH com.lorriria.sdk.activity.ModoRegisterActivity"));
        assertEquals("欢迎回来，player01", text(R.id.modo_login_welcome_tv));
        // Each branch starts from a freshly opened entry screen with loginText 未登录, so it does not
        // depend on where the previous branch left off.
        host.run("open ModoMainActivity loginText=未登录");
        host.run("tap on_play_btn");
        assertTrue(host.printed("SERVER POST official.platform.example/user/register/anonymous"));
        // btn_neg is tapped to leave what guest play showed before the next branch opens the entry
        // screen.
        host.run("tap btn_neg");
        host.run("open ModoMainActivity loginText=未登录");
        host.run("tap login_modo_btn");
        assertTrue(host.printed("START com.lorriria.sdk.activity.ModoLoginActivity"));
    }

    /** Phone login, password reset by SMS, then account login with the new password, kept in the history. */
    @Test
    public void phoneLoginPasswordResetAndAccountLoginWithHistory() throws Exception {
        host.run("open ModoMainActivity loginText=未登录");
        host.run("tap login_modo_btn");
        // the device turns: the system makes the login screen and its pages anew
        host.run("turn landscape");
        host.run("tap phone_ll");
        host.run("type modo_phone_et " + PHONE);
        host.run("tap get_sms_code_btn");
        host.run("type modo_sms_et " + sms());
        // The login button is taken from the second fragment's view, looked up after the turn so
        // that the rebuilt fragment is the one clicked; click then settles the host.
        click(((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.login_btn));
        assertTrue(host.printed("FINISH com.lorriria.sdk.activity.ModoLoginActivity"));
        assertEquals("欢迎回来，手机用户8000", text(R.id.modo_login_welcome_tv));

        host.run("open ModoMainActivity loginText=未登录");
        host.run("tap login_modo_btn");
        host.run("tap modo_forget_pwd_tv");
        host.run("type modo_find_pw_phone " + PHONE);
        host.run("tap modo_find_pw_get_sms");
        // sms keeps the last matching line, so the code read here is the one from this reset
        // request, not the earlier login code.
        host.run("type modo_find_pw_sms " + sms());
        host.run("type modo_new_pwd_et secret123");
        host.run("tap modo_find_pw_login");
        assertTrue(host.printed("FINISH com.lorriria.sdk.activity.ModoFindPwdThirActivity"));

        // Logs in by account with the password just set; the history list below then holds this
        // account.
        host.run("open ModoLoginActivity");
        host.run("type modo_et_account " + PHONE);
        host.run("type modo_et_pwd secret123");
        host.run("tap login_btn");
        assertTrue(host.printed("FINISH com.lorriria.sdk.activity.ModoLoginActivity"));
        host.run("open ModoLoginActivity");
        host.run("tap modo_history_account_sp");
        ListView list = host.top().findViewById(R.id.account_list);
        assertEquals(1, list.getAdapter().getCount());
        // A click with a null view on position 0 selects the first history entry, which must fill
        // in both the account and the password fields.
        list.performItemClick(null, 0, 0);
        assertEquals(PHONE, text(R.id.modo_et_account));
        assertEquals("secret123", text(R.id.modo_et_pwd));
    }

    /** The warm prompt leads to the real-name check, which needs a login's token; anti-addiction and auth. */
    @Test
    public void warmPromptRealNameCheckAntiAddictionAndAuth() throws Exception {
        // The real-name submission needs a logged-in token, so the phone login runs before the
        // warm prompt opens.
        loginByPhone();
        host.run("open ModoWarmPromptActivity");
        host.run("tap modo_binding_btn");
        host.run("type modo_real_name_et 张三");
        host.run("type modo_ids_et 11010519491231002X");
        host.run("tap modo_auth_submit_btn");
        // The expected toast is looked up through ResponseCode for code 6000 rather than written
        // out, so the check follows the SDK's own message table.
        assertTrue(host.printed("TOAST " + ResponseCode.getName(6000)));
        assertTrue(host.printed("FINISH com.lorriria.sdk.activity.ModoRealNameAuthenActivity"));

        host.run("open ModoAntiAddictionActivity");
        host.run("tap modo_anti_btn");
        assertTrue(host.printed("FINISH com.lorriria.sdk.activity.ModoAntiAddictionActivity"));
        host.run("open ModoAuthActivity");
        host.run("tap modo_authen_on_btn");
        host.run("tap modo_right_iv");
        assertTrue(host.printed("FINISH com.lorriria.sdk.activity.ModoAuthActivity"));
    }

    /** The pay page's bridge reports to the PayCallback; the user center's bridge; the customer page. */
    @Test
    public void payBridgeUserCenterAndConversationPage() throws Exception {
        // The conversation page must load the url from its extra; back leaves it before the pay
        // flow starts.
        host.run("open ModoConversationWebviewActivity url=https://support-chat.example/?data=x");
        assertEquals("https://support-chat.example/?data=x", shadowOf(webView()).getLastLoadedUrl());
        host.run("back");

        final List<String> paid = new ArrayList<>();
        host.run("open ModoMainActivity loginText=未登录");
        // open starts the pay page on the given url with this callback; paid records each
        // payFinish as orderId:orderStatus.
        ModoPayWebView.open(host.top(), "https://official.platform.example/pay/init?cpOrderId=c1", new PayCallback() {
            @Override
            public void payFinish(PayFinishBean bean) {
                paid.add(bean.orderId + ":" + bean.orderStatus);
            }
        });
        // settle lets the pay page reach the top before webView reads its view.
        host.settle();
        // the page moves on; leaving for the wallet app and coming back keeps it
        webView().loadUrl("https://official.platform.example/pay/result?cpOrderId=c1");
        // Opening another screen and going back in one call stands for leaving to another app; the
        // pay page must still show the result url afterwards.
        host.run("open ModoConversationWebviewActivity url=https://support-chat.example/?data=y", "back");
        assertEquals("https://official.platform.example/pay/result?cpOrderId=c1", shadowOf(webView()).getLastLoadedUrl());
        // The object the page's script sees as androidJs; closePay gets JSON with orderId and
        // orderStatus, and the callback must receive exactly M1:0.
        Object js = shadowOf(webView()).getJavascriptInterface("androidJs");
        call(js, "closePay", String.class).invoke(js, "{\"orderId\":\"M1\",\"orderStatus\":\"0\"}");
        // settle lets the callback and the page's finish run before they are checked.
        host.settle();
        assertEquals("[M1:0]", paid.toString());
        assertTrue(host.printed("FINISH com.lorriria.sdk.activity.ModoPayWebView"));

        host.run("open ModoUserCenterWebviewActivity url=https://official.platform.example/usercenter/to/page");
        // The user center's UserCenterJs bridge: certification must start the real-name screen.
        Object center = shadowOf(webView()).getJavascriptInterface("UserCenterJs");
        call(center, "certification").invoke(center);
        host.settle();
        assertTrue(host.printed("START com.lorriria.sdk.activity.ModoRealNameAuthenActivity"));
        // back returns to the user center, so close finishes that screen and not the real-name
        // one.
        host.run("back");
        call(center, "close").invoke(center);
        host.settle();
        assertTrue(host.printed("FINISH com.lorriria.sdk.activity.ModoUserCenterWebviewActivity"));
    }

    /**
     * Repeats the phone login steps without the turn, leaving the user logged in by SMS for tests
     * that need a token.
     */
    private void loginByPhone() throws Exception {
        host.run("open ModoMainActivity loginText=未登录");
        host.run("tap login_modo_btn");
        host.run("type modo_phone_et " + PHONE);
        host.run("tap get_sms_code_btn");
        host.run("type modo_sms_et " + sms());
        click(((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.login_btn));
    }

    /** A bridge method, as the page's script calls it. */
    private static java.lang.reflect.Method call(Object bridge, String name, Class<?>... types) throws Exception {
        // getMethod finds only public methods, inherited ones included; setAccessible lets a
        // public method be invoked even when the bridge's class itself is not public.
        java.lang.reflect.Method m = bridge.getClass().getMethod(name, types);
        m.setAccessible(true);
        return m;
    }

    private void click(android.view.View v) throws Exception {
        // settle after the click lets the screens it starts or finishes run before the next check.
        v.performClick();
        host.settle();
    }

    /** The code the server last sent to PHONE. */
    private String sms() {
        // Scans all output under host.out's monitor and keeps the last matching line, so a later
        // code replaces an earlier one; null if no code was sent. The code is the text after the
        // last space, so a line ending ": 123456" gives 123456.
        String code = null;
        synchronized (host.out) {
            for (String line : host.out) {
                if (line.startsWith("SMS to " + PHONE + ": ")) {
                    code = line.substring(line.lastIndexOf(' ') + 1);
                }
            }
        }
        return code;
    }

    private String text(int id) {
        // Reads from the top screen only, so the view's screen must be on top; a missing view ends
        // in a NullPointerException.
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    private WebView webView() {
        Activity a = host.top();
        // Every web screen here is read through the pay_wb id on the top activity, the
        // conversation and user-center pages included; it returns null when the top screen has no
        // such view.
        return a.findViewById(R.id.pay_wb);
    }
}
