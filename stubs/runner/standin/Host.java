package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The host's part of the start (not the app's): starts the stand-in server, points the app's fixed hosts at it,
 * launches the app as the system would (the Application from the manifest, then the launcher activity), answers
 * permission requests with "granted", starts the activities and services the app starts, and plays script steps
 * (see README), printing what comes back. Everything printed meanwhile is also kept in {@link #out}. It runs inside
 * a Robolectric test: {@link StartRunner} plays a script file; tests play steps and read {@link #out}.
 */
public class Host {
    private static final String PKG = "com.garrolin.modo.gm";

    static class Screen {
        final ActivityController<? extends Activity> controller;
        final Screen caller;
        final int requestCode;
        final Intent intent;

        Screen(ActivityController<? extends Activity> controller, Screen caller, int requestCode, Intent intent) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
            this.intent = intent;
        }
    }

    /** The lines printed since launch(): steps, N2J messages, server requests, toasts, started activities. */
    public final List<String> out = Collections.synchronizedList(new ArrayList<String>());
    public final StandInServer server;
    private final List<Screen> stack = new ArrayList<>();
    private Application app;
    private int toasts;
    private int logs;
    private Activity lastActivity;
    private PrintStream console;

    public Host() throws IOException {
        server = new StandInServer();
    }

    public boolean launched() {
        return app != null;
    }

    public void launch() throws Exception {
        console = System.out;
        System.setOut(new PrintStream(new ByteArrayOutputStream() {
            @Override
            public synchronized void flush() {
                String text = new String(toByteArray(), StandardCharsets.UTF_8);
                reset();
                for (String line : text.split("\n")) {
                    if (!line.isEmpty()) {
                        out.add(line);
                        console.println(line);
                    }
                }
            }
        }, true, "UTF-8"));
        // As on a device: Retrofit answers on the main thread only under this VM name.
        System.setProperty("java.vm.name", "Dalvik");
        server.out = System.out;
        System.out.println("server at " + server.start());
        app = RuntimeEnvironment.getApplication();
        // The device's /sdcard is Robolectric's external storage here.
        com.lorriria.driverlibrary.preload.PreloadUtil.setPreloadPath(
                android.os.Environment.getExternalStorageDirectory() + "/egretGame/ygllLarge/");
        start(app.getPackageManager().getLaunchIntentForPackage(PKG), null, -1);
        settle();
    }

    /** Plays one script step and lets what it started settle; {@code server} steps before the first other step
     * set the server up before the launch. */
    public void run(String line) throws Exception {
        if (!launched() && !line.startsWith("server ")) {
            launch();
        }
        System.out.println("> " + line);
        step(line);
        if (launched()) {
            settle();
        }
    }

    /** Whether a printed line (since launch) contains the text. */
    public boolean printed(String text) {
        synchronized (out) {
            for (String line : out) {
                if (line.contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public void close() {
        server.stop();
        if (console != null) {
            System.setOut(console);
        }
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String arg = w.length > 1 ? w[1] : "";
        String rest = w.length > 2 ? w[2] : "";
        switch (w[0]) {
            case "js":
                engine().getMethod("deliver", String.class, String.class).invoke(egret(), "J2N",
                        "{\"event\":\"" + arg + "\",\"data\":" + (rest.isEmpty() ? "{}" : rest) + "}");
                break;
            case "engine":
                engine().getMethod("deliver", String.class, String.class).invoke(egret(), arg, rest);
                break;
            case "tap":
                View v = find(arg);
                if (!v.isShown()) {
                    throw new IllegalStateException(arg + " is not shown");
                }
                if (!v.performClick() && !itemClick(v)) {
                    v.callOnClick();
                }
                break;
            case "type":
                ((TextView) find(arg)).setText(rest);
                break;
            case "code":
                // the user reads the SMS: the last code the server sent to that phone
                String code = null;
                synchronized (out) {
                    for (String printed : out) {
                        if (printed.startsWith("SMS to " + rest + ": ")) {
                            code = printed.substring(printed.lastIndexOf(' ') + 1);
                        }
                    }
                }
                if (code == null) {
                    throw new IllegalStateException("no code was sent to " + rest);
                }
                ((TextView) find(arg)).setText(code);
                break;
            case "back":
                back();
                break;
            case "open":
                Intent intent = new Intent().setComponent(new ComponentName(PKG, activityClass(arg)));
                for (String kv : rest.split("\\s+")) {
                    if (kv.contains("=")) {
                        String value = kv.substring(kv.indexOf('=') + 1);
                        if (value.matches("int:-?\\d+")) {
                            // an int extra, as the app's own intents carry (e.g. UserActivity's view type)
                            intent.putExtra(kv.substring(0, kv.indexOf('=')), Integer.parseInt(value.substring(4)));
                        } else {
                            intent.putExtra(kv.substring(0, kv.indexOf('=')), value);
                        }
                    }
                }
                start(intent, topScreen(), -1);
                break;
            case "wait":
                long ms = Long.parseLong(arg);
                for (long t = 0; t < ms; t += 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
                    Thread.sleep(5);
                    drain();
                }
                break;
            case "sleep":
                // real time for the app's own threads (e.g. one that sleeps 10 s between readouts)
                Thread.sleep(Long.parseLong(arg));
                break;
            case "show":
                show();
                break;
            case "shot":
                View root = window();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                        Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + arg);
                break;
            case "server":
                server.settings.put(arg, rest);
                break;
            case "system":
                system(arg);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** The system's part: {@code lost-network} tells the registered network callbacks that the network is gone;
     * {@code crash} throws on a thread of the app, prints what the process left behind (a kill, an alarm) and, when
     * the alarm's time has come, fires it. */
    private void system(String event) throws Exception {
        if ("lost-network".equals(event)) {
            android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
            android.net.Network network = cm.getActiveNetwork();
            for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
                callback.onLost(network);
            }
        } else if ("crash".equals(event)) {
            org.robolectric.shadows.ShadowProcess.clearKilledProcesses();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    throw new IllegalStateException("a crash");
                }
            }, "crashing");
            thread.start();
            thread.join();
            android.app.AlarmManager am = app.getSystemService(android.app.AlarmManager.class);
            int pid = android.os.Process.myPid();
            for (int i = 0; i < 100 && !org.robolectric.shadows.ShadowProcess.wasKilled(pid); i++) {
                Thread.sleep(10);
            }
            org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
            System.out.println("CRASH process " + (org.robolectric.shadows.ShadowProcess.wasKilled(pid)
                    ? "killed" : "alive") + (alarm == null ? ", no alarm" : ", alarm in "
                    + (alarm.getTriggerAtMs() - System.currentTimeMillis()) + " ms: "
                    + shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()));
            if (alarm != null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                        Math.max(0, alarm.getTriggerAtMs() - System.currentTimeMillis())));
                shadowOf(am).fireAlarm(alarm);
            }
        } else {
            throw new IllegalArgumentException("unknown system event: " + event);
        }
    }

    private Class<?> engine() throws ClassNotFoundException {
        return Class.forName("org.egret.egretnativeandroid.EgretNativeAndroid");
    }

    private Object egret() throws Exception {
        Object e = engine().getMethod("current").invoke(null);
        if (e == null) {
            throw new IllegalStateException("the engine has not been started");
        }
        return e;
    }

    /** Runs what is due on the main thread, gives background threads time, and acts on what the app started. */
    public void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            drain();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        drain();
    }

    private void drain() {
        // Every start is in both of Robolectric's lists; the one read through an activity has the request codes.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        for (ShadowActivity.IntentForResult next;
                (next = shadowOf(lastActivity).getNextStartedActivityForResult()) != null; ) {
            start(next.intent, topScreen(), next.requestCode);
        }
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            // bindService lands in the same list: the app's bind intent carries no extras, its started ones do
            startService(service, service.getExtras() != null);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (s.controller.get().isFinishing()) {
                finish(s);
            }
        }
        List<org.robolectric.shadows.ShadowLog.LogItem> log = org.robolectric.shadows.ShadowLog.getLogs();
        for (; logs < log.size(); logs++) {
            // the SDKs' init results, and Android refusing a second permission request while one is open
            org.robolectric.shadows.ShadowLog.LogItem item = log.get(logs);
            if (java.util.Arrays.asList("ModoUtil", "MyApplication", "Activity").contains(item.tag)) {
                System.out.println("LOG " + item.tag + ": " + item.msg);
            }
        }
        List<android.widget.Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void start(Intent intent, Screen caller, int requestCode) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            grantPermissions(caller.controller.get(), requestCode,
                    intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
            return;
        }
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            // The system's share chooser: what the app offers to share
            Intent target = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("CHOOSER " + target + " " + target.getExtras());
            return;
        }
        String cls = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (cls != null && !PKG.equals(intent.getComponent().getPackageName())) {
            // another app's screen (e.g. WeChat's): not installed here
            System.out.println("START (no activity for " + intent + ")");
            return;
        }
        if (cls == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("START (no activity for " + intent + ")");
                return;
            }
            cls = info.activityInfo.name;
        }
        System.out.println("START " + cls + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        Class<? extends Activity> type;
        try {
            type = Class.forName(cls).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(cls + " is not built yet (it does not compile)", e);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        Screen s = new Screen(c, caller, requestCode, intent);
        stack.add(s);
        lastActivity = c.get();
        c.setup();
    }

    private void startService(Intent intent, boolean started) {
        System.out.println("SERVICE " + intent.getComponent().getClassName() + (started ? " started " + intent.getExtras() : " bound"));
        try {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            org.robolectric.android.controller.ServiceController<? extends Service> c = Robolectric.buildService(type, intent).create();
            if (started) {
                c.startCommand(0, 1);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The system's permission dialog, answered "allow". */
    private void grantPermissions(Activity a, int requestCode, String[] permissions) {
        shadowOf(app).grantPermissions(permissions);
        int[] granted = new int[permissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        System.out.println("PERMISSIONS granted " + java.util.Arrays.toString(permissions));
        // as the system answers: through the activity's dispatch, which also closes its open request
        Intent result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "@android:requestPermissions:"),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, result),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "permissions"));
    }

    private void finish(Screen s) {
        stack.remove(s);
        System.out.println("FINISH " + s.controller.get().getClass().getName());
        if (s.caller != null && s.requestCode >= 0 && stack.contains(s.caller)) {
            Activity a = s.controller.get();
            shadowOf(s.caller.controller.get()).receiveResult(s.intent, shadowOf(a).getResultCode(),
                    shadowOf(a).getResultIntent());
        }
        s.controller.pause().stop().destroy();
    }

    private Screen topScreen() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View window() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        if (p != null && p.isShowing()) {
            return p.getContentView().getRootView();
        }
        Dialog d = dialog();
        if (d != null) {
            return d.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    private View find(String idName) {
        if (idName.contains("#")) {
            // the n-th view with that id (1 = the first), e.g. a list's second row: name#2
            int id = app.getResources().getIdentifier(idName.substring(0, idName.indexOf('#')), "id", PKG);
            List<View> all = new ArrayList<>();
            collect(window(), id, all);
            int n = Integer.parseInt(idName.substring(idName.indexOf('#') + 1));
            if (id != 0 && n >= 1 && n <= all.size()) {
                return all.get(n - 1);
            }
            throw new IllegalArgumentException("no view " + idName + " in the top window");
        }
        for (String pkg : new String[]{PKG, "android"}) {
            int id = app.getResources().getIdentifier(idName, "id", pkg);
            View v = id == 0 ? null : window().findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no view " + idName + " in the top window");
    }

    /** A touch on a list row that takes no clicks itself: the list's item click. */
    private static boolean itemClick(View v) {
        for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                return list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        }
        return false;
    }

    private static void collect(View v, int id, List<View> all) {
        if (v.getId() == id && v.isShown()) {
            all.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, all);
            }
        }
    }

    private void back() {
        Dialog d = dialog();
        if (d != null) {
            d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
        Activity a = top();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private String activityClass(String name) throws Exception {
        for (android.content.pm.ActivityInfo info : app.getPackageManager()
                .getPackageInfo(PKG, PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    private void show() throws Exception {
        Activity a = top();
        if (a == null) {
            System.out.println("no activity");
            return;
        }
        System.out.println("activity " + a.getClass().getName());
        if (a instanceof android.support.v4.app.FragmentActivity) {
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a)
                    .getSupportFragmentManager().getFragments()) {
                System.out.println("fragment " + f.getClass().getName());
            }
        }
        Method frags = android.app.FragmentManager.class.getMethod("getFragments");
        for (Object f : (List<?>) frags.invoke(a.getFragmentManager())) {
            System.out.println("fragment " + f.getClass().getName());
        }
        if (dialog() != null) {
            System.out.println("dialog " + dialog().getClass().getName());
        }
        print(window(), "  ");
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = null;
        if (v.getId() > 0) {
            try {
                name = app.getResources().getResourceEntryName(v.getId());
            } catch (android.content.res.Resources.NotFoundException ignored) {
                name = null;
            }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadedUrl() != null) {
            text = shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
        }
        if (name != null || !text.isEmpty()) {
            System.out.println(indent + (name == null ? "-" : name) + " " + v.getClass().getSimpleName()
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }
}
