package download;

/**
 * Receives the total byte count when a download ends.
 */
public interface EndListener {
    void onEnd(long total);
}
