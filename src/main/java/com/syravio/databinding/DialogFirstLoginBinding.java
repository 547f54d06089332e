/*
 * Gives typed access to three TextViews inside a dialog layout rooted at a LinearLayoutCompat.
 * bind finds them by resource id in a fixed order and returns a binding only when all three exist,
 * otherwise throwing with the name of the first missing id.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogFirstLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tips;

  public DialogFirstLoginBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView cancel,
      @NonNull TextView title, @NonNull TextView tips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.title = title;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_company;
      // cancel takes tv_company, title takes tv_personal and tips takes tv_skip; the field names
      // alone do not tell which view is which.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this one casts the root to
      // LinearLayoutCompat, so the layout's top view must be that type.
      return new DialogFirstLoginBinding((LinearLayoutCompat) rootView, cancel, title, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
