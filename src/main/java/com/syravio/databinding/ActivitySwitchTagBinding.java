/*
 * Binds the activity_switch_tag layout: a LinearLayoutCompat root, an ImageView and two nested
 * LinearLayoutCompat containers. inflate builds the tree and passes it to bind, which finds icon,
 * ll and ll_title_navigation in that order and hands them to the constructor. The first ID not
 * found ends bind with a NullPointerException that names it.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivitySwitchTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Found under R.id.ll; because it is typed as LinearLayoutCompat, that view must be one, or the
   * assignment in bind throws.
   */
  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final LinearLayoutCompat llTitleNavigation;

  public ActivitySwitchTagBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView icon,
      @NonNull LinearLayoutCompat ll, @NonNull LinearLayoutCompat llTitleNavigation) {
    this.rootView = rootView;
    this.icon = icon;
    this.ll = ll;
    this.llTitleNavigation = llTitleNavigation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the layout root comes back, as bind needs; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_switch_tag, parent, false);
    // Needs parent non-null when true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchTagBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_title_navigation;
      LinearLayoutCompat llTitleNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llTitleNavigation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivitySwitchTagBinding((LinearLayoutCompat) rootView, icon, ll,
          llTitleNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
