package com.torvivan.tecentdrive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

import backend.BackendServer;
import routeserver.RouteServer;

/**
 * What the app tests share: the stand-in servers on free loopback ports (started once, the settings
 * pointed at them), starting activities as the system would, and running the main looper while the
 * app's background calls finish.
 */
public final class AppTestSupport {
    private static BackendServer backend;
    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    private AppTestSupport() {
    }

    /** Starts the backend and route-service stand-ins once and points the app's settings at them. */
    public static synchronized BackendServer servers() throws Exception {
        if (backend == null) {
            backend = BackendServer.startServer(0);
            System.setProperty("tecentdrive.server", "http://127.0.0.1:" + backend.getListeningPort());
            RouteServer.startShared();
        }
        return backend;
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
