/*
 * Binds a LinearLayoutCompat row from item_work_time_edit_type to a type TextView and a time
 * TextView. inflate creates the row and passes it to bind. bind looks up typeTextView first, then
 * timeTextView, and builds the binding only when both are present.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemWorkTimeEditTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView typeTextView;

  @NonNull
  public final TextView timeTextView;

  public ItemWorkTimeEditTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView typeTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.typeTextView = typeTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkTimeEditTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params; attaching
    // happens through addView when attachToParent is set.
    View root = inflater.inflate(R.layout.item_work_time_edit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTimeEditTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.typeTextView;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ItemWorkTimeEditTypeBinding((LinearLayoutCompat) rootView, typeTextView,
          timeTextView);
    }
    // id still holds the lookup that failed. If typeTextView is found but timeTextView is not, the
    // message names the timeTextView resource; a missing typeTextView stops the search before
    // timeTextView is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
