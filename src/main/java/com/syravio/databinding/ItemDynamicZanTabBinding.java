/*
 * Wraps a tree that has already been inflated and has a ConstraintLayout root, binding six
 * required children by id: a CircleImageView, a plain view and four text views. There is no
 * inflate method, so the caller inflates the layout and passes the root to bind. bind checks the
 * ids in a fixed order and throws for the first one missing. Every field is final, so the
 * references never change after construction.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

public final class ItemDynamicZanTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to iv_img. None of these field names matches its id, so bind is the reference for which
   * view each field holds.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  /**
   * Declared as AppCompatTextView, so the view with id tv_name must be that type or a subclass of
   * it.
   */
  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  public ItemDynamicZanTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull View lineView, @NonNull TextView nameText,
      @NonNull AppCompatTextView statusText, @NonNull TextView countText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.lineView = lineView;
    this.nameText = nameText;
    this.statusText = statusText;
    this.countText = countText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up iv_img, line, tv_content, tv_name, tv_time and tv_to_detail in that order. The first
   * null leaves the labeled block while id still holds its value.
   */
  @NonNull
  public static ItemDynamicZanTabBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding its resource id.
    int id;
    missingId: {
      id = R.id.iv_img;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_to_detail;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast only here, so a wrong root
      // type surfaces after the children are found.
      return new ItemDynamicZanTabBinding((ConstraintLayout) rootView, avatarImage, lineView,
          nameText, statusText, countText, timeText);
    }
    // Example: if the first four ids resolve but tv_time does not, id is R.id.tv_time here, and
    // that name is reported even if tv_to_detail is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
