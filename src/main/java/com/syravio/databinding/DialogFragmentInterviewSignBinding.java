/*
 * Inflates and binds a dialog layout rooted at a LinearLayoutCompat, exposing an EditText, an
 * ImageView and three TextViews. The inflate overloads create the view tree from
 * R.layout.dialog_fragment_interview_sign and pass it to bind. bind resolves each child by id in a
 * fixed order and throws with the first missing id's name. The single-argument inflate is the
 * detached case of the three-argument one.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogFragmentInterviewSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvItem;

  public DialogFragmentInterviewSignBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText content, @NonNull ImageView image, @NonNull TextView location,
      @NonNull TextView title, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.content = content;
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
  public static DialogFragmentInterviewSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentInterviewSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view, leaving any attaching to the explicit step below.
    View root = inflater.inflate(R.layout.dialog_fragment_interview_sign, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentInterviewSignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // location is filled from rc_location_content, title from tv_cancel and tvItem from
    // tv_confirm.
    missingId: {
      id = R.id.et_input;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      return new DialogFragmentInterviewSignBinding((LinearLayoutCompat) rootView, content, image,
          location, title, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
