/*
 * Binds a confirmation dialog layout rooted in a ConstraintLayout. bind looks up tv_cancel,
 * tv_confirm and tv_title as textView1 to textView3, then constructs the binding with the cast
 * root. getRoot returns that root. If any of the three is absent, binding throws with its ID name.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogResumeDetailComfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The numbering of textView1 to textView3 follows the lookup order in bind, not any order in the
   * layout.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public DialogResumeDetailComfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeDetailComfirmBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so the break on a null result leaves the missing one
    // available for the message.
    missingId: {
      id = R.id.tv_cancel;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new DialogResumeDetailComfirmBinding((ConstraintLayout) rootView, textView1, textView2,
          textView3);
    }
    // Turns the failing numeric ID into its resource name before throwing, giving the missing
    // view's entry name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
