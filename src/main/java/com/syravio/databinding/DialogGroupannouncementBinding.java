/*
 * Gives typed access to five child views of a dialog layout rooted at a ConstraintLayout: a
 * Button, an AppCompatEditText, an AppCompatImageView, a plain View and a TextView. bind resolves
 * them by resource id in a fixed order and builds the binding only when every lookup succeeds. The
 * first failure ends the search and raises a NullPointerException with that id's resource name.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogGroupannouncementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGroupannouncement;

  @NonNull
  public final AppCompatEditText etManx;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Declared as View, so whatever class sits under the line id is accepted without a type check.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  public DialogGroupannouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGroupannouncement, @NonNull AppCompatEditText etManx,
      @NonNull AppCompatImageView icon, @NonNull View line, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnGroupannouncement = btnGroupannouncement;
    this.etManx = etManx;
    this.icon = icon;
    this.line = line;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupannouncementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btnGroupannouncement takes btn_submit, etManx takes et_content and tvContent takes
      // tv_title.
      id = R.id.btn_submit;
      Button btnGroupannouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupannouncement == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etManx = ViewBindings.findChildViewById(rootView, id);
      if (etManx == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogGroupannouncementBinding((ConstraintLayout) rootView, btnGroupannouncement,
          etManx, icon, line, tvContent);
    }
    // For example, if et_content is absent, the break after that lookup leaves id as
    // R.id.et_content, so the message names that resource and iv_close, line and tv_title are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
