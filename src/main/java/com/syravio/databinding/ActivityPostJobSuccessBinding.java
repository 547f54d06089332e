/*
 * Binds the activity_post_job_success layout to a toolbar binding, an icon and eight text views.
 * inflate builds the tree and passes it to bind, which looks the children up in a fixed order and
 * throws naming the first one absent. The included toolbar is found as a plain view and wrapped
 * through MainToolbarBinding.bind before the remaining lookups, so a nested binding is stored for
 * it rather than a View.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityPostJobSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a binding object, not a View; it is built from the view with id include_toolbar.
   */
  @NonNull
  public final MainToolbarBinding toolbar;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView footerText;

  public ActivityPostJobSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainToolbarBinding toolbar, @NonNull ImageView iconView,
      @NonNull TextView messageText, @NonNull TextView detailText, @NonNull TextView noticeText,
      @NonNull TextView statusText, @NonNull TextView timeText, @NonNull TextView amountText,
      @NonNull TextView codeText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.iconView = iconView;
    this.messageText = messageText;
    this.detailText = detailText;
    this.noticeText = noticeText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.codeText = codeText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostJobSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostJobSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching happens below, and asking to
    // attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_post_job_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostJobSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // A miss in any lookup breaks out of this label with id left at that child's id, skipping the
    // constructor call.
    missingId: {
      id = R.id.include_toolbar;
      // Typed as a plain View; the nested binding below is made from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after include_toolbar is found; anything MainToolbarBinding.bind throws
      // propagates at once, before iv_icon and the later ids are tried.
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.iv_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // From here the ids map to fields by order: tv_business_tips to messageText, tv_finish to
      // detailText, tv_next to noticeText, and so on down to tv_upload_business as footerText.
      id = R.id.tv_business_tips;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tv_upload_business;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPostJobSuccessBinding((ConstraintLayout) rootView, binding_toolbar,
          iconView, messageText, detailText, noticeText, statusText, timeText, amountText, codeText,
          footerText);
    }
    // Example: if every view but tv_tips2 exists, the message ends with the resource name of
    // tv_tips2, and tv_upload_business is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
