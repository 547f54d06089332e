/*
 * Binds an already-inflated ConstraintLayout row to a SwitchCompat and two TextViews found by id.
 * bind checks switch_permission, tv_description and tv_title in that order. It either returns a
 * binding holding all four views or throws a NullPointerException naming the first missing id.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemSystemPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id switch_permission.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * Holds the view with id tv_description.
   */
  @NonNull
  public final TextView workdiread;

  /**
   * Holds the view with id tv_title.
   */
  @NonNull
  public final TextView workplace;

  public ItemSystemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView workdiread,
      @NonNull TextView workplace) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.workdiread = workdiread;
    this.workplace = workplace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemPermissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.switch_permission;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView workdiread = ViewBindings.findChildViewById(rootView, id);
      if (workdiread == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView workplace = ViewBindings.findChildViewById(rootView, id);
      if (workplace == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type throws ClassCastException only after all
      // three children have been found.
      return new ItemSystemPermissionBinding((ConstraintLayout) rootView, switchCompat, workdiread,
          workplace);
    }
    // The int id becomes a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
