/*
 * Implements XXPermissions' OnPermissionDescription to explain permissions either before a request
 * or while it runs. askWhetherRequestPermission stores a mode in showState. In the hide mode it
 * shows a confirm popup, runs the request only after confirmation, and runs reject if the popup
 * closes unconfirmed. In the show mode it runs the request at once, and onRequestPermissionStart
 * later posts a top PopupWindow with a 350 ms delay. onRequestPermissionEnd cancels that post by
 * handlerToken and dismisses the window and the popup. The fields popupWindow, popupView and
 * pendingReject hold the current instances, and the shared handler runs on the main looper.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.OnPermissionDescription;
import com.hjq.permissions.permission.PermissionPageType;
import com.hjq.permissions.permission.base.IPermission;
import com.syravio.R;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.XPopup;

/**
 * 权限说明提示辅助类
 * <p>
 *     在申请权限前弹出确认框，或在申请过程中显示顶部悬浮提示
 */
public final class PermissionRationaleHelper implements OnPermissionDescription {

    /** 弹窗状态 */
    private static final int STATE_HIDE = 0;
    /**
     * showState is written by askWhetherRequestPermission and read by onRequestPermissionStart, so
     * the ask call must come first. The default STATE_HIDE means a start with no prior ask shows
     * nothing.
     */
    private static final int STATE_SHOW = 1;
    public int showState = STATE_HIDE;

    /** 权限说明悬浮窗 */
    public PopupWindow popupWindow;

    /** 权限确认弹窗 */
    public BasePopupView popupView;

    /** Runs when the next confirm popup closes; set only for a popup shown before a request. */
    private Runnable pendingReject;

    /** Handler 对象 */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One token per instance lets removeCallbacksAndMessages on the static handler cancel only
     * this instance's posts.
     */
    public final Object handlerToken = new Object();

    @Override
    public void askWhetherRequestPermission(@NonNull Activity activity, @NonNull List<IPermission> permissions,
                                            @NonNull Runnable request, @NonNull Runnable reject) {
        // The diagonal is in inches. For example, a 1920x1080 screen at 400 dpi gives 4.8 by 2.7
        // inches and about 5.5 inches diagonally, which is below 9, so a small landscape screen is
        // asked before the request.
        if (isLandscape(activity) && computeScreenDiagonal(activity) < 9) {
            // 横屏且屏幕小于 9 英寸，改为申请前弹出确认框
            showState = STATE_HIDE;
        } else {
            // 存在以不透明 Activity 申请的权限时，同样改为申请前弹出确认框
            showState = STATE_SHOW;
            // Any single permission whose page is an opaque activity switches to the confirm
            // popup. The loop does not stop early, but later entries cannot switch the mode back.
            for (IPermission permission : permissions) {
                if (permission.getPermissionPageType(activity) == PermissionPageType.OPAQUE_ACTIVITY) {
                    showState = STATE_HIDE;
                }
            }
        }

        if (showState == STATE_SHOW) {
            // 申请过程中再显示悬浮提示，直接放行
            request.run();
        } else {
            // 弹出确认框，用户确认后才申请权限
            final boolean[] confirmed = {false};
            // The one-element array lets both lambdas share a mutable flag. Reject runs only if
            // the OK callback has not set the flag by the time the popup closes, and
            // showConfirmPopup consumes this runnable.
            pendingReject = () -> {
                if (!confirmed[0]) {
                    reject.run();
                }
            };
            showConfirmPopup(activity, activity.getString(R.string.permission_action_title),
                    buildPermissionMessage(activity, permissions),
                    activity.getString(R.string.sure),
                    () -> {
                        confirmed[0] = true;
                        request.run();
                    });
        }
    }

    /** 销毁当前弹窗 */
    public final void dismissPopupView() {
        // Only a popup that is still showing is dismissed here. One that is no longer showing
        // stays in the field until its onDismiss clears it.
        if (popupView == null) {
            return;
        }
        if (!popupView.isShow()) {
            return;
        }
        popupView.dismiss();
        popupView = null;
    }

    /** 销毁当前窗口 */
    public final void dismissPopupWindow() {
        if (popupWindow == null) {
            return;
        }

        // Same rule as the popup: a window that is not showing is left in the field.
        if (!popupWindow.isShowing()) {
            return;
        }

        popupWindow.dismiss();
        popupWindow = null;
    }

