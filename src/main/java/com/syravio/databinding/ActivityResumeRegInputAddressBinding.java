/*
 * Exposes the activity_resume_reg_input_address layout as typed final fields under a
 * ConstraintLayout root, including three RecyclerViews. inflate builds the layout and defers to
 * bind, which looks up eight children by id in a fixed order. It throws a NullPointerException
 * naming the first id it cannot find, and otherwise casts the root and builds the binding.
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

public final class ActivityResumeRegInputAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain ImageView holding iv_back.
   */
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayoutCompat layoutNavTitle;

  /**
   * Holds recycler_view_have; recyclerCity holds recycler_view_one and recyclerDistrict holds
   * recycler_view_two. All three are typed as RecyclerView, so each id must point at one.
   */
  @NonNull
  public final RecyclerView recyclerProvince;

  @NonNull
  public final RecyclerView recyclerCity;

  @NonNull
  public final RecyclerView recyclerDistrict;

  /**
   * Holds text_title, an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Holds tv_have; textConfirm holds tv_save.
   */
  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textConfirm;

  /**
   * Stores references only; bind is what guarantees all nine are non-null.
   */
  public ActivityResumeRegInputAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull LinearLayoutCompat layoutNavTitle,
      @NonNull RecyclerView recyclerProvince, @NonNull RecyclerView recyclerCity,
      @NonNull RecyclerView recyclerDistrict, @NonNull AppCompatTextView textTitle,
      @NonNull TextView textAddress, @NonNull TextView textConfirm) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.layoutNavTitle = layoutNavTitle;
    this.recyclerProvince = recyclerProvince;
    this.recyclerCity = recyclerCity;
    this.recyclerDistrict = recyclerDistrict;
    this.textTitle = textTitle;
    this.textAddress = textAddress;
    this.textConfirm = textConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeRegInputAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeRegInputAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind needs; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_resume_reg_input_address, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeRegInputAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw with id still set to that lookup's id, so only the
    // first missing view is reported even if several are absent.
    missingId: {
      id = R.id.iv_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayoutCompat layoutNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavTitle == null) {
        break missingId;
      }

      // Each RecyclerView lookup matches by id alone; a view of another class under that id fails
      // with ClassCastException instead of the missing-view error.
      id = R.id.recycler_view_have;
      RecyclerView recyclerProvince = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProvince == null) {
        break missingId;
      }

      id = R.id.recycler_view_one;
      RecyclerView recyclerCity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCity == null) {
        break missingId;
      }

      id = R.id.recycler_view_two;
      RecyclerView recyclerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDistrict == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_have;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all eight
      // lookups succeeded.
      return new ActivityResumeRegInputAddressBinding((ConstraintLayout) rootView, imageBack,
          layoutNavTitle, recyclerProvince, recyclerCity, recyclerDistrict, textTitle, textAddress,
          textConfirm);
    }
    // The message carries the full package:type/entry name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
