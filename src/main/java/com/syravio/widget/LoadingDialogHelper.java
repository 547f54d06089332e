/*
 * Shows and hides one app-wide XPopup loading dialog held in a static field. showLoadingInternal
 * builds a popup only when the context is not a finishing activity and no popup is already
 * showing. dismissLoading closes the popup and clears the field on every exit path, so the next
 * show builds a fresh one.
 */
package com.syravio.widget;

import android.app.Activity;
import android.content.Context;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.base.BaseActivity;
import com.lxj.xpopup.impl.LoadingPopupView;

import com.lxj.xpopup.XPopup;

public abstract class LoadingDialogHelper {
    public static LoadingPopupView loadingPopup;

    public static void dismissLoading(Context context) {
        try {
            // A finishing caller only drops the reference; the popup itself is not dismissed.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                loadingPopup = null;
                return;
            }

            if (loadingPopup != null && loadingPopup.isShow()) {
                Context host = loadingPopup.getContext();
                if (host != null && host instanceof Activity) {
                    // If the popup's own host activity is finishing, the reference is dropped
                    // without calling dismiss.
                    if (((Activity) host).isFinishing()) {
                        loadingPopup = null;
                        return;
                    }
                }
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadingPopup = null;
        }
    }

    public static void showLoading(Context context) {
        showLoadingInternal(context,null,false);
    }

    public static void showLoadingWithMessage(Context context,String msg) {
        showLoadingInternal(context,msg,false);
    }

    public static void showLoadingInternal(Context context, String msg, boolean shadow) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A popup that is already showing is reused, so repeated calls never stack dialogs.
        if (loadingPopup != null && loadingPopup.isShow()) {
            return;
        }
        // Status bar icons default to dark; a BaseActivity's ImmersionBar settings override this.
        boolean darkFont = true;
        if (context instanceof BaseActivity) {
            BarParams barParams = ImmersionBar.with((BaseActivity) context).getBarParams();
            if (barParams != null) {
                darkFont = barParams.statusBarDarkFont;
            }
        }


        // shadow only controls whether outside touches and Back close the popup; the shadow
        // background stays off either way.
        loadingPopup = new XPopup.Builder(context)
                .dismissOnTouchOutside(shadow)
                .dismissOnBackPressed(shadow)
                .hasShadowBg(Boolean.FALSE)
                .isLightStatusBar(darkFont)
                .isViewMode(false).asLoading(msg);
        loadingPopup.show();
    }
}
