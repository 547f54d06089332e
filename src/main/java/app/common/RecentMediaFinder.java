/*
 * Looks up the newest image through one shared ImagePicker and passes it on only when it is new.
 * That means it differs from the last path seen, was added within the last minute and was found
 * within 5 seconds of the request. lastPath persists in the singleton across calls.
 */
package app.common;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

public class RecentMediaFinder {

    public interface OnMediaFoundListener {
        void onMediaFound(LocalMedia media, long delay);
    }

    public ImagePicker mediaLoader;

    public RecentMediaFinder() {
        if (mediaLoader == null) {
            mediaLoader = new ImagePicker();
        }
    }

    public static volatile RecentMediaFinder instance;

    public String lastPath;

    /**
     * Double-checked locking on the volatile field, so concurrent callers share one instance.
     */
    public static RecentMediaFinder getInstance() {
        if (instance == null) {
            synchronized (RecentMediaFinder.class) {
                if (instance == null) {
                    instance = new RecentMediaFinder();
                }
            }
        }
        return instance;
    }

    public void findRecentMedia(OnMediaFoundListener listener) {
        long startTime = System.currentTimeMillis();
        mediaLoader.pickFirstImage(new ImagePicker.PickCallback() {
            @Override
            public void onPicked(LocalMedia media) {
                // lastPath is updated on every pick, reported or not, so the same item is never
                // reported twice in a row.
                boolean duplicate = TextUtils.equals(lastPath, media.getAvailablePath());
                lastPath = media.getAvailablePath();

                long duration = (System.currentTimeMillis() - startTime);
                boolean likeTime = duration < 5000;

                // only report a new item added within the last minute, found within 5 seconds
                boolean first = System.currentTimeMillis() / 1000 - media.getDateAddedTime() < 60;
                if (!duplicate && first && likeTime && listener != null) {
                    // The delay shrinks by the lookup time: a pick that took 40 ms passes 110, and
                    // lookups over 150 ms pass a negative value.
                    listener.onMediaFound(media, 150 - duration);
                }
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

}
