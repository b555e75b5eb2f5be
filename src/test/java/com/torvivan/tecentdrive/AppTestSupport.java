package com.torvivan.tecentdrive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import android.widget.ListView;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonParser;
import com.torvivan.tecentdrive.util.DESUtils;
import com.torvivan.tecentdrive.util.OkHttpUtil;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;
import routeserver.RouteServer;
import v2xserver.V2xServer;

/**
 * What the app tests share: the stand-in servers on free loopback ports (started once, the settings
 * pointed at them), starting activities as the system would, and running the main looper while the
 * app's background calls finish.
 */
public final class AppTestSupport {
    private static BackendServer backend;
    private static V2xServer v2x;
    private static final Set<ServiceController<?>> created = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    private AppTestSupport() {
    }

    /** Starts the backend and route-service stand-ins once and points the app's settings at them. */
    public static synchronized BackendServer servers() throws Exception {
        if (backend == null) {
            backend = BackendServer.startServer(0);
        }
        // each time: other tests may have pointed the settings elsewhere since
        System.setProperty("tecentdrive.server", "http://127.0.0.1:" + backend.getListeningPort());
        RouteServer.startShared();
        return backend;
    }

    /** Starts the V2X cloud stand-in once and points the app's setting at it. */
    public static synchronized void v2xServer() throws Exception {
        if (v2x == null) {
            v2x = V2xServer.startServer(0);
        }
        System.setProperty("tecentdrive.v2x.server", "http://127.0.0.1:" + v2x.getListeningPort());
    }

    /**
     * The system's part in binding to a service of the app, which Robolectric does not play: the
     * service's binder is handed to bindService calls for it, and createIfBound creates the
     * service once something has bound to it. Destroy it after the test.
     */
    public static <S extends Service> ServiceController<S> bindable(Class<S> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        ServiceController<S> service = Robolectric.buildService(type, intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                service.get().onBind(intent));
        return service;
    }

    /** Creates the service once a bindService call has reached it; true when it is created. */
    public static boolean createIfBound(ServiceController<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        if (!created.contains(service) && !shadowOf(app).getBoundServiceConnections().isEmpty()) {
            service.create();
            created.add(service);
        }
        return created.contains(service);
    }

