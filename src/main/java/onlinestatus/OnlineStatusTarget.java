/*
 * Renders an OnlineResultTo into a TextView and an optional anchor view. The static applyStatus
 * holds all rendering rules, so OnlineStatusHelper can show the no-result state before a load and
 * the target's callbacks reuse it: a ready result is rendered as delivered, while clear and
 * failure render with a null result. The anchor is visible only when the result reports online.
 * Mode 0 always shows text styled by priority; any other mode shows a badge only when the result
 * has status text and hides the view otherwise.
 */
package onlinestatus;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.R;
import com.syravio.module.common.OnlineResultTo;

import timber.log.Timber;

public class OnlineStatusTarget extends CustomViewTarget<TextView, OnlineResultTo> {
    /**
     * May be null, in which case only the TextView is updated.
     */
    public View anchorView;
    public int mode; // 0=仅文本 1=显示/隐藏
    public String statusText;
    public boolean redStyle; //由页面决定
    public boolean grayStyle;
    public boolean plainStyle;

    public OnlineStatusTarget(TextView view, View anchorView, int mode, String statusText,
                              boolean redStyle, boolean grayStyle, boolean plainStyle) {

        super(view);
        this.anchorView = anchorView;
        this.mode = mode;
        this.statusText = statusText;
        this.redStyle = redStyle;
        this.grayStyle = grayStyle;
        this.plainStyle = plainStyle;
    }

    /**
     * Example: mode 0 with red_color 0, gray_bgcolor 1 and redStyle false shows the server text,
     * or statusText if it is empty, as a gray 9sp badge.
     */
    public static void applyStatus(TextView view,
                                   View anchorView,
                                   OnlineResultTo resource,
                                   int mode,
                                   String statusText,
                                   boolean redStyle,
                                   boolean grayStyle,
                                   boolean plainStyle) {

        if (view == null) return;

        // 控制整个控件(visible/ gone)
        if (anchorView != null) {
            // A null resource, as on failure or clear, hides the anchor.
            if (resource != null && resource.getOnline() > 0)
                anchorView.setVisibility(View.VISIBLE);
            else
                anchorView.setVisibility(View.GONE);
        }
        if (mode == 0) {
            // --- 显示模式 ---

            // 设置文字
            if (resource != null && !TextUtils.isEmpty(resource.getStatus())) {
                view.setText(resource.getStatus());
            } else {
                view.setText(statusText);
            }

            // ---- 优先级判断 ----

            // ① 服务端命令
            if ((resource != null && resource.getRed_color() > 0) || redStyle) {
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_FD4751));
                view.setBackgroundResource(R.drawable.shape_sub_tag_fd4751);
                view.setPadding(ConvertUtils.dp2px(6.0F), ConvertUtils.dp2px(1.0F), ConvertUtils.dp2px(6.0F), ConvertUtils.dp2px(1.0F));
                view.setTextSize(9f);
            }

            // ② 次优先：灰色
            else if ((resource != null && resource.getGray_bgcolor() > 0) || grayStyle) {
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_9));
                view.setBackgroundResource(R.drawable.shape_sub_tag_ccc);
                view.setPadding(ConvertUtils.dp2px(6.0F), ConvertUtils.dp2px(1.0F), ConvertUtils.dp2px(6.0F), ConvertUtils.dp2px(1.0F));
                view.setTextSize(9f);
            }

            // ③ plain : 无背景，白色
            else if (plainStyle) {
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
                view.setBackgroundResource(0);
                view.setPadding(0, 0, 0, 0);
                view.setTextSize(12f);
            }

            // ④ 默认：传统灰色文字
            else {
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_9));
                view.setBackgroundResource(0); // 没背景
                view.setPadding(0, 0, 0, 0);
                view.setTextSize(10f);
            }

            // In mode 0 the view stays visible even without a result, showing the fallback text.
            view.setVisibility(View.VISIBLE);
            return;
        }

        // --- 非 0 模式 ---
        if (resource != null && !TextUtils.isEmpty(resource.getStatus())) {
            view.setTextSize(9);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.card_colors_purple));
            view.setBackgroundResource(R.drawable.shape_sub_tag_fd4751);
            view.setPadding(ConvertUtils.dp2px(6.0F), ConvertUtils.dp2px(1.0F), ConvertUtils.dp2px(6.0F), ConvertUtils.dp2px(1.0F));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResourceCleared(Drawable placeholder) {
        Timber.d("onResourceCleared:");
        // Clearing renders the no-result state instead of leaving the last status on a recycled
        // view.
        applyResult(null);
    }

    /**
     * Renders with the flags fixed at construction and the view held by CustomViewTarget.
     */
    public final void applyResult(OnlineResultTo resource) {
        TextView view = getView();
        applyStatus(view, anchorView, resource, mode, statusText, redStyle, grayStyle, plainStyle);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        Timber.d("onLoadFailed:");
        // A failed load renders exactly like no result.
        applyResult(null);
    }


    @Override
    public void onResourceReady(@NonNull OnlineResultTo resource, @Nullable Transition<? super OnlineResultTo> transition) {
        handleReady(resource, transition);
    }

    /**
     * Logs the delivery, then renders the result with the target's stored flags.
     */
    public void handleReady(OnlineResultTo resource, Transition<? super OnlineResultTo> transition) {
        Timber.d("onResourceReady");
        applyResult(resource);
    }

}
