/*
 * Binds the activity_post_job_input_time layout, whose root is a ConstraintLayout, to six typed
 * view fields. inflate builds the tree, and bind resolves each child by id in a fixed order,
 * throwing on the first one not found. Only a complete set reaches the constructor.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityPostJobInputTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayoutCompat navTitleLayout;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView timeText;

  /**
   * Only assigns the given references; all checking happens in bind.
   */
  public ActivityPostJobInputTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull LinearLayoutCompat navTitleLayout,
      @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull AppCompatTextView titleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.navTitleLayout = navTitleLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostJobInputTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostJobInputTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params for
    // that container, while attaching, if asked, happens in the next step.
    View root = inflater.inflate(R.layout.activity_post_job_input_time, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostJobInputTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block is left by break on any miss, so the code after it runs only on failure,
    // with id naming the child that was missing.
    missingId: {
      id = R.id.iv_back;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayoutCompat navTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (navTitleLayout == null) {
        break missingId;
      }

      // The two RecyclerViews are bound separately: recycler_view_one becomes firstRecyclerView
      // and recycler_view_two becomes secondRecyclerView.
      id = R.id.recycler_view_one;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_two;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The view with id tv_save is held as timeText.
      id = R.id.tv_save;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root element is not a
      // ConstraintLayout, even when all six children exist.
      return new ActivityPostJobInputTimeBinding((ConstraintLayout) rootView, iconView,
          navTitleLayout, firstRecyclerView, secondRecyclerView, titleText, timeText);
    }
    // For instance, without recycler_view_two the message is the prefix followed by a name ending
    // in id/recycler_view_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
