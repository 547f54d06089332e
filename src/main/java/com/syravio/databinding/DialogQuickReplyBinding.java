/*
 * Binds the views of a dialog layout rooted in a ConstraintLayout to typed fields. The static bind
 * method looks up four children by ID in a fixed order, casts the root, and passes everything to
 * the constructor, which stores each view in a final field. getRoot hands the root back so the
 * binding can be used wherever a ViewBinding is expected. If any child is missing, binding stops
 * with an exception that names that ID.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.widget.LoadingView;
import com.syravio.R;

public final class DialogQuickReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public DialogQuickReplyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickReplyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup returns null and control breaks out of
    // this labeled block, id still holds the ID that failed, and any IDs after it are never
    // checked.
    missingId: {
      id = R.id.iv_close;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.load_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The passed root must itself be a ConstraintLayout, or this cast throws ClassCastException
      // even though every child was found.
      return new DialogQuickReplyBinding((ConstraintLayout) rootView, imageView, loadingView,
          recyclerView, textView);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // shows something ending in id/load_view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
