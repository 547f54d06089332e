/*
 * Binds a dialog layout rooted in a ConstraintLayout to two image views, a RecyclerView, two
 * AppCompatTextViews and two TextViews. bind resolves the seven children by ID in a fixed
 * sequence, casts the root, and passes all eight views to the constructor, which stores them in
 * public final fields. getRoot returns the root. The first ID that resolves to no view stops
 * binding with a NullPointerException carrying that ID's resource name.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogResumeErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * imageView is iv_close and iconView is iv_icon; both are plain ImageView fields.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * textView1 (tv_chat) and textView2 (tv_confirm) must be AppCompatTextView or a subclass in the
   * layout, matching their field types.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * textView3 is tv_tips and textView4 is tv_title, both typed only as TextView.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  public DialogResumeErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView iconView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A null result breaks out of this block with id naming the
    // failing view and skips every later lookup.
    missingId: {
      id = R.id.iv_close;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. Arguments follow the constructor's
      // parameter order, and the root must be a ConstraintLayout for the cast to pass.
      return new DialogResumeErrorBinding((ConstraintLayout) rootView, imageView, iconView,
          recyclerView, textView1, textView2, textView3, textView4);
    }
    // For example, if tv_chat is missing, id stays at R.id.tv_chat after three successful lookups,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
