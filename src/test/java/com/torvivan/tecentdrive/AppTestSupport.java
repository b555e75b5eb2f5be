package com.torvivan.tecentdrive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.torvivan.tecentdrive.util.DESUtils;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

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

    /** Hands the result that child finished with to the activity that started it, as the system would. */
    public static void returnResult(Activity caller, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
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

    /**
     * Signs in with the phone as the login screen does (SMS code, read from the backend's log as a
     * tester reads the SMS, then phoneLogin) and stores what that screen stores: the token as
     * userId, and the phone. Returns the token.
     */
    public static String signIn(String phone) throws Exception {
        String base = System.getProperty("tecentdrive.server");
        PrintStream stdout = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            postForm(base + "/beatles/api/user/sendSmsCode", "phone=" + enc(DESUtils.encrypt(phone)));
        } finally {
            System.setOut(stdout);
        }
        Matcher code = Pattern.compile("SMS code for " + phone + ": (\\d{6})").matcher(log.toString(StandardCharsets.UTF_8));
        assertTrue("no SMS code logged", code.find());
        String answer = postForm(base + "/beatles/api/user/phoneLogin",
                "phoneNumber=" + enc(DESUtils.encrypt(phone)) + "&code=" + enc(DESUtils.encrypt(code.group(1))));
        String token = JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString();
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.put("userId", token);
        prefs.put("phone", phone);
        return token;
    }

    private static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String postForm(String url, String form) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        return response.body();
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
        return Robolectric.buildActivity(type, intent).setup().get();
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
}
