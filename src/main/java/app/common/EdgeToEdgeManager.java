/*
 * Registers, once per application, an activity lifecycle callback that pads each started
 * activity's content view by the system bar insets on API 35 (VANILLA_ICE_CREAM) and above.
 * install creates the single shared instance, and its constructor registers the callback.
 * onActivityStarted picks which bars to pad from the activity's type, and applyEdgeToEdge attaches
 * the insets listener. Left and right padding always follow the system bars, while top and bottom
 * padding are enabled per activity.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.syravio.base.BaseActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;

import io.rong.imkit.activity.RongBaseNoActionbarActivity;

/**
 * 状态栏沉浸以及内容铺满屏幕
 */
public class EdgeToEdgeManager {

    /**
     * Null until install runs, and afterwards holds the instance whose constructor registered the
     * callback.
     */
    public static EdgeToEdgeManager instance;

    /**
     * Each construction registers one more callback, so going through install keeps it to a single
     * registration.
     */
    public EdgeToEdgeManager(Application application) {
        application.registerActivityLifecycleCallbacks(new EdgeToEdgeLifecycle());
    }

    // 只初始化一次
    public static void install(Application application) {
        // Repeated install calls find instance set and register nothing further.
        if (instance == null) {
            instance = new EdgeToEdgeManager(application);
        }
    }

    // 生命周期回调
    public class EdgeToEdgeLifecycle implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Below API 35 the callback leaves every activity alone before any type check runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                return;
            }
            // Subclasses of BaseActivity choose both flags through their own methods, and activity
            // types not matched here are not padded at all.
            if (activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                applyEdgeToEdge(activity, baseActivity.isCompat35EdgeToEdgeStatusBar()
                        , baseActivity.isCompat35EdgeToEdgeNavBar());
            } else if (activity instanceof PictureSelectorSupporterActivity
                    || activity instanceof PictureSelectorTransparentActivity) {
                // Picture selector screens pad only the bottom, so their content draws under the
                // status bar.
                applyEdgeToEdge(activity, false, true);
            } else if (activity instanceof RongBaseNoActionbarActivity) {
                applyEdgeToEdge(activity, true, true);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    // 核心应用逻辑
    public void applyEdgeToEdge(Activity activity, boolean compat35StatusBar, boolean compat35NavBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM || activity == null) {
            return;
        }
        // Child 0 of the content container is the layout given to setContentView, and if it is
        // missing the method returns without a listener.
        ViewGroup contentParent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentParent == null) return;
        View contentView = contentParent.getChildAt(0);
        if (contentView == null) return;

        // Apply insets to the content - add padding to prevent content from being hidden behind system bars
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> {
            // Get system insets
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // With top 80, bottom 48, a status flag of false and a navigation flag of true, the
            // padding is (left, 0, right, 48).
            int statusBarPadding = compat35StatusBar ? systemBars.top : 0;
            int navigationBarPadding = compat35NavBar ? systemBars.bottom : 0;
            // Set padding to prevent content overlap with system bars
            v.setPadding(
                    systemBars.left,
                    statusBarPadding, // Add top padding for status bar
                    systemBars.right,
                    navigationBarPadding // Add bottom padding for navigation bar
            );
            // Return the insets for other consumers
            return insets;
        });

    }

}
