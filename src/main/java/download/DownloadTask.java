/*
 * Contract for a download task. It has chained setters for path, header and listener, accessors
 * for progress, status, speed and errors, and start and pause controls. Nested interfaces define
 * lifecycle callbacks and a speed source for progress. A further controller interface checks
 * flags, resets and prepares status, reports pending, started and over states, produces message
 * snapshots and exposes a lock object for coordinating state changes.
 */
package download;

/**
 * Download task.
 */

public interface DownloadTask {

    DownloadTask setPath(String path);

    DownloadTask setHeader(DownloadListenerAdapter header);

    DownloadTask setListener(DownloadListenerAdapter listener);

    DownloadListenerAdapter getHeader();

    String getUrl();

    int getId();

    String getPath();

    boolean isPathAsDirectory();

    String getFilename();

    String getTargetFilePath();

    int getCallbackProgressTimes();

    int getAutoRetryTimes();

    boolean isForceReDownload();

    Object getTag();

    boolean isWifiRequired();

    int start();

    boolean pause();

    byte getStatus();

    ProgressCallback getListener();

    int getSpeed();

    boolean isRunning();

    boolean isReused();

    long getTotalBytes();

    int getSofarBytes();

    /**
     * This accessor returns a long, whereas getSofarBytes returns an int that cannot hold counts
     * above Integer.MAX_VALUE.
     */
    long getLargeSoFarBytes();

    Throwable getErrorCause();

    int getErrorCode();

    boolean isOver();

    int getRetryingTimes();

    public interface DownloadListener {

        void onBegin();

        void onPaused();

        void onCompleted();
    }

    public interface ProgressCallback {
        int getProgressSpeed();
    }

    public interface TaskController {
        boolean checkFlag(int flag);

        void resetStatus();

        void prepare();

        boolean isPending();

        boolean isStarted();

        boolean isOver();

        DownloadTask getTask();

        int getStatusCode();

        TaskMessages.MessageSnapshot getMessage();

        void notifyStateChange();

        void release();

        Object getLock();
    }
}
