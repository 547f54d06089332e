/*
 * Gives typed access to the root and eleven required children of the activity_myfriend layout, one
 * of which is wrapped in its own ItemDefaultBinding. inflate builds the tree and forwards the root
 * to bind. bind resolves the ids one by one and constructs the binding only when every lookup has
 * succeeded. All fields are final and assigned once in the constructor, so a binding keeps
 * pointing at the tree it was built from.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syravio.R;

public final class ActivityMyfriendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view that bind finds under R.id.im_refresh, which is the first id it checks.
   */
  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * Holds the view that bind finds under R.id.image_return.
   */
  @NonNull
  public final AppCompatImageView moreIcon;

  /**
   * A nested binding rather than a view, created from the subtree found under
   * R.id.include_default.
   */
  @NonNull
  public final ItemDefaultBinding defaultItem;

  /**
   * Holds the LinearLayout that bind finds under R.id.ly_search; the field's name does not follow
   * the id.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final AppCompatTextView cancelText;

  public ActivityMyfriendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView moreIcon,
      @NonNull ItemDefaultBinding defaultItem, @NonNull LinearLayout emptyLayout,
      @NonNull RelativeLayout searchLayout, @NonNull RecyclerView friendList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EditText searchInput,
      @NonNull ImageView clearIcon, @NonNull ImageView scanIcon,
      @NonNull AppCompatTextView cancelText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.moreIcon = moreIcon;
    this.defaultItem = defaultItem;
    this.emptyLayout = emptyLayout;
    this.searchLayout = searchLayout;
    this.friendList = friendList;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.scanIcon = scanIcon;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyfriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is always bound before it joins any
    // parent. Passing true with a null parent reaches addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_myfriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyfriendBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // Lookups run in the order written. For example, if im_refresh exists but image_return does
      // not, id ends as R.id.image_return and no later id is checked.
      id = R.id.im_refresh;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.image_return;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.include_default;
      // Kept as a plain View because only the ItemDefaultBinding built from it is stored in the
      // binding.
      View defaultItem = ViewBindings.findChildViewById(rootView, id);
      if (defaultItem == null) {
        break missingId;
      }
      ItemDefaultBinding binding_defaultItem = ItemDefaultBinding.bind(defaultItem);

      id = R.id.ly_search;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
      if (friendList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findChildViewById is generic, so the type check happens at this assignment. A view of
      // another class under refresh_layout would throw ClassCastException here instead of taking
      // the missing-view path.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_et_friend;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.search_tx_back;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // rootView is cast only after all eleven lookups succeed, so a layout whose root is not a
      // LinearLayout fails with ClassCastException at this point.
      return new ActivityMyfriendBinding((LinearLayout) rootView, backIcon, moreIcon,
          binding_defaultItem, emptyLayout, searchLayout, friendList, refreshLayout, searchInput,
          clearIcon, scanIcon, cancelText);
    }
    // The thrown message names the first missing id, for example com.syravio:id/search_tv_back if
    // every earlier lookup had succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
