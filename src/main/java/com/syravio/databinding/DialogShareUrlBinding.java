/*
 * Binds a dialog layout whose LinearLayout root holds six text and divider views that are found by
 * id. The root object itself is also exposed as llContent. bind looks the children up in order and
 * throws with the name of the first one missing, otherwise it builds the binding. getRoot returns
 * the root.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

/**
 * headText is bound to jiuyi_friends and textView5 to weixinghaoyou. Read bind to see which id
 * each field comes from.
 */
public final class DialogShareUrlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headText;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textView5;

  public DialogShareUrlBinding(@NonNull LinearLayout rootView, @NonNull TextView headText,
      @NonNull View line, @NonNull LinearLayout llContent, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.headText = headText;
    this.line = line;
    this.llContent = llContent;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareUrlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.jiuyi_friends;
      TextView headText = ViewBindings.findChildViewById(rootView, R.id.jiuyi_friends);
      if (headText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      // llContent is not looked up: it is the root itself, so llContent and rootView refer to the
      // same object. The cast throws ClassCastException if the root is not a LinearLayout, and id
      // is left unchanged because this step cannot miss.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.other_app;
      TextView textOne = ViewBindings.findChildViewById(rootView, R.id.other_app);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.pengyouquan;
      TextView textTwo = ViewBindings.findChildViewById(rootView, R.id.pengyouquan);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.share_cancle;
      TextView textThree = ViewBindings.findChildViewById(rootView, R.id.share_cancle);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.weixinghaoyou;
      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.weixinghaoyou);
      if (textView5 == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and both casts act on the same object.
      return new DialogShareUrlBinding((LinearLayout) rootView, headText, line, llContent, textOne,
          textTwo, textThree, textView5);
    }
    // Only reachable through a break, so id names the lookup that returned null, for example
    // R.id.pengyouquan when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
