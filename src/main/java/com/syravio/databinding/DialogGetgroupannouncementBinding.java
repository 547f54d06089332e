/*
 * Gives typed access to four child views of a dialog layout rooted at a ConstraintLayout: an
 * AppCompatImageView, a plain View, an AppCompatTextView and a TextView. bind looks them up by
 * resource id in a fixed order and constructs the binding only when every one is found. Otherwise
 * it throws with the first missing id's name.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogGetgroupannouncementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvContent;

  public DialogGetgroupannouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull View line, @NonNull AppCompatTextView title,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.icon = icon;
    this.line = line;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetgroupannouncementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // title is filled from tv_content and tvContent from tv_title; because title is typed as
      // AppCompatTextView, the view under tv_content must be that class or a subclass, else
      // ClassCastException.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogGetgroupannouncementBinding((ConstraintLayout) rootView, icon, line, title,
          tvContent);
    }
    // Only reached when a break fired, so id holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
