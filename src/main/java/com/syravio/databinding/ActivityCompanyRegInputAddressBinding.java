/*
 * Gives typed access to the views of the activity_company_reg_input_address layout. Either inflate
 * method builds the view tree from that layout and passes its root to bind. bind looks up eight
 * child views by id and hands them, together with the root cast to LinearLayoutCompat, to the
 * constructor. A binding is returned only when every lookup succeeded; otherwise bind throws
 * before any object is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityCompanyRegInputAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayoutCompat addressContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  /**
   * Stores the views as given, without lookups or null checks; bind is the path that guarantees
   * they come from one inflated tree.
   */
  public ActivityCompanyRegInputAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText addressInput, @NonNull ImageView backButton,
      @NonNull ImageView clearButton, @NonNull ImageView searchIcon,
      @NonNull LinearLayoutCompat addressContainer, @NonNull AppCompatTextView titleText,
      @NonNull TextView confirmText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    this.addressContainer = addressContainer;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyRegInputAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyRegInputAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which bind needs. The parent, if any, still supplies layout parameters, and the view is
    // attached by hand below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_company_reg_input_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyRegInputAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before the lookup, so a break leaves id holding the first missing
    // view in this order. Every break follows an assignment, which is why id is definitely
    // assigned after the block.
    missingId: {
      id = R.id.et_content;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayoutCompat addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // confirmText is bound to the view with id tv_save, and cancelText below to the one with id
      // tv_title.
      id = R.id.tv_save;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Only reached after all eight views were found; a root that is not a LinearLayoutCompat
      // fails here with ClassCastException rather than with the missing-view message.
      return new ActivityCompanyRegInputAddressBinding((LinearLayoutCompat) rootView, addressInput,
          backButton, clearButton, searchIcon, addressContainer, titleText, confirmText,
          cancelText);
    }
    // getResourceName yields the full name in the form package:id/et_content, so the message
    // identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
