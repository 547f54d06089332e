/*
 * Entry points that load a user's online status through Glide and bind it to views. Each view
 * method first rejects an empty or "0" id, applies the no-result state, then requests an
 * OnlineUrlModel whose signature is the shared lastRefreshTime, so loads after
 * resetLastRefreshTime get a new cache key instead of an earlier result. Results go to an
 * OnlineStatusTarget, a caller-supplied target, or an inline CustomTarget that only toggles
 * visibility. Every request turns disk caching off, so only Glide's memory cache can reuse a
 * result.
 */
package onlinestatus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.syravio.module.common.OnlineResultTo;
import com.syravio.module.user.OnlineUrlModel;

public class OnlineStatusHelper {

    /**
     * Created lazily by getInstance; volatile so the unsynchronized first check sees a fully built
     * instance.
     */
    public static volatile OnlineStatusHelper instance;

    // 保存的时间格式为毫秒
    public static long lastRefreshTime = System.currentTimeMillis();

    /**
     * The second null check inside the lock stops two racing threads from each creating an
     * instance.
     */
    public static OnlineStatusHelper getInstance() {
        if (instance == null) {
            synchronized (OnlineStatusHelper.class) {
                if (instance == null) {
                    instance = new OnlineStatusHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A null id gives a null model rather than a model without an id.
     */
    public OnlineUrlModel createModel(String userId) {
        return userId == null ? null : new OnlineUrlModel(userId);
    }

    public final void applyOnlineStatus(String userId, TextView statusView, View anchorView, int mode,
                                   String fallbackStatus, boolean forceRed, boolean forceGray,
                                   boolean plainStyle) {
        if (statusView == null) {
            return;
        }
        // Hides the view and makes no request, matching the fetcher's rule for empty and "0" ids.
        if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, "0")) {
            statusView.setVisibility(View.GONE);
            return;
        }
        OnlineUrlModel model = new OnlineUrlModel(userId);
        // Renders the no-result state before loading so a recycled view does not keep another
        // user's status: mode 0 shows fallbackStatus, mode 1 hides the view.
        OnlineStatusTarget.applyStatus(statusView, anchorView, null, mode, fallbackStatus,
                forceRed, forceGray, plainStyle);
        // override(1) gives Glide a fixed size so the request does not wait for the TextView to be
        // laid out; dontTransform skips transformations, which do not apply to this data.
        Glide.with(statusView)
                .as(OnlineResultTo.class)
                .load(model)
                .override(1)
                .dontTransform()
                .signature(new ObjectKey(lastRefreshTime))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new OnlineStatusTarget(statusView, anchorView, mode, fallbackStatus, forceRed,
                        forceGray, plainStyle));
    }

    public void showOnlineStatus(String userId, TextView statusView, View anchorView) {
        applyOnlineStatus(userId, statusView, anchorView, 1, null, false, false, false);
    }

    public void showStatusText(String userId, String defaultStatus, TextView statusView) {
        applyOnlineStatus(userId, statusView, null, 0, defaultStatus, false, false, true);
    }

    /**
     * grayStyle is always true here, so unless preferRed or the server's red flag is set, the text
     * is drawn as a gray badge.
     */
    public void showStatusBadge(String userId, String defaultStatus, boolean preferRed,
                                TextView statusView, View anchorView) {
        applyOnlineStatus(userId, statusView, anchorView, 0, defaultStatus, preferRed, true,
                false);
    }

    /**
     * Unlike the view-bound methods this also skips the memory cache, so every call refetches; an
     * invalid id clears the target instead of loading.
     */
    public void loadOnlineStatusInto(Context ctx, String userId, Target<OnlineResultTo> target) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.equals("0", userId)) {

            Glide.with(ctx)
                    .as(OnlineResultTo.class)
                    .load(createModel(userId))
                    .override(1)
                    .dontTransform()
                    .skipMemoryCache(true)
                    .signature(new ObjectKey(lastRefreshTime))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(target);

        } else {
            target.onLoadCleared(null);
        }
    }

    /**
     * Same flow as applyOnlineStatus, but the model also carries tableId, which the fetcher uses
     * to choose its endpoint; plain style is never used.
     */
    public final void applyStatusWithUser(String userId, String tableId, TextView statusView,
                                     View anchorView, int mode, String fallbackStatus,
                                     boolean forceRed, boolean forceGray) {
        if (statusView == null) {
            return;
        }
        if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, "0")) {
            statusView.setVisibility(View.GONE);
            return;
        }
        OnlineUrlModel model = new OnlineUrlModel(userId, tableId);
        OnlineStatusTarget.applyStatus(statusView, anchorView, null, mode, fallbackStatus,
                forceRed, forceGray, false);
        Glide.with(statusView)
                .as(OnlineResultTo.class)
                .load(model)
                .override(1)
                .dontTransform()
                .signature(new ObjectKey(lastRefreshTime))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new OnlineStatusTarget(statusView, anchorView, mode, fallbackStatus, forceRed,
                        forceGray, false));
    }

    public void showStatusWithUserText(String userId, String tableId, String defaultStatus,
                                       TextView statusView, View anchorView) {
        applyStatusWithUser(userId, tableId, statusView, anchorView, 0, defaultStatus, false,
                false);
    }

    public void bindVisibility(String userId, View view) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, "0")) {
            view.setVisibility(View.GONE);
            return;
        }
        OnlineUrlModel model = new OnlineUrlModel(userId);
        // Hidden before loading so the view stays hidden while loading, on clear and on failure,
        // since this target only acts on ready and cleared results.
        view.setVisibility(View.GONE);
        Glide.with(view)
                .as(OnlineResultTo.class)
                .load(model)
                .override(1)
                .dontTransform()
                .signature(new ObjectKey(lastRefreshTime))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CustomTarget<OnlineResultTo>() {
                    @Override
                    public void onResourceReady(@NonNull OnlineResultTo resource,
                                                @Nullable Transition<? super OnlineResultTo> transition) {
                        if (resource != null && resource.getOnline() > 0) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        view.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * A new timestamp changes the signature of later requests so they miss results cached under
     * the old one; views already bound keep their status until they load again.
     */
    public void resetLastRefreshTime() {
        lastRefreshTime = System.currentTimeMillis();
    }
}
