/*
 * Gives typed access to five child views of a dialog layout rooted at a ConstraintLayout: an
 * ImageView, a plain View and three TextViews. bind resolves them by resource id in a fixed order
 * and returns a new binding only if every lookup succeeds. Otherwise it throws, naming the first
 * id that was not found.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogEditCompanyNameTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed only as View, so any view class under the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView watch;

  public DialogEditCompanyNameTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull View line, @NonNull TextView title, @NonNull TextView tips,
      @NonNull TextView watch) {
    this.rootView = rootView;
    this.icon = icon;
    this.line = line;
    this.title = title;
    this.tips = tips;
    this.watch = watch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCompanyNameTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // title takes the view with id tv_content, tips the one with tv_link and watch the one with
      // tv_title, so callers must go by these ids and not by the field names.
      id = R.id.tv_content;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      return new DialogEditCompanyNameTipBinding((ConstraintLayout) rootView, icon, line, title,
          tips, watch);
    }
    // getResourceName turns the int id back into a readable resource name, so the exception names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
