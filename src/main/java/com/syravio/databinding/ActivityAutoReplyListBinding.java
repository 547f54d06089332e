/*
 * Holds typed references into activity_auto_reply_list, whose root is a LinearLayoutCompat. It
 * exposes an included toolbar as a nested MainToolbarBinding alongside a RecyclerView, a
 * LinearLayoutCompat row and three text views. inflate builds the tree and passes its root to
 * bind. bind resolves six ids in order and throws with the resource name of the first one absent.
 * contentLayout is the root itself rather than a looked-up child.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityAutoReplyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Built from the view found under include_toolbar, not a plain view reference.
   */
  @NonNull
  public final MainToolbarBinding toolbar;

  /**
   * Bound from ll_top. titleText, firstText and secondText come from tv_filter_job, tv_load_last
   * and tv_save_last.
   */
  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ActivityAutoReplyListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MainToolbarBinding toolbar, @NonNull LinearLayoutCompat emptyLayout,
      @NonNull LinearLayoutCompat contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleText, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the returned view as the layout root,
    // which bind then casts. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_auto_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoReplyListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // The include's id is checked first, and only a found view is passed on, so
      // MainToolbarBinding.bind never receives null from here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.ll_top;
      LinearLayoutCompat emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The same object as rootView, taken by a cast rather than a lookup. A root of another type
      // throws ClassCastException before recycler_view is checked.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_filter_job;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_load_last;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_save_last;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. binding_toolbar rather than the raw include
      // view is what goes into the toolbar field.
      return new ActivityAutoReplyListBinding((LinearLayoutCompat) rootView, binding_toolbar,
          emptyLayout, contentLayout, recyclerView, titleText, firstText, secondText);
    }
    // id still holds the lookup that failed. For example, a missing tv_load_last is reported by
    // its full resource name, and tv_save_last is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
