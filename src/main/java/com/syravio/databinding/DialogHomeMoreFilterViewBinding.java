/*
 * Gives typed access to five child views of a layout rooted at a LinearLayoutCompat: an ImageView,
 * two RecyclerViews and two TextViews. bind resolves them by resource id in a fixed order and
 * constructs the binding only if all are found. Otherwise it throws with the first missing id's
 * name.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogHomeMoreFilterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Filled from recycler_view_boon, while rv below comes from recycler_view_salary; both are
   * RecyclerViews, so only the id tells them apart.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  /**
   * Filled from tv_confirm; title above comes from tv_cancel and icon from iv_drag.
   */
  @NonNull
  public final TextView tvReset;

  public DialogHomeMoreFilterViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView icon, @NonNull RecyclerView list, @NonNull RecyclerView rv,
      @NonNull TextView title, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.icon = icon;
    this.list = list;
    this.rv = rv;
    this.title = title;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeMoreFilterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_drag;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recycler_view_boon;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.recycler_view_salary;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast requires the layout's top
      // view to be a LinearLayoutCompat, or ClassCastException is thrown.
      return new DialogHomeMoreFilterViewBinding((LinearLayoutCompat) rootView, icon, list, rv,
          title, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The explicit NullPointerException carries the missing view's resource name, so the message
    // points at the layout entry rather than at a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