    /**
     * Lets seconds of the main looper's clock pass, 200 ms at a time, the worker loopers (route
     * search, guidance) finishing what is due before each step.
     */
    public static void pass(long seconds) {
        for (long step = 0; step < seconds * 5; step++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** The first shown view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until the condition holds, the main looper's clock keeping pace with real time (for
     * what runs on both: the location fixes and navigation on the looper, servers and timers in
     * real time). At most 20 s.
     */
    public static void waitPassing(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * Destroys every activity the test started and left alive, as the system does when the app
     * goes: their registrations (EventBus) must not outlive the test.
     */
    public static void destroyAll() {
        for (Activity activity : new ArrayList<>(controllers.keySet())) {
            if (!activity.isDestroyed()) {
                destroy(activity);
            }
        }
        controllers.clear();
        // the app's process ends between tests: its static navigation managers go with it
        if (MyRouteActivity.tencentCarNaviManager != null) {
            MyRouteActivity.tencentCarNaviManager.stopNavi();
        }
        MyRouteActivity.tencentCarNaviManager = null;
        MyRouteActivity.mWalkManager = null;
        MyRouteActivity.mRideManager = null;
    }

    /** Waits until the app asks for an activity (after a server's answer), then starts it as next does. */
    public static <T extends Activity> T awaitNext(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Brings a started activity back to the front, as when the user returns to it from the one above. */
    public static void reshow(Activity activity) {
        controllers.get(activity).pause().stop().restart().resume();
        idle();
    }

    /** Takes a started activity through pause, stop and destroy, as the system does once it is left. */
    public static void destroy(Activity activity) {
        controllers.remove(activity).pause().stop().destroy();
        idle();
    }

    /** The user allows the location, phone-state and storage permissions that the app asks for. */
    public static void allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** Starts the activity that from asked for last, as the system would; it must be of type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return start(type, intent);
    }

    /**
     * Hands the result that the finished activity set to the activity that started it for a
     * result, as the system would when the finished one closes.
     */
    public static void returnResult(Activity from, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " has not finished", finished.isFinishing());
        ShadowActivity result = shadowOf(finished);
        shadowOf(from).receiveResult(finished.getIntent(), result.getResultCode(), result.getResultIntent());
        idle();
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (calls to the servers answer on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * Signs the phone in at the backend stand-in as MyLoginActivity does (sendSmsCode, the code the
     * stand-in logs, phoneLogin) and stores the token as userId and the phone, as MyLoginActivity
     * does. Returns the token.
     */
    public static String signIn(String phone) throws Exception {
        servers();
        OkHttpClient http = new OkHttpClient();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            post(http, "/beatles/api/user/sendSmsCode", new FormBody.Builder().add("phone", DESUtils.encrypt(phone)).build());
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(log.toString("UTF-8"));
        assertTrue("no SMS code logged", code.find());
        String answer = post(http, "/beatles/api/user/phoneLogin", new FormBody.Builder()
                .add("phoneNumber", DESUtils.encrypt(phone)).add("code", DESUtils.encrypt(code.group(1))).build());
        String token = JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString();
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.put("phone", phone);
        prefs.put("userId", token);
        return token;
    }

    private static String post(OkHttpClient http, String path, FormBody form) throws Exception {
        try (okhttp3.Response response = http.newCall(new Request.Builder().url(OkHttpUtil.resolve(path)).post(form).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Like waitFor, but lets display frames pass on the main looper's clock as well: a
     * RecyclerView lays out its rows on the next frame after its data changes.
     */
    public static void waitForFrames(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Starts IndexActivity and taps its row with this title, as a user would; returns the index. */
    public static IndexActivity indexRow(String title) {
        IndexActivity index = start(IndexActivity.class);
        android.widget.ListView list = index.binding.listIndex;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                idle();
                return index;
            }
        }
        throw new AssertionError("no index row " + title);
    }

    /**
     * Takes the SearchActivity that from started for a result, types the keyword, taps the first
     * place found (the search history gives way to it) and hands the pick back to from.
     */
    public static void searchAndPick(Activity from, String keyword) throws InterruptedException {
        SearchActivity search = next(from, SearchActivity.class);
        search.binding.keywords.setText(keyword);
        waitForFrames(() -> search.binding.searchList.getChildCount() > 0 && ((android.widget.TextView) search.binding
                .searchList.getChildAt(0).findViewById(R.id.title)).getText().toString().contains(keyword));
        click(search.binding.searchList.getChildAt(0).findViewById(R.id.rootitem));
        returnResult(from, search);
    }

    /**
     * Calls the backend stand-in as the app does, with the token in its header: a GET without a
     * body, else a POST of the JSON body. Returns the answer's JSON.
     */
    public static com.google.gson.JsonObject call(String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(OkHttpUtil.resolve(path)).header("token", token);
        if (json != null) {
            request.post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json; charset=utf-8")));
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** waitFor with a longer limit, for the app's polls that repeat every few seconds. */
    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("condition not reached in " + millis + " ms", condition.getAsBoolean());
    }

    /**
     * Runs ask (a tap that makes the app ask the backend for an SMS code for phone) and returns the
     * code the backend logs, as a user reads the SMS.
     */
    public static String smsCode(String phone, Runnable ask) throws InterruptedException {
        PrintStream stdout = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                stdout.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                stdout.write(b, off, len);
                synchronized (log) {
                    log.write(b, off, len);
                }
            }
        }, true, StandardCharsets.UTF_8));
        Pattern line = Pattern.compile("SMS code for " + phone + ": (\\d{6})");
        Matcher[] found = new Matcher[1];
        try {
            ask.run();
            waitFor(() -> {
                synchronized (log) {
                    found[0] = line.matcher(log.toString(StandardCharsets.UTF_8));
                }
                return found[0].find();
            });
        } finally {
            System.setOut(stdout);
        }
        return found[0].group(1);
    }

    /**
     * Logs in as a user does on the phone login screen (code from the backend's log) and returns
     * the token the app stored.
     */
    public static String login(String phone) throws Exception {
        servers();
        return login(start(MyLoginActivity.class), phone);
    }

    /** Logs in on a login screen the app opened, as login(phone) does. */
    public static String login(MyLoginActivity login, String phone) throws Exception {
        login.binding.phone.setText(phone);
        String code = smsCode(phone, () -> click(login.binding.getCode));
        login.binding.code.setText(code);
        login.binding.checkbox.performClick();
        click(login.binding.wancheng);
        waitFor(login::isFinishing);
        destroy(login);
        return SharedPreferencesHelper.getStringData(login, "userId", null);
    }

    /** Picks the item shown with text in the top dialog's list (an option picker). */
    public static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** The first view of the type in the tree under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
