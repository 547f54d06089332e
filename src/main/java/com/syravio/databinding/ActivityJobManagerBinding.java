/*
 * Gives typed, final references to the views of the activity_job_manager layout so callers need no
 * repeated lookups. inflate builds the tree from XML and hands its root to bind. bind finds each
 * required child by resource id in a fixed order and passes them all to the constructor. Because
 * every field is set once there, a binding stays tied to the one view tree it was made from. If
 * any required id is absent, bind throws NullPointerException naming the first missing id, so no
 * partial binding is ever returned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syravio.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityJobManagerBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * Bound in bind from the view with id iv_search_del.
   */
  @NonNull
  public final ImageView filterIconLeft;

  @NonNull
  public final ImageView filterIconRight;

  /**
   * Bound from id ll_button; the view there must be a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat cityFilterLayout;

  @NonNull
  public final LinearLayoutCompat typeFilterLayout;

  @NonNull
  public final LinearLayoutCompat salaryFilterLayout;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final RecyclerView jobList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from id tv_add_job.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Bound from id tv_add_time.
   */
  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final AppCompatTextView sortText;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView publishText;

  /**
   * Bound from id tv_title, the last lookup in bind.
   */
  @NonNull
  public final AppCompatTextView countText;

  /**
   * Only stores the references and performs no lookups or null checks, so a caller building a
   * binding directly must pass views from one tree.
   */
  public ActivityJobManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText searchInput, @NonNull AppCompatImageView searchIcon,
      @NonNull ImageView filterIconLeft, @NonNull ImageView filterIconRight,
      @NonNull LinearLayoutCompat cityFilterLayout, @NonNull LinearLayoutCompat typeFilterLayout,
      @NonNull LinearLayoutCompat salaryFilterLayout, @NonNull MagicIndicator tabIndicator,
      @NonNull RecyclerView jobList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView emptyText, @NonNull TextView cityText,
      @NonNull TextView typeText, @NonNull TextView salaryText, @NonNull TextView experienceText,
      @NonNull AppCompatTextView sortText, @NonNull TextView educationText,
      @NonNull TextView sizeText, @NonNull TextView statusText, @NonNull TextView publishText,
      @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.filterIconLeft = filterIconLeft;
    this.filterIconRight = filterIconRight;
    this.cityFilterLayout = cityFilterLayout;
    this.typeFilterLayout = typeFilterLayout;
    this.salaryFilterLayout = salaryFilterLayout;
    this.tabIndicator = tabIndicator;
    this.jobList = jobList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    this.cityText = cityText;
    this.typeText = typeText;
    this.salaryText = salaryText;
    this.experienceText = experienceText;
    this.sortText = sortText;
    this.educationText = educationText;
    this.sizeText = sizeText;
    this.statusText = statusText;
    this.publishText = publishText;
    this.countText = countText;
  }

  /**
   * Returns the outermost view of the bound tree, the one bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no parent-derived layout params and is left unattached.
   */
  @NonNull
  public static ActivityJobManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView on a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityJobManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without attaching. Attaching is then done explicitly, so bind sees the same root in
    // both cases.
    View root = inflater.inflate(R.layout.activity_job_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child id is missing, and ClassCastException if a
   * found view or the root has an unexpected class.
   */
  @NonNull
  public static ActivityJobManagerBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Every break jumps past the constructor call to the error code after this block; reaching the
    // return means all lookups succeeded.
    missingId: {
      // Lookups run in this order, so with several ids absent the error names the earliest. If
      // et_search and toolbar are both missing, the message reports et_search.
      id = R.id.et_search;
      // The generic result is cast to the declared variable type, so a view found with this id but
      // of another class throws ClassCastException rather than taking the null path.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_del;
      ImageView filterIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (filterIconLeft == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView filterIconRight = ViewBindings.findChildViewById(rootView, id);
      if (filterIconRight == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayoutCompat cityFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityFilterLayout == null) {
        break missingId;
      }

      id = R.id.ll_scroll;
      LinearLayoutCompat typeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat salaryFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (salaryFilterLayout == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView jobList = ViewBindings.findChildViewById(rootView, id);
      if (jobList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_job;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.tv_poster;
      TextView experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      AppCompatTextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      id = R.id.tv_sel;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView publishText = ViewBindings.findChildViewById(rootView, id);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other root class throws
      // ClassCastException here, only after every child lookup has passed.
      return new ActivityJobManagerBinding((CoordinatorLayout) rootView, searchInput, searchIcon,
          filterIconLeft, filterIconRight, cityFilterLayout, typeFilterLayout, salaryFilterLayout,
          tabIndicator, jobList, refreshLayout, toolbar, emptyText, cityText, typeText, salaryText,
          experienceText, sortText, educationText, sizeText, statusText, publishText, countText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning null, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
