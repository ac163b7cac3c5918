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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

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
        boolean paused;
        /** Finished in onCreate: as on a device, it is never started, resumed or paused, only destroyed. */
        boolean onlyCreated;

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
    private final List<Long> downloaded = new ArrayList<>();
    private PrintStream console;
    private Object timer;
    private final Map<RunnableScheduledFuture<?>, Long> timed = new HashMap<>();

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
        catchExit();
        System.out.println("server at " + server.start());
        app = RuntimeEnvironment.getApplication();
        // The device's /sdcard is Robolectric's external storage here.
        com.lorriria.driverlibrary.preload.PreloadUtil.setPreloadPath(
                android.os.Environment.getExternalStorageDirectory() + "/egretGame/ygllLarge/");
        start(app.getPackageManager().getLaunchIntentForPackage(PKG), null, -1);
        settle();
    }

    /** Plays one script step and lets what it started settle; {@code server} and {@code turn} steps before the
     * first other step set the server and the device up before the launch. */
    public void run(String line) throws Exception {
        if (!launched() && !line.startsWith("server ") && !line.startsWith("turn ")) {
            launch();
        }
        System.out.println("> " + line);
        try {
            step(line);
            if (launched()) {
                settle();
            }
        } catch (Exception e) {
            if (!(exitOf(e) instanceof Exit)) {
                throw e;
            }
            settle();
        }
    }

    /** The process's end, called by the app on the main thread: the step ends there. */
    static class Exit extends SecurityException {
        Exit(int status) {
            super("System.exit(" + status + ")");
        }
    }

    private static Throwable exitOf(Throwable e) {
        while (e != null && !(e instanceof Exit)) {
            e = e.getCause();
        }
        return e;
    }

    /** System.exit would end the host's JVM: it is printed ({@code EXIT <status>}) and ends the calling code. */
    @SuppressWarnings("removal")
    private static void catchExit() {
        // each launch its own: a test class's launches share the JVM, each in its own class loader
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement e : new Throwable().getStackTrace()) {
                    if (e.getClassName().startsWith("org.apache.maven.surefire.")) {
                        return; // the test runner's own end
                    }
                }
                System.out.println("EXIT " + status);
                throw new Exit(status);
            }
        });
    }


    /** Plays the steps one after another. */
    public void run(String... steps) throws Exception {
        for (String step : steps) {
            run(step);
        }
    }

    /** How many printed lines (since launch) contain the text. */
    public int count(String text) {
        int n = 0;
        synchronized (out) {
            for (String line : out) {
                n += line.contains(text) ? 1 : 0;
            }
        }
        return n;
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
                // as a touch: a view that takes no clicks passes it to its clickable parent within its list row,
                // else to the list's item click
                for (View p = v; !v.isClickable() && p.getParent() instanceof View
                        && !(p.getParent() instanceof android.widget.AdapterView); ) {
                    p = (View) p.getParent();
                    if (p.isClickable()) {
                        v = p;
                    }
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
                    if (kv.contains("=int:")) {
                        intent.putExtra(kv.substring(0, kv.indexOf('=')), Integer.parseInt(kv.substring(kv.indexOf('=') + 5)));
                    } else if (kv.contains("=")) {
                        intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                    }
                }
                Screen task = singleTask(intent.getComponent().getClassName());
                if (task == null) {
                    start(intent, topScreen(), -1);
                } else {
                    // a singleTask activity that runs: the screens above it close, it gets the intent
                    for (int i = stack.size() - 1; stack.get(i) != task; i--) {
                        stack.get(i).controller.get().finish();
                    }
                    drain();
                    System.out.println("NEW INTENT " + intent.getComponent().getClassName());
                    task.controller.newIntent(intent);
                }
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
            case "turn":
                // the device turns to landscape or portrait; the screen on top gets the new configuration
                RuntimeEnvironment.setQualifiers("landscape".equals(arg) ? "+land" : "+port");
                if (launched()) {
                    Activity turned = top();
                    topScreen().controller.configurationChange();
                    if (top() != turned) {
                        // a screen that doesn't handle the change is made anew, as on a device, and shown
                        topScreen().controller.visible();
                    }
                }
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
        timers();
        ownReceivers(top());
        // Every start is in both of Robolectric's lists; the one read through an activity has the request codes.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        for (ShadowActivity.IntentForResult next;
                (next = shadowOf(lastActivity).getNextStartedActivityForResult()) != null; ) {
            start(next.intent, topScreen(), next.requestCode);
        }
        downloads();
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
            // the SDKs' init results, Android refusing a second permission request while one is open, analytics events
            org.robolectric.shadows.ShadowLog.LogItem item = log.get(logs);
            if (java.util.Arrays.asList("ModoUtil", "MyApplication", "Activity", "GismSDK", "Tracking")
                    .contains(item.tag)
                    || item.tag.startsWith("com.game.dataplugin.channel.")) {
                System.out.println("LOG " + item.tag + ": " + item.msg);
            }
        }
        List<android.widget.Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The system's download manager: fetches each download the app enqueued into its destination, in four
     * parts, telling the downloads' observers after each part ({@code DOWNLOAD <id> <bytes>/<total>}). */
    private void downloads() {
        org.robolectric.shadows.ShadowDownloadManager dm =
                shadowOf(app.getSystemService(android.app.DownloadManager.class));
        for (long id = downloaded.size(); id < dm.getRequestCount(); id++) {
            downloaded.add(id);
            org.robolectric.shadows.ShadowDownloadManager.ShadowRequest r = shadowOf(dm.getRequest(id));
            try (java.io.InputStream in = new java.net.URL(r.getUri().toString()).openStream()) {
                byte[] bytes = in.readAllBytes();
                java.io.File file = new java.io.File(r.getDestination().getPath());
                file.getParentFile().mkdirs();
                r.setTotalSize(bytes.length);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    for (int part = 1; part <= 4; part++) {
                        int from = (part - 1) * bytes.length / 4, to = part * bytes.length / 4;
                        out.write(bytes, from, to - from);
                        r.setBytesSoFar(to);
                        r.setStatus(part == 4 ? android.app.DownloadManager.STATUS_SUCCESSFUL
                                : android.app.DownloadManager.STATUS_RUNNING);
                        System.out.println("DOWNLOAD " + id + " " + r.getBytesSoFar() + "/" + bytes.length);
                        app.getContentResolver().notifyChange(
                                android.net.Uri.parse("content://downloads/my_downloads"), null);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                }
            } catch (IOException e) {
                r.setStatus(android.app.DownloadManager.STATUS_FAILED);
                System.out.println("DOWNLOAD " + id + " failed: " + e);
            }
        }
    }

    /** Receivers registered since the last look belong to the activity in front (see {@link ShadowRegisteredReceiver}). */
    private void ownReceivers(Activity activity) {
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (activity != null && !ShadowRegisteredReceiver.registeredBy.containsKey(w.broadcastReceiver)) {
                ShadowRegisteredReceiver.registeredBy.put(w.broadcastReceiver, activity);
            }
        }
    }

    /** The app's timer (the GM SDK's heartbeat: a ScheduledExecutorService in {@code Platform.timeExecutor}) keeps the
     * runner's clock: its queued tasks are taken off the executor and run, each on a thread of its own, when the main
     * looper's clock reaches them; a periodic task is taken off again, due one period later. */
    private void timers() {
        Object executor;
        try {
            java.lang.reflect.Field field = Class.forName("com.game.sdk.Platform").getDeclaredField("timeExecutor");
            field.setAccessible(true);
            executor = field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (executor != timer) {
            timed.clear();
            timer = executor;
        }
        if (!(executor instanceof ScheduledThreadPoolExecutor) || ((ScheduledThreadPoolExecutor) executor).isShutdown()) {
            return;
        }
        ScheduledThreadPoolExecutor ex = (ScheduledThreadPoolExecutor) executor;
        long now = android.os.SystemClock.uptimeMillis();
        for (Runnable r : ex.getQueue().toArray(new Runnable[0])) {
            if (ex.remove(r)) {
                timed.put((RunnableScheduledFuture<?>) r, now + ((RunnableScheduledFuture<?>) r).getDelay(TimeUnit.MILLISECONDS));
            }
        }
        for (Map.Entry<RunnableScheduledFuture<?>, Long> due : new ArrayList<>(timed.entrySet())) {
            if (due.getValue() > now) {
                continue;
            }
            RunnableScheduledFuture<?> task = due.getKey();
            long before = task.getDelay(TimeUnit.NANOSECONDS);
            long start = System.nanoTime();
            Thread thread = new Thread(task, "timer");
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            timed.remove(task);
            if (task.isPeriodic() && ex.remove(task)) {
                long period = task.getDelay(TimeUnit.NANOSECONDS) - before + System.nanoTime() - start;
                timed.put(task, due.getValue() + Math.round(period / 1e6));
            }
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
        if (topScreen() != null && !topScreen().paused && !topScreen().controller.get().isFinishing()) {
            // the screen below leaves the foreground, as on a device (resumed again when it is on top)
            topScreen().controller.pause();
            topScreen().paused = true;
        }
        Screen s = new Screen(c, caller, requestCode, intent);
        stack.add(s);
        lastActivity = c.get();
        c.create();
        s.onlyCreated = c.get().isFinishing();
        if (!s.onlyCreated) {
            c.start().postCreate(null).resume().visible().topActivityResumed(true);
        }
        ownReceivers(c.get());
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
        boolean wasTop = s == topScreen();
        stack.remove(s);
        System.out.println("FINISH " + s.controller.get().getClass().getName());
        if (s.caller != null && s.requestCode >= 0 && stack.contains(s.caller)) {
            Activity a = s.controller.get();
            shadowOf(s.caller.controller.get()).receiveResult(s.intent, shadowOf(a).getResultCode(),
                    shadowOf(a).getResultIntent());
        }
        if (!s.onlyCreated) {
            s.controller.pause();
        }
        Screen top = topScreen();
        if (wasTop && top != null && top.paused && !top.controller.get().isFinishing()) {
            // the screen below comes back
            top.paused = false;
            top.controller.resume();
        }
        (s.onlyCreated ? s.controller : s.controller.stop()).destroy();
    }

    private Screen singleTask(String cls) throws Exception {
        android.content.pm.ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(PKG, cls), 0);
        for (Screen s : stack) {
            if (info.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                    && s.controller.get().getClass().getName().equals(cls) && !s.controller.get().isFinishing()) {
                return s;
            }
        }
        return null;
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
            View v = id == 0 ? null : shown(window(), id);
            if (v == null && id != 0) {
                v = window().findViewById(id);
            }
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no view " + idName + " in the top window");
    }

    /** The shown view with that id (a hidden fragment below may hold one of the same id). */
    private static View shown(View v, int id) {
        List<View> all = new ArrayList<>();
        collect(v, id, all);
        return all.isEmpty() ? null : all.get(0);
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
