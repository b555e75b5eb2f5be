/*
 * Queues downloads by URL and runs them one at a time on a single worker thread, handing each
 * result to every listener registered for that URL. addCallback records a listener under listLock,
 * starts the worker if it is not running and wakes it through waitLock. run then picks a pending
 * URL with getNext, downloadUrl fetches it over HTTP, and dispatchResult calls onDownloaded or
 * onFail on each listener before dropping the URL. removeCallback, cancel and stopWithCallback
 * report onCancel instead, and pendingCallbacks is read and changed only under listLock.
 */
package app.download;

import app.net.HttpUtil;

import com.tencent.navi.surport.logutil.TLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class DownloadManager implements Runnable {
    private static DownloadManager sInstance;
    /**
     * Monitor guarding pendingCallbacks; the zero-length array serves only as a lock object.
     */
    private final byte[] listLock = new byte[0];
    /**
     * Set true by startThread and false by stopWithCallback. The worker loop ends once it reads
     * false, and addCallback starts a new worker while it is false.
     */
    private boolean mIsRunning;
    private Thread mThread;
    /**
     * Maps each URL to the listeners waiting for it. A URL stays here while it downloads, so a
     * listener added during the fetch joins the list and gets that same result. The entry goes
     * away once the result is dispatched or its last listener is removed.
     */
    private HashMap<String, LinkedList<ImageDownloadListener>> pendingCallbacks = new HashMap<>();
    /**
     * Set by stopWithCallback and run on the worker thread after its loop ends.
     */
    private Runnable stopCallback;
    /**
     * Monitor the worker waits on for new work; addCallback notifies it after queuing.
     */
    private final byte[] waitLock = new byte[0];

    private DownloadManager() {
    }

    /**
     * Any exception from the fetch is logged and turned into a null result, so listeners get
     * onFail and the worker loop keeps going; dispatchResult treats any null array as failure.
     */
    private void downloadUrl(String url) {
        try {
            dispatchResult(url, HttpUtil.doHttpGet(url));
        } catch (Exception e) {
            TLog.e("DownloadManager", 1, e, new Object[0]);
            dispatchResult(url, null);
        }
    }

    /**
     * Listeners run on the worker thread while listLock is held, so addCallback, removeCallback
     * and cancel on other threads wait until every listener has returned. Null entries are
     * skipped. If cancel or removeCallback already dropped the URL, nothing is called.
     */
    private void dispatchResult(String url, byte[] data) {
        synchronized (listLock) {
            if (pendingCallbacks.containsKey(url)) {
                LinkedList<ImageDownloadListener> callbacks = pendingCallbacks.get(url);
                Iterator<ImageDownloadListener> it = callbacks.iterator();
                while (it.hasNext()) {
                    ImageDownloadListener callback = it.next();
                    if (callback != null) {
                        if (data == null) {
                            callback.onFail(url);
                        } else {
                            callback.onDownloaded(url, data);
                        }
                    }
                }
                // Because the entry is removed after notifying, a later addCallback for the same
                // URL queues a fresh download.
                pendingCallbacks.remove(url);
            }
        }
    }

    /**
     * Creates the shared instance on first call; release clears it so the next call builds a new
     * one.
     */
    public static DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    /**
     * Returns whichever key HashMap iteration yields first, so pending URLs are not served in the
     * order they were added; returns null when nothing is pending.
     */
    private String getNext() {
        synchronized (listLock) {
            Iterator<Map.Entry<String, LinkedList<ImageDownloadListener>>> it = pendingCallbacks.entrySet().iterator();
            if (it.hasNext()) {
                return it.next().getKey();
            }
            return null;
        }
    }

    /**
     * Called from addCallback under listLock; each call creates a new Thread running this object's
     * run loop.
     */
    private void startThread() {
        mIsRunning = true;
        Thread thread = new Thread(this);
        this.mThread = thread;
        try {
            thread.start();
        } catch (IllegalThreadStateException e) {
            TLog.e("DownloadManager", 1, e, new Object[0]);
        }
    }

    /**
     * Stopping cancels every pending listener; clearing sInstance makes getInstance build a new
     * manager next time.
     */
    public static void release() {
        DownloadManager downloadManager = sInstance;
        if (downloadManager != null) {
            downloadManager.stop();
            sInstance = null;
        }
    }

    /**
     * The listener gets onCancel before it is removed, and the URL entry is dropped once no
     * listener remains, so the worker will not fetch it. A download already under way for that URL
     * still finishes, but its result reaches no one.
     */
    public void removeCallback(String url, ImageDownloadListener listener) {
        synchronized (listLock) {
            if (pendingCallbacks.containsKey(url)) {
                LinkedList<ImageDownloadListener> listeners = pendingCallbacks.get(url);
                if (listeners.contains(listener)) {
                    listener.onCancel(url);
                    listeners.remove(listener);
                }
                if (listeners.isEmpty()) {
                    pendingCallbacks.remove(url);
                }
            }
            // A null url removes the listener from every pending download
            if (listener != null && url == null) {
                // it.remove keeps the iteration valid while emptied entries are dropped.
                Iterator<Map.Entry<String, LinkedList<ImageDownloadListener>>> it = pendingCallbacks.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, LinkedList<ImageDownloadListener>> next = it.next();
                    String key = next.getKey();
                    LinkedList<ImageDownloadListener> value = next.getValue();
                    if (value.contains(listener)) {
                        listener.onCancel(key);
                        value.remove(listener);
                    }
                    if (value.isEmpty()) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * A listener already queued for the URL is ignored, so it gets one result per download. The
     * notify happens after listLock is released and wakes the worker if it is waiting with nothing
     * queued.
     */
    public void addCallback(String url, ImageDownloadListener listener) {
        synchronized (listLock) {
            if (!mIsRunning) {
                startThread();
            }
            if (pendingCallbacks.containsKey(url)) {
                LinkedList<ImageDownloadListener> listeners = pendingCallbacks.get(url);
                if (listeners.contains(listener)) {
                    return;
                }
                listeners.add(listener);
            } else {
                LinkedList<ImageDownloadListener> newListeners = new LinkedList<>();
                newListeners.add(listener);
                pendingCallbacks.put(url, newListeners);
            }
        }
        synchronized (waitLock) {
            waitLock.notifyAll();
        }
    }

    /**
     * Calls onCancel on each non-null listener of every pending URL, then empties the map; a
     * download already running finishes, but dispatchResult then finds no listeners.
     */
    public void cancel() {
        synchronized (listLock) {
            Iterator<Map.Entry<String, LinkedList<ImageDownloadListener>>> it = pendingCallbacks.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, LinkedList<ImageDownloadListener>> next = it.next();
                String key = next.getKey();
                Iterator<ImageDownloadListener> listenerIterator = next.getValue().iterator();
                while (listenerIterator.hasNext()) {
                    ImageDownloadListener textureCallback = listenerIterator.next();
                    if (textureCallback != null) {
                        textureCallback.onCancel(key);
                    }
                }
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * If the worker is waiting, the interrupt throws InterruptedException and it leaves its loop;
     * if it is downloading, it leaves at the next mIsRunning check. In either case runnable runs
     * on the worker thread, not on the caller's.
     */
    public void stopWithCallback(Runnable runnable) {
        cancel();
        this.stopCallback = runnable;
        mIsRunning = false;
        Thread thread = this.mThread;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public void run() {
        // waitLock is held around the check for work and the waits, but not during downloadUrl,
        // so addCallback's notify does not wait for the current download.
        try {
            // Each pass first waits up to 100 ms, or less if notified, even when work is queued.
            // If getNext then finds nothing, the worker waits with no timeout.
            while (mIsRunning) {
                String next;
                synchronized (waitLock) {
                    waitLock.wait(100L);
                    next = getNext();
                    if (next == null) {
                        // Nothing queued: sleep until addCallback notifies
                        waitLock.wait();
                    }
                }
                if (next != null) {
                    downloadUrl(next);
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt status that the catch consumed, then falls through so
            // stopCallback still runs.
            Thread.currentThread().interrupt();
        }
        Runnable runnable = this.stopCallback;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Same as stopWithCallback with no callback.
     */
    public void stop() {
        stopWithCallback(null);
    }
}
