/*
 * Binds the activity_resume_reg_input_name layout to typed fields. inflate builds the view tree,
 * then bind looks up eight child views by ID and passes them, with the root, to the constructor.
 * Each field is final and set once, so a binding always holds the views of a single inflated tree.
 * bind checks the views in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its resource. The root must be a LinearLayoutCompat, because
 * bind casts it.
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

public final class ActivityResumeRegInputNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final LinearLayoutCompat llNavTitle;

  /**
   * Looked up under R.id.recyclerView, not under an ID matching the field name, so renaming that
   * ID in the layout breaks this lookup.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null.
   */
  public ActivityResumeRegInputNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText nameInput, @NonNull ImageView icon, @NonNull ImageView ivClearInput,
      @NonNull LinearLayoutCompat llNavTitle, @NonNull RecyclerView rvTags,
      @NonNull AppCompatTextView subTitle, @NonNull TextView tvNavTitle,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.icon = icon;
    this.ivClearInput = ivClearInput;
    this.llNavTitle = llNavTitle;
    this.rvTags = rvTags;
    this.subTitle = subTitle;
    this.tvNavTitle = tvNavTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeRegInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeRegInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_resume_reg_input_name, parent, false);
    // With attachToParent true, parent must not be null, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeRegInputNameBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.nameInput;
      // findChildViewById searches the children of rootView; a null result means the ID is absent
      // from this layout tree.
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayoutCompat llNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNavTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityResumeRegInputNameBinding((LinearLayoutCompat) rootView, nameInput, icon,
          ivClearInput, llNavTitle, rvTags, subTitle, tvNavTitle, tvSubTitle);
    }
    // Reached only through a break, so id holds the first absent view. For example, if nameInput
    // and icon are found but iv_clear_input is not, the message ends with the resource name of
    // R.id.iv_clear_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
