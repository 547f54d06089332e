/*
 * Binds a LinearLayout root to five views found by ID, plus the root itself exposed again as
 * contentLayout. bind checks jiuyi_friends and line, then takes the root as the content layout
 * without a lookup. It then checks other_app, share_cancle and tv_wechat, throwing on the first
 * one missing.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogShareFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  public DialogShareFileBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1,
      @NonNull View line, @NonNull LinearLayout contentLayout, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.line = line;
    this.contentLayout = contentLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The numbered text fields follow lookup order: textView1 is jiuyi_friends, textView2
      // other_app, textView3 share_cancle and textView4 tv_wechat.
      id = R.id.jiuyi_friends;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root layout is also exposed as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // contentLayout cannot be missing, since it is the root, so only the five lookups around it
      // can reach the error path.
      id = R.id.other_app;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.share_cancle;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // rootView and contentLayout refer to the same object, so a change made through either field
      // shows through the other.
      return new DialogShareFileBinding((LinearLayout) rootView, textView1, line, contentLayout,
          textView2, textView3, textView4);
    }
    // If tv_wechat alone is absent, the break leaves id at R.id.tv_wechat and the message reports
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
