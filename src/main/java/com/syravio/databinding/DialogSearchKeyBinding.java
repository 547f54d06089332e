/*
 * Binds a LinearLayout root to seven descendants found by ID: image_back, ly_search_id,
 * navigation, recycler_view, search_et_input, search_iv_delete and search_tx_back. bind checks
 * them in that sequence. It either returns a binding holding all seven or throws a
 * NullPointerException naming the first one missing.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogSearchKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * image_back is typed AppCompatImageView while search_iv_delete and search_tx_back are plain
   * ImageView. The layout must declare views of at least those types for the casts on assignment
   * to succeed.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  public DialogSearchKeyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull LinearLayout layout,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RecyclerView recyclerView,
      @NonNull EditText editText, @NonNull ImageView imageView2, @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.layout = layout;
    this.linearLayoutCompat = linearLayoutCompat;
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seven lookups run in the order listed, and each sets id first so the error path knows
      // which one failed.
      id = R.id.image_back;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ly_search_id;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_et_input;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // search_tx_back is bound as an ImageView, so the view with that ID must be an ImageView or
      // a subclass, whatever its name suggests.
      id = R.id.search_tx_back;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // All seven lookups have returned non-null here, so every field of the new binding is set.
      return new DialogSearchKeyBinding((LinearLayout) rootView, imageView1, layout,
          linearLayoutCompat, recyclerView, editText, imageView2, imageView3);
    }
    // If, say, navigation and recycler_view are both absent, id is R.id.navigation when the break
    // happens, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
