/*
 * Binds an existing education-history row with a ConstraintLayout root. bind looks up six children
 * by id, three of them plain Views and two of them TextViews. It throws on the first id it cannot
 * find, so a returned binding has every field set. Only bind and the constructor are offered, so
 * the view must already be inflated.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemResumeEduBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View footer;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View title;

  public ItemResumeEduBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View footer, @NonNull View indicator, @NonNull TextView line,
      @NonNull TextView subtitle, @NonNull View title) {
    this.rootView = rootView;
    this.divider = divider;
    this.footer = footer;
    this.indicator = indicator;
    this.line = line;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeEduBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The six lookups run in field order, and a break jumps to the throw with id still set. For
    // example, if line_only and tv_time are both absent, the message names line_only, since it is
    // checked first.
    missingId: {
      // divider reads line_button, footer reads line_only and indicator reads line_top. The names
      // do not follow the ids.
      id = R.id.line_button;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.line_only;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.line_top;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // line and subtitle are TextViews from tv_name and tv_time, while title below is a plain
      // View from view_point.
      id = R.id.tv_name;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.view_point;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemResumeEduBinding((ConstraintLayout) rootView, divider, footer, indicator, line,
          subtitle, title);
    }
    // getResourceName expands the failed id into package:type/name, so the message is readable
    // without the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
