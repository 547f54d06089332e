/*
 * Binds the views of the activity_company_reg layout, whose root is a LinearLayoutCompat, to typed
 * final fields: a back image, a navigation title area, a list and three text views. inflate builds
 * the hierarchy and passes its root to bind. bind looks up each child by id and either returns the
 * filled binding or throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

/**
 * Holds references only, valid for as long as the inflated hierarchy is in use.
 */
public final class ActivityCompanyRegBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayoutCompat navTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An AppCompatTextView found under text_title; the field name does not match the id.
   */
  @NonNull
  public final AppCompatTextView submitText;

  /**
   * Found under tv_login, while titleText is found under tv_next.
   */
  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns without checks, so references are known to be non-null only when the instance comes
   * from bind.
   */
  public ActivityCompanyRegBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backImage, @NonNull LinearLayoutCompat navTitleLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView submitText,
      @NonNull TextView noteText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.navTitleLayout = navTitleLayout;
    this.recyclerView = recyclerView;
    this.submitText = submitText;
    this.noteText = noteText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root even when a parent is given,
    // and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_company_reg, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws while the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyRegBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break jumps past the return to the error path, with id holding the lookup that failed.
    missingId: {
      // The lookup order decides which id is named when more than one view is missing.
      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayoutCompat navTitleLayout = ViewBindings.findChildViewById(rootView, R.id.ll_nav_title);
      if (navTitleLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView noteText = ViewBindings.findChildViewById(rootView, R.id.tv_login);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new ActivityCompanyRegBinding((LinearLayoutCompat) rootView, backImage,
          navTitleLayout, recyclerView, submitText, noteText, titleText);
    }
    // For example, if only tv_next is absent, the first five lookups pass, id equals R.id.tv_next,
    // and the message ends with package:id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
