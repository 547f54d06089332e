/*
 * Gives typed access to the children of the item_dynamic_resume layout: a flexbox, an
 * ImageFilterView, four image views, several text views and two plain views. inflate builds the
 * tree and passes it to bind. bind resolves fifteen children by id and reuses the root as
 * contentLayout. Construction is all or nothing: bind either returns an object whose fields are
 * all set, or throws for the first id it cannot find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FixFlexboxLayout;
import com.syravio.R;

public final class ItemDynamicResumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final FixFlexboxLayout tagFlexbox;

  @NonNull
  public final ImageFilterView avatarImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  /**
   * Not found by id: bind assigns the root ConstraintLayout here, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound to tv_age. Like the other fields here, its name differs from its id, so bind is the
   * reference for which view each field holds.
   */
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final AppCompatTextView cityText;

  @NonNull
  public final AppCompatTextView educationText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View bottomDivider;

  /**
   * Stores the views without checking them, so callers other than bind must pass children that
   * match the layout.
   */
  public ItemDynamicResumeBinding(@NonNull ConstraintLayout rootView, @NonNull View headerDivider,
      @NonNull FixFlexboxLayout tagFlexbox, @NonNull ImageFilterView avatarImage,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView nameText,
      @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView salaryText,
      @NonNull AppCompatTextView cityText, @NonNull AppCompatTextView educationText,
      @NonNull TextView detailText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.tagFlexbox = tagFlexbox;
    this.avatarImage = avatarImage;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.titleText = titleText;
    this.timeText = timeText;
    this.salaryText = salaryText;
    this.cityText = cityText;
    this.educationText = educationText;
    this.detailText = detailText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching it gives the root layout params from that parent.
    // The view joins parent only through the addView below.
    View root = inflater.inflate(R.layout.item_dynamic_resume, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fifteen ids in the order written, from dialog_divider to view_online_red, and stops at
   * the first null. The id variable then still holds that id for the error message.
   */
  @NonNull
  public static ItemDynamicResumeBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding its resource id.
    int id;
    missingId: {
      id = R.id.dialog_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.flex_label;
      FixFlexboxLayout tagFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (tagFlexbox == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageFilterView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_hide_phone;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_looked;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.iv_real_auth;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      // The root is cast only after the first seven lookups succeed, so a missing view among them
      // is reported before a wrong root type would raise ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_age;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_drive;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      AppCompatTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      AppCompatTextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.view_online_red;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The root cast here succeeds because
      // the same cast already ran above.
      return new ItemDynamicResumeBinding((ConstraintLayout) rootView, headerDivider, tagFlexbox,
          avatarImage, firstImage, secondImage, thirdImage, fourthImage, contentLayout, nameText,
          titleText, timeText, salaryText, cityText, educationText, detailText, bottomDivider);
    }
    // Example: if every image view is found but tv_age is not, id equals R.id.tv_age here, and the
    // exception text is the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
