/*
 * Builds ConsoleActivity and ModoGameWebviewActivity directly with Robolectric under a plain
 * Application, so the app's own start does not run. The console test fills ConsoleLogUtil's static
 * buffer before the screen is built and expects each line as level/tag(number): text. The clear
 * button must then empty the view. The webview test checks that the page loads the url given in
 * its extra.
 */
package com.lorriria.driverlibrary;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.garrolin.modo.gm.R;
import com.lorriria.driverlibrary.activity.ConsoleActivity;
import com.lorriria.driverlibrary.activity.ModoGameWebviewActivity;
import com.lorriria.driverlibrary.util.ConsoleLogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import standin.FreshLaunch;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshLaunch.class)
@Config(application = android.app.Application.class)
public class BridgeActivitiesTest {

    @Test
    public void consoleListsLoggedLinesAndClears() {
        // The buffer is static and shared with other tests, so it is enabled and emptied first to
        // keep earlier output out of the text read below.
        ConsoleLogUtil.setEnable(true);
        ConsoleLogUtil.stringBuffer.setLength(0);
        ConsoleLogUtil.logI("first line", "login", 1);
        ConsoleLogUtil.logE("second line", "error", 2);
        ConsoleActivity console = Robolectric.buildActivity(ConsoleActivity.class).setup().get();
        TextView tv = console.findViewById(R.id.console_tv);
        String text = tv.getText().toString();
        assertTrue(text, text.contains("I/login(1): first line\n") && text.contains("E/error(2): second line\n"));
        console.findViewById(R.id.clear_btn).performClick();
        // Idles the main looper for a second so any work the clear button posts has run before the
        // view's text is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("", tv.getText().toString());
    }

    @Test
    public void webviewOpensOnUrl() {
        String url = "https://game.example/notice.html";
        Intent intent = new Intent().putExtra(ModoGameWebviewActivity.URL, url);
        ModoGameWebviewActivity page = Robolectric.buildActivity(ModoGameWebviewActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.my_webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
