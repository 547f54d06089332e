/*
 * Gives typed access to the views of the activity_company_reg_input_introduction layout. Inflating
 * through either inflate method ends in bind. bind resolves eight views below the root by id and,
 * only if all exist, builds the binding with the root cast to ConstraintLayout; the first absent
 * view stops the process with an exception naming its id. The divider is held as a plain View, so
 * any view class with the id line satisfies it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityCompanyRegInputIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText introductionInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView saveText;

  /**
   * Keeps the nine references as passed; no view is looked up or checked here.
   */
  public ActivityCompanyRegInputIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText introductionInput, @NonNull ImageView iconView, @NonNull View divider,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView titleText,
      @NonNull TextView countText, @NonNull TextView hintText, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.introductionInput = introductionInput;
    this.iconView = iconView;
    this.divider = divider;
    this.container = container;
    this.titleText = titleText;
    this.countText = countText;
    this.hintText = hintText;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyRegInputIntroductionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyRegInputIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, which bind expects, while a non-null parent
    // still provides layout parameters. The root joins the parent only through the addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_company_reg_input_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyRegInputIntroductionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup first records its id, so on a break id names the missing view. Later lookups
    // are skipped, so only the first absence in this order is reported.
    missingId: {
      id = R.id.et_content;
      EditText introductionInput = ViewBindings.findChildViewById(rootView, id);
      if (introductionInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // com.syravio.R is the same class as the imported R, so this id is resolved like the others.
      id = com.syravio.R.id.ll_nav_title;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // countText is bound to tv_number, hintText to tv_number_all and saveText to tv_save;
      // iconView above is the view with id iv_back.
      id = R.id.tv_number;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_number_all;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      return new ActivityCompanyRegInputIntroductionBinding((ConstraintLayout) rootView,
          introductionInput, iconView, divider, container, titleText, countText, hintText,
          saveText);
    }
    // getResourceName turns the numeric id into a name such as package:id/tv_number for the
    // message. The thrown type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
