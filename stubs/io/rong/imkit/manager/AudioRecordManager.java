// Stand-in for RongCloud IMKit's AudioRecordManager: voice recording of the chat bar. The
// stand-in bar has no voice button, so no recording is ever open.
package io.rong.imkit.manager;

public class AudioRecordManager {
    public enum SamplingRate { RC_SAMPLE_RATE_8000, RC_SAMPLE_RATE_16000 }

    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    public static AudioRecordManager getInstance() { return INSTANCE; }

    public boolean isClosed() { return true; }

    public void doClose() {
    }
}
