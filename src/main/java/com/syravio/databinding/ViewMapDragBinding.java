/*
 * Binds a layout rooted in a NestedScrollLinearLayout that includes two sub-layouts, an ImageView
 * and a RecyclerView. bind locates the root of each included layout by id and hands it straight to
 * that layout's own bind, so poiBinding and routePlanBinding are nested holders. The image and
 * list are stored as plain views. Binding stops at the first id that cannot be found.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.nested.scroll.layout.NestedScrollLinearLayout;
import com.syravio.R;

public final class ViewMapDragBinding implements ViewBinding {
  @NonNull
  public final NestedScrollLinearLayout rootView;

  @NonNull
  public final ItemMapTopPoiBinding poiBinding;

  @NonNull
  public final ItemMapTopRoutePlanBinding routePlanBinding;

  @NonNull
  public final ImageView handleImage;

  @NonNull
  public final RecyclerView recyclerView;

  public ViewMapDragBinding(@NonNull NestedScrollLinearLayout rootView,
      @NonNull ItemMapTopPoiBinding poiBinding,
      @NonNull ItemMapTopRoutePlanBinding routePlanBinding, @NonNull ImageView handleImage,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.poiBinding = poiBinding;
    this.routePlanBinding = routePlanBinding;
    this.handleImage = handleImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapDragBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_poi;
      View poiBinding = ViewBindings.findChildViewById(rootView, id);
      if (poiBinding == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found and before the next id is tried. An
      // exception from ItemMapTopPoiBinding.bind therefore ends binding before include_route_plan
      // is even looked up.
      ItemMapTopPoiBinding binding_poiBinding = ItemMapTopPoiBinding.bind(poiBinding);

      id = R.id.include_route_plan;
      View routePlanBinding = ViewBindings.findChildViewById(rootView, id);
      if (routePlanBinding == null) {
        break missingId;
      }
      ItemMapTopRoutePlanBinding binding_routePlanBinding = ItemMapTopRoutePlanBinding.bind(routePlanBinding);

      id = R.id.iv_drag;
      ImageView handleImage = ViewBindings.findChildViewById(rootView, id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollLinearLayout without a check, so any other root class
      // fails here with ClassCastException after all four children were resolved.
      return new ViewMapDragBinding((NestedScrollLinearLayout) rootView, binding_poiBinding,
          binding_routePlanBinding, handleImage, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
