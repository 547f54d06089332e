package app.resume;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravio.module.ronyun.ChatNewResumeResultTo;

import timber.log.Timber;

public class ResumeVisibilityTarget extends com.bumptech.glide.request.target.d {

    public ResumeVisibilityTarget(TextView textView) {
        super(textView);
    }

    @Override
    public void e(@Nullable Drawable placeholder) {
        Timber.d("onResourceCleared:");
    }

    public void showResumeState(ChatNewResumeResultTo result, @Nullable k2.d transition) {
        TextView tv = (TextView) b;
        tv.setVisibility(result.isShow() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        TextView tv = (TextView) b;
        tv.setVisibility(View.GONE);
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable k2.d transition) {
        showResumeState((ChatNewResumeResultTo) resource, transition);
    }

    @Override
    public void onStart() {
        super.onStart();
        TextView tv = (TextView) b;
        tv.setVisibility(View.GONE);
    }
}
