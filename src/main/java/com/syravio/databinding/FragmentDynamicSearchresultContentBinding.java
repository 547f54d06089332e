/*
 * Binds the fragment_dynamic_searchresult_content layout, whose RelativeLayout root contains an
 * included layout, a RecyclerView, a SmartRefreshLayout and an AppCompatTextView. The included
 * layout is not exposed as a bare view. bind finds it by its include id, wraps it in
 * ItemSearchresultDynamicDefaultBinding and keeps that nested binding as itemBinding. Otherwise
 * the flow is unattached inflation, an optional addView, ordered lookups, and a
 * NullPointerException naming the first missing id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syravio.R;

public final class FragmentDynamicSearchresultContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding for the views inside the included layout, built by bind from the root of the include.
   */
  @NonNull
  public final ItemSearchresultDynamicDefaultBinding itemBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView textView;

  public FragmentDynamicSearchresultContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemSearchresultDynamicDefaultBinding itemBinding,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.itemBinding = itemBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Otherwise the parent only supplies layout parameters to the inflater.
   */
  @NonNull
  public static FragmentDynamicSearchresultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_searchresult_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the final step casts it.
   */
  @NonNull
  public static FragmentDynamicSearchresultContentBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // An id set on an include tag replaces the id of the included layout's root, so this lookup
      // returns that root view.
      id = R.id.include_default;
      View itemViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (itemViewgroup == null) {
        break missingId;
      }
      // The nested binding is built from the view just found, before the remaining lookups of this
      // layout run.
      ItemSearchresultDynamicDefaultBinding itemBinding = ItemSearchresultDynamicDefaultBinding.bind(itemViewgroup);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_unread_msg;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The arguments follow the lookup order, and itemBinding stands in the place of the included
      // view.
      return new FragmentDynamicSearchresultContentBinding((RelativeLayout) rootView, itemBinding,
          recyclerView, refreshLayout, textView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
