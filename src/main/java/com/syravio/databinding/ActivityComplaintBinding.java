/*
 * Gives typed access to the views of the activity_complaint layout: a submit button, a text input,
 * an image grid, a round image, an included toolbar, containers, a RecyclerView and three texts.
 * bind resolves ten views by id beneath the root and binds the included toolbar through
 * MainToolbarBinding.bind. It also reuses the root itself as one of the containers. The
 * constructor receives the results only when every lookup succeeded; otherwise bind throws with
 * the first missing id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.NoScrollGridView;
import com.syravio.widget.RoundImageView;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatEditText contentInput;

  @NonNull
  public final NoScrollGridView imageGrid;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final MainToolbarBinding toolbar;

  @NonNull
  public final LinearLayoutCompat photoContainer;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * Stores each reference as passed; rootView and contentContainer are separate parameters, though
   * bind passes the same object for both.
   */
  public ActivityComplaintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button submitButton, @NonNull AppCompatEditText contentInput,
      @NonNull NoScrollGridView imageGrid, @NonNull RoundImageView avatarImage,
      @NonNull MainToolbarBinding toolbar, @NonNull LinearLayoutCompat photoContainer,
      @NonNull LinearLayoutCompat contentContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView typeText, @NonNull TextView titleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentInput = contentInput;
    this.imageGrid = imageGrid;
    this.avatarImage = avatarImage;
    this.toolbar = toolbar;
    this.photoContainer = photoContainer;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.typeText = typeText;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind, and the parent only
    // contributes layout parameters. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order with id set first, so when several views are missing the
    // exception names the earliest, for example bt_submission before grid_view.
    missingId: {
      id = R.id.bt_submission;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_complaint_contents;
      AppCompatEditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.grid_view;
      NoScrollGridView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar field keeps the nested binding produced here, so code reaches the included
      // views through that binding rather than through this root.
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.layout_parent;
      LinearLayoutCompat photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      // contentContainer is not looked up by id: it is the root cast to LinearLayoutCompat, so it
      // and rootView always hold the same object. A root of another type throws ClassCastException
      // here, after the first six lookups succeeded and before the remaining ones run.
      LinearLayoutCompat contentContainer = (LinearLayoutCompat) rootView;

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // typeText is bound to tv_commpany, titleText to tv_name and countText to tv_names.
      id = R.id.tv_commpany;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_names;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ActivityComplaintBinding((LinearLayoutCompat) rootView, submitButton, contentInput,
          imageGrid, avatarImage, binding_toolbar, photoContainer, contentContainer, recyclerView,
          typeText, titleText, countText);
    }
    // getResourceName gives the id's full resource name for the message, in the form
    // package:id/mRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
