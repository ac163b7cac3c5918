// Stand-in for the Egret native runtime (not served): keeps the channels the app registers, prints what the app sends to the game, and delivers the game's calls on the main thread.
package org.egret.egretnativeandroid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EgretNativeAndroid {

    /** Engine settings the host sets before initialize. */
    public static class Config {
        public boolean useCutout;
        public boolean immersiveMode;
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public int loadingTimeout;
    }

    private static EgretNativeAndroid sCurrent;

    public final Config config = new Config();
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private final List<String[]> sent = new ArrayList<>();
    private final List<String[]> held = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FrameLayout rootLayout;
    private String gameUrl;
    private boolean paused;
    private boolean exited;

    public EgretNativeAndroid(Context context) {
        rootLayout = new FrameLayout(context);
        sCurrent = this;
    }

    /** The engine made last and not exited, or null. */
    public static EgretNativeAndroid current() {
        return sCurrent;
    }

    /** This engine draws nothing with OpenGL, so any device will do. */
    public boolean checkGlEsVersion() {
        return true;
    }

    /** Starts the game at the url; false when there is no url. */
    public boolean initialize(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        gameUrl = url;
        System.out.println("Egret initialize " + url);
        return true;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public FrameLayout getRootFrameLayout() {
        return rootLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        synchronized (interfaces) {
            interfaces.put(name, callback);
        }
    }

    /** The app sends a message to the game on a channel (the game's side is not run here: it is printed and kept). */
    public void callExternalInterface(String name, String message) {
        synchronized (sent) {
            sent.add(new String[]{name, message});
        }
        System.out.println(name + " " + message);
    }

    /** Messages sent so far on the channel, oldest first. */
    public List<String> sentMessages(String name) {
        List<String> list = new ArrayList<>();
        synchronized (sent) {
            for (String[] entry : sent) {
                if (entry[0].equals(name)) {
                    list.add(entry[1]);
                }
            }
        }
        return list;
    }

    /**
     * The game or the engine calls a registered channel: delivered on the main thread, as the engine does.
     * While the engine is paused the game does not run, so its calls wait for resume.
     */
    public void deliver(final String channel, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    held.add(new String[]{channel, message});
                    return;
                }
                INativePlayer.INativeInterface callback;
                synchronized (interfaces) {
                    callback = exited ? null : interfaces.get(channel);
                }
                if (callback == null) {
                    System.out.println("Egret: no interface " + channel);
                    return;
                }
                callback.callback(message);
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        for (String[] call : held) {
            deliver(call[0], call[1]);
        }
        held.clear();
    }

    /** Stops the game: channels are dropped and the view leaves its parent. */
    public void exitGame() {
        System.out.println("Egret exitGame");
        synchronized (interfaces) {
            exited = true;
            interfaces.clear();
        }
        if (rootLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
        }
        if (sCurrent == this) {
            sCurrent = null;
        }
    }
}
