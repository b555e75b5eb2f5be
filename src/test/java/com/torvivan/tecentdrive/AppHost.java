package com.torvivan.tecentdrive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's host on this machine: Robolectric plays the Android system. It starts the manifest's
 * launcher activity, runs the loopers with a clock that moves in real time (the splash counts down on a
 * Timer), starts each activity that the app asks for (pausing and stopping the one below; when the top one finishes it
 * is destroyed, its result goes to the one that asked for it and the one below is resumed), and taps
 * the views named on the command line (by id name, in the top activity's dialog or else the activity; else
 * the view showing that text, e.g. a list row) as a user would, 7 s apart; an argument id=text types
 * the text into that view and a number of seconds sets the wait before the next tap. It prints each toast
 * and each intent for the system's other apps, and answers an image pick with a photo. Then it prints
 * the activity that shows and its visible texts and writes a PNG of the screen to target/screen.png.
 *
 * Run by ./start.sh, not by the test suite (its name matches no surefire pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = ShadowTestProviderLocationManager.class)
public class AppHost {
    public static void main(String[] args) {
        // the test runs in Robolectric's own class loader: the taps cross over as a property
        System.setProperty("apphost.taps", String.join(",", args));
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An activity shown, and the one that started it for a result with its request (else null). */
    private static class Shown {
        final ActivityController<?> controller;
        final Shown caller;
        final ShadowActivity.IntentForResult request;
        boolean stopped;

        Shown(ActivityController<?> controller, Shown caller, ShadowActivity.IntentForResult request) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
        }
    }

    /** The activities shown, as the system's back stack: the top one last. */
    private final List<Shown> stack = new ArrayList<>();
    /** The app's services (the manifest's), created when the app binds to them. */
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        for (ServiceInfo service : info.services == null ? new ServiceInfo[0] : info.services) {
            services.add(AppTestSupport.bindable(Class.forName(service.name).asSubclass(Service.class)));
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(new ShadowActivity.IntentForResult(launch, -1));
        long wait = 7000; // before the next tap: the time the launch or the last tap takes to settle
        for (String tap : System.getProperty("apphost.taps", "").split(",")) {
            if (tap.matches("\\d+(\\.\\d+)?")) { // the user's own wait, in seconds
                wait = (long) (Double.parseDouble(tap) * 1000);
                continue;
            }
            runFor(wait);
            wait = 0;
            if (tap.isEmpty() || stack.isEmpty()) {
                continue;
            }
            int typed = tap.indexOf('=');
            if (typed > 0) { // id=text types the text; the text SMS is the newest code in the backend's log
                String text = tap.substring(typed + 1);
                TextView field = (TextView) find(tap.substring(0, typed));
                if (field != null) {
                    field.setText(text.equals("SMS") ? newestSmsCode() : text);
                }
                System.out.println("type " + tap + (field == null ? ": not shown" : ""));
                continue;
            }
            View view = find(tap);
            if (view == null) {
                view = AppTestSupport.withText(topWindow(), tap);
            }
            System.out.println("tap " + tap + (view == null ? ": not shown" : ""));
            if (view != null) {
                tap(view);
            }
            wait = 7000;
        }
        runFor(wait);
        report();
    }

    /** Starts the activity asked for on top of the one shown, which is paused, then stopped. */
    private void start(ShadowActivity.IntentForResult request) throws Exception {
        Shown caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (caller != null) {
            caller.controller.pause();
        }
        Class<? extends Activity> type =
                Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(new Shown(Robolectric.buildActivity(type, request.intent).setup(), caller,
                request.requestCode >= 0 ? request : null));
        if (caller != null) {
            caller.controller.stop();
            caller.stopped = true;
        }
    }

    /**
     * Destroys a finished activity. If it was the top one, the one below is restarted, gets the result
     * if it asked for one (its fragment, if one did), and is resumed.
     */
    private void close(Shown shown) {
        boolean wasTop = shown == stack.get(stack.size() - 1);
        stack.remove(shown);
        if (!shown.stopped) {
            shown.controller.pause().stop();
        }
        shown.controller.destroy();
        Shown below = wasTop && !stack.isEmpty() ? stack.get(stack.size() - 1) : null;
        if (below != null) {
            below.controller.restart();
        }
        if (shown.request != null && stack.contains(shown.caller)) {
            ShadowActivity finished = shadowOf(shown.controller.get());
            shadowOf(shown.caller.controller.get()).receiveResult(shown.request.intent, finished.getResultCode(),
                    finished.getResultIntent());
        }
        if (below != null) {
            below.controller.resume();
            below.stopped = false;
        }
    }

    /** The real time up to which the loopers' clock has moved. */
    private long clock = System.currentTimeMillis();
    private int toastsShown;

    /** Runs the main looper for ms of real time, starting the activities the app starts. */
    private void runFor(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            long now = System.currentTimeMillis();
            // the clock moves by the real time passed: what fell due runs, here and on the background loopers
            shadowOf(Looper.getMainLooper()).idleFor(now - clock, TimeUnit.MILLISECONDS);
            clock = now;
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toastsShown < toasts.size(); toastsShown++) {
                System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsShown)), "text"));
            }
            services.forEach(AppTestSupport::createIfBound);
            if (stack.isEmpty()) {
                return;
            }
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null) {
                    start(next);
                } else {
                    system(next);
                }
            }
            for (Shown shown : new ArrayList<>(stack)) {
                if (shown.controller.get().isFinishing()) {
                    close(shown);
                }
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * An intent for the system's other apps: printed as received. An image pick is answered as a user who
     * picks a photo would, and a permission request is allowed, the answer reaching the activity as the
     * system's does.
     */
    private void system(ShadowActivity.IntentForResult request) throws Exception {
        Intent intent = request.intent;
        System.out.println("system: " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData())
                + (intent.getType() == null ? "" : " " + intent.getType()));
        if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) && "image/*".equals(intent.getType())) {
            File photo = new File("target/picked.png").getAbsoluteFile();
            Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /** The top activity's newest showing dialog, else the activity. */
    private View topWindow() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && context == top()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return top().getWindow().getDecorView();
    }

    /**
     * Taps the view as a finger would: the nearest of it and its parents that takes clicks gets
     * the click, and a row of a list view is picked as the list's item.
     */
    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        view.performClick();
    }

    private View find(String idName) {
        Activity activity = top();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : topWindow().findViewById(id);
        return view != null || id == 0 ? view : activity.findViewById(id);
    }

    private static String newestSmsCode() throws Exception {
        String code = "";
        for (String line : Files.readAllLines(Paths.get("target/backend.log"))) {
            if (line.startsWith("SMS code for ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    private void report() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("showing: nothing, the app has closed");
            return;
        }
        Activity activity = top();
        System.out.println("showing: " + activity.getClass().getName());
        View root = topWindow();
        printTexts(root);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()),
                Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (root != screen) {
            root.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect())) { // on the screen, not a page beside it
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
