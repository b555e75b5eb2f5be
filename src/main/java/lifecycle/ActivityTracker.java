/*
 * Holds the most recently resumed activity in a WeakReference, so the tracker alone never keeps a
 * finished activity alive. Of the callbacks, only the resume and destroy ones act; the rest are
 * empty. The fields are static and shared by the whole process, so every reader calls
 * activityRef.get() and gets the latest resumed activity, or null once it is gone.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the SDK's current activity: V2XModule.init sets the first one and registers
 * lifecycleCallbacks, which follow the resumed activity and drop it when it is destroyed.
 */
public class ActivityTracker {

    /**
     * Starts as an empty reference rather than null, so get() can be called before any activity
     * resumes and simply returns null.
     */
    public static WeakReference<Activity> activityRef = new WeakReference<>(null);

    public static Application application;

    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume replaces the reference, so with several activities the one resumed last
            // wins.
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Identity check: if an older activity is destroyed after a newer one has resumed, the
            // newer reference is left in place.
            if (activityRef.get() == activity) {
                activityRef = new WeakReference<>(null);
            }
        }
    };
}
