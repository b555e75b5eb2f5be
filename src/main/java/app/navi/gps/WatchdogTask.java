/*
 * Runs the watchdog check: a run within 90 seconds of the last report only reschedules itself in 7
 * seconds; otherwise it reports entry into the weak state or a retry with the current count.
 */
package app.navi.gps;

class WatchdogTask implements Runnable {
	final GpsWeakWatchdog watchdog;

	WatchdogTask(GpsWeakWatchdog watchdog) {
		this.watchdog = watchdog;
	}

	@Override
	public void run() {
		if (System.currentTimeMillis() - watchdog.lastRunTime < 90000) {
			watchdog.mHandler.postDelayed(watchdog.checkTask, 7000);
			return;
		}
		watchdog.lastRunTime = System.currentTimeMillis();
		if (watchdog.mCallback == null) {
			return;
		}
		if (watchdog.weakCount == 0) {
			watchdog.enterWeakState();
		} else {
			watchdog.notifyPending = true;
			watchdog.mCallback.onWeakRetry(watchdog.weakCount);
		}
		if (watchdog.gpsStrong) {
			return;
		}
		watchdog.weakCount++;
		watchdog.ticks = 0;
		// 90001 ms lands just past the 90-second window, so the next run reports instead of
		// deferring.
		watchdog.mHandler.postDelayed(watchdog.checkTask, 90001);
	}
}
