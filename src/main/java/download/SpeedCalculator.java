/*
 * Estimates download speed in bytes per millisecond from SystemClock uptime. onProgress resamples
 * at most once per minIntervalMs, while start followed by onEnd yields an average over the whole
 * run. reset clears the sampled speed and the sampling time.
 */
package download;

import android.os.SystemClock;

public class SpeedCalculator implements ProgressListener , EndListener {
    public int speed;

    public int minIntervalMs = 1000;
    public long startTime;
    public long lastSampleTime;
    public long startBytes;
    public long lastSampleBytes;

    @Override
    public void onEnd(long total)
    {
        if (startTime <= 0) return;
        long downloaded = total - startBytes;
        lastSampleTime = 0;
        long costTime = SystemClock.uptimeMillis() - startTime;
        if (costTime <= 0)
        {
            speed = (int) downloaded;
        }
        else
        {
            speed = (int)(downloaded / costTime);
        }
    }

    @Override
    public void onProgress(long count) {
        if (minIntervalMs > 0) {
            if (lastSampleTime != 0) {
                long now = SystemClock.uptimeMillis();
                long interval = now - lastSampleTime;
                // Samples closer than minIntervalMs are skipped, except that while speed is still
                // 0 any positive interval is measured at once. For example, 500 bytes after 250 ms
                // gives a speed of 2.
                if (interval < minIntervalMs && (speed != 0 || interval <= 0)) {
                    return;
                }

                speed = (int)((count - lastSampleBytes) / interval);
                speed = Math.max(0, speed);
            }
            lastSampleBytes = count;
            lastSampleTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void start(long offset) {
       startTime = SystemClock.uptimeMillis();
       startBytes = offset;
    }

    @Override
    public void reset() {
        speed = 0;
        lastSampleTime = 0;
    }

}
