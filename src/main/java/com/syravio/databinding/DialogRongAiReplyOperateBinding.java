/*
 * Binds a LinearLayoutCompat root to two AppCompatTextView children, tv_reply_always and
 * tv_reply_once. bind finds both by ID, in that order, and throws a NullPointerException naming
 * the first one missing.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogRongAiReplyOperateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  public DialogRongAiReplyOperateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRongAiReplyOperateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor and reaches the error path with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.tv_reply_always;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_reply_once;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogRongAiReplyOperateBinding((LinearLayoutCompat) rootView, textView1,
          textView2);
    }
    // Only one missing ID is ever reported: if both views are absent, the message names
    // tv_reply_always because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
