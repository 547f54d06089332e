/*
 * Extends the XPopup image viewer with an optional title bar and close button, and moves the page
 * indicator to the top centre. When a title or subtitle is given, drag and outside-tap dismissal
 * are turned off and the close button is shown. Outside view mode, it hides the status bar with
 * ImmersionBar before showing and releases it after dismissal.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.common.ScreenUtil;

public class MyImageViewerPopupView extends ImageViewerPopupView {


  public AppCompatImageView closeButton;

  public LinearLayout titleContainer;
  public String title;
  public String subtitle;

  public MyImageViewerPopupView(@NonNull Context context) {
    super(context);
  }

  public MyImageViewerPopupView(@NonNull Context context, String title, String subtitle) {
    super(context);
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public void initPopupContent() {
    super.initPopupContent();
    photoViewContainer.setPopupInfo(popupInfo);

    if (tv_pager_indicator != null) {
      ViewGroup.LayoutParams params = tv_pager_indicator.getLayoutParams();
      // Adjusted only when the parent is a FrameLayout: the start margin is cleared, and the
      // indicator sits 50 dp below the top, centred horizontally.
      if (params instanceof FrameLayout.LayoutParams) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
        layoutParams.setMarginStart(0);
        layoutParams.topMargin = XPopupUtils.dp2px(getContext(), 50);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        tv_pager_indicator.setLayoutParams(layoutParams);
      }
    }

    titleContainer = findViewById(R.id.titleContainer);
    closeButton = findViewById(R.id.closeButton);
    // The bar is set up only when the layout has the container and at least one text is non-empty;
    // otherwise the bar and the close button keep the layout's own visibility.
    if (titleContainer != null &&
      (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(subtitle))) {
      ScreenUtil.adjustForStatusBar(titleContainer);
      AppCompatTextView tvTitle = findViewById(R.id.title);
      AppCompatTextView tvSubtitle = findViewById(R.id.subtitle);
      // Each text view is shown only when its string is non-empty, so a lone subtitle leaves the
      // title hidden.
      if (!TextUtils.isEmpty(title)) {
        tvTitle.setText(title);
        tvTitle.setVisibility(VISIBLE);
      } else {
        tvTitle.setVisibility(GONE);
      }
      if (!TextUtils.isEmpty(subtitle)) {
        tvSubtitle.setText(subtitle);
        tvSubtitle.setVisibility(VISIBLE);
      } else {
        tvSubtitle.setVisibility(GONE);
      }
      titleContainer.setVisibility(VISIBLE);
      // One assignment clears both the outside-tap and the back-press dismissal flags.
      popupInfo.enableDrag = false;
      popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
      closeButton.setVisibility(VISIBLE);
      closeButton.setOnClickListener(this::onCloseClicked);
    }
  }

  private void onCloseClicked(View v) {
    dismiss();
  }

  @Override
  public void beforeShow() {
    super.beforeShow();
    // Skipped in view mode, or when there is no activity or dialog window; doAfterDismiss checks
    // the same condition, so init and destroy always come in pairs.
    if (null != popupInfo && !popupInfo.isViewMode && getActivity() != null && dialog != null) {
      ImmersionBar.with(getActivity(), dialog)
                  .transparentNavigationBar()
                  .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                  .init();
    }
  }

  @Override
  public void doAfterShow() {
    super.doAfterShow();
  }

  @Override
  public void doAfterDismiss() {
    super.doAfterDismiss();
    if (null != popupInfo && !popupInfo.isViewMode && getActivity() != null && dialog != null) {
      ImmersionBar.destroy(getActivity(), dialog);
    }
  }

  @Override
  public void doDismissAnimation() {
    super.doDismissAnimation();
    // Hides the title bar and close button as the dismiss animation starts, so they do not stay
    // over the closing image.
    if (titleContainer != null) {
      titleContainer.setVisibility(GONE);
    }
    if (closeButton != null) {
      closeButton.setVisibility(GONE);
    }
  }

  @Override
  public boolean onBackPressed() {
    // Consumes the back press and dismisses, whatever the back-press flag says.
    dismiss();
    return true;
  }
}
