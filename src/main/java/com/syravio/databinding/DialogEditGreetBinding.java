/*
 * Gives typed access to the child views of a dialog layout rooted at a ConstraintLayout: an
 * ImageView, a LoadingView from the XPopup library, a RecyclerView and a TextView. bind resolves
 * the four by resource id in a fixed order. It builds the binding only when all four are present,
 * and otherwise throws with the first missing id.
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

public final class DialogEditGreetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tips;

  public DialogEditGreetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull LoadingView loading, @NonNull RecyclerView rv, @NonNull TextView tips) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.loading = loading;
    this.rv = rv;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditGreetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      // avatar is filled from the view with id iv_close, and tips at the end is filled from
      // tv_title.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.load_view;
      // This is a typed lookup: if the view under load_view is not a LoadingView, the assignment
      // fails with ClassCastException instead of yielding null.
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new DialogEditGreetBinding((ConstraintLayout) rootView, avatar, loading, rv, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
