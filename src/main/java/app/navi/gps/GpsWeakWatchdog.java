/*
 * Decides on the main thread whether GPS fixes have stopped arriving. While the signal is strong,
 * every fix pushes the WatchdogTask check 7 seconds into the future, so the check runs only after
 * 7 seconds with no fix. While weak, three fixes in a row, each within 2 seconds of the last,
 * leave the weak state. The package-private fields are shared with WatchdogTask.
 */
package app.navi.gps;

import android.os.Handler;
import android.os.Looper;

public class GpsWeakWatchdog {
	private int checkCount = 0;
	long lastRunTime = 0;
	int weakCount = 0;
	boolean gpsStrong = true;
	boolean notifyPending = false;
	private long lastFixTime = 0;
	int ticks = 0;
	Handler mHandler = new Handler(Looper.getMainLooper());
	Runnable checkTask;
	WeakSignalListener mCallback;

	public GpsWeakWatchdog(WeakSignalListener listener) {
		WatchdogTask task = new WatchdogTask(this);
		checkTask = task;
		mCallback = listener;
		mHandler.removeCallbacks(task);
		mHandler.postDelayed(checkTask, 7000);
	}

	/** Leaves the weak state and notifies the listener. */
	private void exitWeakState() {
		gpsStrong = true;
		weakCount = 0;
		WeakSignalListener listener = mCallback;
		if (listener != null) {
			listener.onWeakStateExited();
		}
	}

	/** Enters the weak state and notifies the listener. */
	final void enterWeakState() {
		gpsStrong = false;
		ticks = 0;
		WeakSignalListener listener = mCallback;
		if (listener != null) {
			listener.onGpsWeakNotify();
		}
	}

	/** Called on every GPS fix. */
	public void onGpsFix() {
		ticks++;
		if (gpsStrong) {
			mHandler.removeCallbacks(checkTask);
			weakCount = 0;
			mHandler.postDelayed(checkTask, 7000);
			// A recovery notice made pending by a retry report is delivered only once ticks, which
			// is reset on each weak report, reaches 60.
			if (ticks >= 60 && notifyPending) {
				WeakSignalListener listener = mCallback;
				if (listener != null) {
					listener.onSignalRecovered();
				}
				notifyPending = false;
			}
		} else {
			long now = System.currentTimeMillis();
			long lastFix = lastFixTime;
			// a gap of more than 2 seconds restarts the count of consecutive fixes
			if (now - lastFix > 2000 && lastFix != 0) {
				ticks = 0;
			}
			if (ticks >= 3) {
				exitWeakState();
			}
		}
		lastFixTime = System.currentTimeMillis();
	}

	public void stop() {
		mHandler.removeCallbacks(checkTask);
	}

	public interface WeakSignalListener {
		void onWeakStateExited();

		void onSignalRecovered();

		void onGpsWeakNotify();

		void onWeakRetry(int attempts);
	}
}
