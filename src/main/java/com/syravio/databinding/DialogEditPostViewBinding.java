/*
 * Gives typed access to five child views of a dialog layout rooted at a ConstraintLayout: an
 * EditText, an ImageView, a RecyclerView and two TextViews. bind resolves them by resource id in
 * the fixed order et_input, iv_close, recycler_view, tv_confirm, tv_title, and constructs the
 * binding only if none is missing. The first null lookup aborts with a NullPointerException that
 * names that id.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogEditPostViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the view with id tv_confirm.
   */
  @NonNull
  public final TextView title;

  /**
   * Holds the view with id tv_title.
   */
  @NonNull
  public final TextView tvPublish;

  public DialogEditPostViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText content,
      @NonNull ImageView icon, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.rv = rv;
    this.title = title;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPostViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so its value on leaving the block is exactly the id whose
    // lookup failed; for example, if recycler_view is absent, id is R.id.recycler_view and the two
    // later lookups never run.
    missingId: {
      id = R.id.et_input;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      return new DialogEditPostViewBinding((ConstraintLayout) rootView, content, icon, rv, title,
          tvPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
