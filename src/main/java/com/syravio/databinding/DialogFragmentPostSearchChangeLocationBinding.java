/*
 * Inflates and binds a dialog layout rooted at a LinearLayoutCompat, exposing an ImageView and
 * three TextViews. The inflate overloads build the tree from
 * R.layout.dialog_fragment_post_search_change_location and hand it to bind. bind resolves the four
 * children by id in a fixed order and throws with the first missing id's name. It looks up the
 * same ids as the interview sign binding, without et_input.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogFragmentPostSearchChangeLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvItem;

  public DialogFragmentPostSearchChangeLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView image, @NonNull TextView location, @NonNull TextView title,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.image = image;
    this.location = location;
    this.title = title;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPostSearchChangeLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attachment; the returned
    // root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPostSearchChangeLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the explicit addView
    // below, while parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_post_search_change_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing child throws only after
    // addView has already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPostSearchChangeLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bls_center;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rc_location_content;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new DialogFragmentPostSearchChangeLocationBinding((LinearLayoutCompat) rootView, image,
          location, title, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
