/*
 * Gives typed access to the views of the activity_company_reg_input_area layout. Either inflate
 * method builds the tree from that layout and passes its root to bind. bind looks up ten child
 * views by id, including two RecyclerViews and a RelativeLayout, and hands them with the root cast
 * to ConstraintLayout to the constructor. bind either returns a complete binding or throws, naming
 * the first view it could not find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class ActivityCompanyRegInputAreaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  /**
   * Assigns all ten views plus the root without checking them; only bind ensures they were found
   * in the same inflated tree.
   */
  public ActivityCompanyRegInputAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addressInput, @NonNull ImageView backButton,
      @NonNull ImageView clearButton, @NonNull LinearLayoutCompat container,
      @NonNull RecyclerView listView, @NonNull RecyclerView areaList,
      @NonNull RelativeLayout layout, @NonNull AppCompatTextView titleText,
      @NonNull TextView confirmText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.container = container;
    this.listView = listView;
    this.areaList = areaList;
    this.layout = layout;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyRegInputAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to produce layout
    // parameters, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyRegInputAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the returned view equal to the layout root; attaching
    // through inflate would hand the parent to bind instead. A true flag with a null parent ends
    // in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_company_reg_input_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyRegInputAreaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before every lookup, so when a view is null the break carries its id out of the
    // block. With several views absent, only the earliest in this sequence is reported, for
    // example et_input before iv_back.
    missingId: {
      id = R.id.et_input;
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

      id = R.id.ll_nav_title;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view_one;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // listView is bound to recycler_view_one and areaList to recycler_view_two. Both are
      // required, so the layout must contain both ids.
      id = R.id.recycler_view_two;
      RecyclerView areaList = ViewBindings.findChildViewById(rootView, id);
      if (areaList == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // confirmText takes the view with id tv_hint and cancelText the one with id tv_save.
      id = R.id.tv_hint;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      return new ActivityCompanyRegInputAreaBinding((ConstraintLayout) rootView, addressInput,
          backButton, clearButton, container, listView, areaList, layout, titleText, confirmText,
          cancelText);
    }
    // getResourceName converts the stored numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
