package com.torvivan.tecentdrive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import routeserver.RouteServer;

/**
 * What the app tests share: the stand-in servers on free loopback ports (started once, the settings
 * pointed at them), starting activities as the system would, and running the main looper while the
 * app's background calls finish.
 */
public final class AppTestSupport {
    private static BackendServer backend;
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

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
        STARTED.add(controller);
        return controller.get();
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

    /**
     * Takes down every activity start() started in this test, newest first, as the system would on
     * leaving the app: their timers and listeners stop before the next test. (Activities of earlier
     * tests belong to an application that is gone; they are only forgotten.)
     */
    public static void destroyAll() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = STARTED.get(i);
            if (controller.get().getApplication() == RuntimeEnvironment.getApplication()) {
                controller.pause().stop().destroy();
            }
        }
        STARTED.clear();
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
}
