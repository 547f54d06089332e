package download;

/**
 * 下载回调，全部在主线程调用；需要哪个阶段就覆盖哪个方法。
 *
 * <p>失败时先调 error，默认转给 failed。</p>
 */
public abstract class DownloadListenerAdapter {

    public void pending(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    public void connected(DownloadTask task) {
    }

    public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    public void completed(DownloadTask task) {
    }

    public void paused(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    public void error(DownloadTask task, Throwable e) {
        failed(task, e);
    }

    public void failed(DownloadTask task, Throwable e) {
    }

    /**
     * 同一个任务已在下载时再次 start。
     */
    public void warn(DownloadTask task) {
    }
}
