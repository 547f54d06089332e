/*
 * Binds an option dialog layout rooted in a ConstraintLayout to four AppCompatTextViews and one
 * TextView. bind looks up opt_cancel, opt_post_add_time, opt_post_refresh, opt_post_status and
 * tv_title in that order and passes them with the cast root to the constructor. The constructor
 * stores each view in a final field, and getRoot returns the root. A missing ID stops binding with
 * an exception naming it.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogResumeDeatilOptPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * textView1 to textView4 are typed as AppCompatTextView, so the views under the four opt_ IDs
   * must be AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * textView5 is the tv_title view and is only required to be a TextView.
   */
  @NonNull
  public final TextView textView5;

  public DialogResumeDeatilOptPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeDeatilOptPostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. On a null result, the break skips the remaining
    // lookups and the constructor, carrying that ID to the error path.
    missingId: {
      id = R.id.opt_cancel;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.opt_post_add_time;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.opt_post_refresh;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.opt_post_status;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogResumeDeatilOptPostBinding((ConstraintLayout) rootView, textView1, textView2,
          textView3, textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