    /** 构建权限信息 */
    @NonNull
    public final String buildPermissionMessage(@NonNull Activity activity, @NonNull List<IPermission> permissions) {
        return PermissionTexts.joinPermissionTexts(activity, permissions);
    }

    /** 显示窗口进行提示 */
    public final void showRationaleWindow(@NonNull Activity activity, @NonNull List<IPermission> permissions) {
        showPopupWindow(activity, buildPermissionMessage(activity, permissions));
    }

    public final void showConfirmPopup(
            @NonNull Activity activity,
            @Nullable String title,
            @NonNull String content,
            @Nullable String okText,
            @Nullable OnConfirmListener okCallback) {
        // pendingReject is read after the old popup is dismissed. The old popup's onDismiss uses
        // the runnable it captured when it was built, so it cannot run the new reject.
        if (popupView != null) {
            dismissPopupView();
        }
        // The runnable is taken once and the field is cleared. A later direct call, not made
        // through askWhetherRequestPermission, therefore gets no close action.
        final Runnable onClosed = pendingReject;
        pendingReject = null;

        if (!activity.isFinishing() && !activity.isDestroyed()) {
            popupView = new XPopup.Builder(activity).isDestroyOnDismiss(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popup) {
                            super.onDismiss(popup);
                            // Clears the field however the popup closes, if it still holds
                            // this popup, so a later dismissPopupView returns early.
                            if (popupView == popup) {
                                popupView = null;
                            }
                            if (onClosed != null) {
                                onClosed.run();
                            }
                        }
                    })
                    .asCustom(new JYConfirmPopupView(activity, title, content, okText, okCallback, null, null))
                    .show();
        }
    }

    /** 显示顶部提示 */
    @SuppressLint("InflateParams")
    public final void showPopupWindow(@NonNull Activity activity, @NonNull String message) {
        if (popupWindow != null) {
            dismissPopupWindow();
        }

        // The check runs after any old window is closed, so a finishing activity is still left
        // with no window open.
        if (activity.isFinishing() || activity.isDestroyed()) {
            // 页面不可用，不弹窗
            return;
        }

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view is passed only for layout parameters (attach is false). The PopupWindow
        // adds the view itself when shown.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.permission_popup_window, decorView, false);

        popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        // With a background drawable set, outside touches can close the window, and the
        // transparent colour keeps that background invisible.
        popupWindow.setOutsideTouchable(true);

        TextView tvNoticeMessage = popupWindow.getContentView().findViewById(R.id.tv_popup_window_message);
        tvNoticeMessage.setText(message);

        // Anchored to the decor view at the top, full width and as tall as its content.
        popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);

        // 绑定到 Activity 的生命周期之中
        ActivityLifecycles.dismissOnDestroy(activity, popupWindow);
    }

    @Override
    public void onRequestPermissionEnd(@NonNull Activity activity, @NonNull List<IPermission> permissions) {
        // Cancels a rationale window still waiting out its 350 ms delay, then closes whatever is
        // already showing.
        handler.removeCallbacksAndMessages(handlerToken);
        dismissPopupWindow();
        dismissPopupView();
    }

    @Override
    public void onRequestPermissionStart(@NonNull Activity activity, @NonNull List<IPermission> permissions) {
        // Only the show mode gets the in-request window; the confirm mode has already explained
        // the permissions.
        if (showState != STATE_SHOW) {
            return;
        }

        // 延迟 350 毫秒弹出悬浮窗
        handler.postAtTime(() -> showRationaleWindow(activity, permissions), handlerToken, SystemClock.uptimeMillis() + 350);
    }

    public static boolean isLandscape(@NonNull Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** 屏幕对角线长度（英寸） */
    public static double computeScreenDiagonal(@NonNull Context context) {
        // A missing display returns 0, which askWhetherRequestPermission treats as a screen
        // smaller than 9 inches.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        if (display == null) {
            return 0;
        }

        final DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        Point realSize = new Point();
        // The real size includes system bars. Each axis is converted to inches as pixels divided
        // by that axis's dpi, then combined by Pythagoras.
        display.getRealSize(realSize);

        float horizontal = realSize.x / dm.xdpi, vertical = realSize.y / dm.ydpi;
        return Math.sqrt(Math.pow(horizontal, 2) + Math.pow(vertical, 2));
    }
}
