/*
 * Binds a layout with a ConstraintLayout root to an icon and a RecyclerView that lists history
 * entries. The static bind method finds the two children by id under an inflated root and builds
 * the binding from them. If either is absent, it throws with that id's resource name.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogDriftBottleHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView historyList;

  public DialogDriftBottleHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull RecyclerView historyList) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriftBottleHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // historyList comes from the generic id recyclerView; if only this lookup fails, the message
      // names recyclerView.
      id = R.id.recyclerView;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after both lookups succeed.
      return new DialogDriftBottleHistoryBinding((ConstraintLayout) rootView, iconView,
          historyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
