/*
 * Gives typed access to five child views of a layout rooted at a FrameLayout: a CircleImageView
 * from the app's widget package and four AppCompatTextViews. bind resolves them by resource id in
 * the order iv_head, tv_content, tv_name, tv_name_tip, tv_reply. It returns a binding only if all
 * five exist, and otherwise throws with the first missing id's name.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

public final class DialogGlobalNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as the app's own CircleImageView, so the view under iv_head must be that class for the
   * lookup to succeed.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatTextView cancel;

  public DialogGlobalNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView avatar, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView confirm,
      @NonNull AppCompatTextView cancel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.subtitle = subtitle;
    this.confirm = confirm;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlobalNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_head;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // title takes tv_content, subtitle takes tv_name, confirm takes tv_name_tip and cancel takes
      // tv_reply.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root cast to FrameLayout means this binding works only for a layout whose top view is
      // a FrameLayout.
      return new DialogGlobalNotificationBinding((FrameLayout) rootView, avatar, title, subtitle,
          confirm, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
