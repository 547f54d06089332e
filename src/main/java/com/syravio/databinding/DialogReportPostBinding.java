/*
 * Binds a larger report dialog layout rooted in a ConstraintLayout to fifteen typed child fields:
 * a Group, two image views, three plain Views, two SwitchCompats and seven text views. bind looks
 * up every child by ID in a fixed sequence, casts the root, and passes all sixteen views to the
 * constructor in that same order, where they become public final fields. getRoot returns the root.
 * If one lookup fails, binding stops there and throws with that ID's resource name, leaving later
 * IDs unchecked.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogReportPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * group is the androidx.constraintlayout Group found under group_report.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * lineView, separator1 and separator2 are the plain Views under IDs line, line2 and
   * space_click_report. separator2 is looked up as a generic View, so any view type under that ID
   * will bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * switchCompat1 is tb_ban_status and switchCompat2 is tb_nosee_status; both must be SwitchCompat
   * in the layout to match these fields.
   */
  @NonNull
  public final SwitchCompat switchCompat1;

  @NonNull
  public final SwitchCompat switchCompat2;

  /**
   * textView1 to textView7 map, in order, to tv_ban_content, tv_ban_title, tv_nosee_content,
   * tv_nosee_title, tv_report_content, tv_report_title and tv_title, following the lookup order in
   * bind.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  public DialogReportPostBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView imageView, @NonNull AppCompatImageView iconView,
      @NonNull View lineView, @NonNull View separator1, @NonNull View separator2,
      @NonNull SwitchCompat switchCompat1, @NonNull SwitchCompat switchCompat2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.iconView = iconView;
    this.lineView = lineView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.switchCompat1 = switchCompat1;
    this.switchCompat2 = switchCompat2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportPostBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup and breaks out on null. For example, if line2 is
    // absent, the first four lookups pass, id equals R.id.line2, and the remaining ten are
    // skipped.
    missingId: {
      id = R.id.group_report;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_report;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line2;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.space_click_report;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tb_ban_status;
      SwitchCompat switchCompat1 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat1 == null) {
        break missingId;
      }

      id = R.id.tb_nosee_status;
      SwitchCompat switchCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat2 == null) {
        break missingId;
      }

      id = R.id.tv_ban_content;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_ban_title;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_nosee_content;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_nosee_title;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_report_content;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several parameters
      // share the types View or TextView, so a swap would still compile but bind the wrong views.
      return new DialogReportPostBinding((ConstraintLayout) rootView, group, imageView, iconView,
          lineView, separator1, separator2, switchCompat1, switchCompat2, textView1, textView2,
          textView3, textView4, textView5, textView6, textView7);
    }
    // Reached only through a break. The message gives the resource name of the ID held in id at
    // that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
