package download;

/**
 * Receives the byte count of a running download: its start offset, each progress and a reset.
 */
public interface ProgressListener {
    void start(long offset);

    void onProgress(long count);

    void reset();
}
