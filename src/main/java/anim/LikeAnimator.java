package anim;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syravio.home.zan.DynamicZanLayout;
import com.syravio.home.zan.DynamicZanNumberView;

/**
 * 动态点赞的飘赞效果：在 Activity 的内容层上盖一层 DynamicZanLayout，从点赞按钮的位置飘出一组赞图标。
 *
 * <p>单击点赞飘一次；双击（长按连赞）每隔 LOOP_INTERVAL 毫秒飘一次并显示连赞次数，直到 stop。</p>
 */
public class LikeAnimator {

    public static final long LOOP_INTERVAL = 400L;

    public Activity activity;
    public DynamicZanLayout zanLayout;
    public DynamicZanNumberView numberView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;
    public int comboCount;
    public String currentId;

    public LikeAnimator(Activity activity) {
        this.activity = activity;
    }

    /**
     * 单击点赞：飘一次。
     */
    public void playLikeClick(String id, View anchor, int count) {
        currentId = id;
        burst(anchor, count);
    }

    public void playLike(String id, View anchor, int count) {
        playLikeClick(id, anchor, count);
    }

    public void showLikeEffect(String id, View anchor, int count) {
        playLikeClick(id, anchor, count);
    }

    /**
     * 连赞：马上飘一次，之后按间隔重复，连赞次数显示在按钮旁，直到 stop。
     */
    public void playDoubleTapLike(String id, View anchor, int count) {
        stop();
        currentId = id;
        running = true;
        comboCount = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!running || !burst(anchor, count)) {
                    return;
                }
                comboCount++;
                showCombo(anchor);
                handler.postDelayed(this, LOOP_INTERVAL);
            }
        });
    }

    public void startLikeLoop(String id, View anchor, int count) {
        playDoubleTapLike(id, anchor, count);
    }

    public void showDoubleTapEffect(String id, View anchor, int count) {
        playDoubleTapLike(id, anchor, count);
    }

    public boolean isPlaying() {
        return running;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isShowing() {
        return running;
    }

    /**
     * 停止连赞；已飘出的图标继续飘完。
     */
    public void stop() {
        running = false;
        handler.removeCallbacksAndMessages(null);
        if (numberView != null) {
            numberView.setVisibility(View.GONE);
        }
    }

    public void pause() {
        stop();
    }

    public void dismiss() {
        stop();
    }

    /**
     * 停止并移除覆盖层，页面销毁时调用。
     */
    public void release() {
        stop();
        if (zanLayout != null) {
            zanLayout.clearAnimation();
            ViewGroup parent = (ViewGroup) zanLayout.getParent();
            if (parent != null) {
                parent.removeView(zanLayout);
            }
            zanLayout = null;
            numberView = null;
        }
    }

    /**
     * 从 anchor 所在位置飘出 count 个图标；页面已关闭或 anchor 不在窗口上时返回 false。
     */
    public boolean burst(View anchor, int count) {
        if (activity == null || activity.isFinishing() || anchor == null || !anchor.isAttachedToWindow()) {
            return false;
        }
        ensureOverlay();
        Rect rect = anchorRect(anchor);
        zanLayout.startAnimation(rect, count);
        return true;
    }

    public void showCombo(View anchor) {
        numberView.showAt(anchorRect(anchor), comboCount);
        numberView.setVisibility(View.VISIBLE);
    }

    /**
     * anchor 在覆盖层坐标系里的位置。
     */
    public Rect anchorRect(View anchor) {
        int[] anchorPos = new int[2];
        int[] layerPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        zanLayout.getLocationInWindow(layerPos);
        int left = anchorPos[0] - layerPos[0];
        int top = anchorPos[1] - layerPos[1];
        return new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
    }

    public void ensureOverlay() {
        if (zanLayout != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        zanLayout = new DynamicZanLayout(activity);
        content.addView(zanLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        numberView = new DynamicZanNumberView(activity);
        numberView.setVisibility(View.GONE);
        content.addView(numberView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
