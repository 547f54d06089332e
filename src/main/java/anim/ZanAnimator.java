package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.syravio.widget.ZanStyleHelper;

import java.util.List;
import java.util.Random;

/**
 * DynamicZanLayout 的飘赞路径动画：每个图标从起始位置沿一条随机的两段曲线向上飘出，边飘边淡出，结束后移除。
 */
public class ZanAnimator {

    public final ZanStyleHelper.StyleReader style;
    public final Random random = new Random();

    public ZanAnimator(ZanStyleHelper.StyleReader style) {
        this.style = style;
    }

    /**
     * 把 views 逐个加到 parent 上，从 startPoint 的中心飘出。
     */
    public void start(List<View> views, ViewGroup parent, Rect startPoint) {
        for (View view : views) {
            parent.addView(view, new ViewGroup.LayoutParams(style.heartWidth, style.heartHeight));
            PathMeasure measure = new PathMeasure(createPath(startPoint), false);
            float length = measure.getLength();
            float[] pos = new float[2];
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(style.animDuration);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                float fraction = (float) animation.getAnimatedValue();
                measure.getPosTan(length * fraction, pos, null);
                view.setX(pos[0]);
                view.setY(pos[1]);
                // 前 10% 放大弹出，之后逐渐淡出
                float scale = Math.min(1f, fraction * 10f);
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setAlpha(1f - fraction);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 在动画回调之外移除，避免在 parent 分发绘制时改动子 View
                    parent.post(() -> parent.removeView(view));
                }
            });
            animator.start();
        }
    }

    /**
     * 起点在 startPoint 中心，向上飘 animLength 加随机长度，中途和终点各有一次随机的左右偏移。
     */
    public Path createPath(Rect startPoint) {
        float x0 = startPoint.centerX() - style.heartWidth / 2f;
        float y0 = startPoint.centerY() - style.heartHeight / 2f;
        int rise = style.animLength + random.nextInt(style.animLengthRand + 1);
        float control = rise / (float) Math.max(1, style.bezierFactor);
        float x1 = x0 + random.nextInt(2 * style.xRand + 1) - style.xRand;
        float x2 = x0 + random.nextInt(2 * style.xPointFactor + 1) - style.xPointFactor;
        float yMid = y0 - rise / 2f;
        float yEnd = y0 - rise;
        Path path = new Path();
        path.moveTo(x0, y0);
        path.cubicTo(x0, y0 - control, x1, yMid + control, x1, yMid);
        path.cubicTo(x1, yMid - control, x2, yEnd + control, x2, yEnd);
        return path;
    }
}
