package app.download;

/**
 * Hears of a download queued in DownloadManager: the bytes, a failure, or a cancel.
 */
public interface ImageDownloadListener {
    void onDownloaded(String url, byte[] data);

    void onFail(String url);

    void onCancel(String url);
}
