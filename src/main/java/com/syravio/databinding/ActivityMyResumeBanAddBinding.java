/*
 * Binds the activity_my_resume_ban_add layout: an EditText, three ImageViews, two
 * LinearLayoutCompat containers, a RecyclerView and three text views. inflate builds the tree, and
 * bind resolves the ten IDs in a fixed order. bind constructs the binding only when every ID
 * resolves. The first ID without a view is named in a NullPointerException.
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

public final class ActivityMyResumeBanAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Bound from R.id.et_input.
   */
  @NonNull
  public final EditText editText;

  /**
   * Bound from R.id.iv_del; imageView2 comes from R.id.iv_sel.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * Bound from R.id.ll_button; typed as LinearLayoutCompat, so a plain LinearLayout under this ID
   * would fail the cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat layoutCompat1;

  /**
   * Bound from R.id.navigation.
   */
  @NonNull
  public final LinearLayoutCompat layoutCompat2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.search_iv_delete, a separate ID from R.id.iv_del.
   */
  @NonNull
  public final ImageView imageView3;

  /**
   * Bound from R.id.tv_ban; textView2 and textView3 come from R.id.tv_cancel and R.id.tv_sel.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Keeps the references in the order bind supplies them; the ImageView and TextView parameters
   * share types, so swapping arguments would not be caught.
   */
  public ActivityMyResumeBanAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText editText, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull LinearLayoutCompat layoutCompat1, @NonNull LinearLayoutCompat layoutCompat2,
      @NonNull RecyclerView recyclerView, @NonNull ImageView imageView3,
      @NonNull TextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layoutCompat1 = layoutCompat1;
    this.layoutCompat2 = layoutCompat2;
    this.recyclerView = recyclerView;
    this.imageView3 = imageView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyResumeBanAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyResumeBanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a given parent only supplies layout params; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_resume_ban_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyResumeBanAddBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    // A failed check jumps out of this block with id holding the failing ID; success returns from
    // inside it.
    missingId: {
      id = R.id.et_input;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_button;
      // Cast on assignment to LinearLayoutCompat, so a view of another class under this ID throws
      // ClassCastException, not the missing-view error.
      LinearLayoutCompat layoutCompat1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompat1 == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayoutCompat layoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompat2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tv_ban;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_sel;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat; the argument order mirrors the constructor
      // parameters.
      return new ActivityMyResumeBanAddBinding((LinearLayoutCompat) rootView, editText, imageView1,
          imageView2, layoutCompat1, layoutCompat2, recyclerView, imageView3, textView1, textView2,
          textView3);
    }
    // For example, a layout lacking R.id.recycler_view passes five lookups, then reports
    // recycler_view, and the four later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
