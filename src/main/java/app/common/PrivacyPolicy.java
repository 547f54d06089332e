/*
 * Decides when to show the privacy-policy notice by comparing the server's latest version with
 * values in KvStore: the last seen version, a look time per version and an agree time per version.
 * update fetches the latest version into the static field. On a first run, with no seen version
 * stored, it back-dates both marks, so shouldShowPrivacy stays false until a newer version
 * arrives. markShown and markAgreed are no-ops until update has succeeded.
 */
package app.common;

import app.api.ApiClient;
import app.api.JobApiService;
import app.config.PrefKeys;
import app.punch.UserSession;

import com.blankj.utilcode.util.TimeUtils;
import com.syravio.im.UnreadCountManager;
import com.syravio.module.post.PrivacyVersionTo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PrivacyPolicy {
    public static PrivacyVersionTo privacyVersion;

    public interface VersionCallback {
        void onLoaded(PrivacyVersionTo to);
    }

    public static boolean shouldShowPrivacy(boolean isPresent) {
        // Nothing is shown before update() has loaded a version.
        if (privacyVersion == null) return false;
        int oldVer = KvStore.getInt(PrefKeys.privacyVersionLookV2, 0);
        // A stored 0 means never seen, so it is never treated as older: a stored 3 and server 4 is
        // new, a stored 0 and server 4 is not.
        boolean hasNewVer = oldVer > 0 && privacyVersion.getVersion() > oldVer;
        if (isPresent) {
            // The presenting case shows a newer version only to logged-out users.
            return hasNewVer && !UserSession.getInstance().isLoggedIn();
        } else {
            long lookTime = KvStore.getLongOr(PrefKeys.privacyVersionLookTime + privacyVersion.getVersion(), 0);
            long agreeTime = KvStore.getLongOr(PrefKeys.privacyVersionShowTime + privacyVersion.getVersion(), 0);
            long currentTime = System.currentTimeMillis();
            // The same version counts only when no look time is stored or TimeUtils.e accepts it.
            boolean isVerEof = privacyVersion.getVersion() == oldVer && (lookTime == 0 || TimeUtils.isToday(lookTime));//是否是相同版本
            // Agreement counts as current when it was never stored or is under Thirty_day old.
            // markAgreed(true) back-dates it by exactly that span, so it is already expired.
            boolean isAgree = agreeTime == 0 || (currentTime - agreeTime) < PrefKeys.Thirty_day;
            // For logged-in users, the notice also needs a newer version or the same version with
            // no look time or a look time that TimeUtils.isToday accepts.
            return isAgree && (hasNewVer || isVerEof) && UserSession.getInstance().isLoggedIn();
        }
    }

    public static void markShown(boolean b) {
        if (privacyVersion != null) {
            KvStore.putInt(PrefKeys.privacyVersionLookV2, privacyVersion.getVersion());
            long currentTime = System.currentTimeMillis();
            if (b) {
                // Back-dating by a day keeps the look time out of today, so the same-version check
                // fails after first-run seeding.
                currentTime -= PrefKeys.oneDayMillis;
            }
            KvStore.putLong(PrefKeys.privacyVersionLookTime + privacyVersion.getVersion(), currentTime);
            // Only a real showing of a version flagged is_show == 1 refreshes unread counts for a
            // logged-in user.
            if (!b && privacyVersion.getIs_show() == 1 && UserSession.getInstance().isLoggedIn()) {
                UnreadCountManager.getInstance().notifyListeners();
            }
        }
    }

    public static void markAgreed(boolean b) {
        if (privacyVersion != null) {
            //只记录当前版本一次，即：最新版本的
            long time = KvStore.getLongOr(PrefKeys.privacyVersionShowTime + privacyVersion.getVersion(), 0);
            long currentTime = System.currentTimeMillis();
            // A later call for the same version never overwrites the first stored time.
            if (time == 0) {
                if (b) {
                    currentTime -= PrefKeys.Thirty_day;
                }
                KvStore.putLong(PrefKeys.privacyVersionShowTime + privacyVersion.getVersion(), currentTime);
            }
        }
    }

    public static void update(VersionCallback versionCallback) {
        JobApiService api = ApiClient.createService(JobApiService.class);
        api.getPrivacyVersion().enqueue(new Callback<PrivacyVersionTo>() {
            @Override
            public void onFailure(Call<PrivacyVersionTo> call, Throwable t) {
                if (versionCallback != null) {
                    versionCallback.onLoaded(null);
                }
            }

            @Override
            public void onResponse(Call<PrivacyVersionTo> call, Response<PrivacyVersionTo> response) {
                // An HTTP failure or empty body keeps the old privacyVersion and reports null.
                if (response.isSuccessful() && response.body() != null) {
                    privacyVersion = response.body();
                    int oldVer = KvStore.getInt(PrefKeys.privacyVersionLookV2, 0);
                    // First run: seed seen and agreed marks for the current version so no notice
                    // appears at once.
                    if (oldVer == 0) {
                        markShown(true);
                        markAgreed(true);
                    }
                    if (versionCallback != null) {
                        versionCallback.onLoaded(response.body());
                    }
                } else if (versionCallback != null) {
                    versionCallback.onLoaded(null);
                }
            }
        });
    }
}
