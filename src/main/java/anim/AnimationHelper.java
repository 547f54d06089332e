package anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 小型的 View 动画工具：淡入显示（设为 VISIBLE）、淡出隐藏（结束后设为 GONE）、提示抖动、拖动中的摇摆提示、展开动画。
 */
public class AnimationHelper {

    public static final long DURATION = 250L;

    /**
     * 先设为 VISIBLE，再从透明淡入。
     */
    public static void show(View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).start();
    }

    /**
     * 淡出，结束后设为 GONE 并恢复透明度，下次显示时从头淡入。
     */
    public static void hide(View view) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
        }).start();
    }

    public static void showWithAnimation(View view) {
        show(view);
    }

    public static void hideWithAnimation(View view) {
        hide(view);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void fadeIn(View view) {
        show(view);
    }

    /**
     * 提示动画：左右抖动几下，引起注意。由调用方 start。
     */
    public static Animator createHintAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -12f, 12f, -8f, 8f, -4f, 4f, 0f);
        animator.setDuration(600L);
        return animator;
    }

    /**
     * 拖动中的摇摆提示：轻微左右转动一轮，调用方设置重复次数。
     */
    public static ObjectAnimator createDragAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -3f, 0f, 3f, 0f);
        animator.setDuration(300L);
        return animator;
    }

    /**
     * 播放一次提示动画。
     */
    public static void play(View view) {
        createHintAnimator(view).start();
    }

    /**
     * 展开动画：自顶部向下展开。交给 View.setAnimation，在下一次绘制时开始。
     */
    public static Animation createAnimation() {
        ScaleAnimation animation = new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
