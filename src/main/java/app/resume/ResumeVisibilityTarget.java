/*
 * Glide view target that turns a ChatNewResumeResultTo into the visibility of a TextView badge.
 * The view is hidden at lifecycle start while the request is unfinished and on failure, and shown
 * only when the result says so.
 */
package app.resume;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomViewTarget;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravio.module.ronyun.ChatNewResumeResultTo;

import timber.log.Timber;

public class ResumeVisibilityTarget extends CustomViewTarget {

    public ResumeVisibilityTarget(TextView textView) {
        super(textView);
    }

    @Override
    public void onResourceCleared(@Nullable Drawable placeholder) {
        // Only logs; the view keeps whatever visibility it had when the request is cleared.
        Timber.d("onResourceCleared:");
    }

    /**
     * Visible for a true result, gone for false; the transition is not used.
     */
    public void showResumeState(ChatNewResumeResultTo result, @Nullable Transition transition) {
        TextView tv = (TextView) view;
        tv.setVisibility(result.isShow() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        TextView tv = (TextView) view;
        tv.setVisibility(View.GONE);
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        showResumeState((ChatNewResumeResultTo) resource, transition);
    }

    @Override
    public void onStart() {
        super.onStart();
        TextView tv = (TextView) view;
        // Hides the badge on start unless a finished request already set it, so an old badge does
        // not stay visible while the query runs.
        if (getRequest() == null || !getRequest().isComplete()) {
            tv.setVisibility(View.GONE);
        }
    }
}
