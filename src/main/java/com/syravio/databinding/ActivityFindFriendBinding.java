/*
 * Wraps the find-friend layout, activity_find_friend, in a set of typed view references. A caller
 * gets an instance from inflate, which builds the layout and passes its root to bind, or by
 * calling bind on a view tree it already has. bind looks up nine ids in alphabetical order of id
 * name and hands the views to the constructor. The first id that cannot be found stops the lookup
 * with a NullPointerException that names it. Every field is final and is set once by the
 * constructor.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFindFriendBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayoutCompat only after all nine child lookups succeed, so
   * a root of another type throws ClassCastException at that point.
   */
  public final LinearLayoutCompat rootView;

  /**
   * Holds the view with id et_input. The other fields also take ids unlike their names: ivNavLeft
   * is iv_back, ivNavRight is iv_del, rvFriends is recycler_view, srlRefreshLayout is
   * refresh_layout and tvNavTitle is text_title.
   */
  public final EditText etSearch;

  public final ImageView ivNavLeft;

  public final ImageView ivNavRight;

  public final LinearLayoutCompat llNavTitle;

  public final RecyclerView rvFriends;

  public final SmartRefreshLayout srlRefreshLayout;

  public final AppCompatTextView tvNavTitle;

  /**
   * tvTip is the view with id tv_cancel and tvUnreadTips the one with id tv_hint, so search by id,
   * not by field name, when editing the layout.
   */
  public final TextView tvTip;

  public final TextView tvUnreadTips;

  public ActivityFindFriendBinding(LinearLayoutCompat rootView, EditText etSearch,
      ImageView ivNavLeft, ImageView ivNavRight, LinearLayoutCompat llNavTitle,
      RecyclerView rvFriends, SmartRefreshLayout srlRefreshLayout, AppCompatTextView tvNavTitle,
      TextView tvTip, TextView tvUnreadTips) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivNavLeft = ivNavLeft;
    this.ivNavRight = ivNavRight;
    this.llNavTitle = llNavTitle;
    this.rvFriends = rvFriends;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvNavTitle = tvNavTitle;
    this.tvTip = tvTip;
    this.tvUnreadTips = tvUnreadTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because parent is passed with attachToRoot false, the inflater can build the root's layout
    // params from parent without adding the view; the addView below does the attaching. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_find_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindFriendBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so after a break it names the view that was missing.
    int id;
    // Each lookup leaves this labelled block on null, and the return inside runs only when all
    // nine succeed.
    missingId: {
      id = R.id.et_input;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivNavLeft == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivNavRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNavRight == null) {
        break missingId;
      }

      id = com.syravio.R.id.ll_nav_title;
      LinearLayoutCompat llNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNavTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFriends == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvUnreadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadTips == null) {
        break missingId;
      }

      return new ActivityFindFriendBinding((LinearLayoutCompat) rootView, etSearch, ivNavLeft,
          ivNavRight, llNavTitle, rvFriends, srlRefreshLayout, tvNavTitle, tvTip, tvUnreadTips);
    }
    // Example: if the layout has et_input but no iv_back, the second lookup breaks with id =
    // R.id.iv_back, and the message ends in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
