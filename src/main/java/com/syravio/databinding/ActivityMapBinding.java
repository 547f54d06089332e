/*
 * Holds typed references to the views of the activity_map layout, so callers reach them without
 * repeated ID lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by ID in a fixed order and wraps the included drag view in its
 * own ViewMapDragBinding. It constructs the binding only after every lookup succeeds. The first ID
 * that resolves to no view stops the search and is reported in a NullPointerException, so a
 * binding returned by bind has all seventeen child references set.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.syravio.R;
import com.syravio.widget.MapSmartDragLayout;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * The layout's root, cast from the inflated view in bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MapSmartDragLayout dragLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageView1;

  /**
   * Nested binding built from the view found under R.id.include_drag, so that included layout's
   * children are reached through this object rather than through fields here.
   */
  @NonNull
  public final ViewMapDragBinding dragBinding;

  @NonNull
  public final AppCompatImageView imageView2;

  /**
   * Found under R.id.map_view; this class only stores the reference and makes no map calls of its
   * own.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Bound from R.id.marge_view and typed as a plain View, so any view class in the layout is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Bound from R.id.view_button_bg, also typed as a plain View.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Stores each reference as given without checking it; bind is the path that ensures none is
   * null.
   */
  public ActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapSmartDragLayout dragLayout, @NonNull Group group,
      @NonNull AppCompatImageView imageView1, @NonNull ViewMapDragBinding dragBinding,
      @NonNull AppCompatImageView imageView2, @NonNull MapView mapView, @NonNull View divider,
      @NonNull AppCompatRadioButton radioButton1, @NonNull AppCompatRadioButton radioButton2,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull TextView textView6, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.group = group;
    this.imageView1 = imageView1;
    this.dragBinding = dragBinding;
    this.imageView2 = imageView2;
    this.mapView = mapView;
    this.divider = divider;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    // Each failed check breaks out of this labeled block past the return, leaving id at the
    // failing lookup; a full pass reaches the return, so the throw below runs only on a miss.
    missingId: {
      id = R.id.drag_layout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this ID raises ClassCastException rather than the missing-view
      // error.
      MapSmartDragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.group_map;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.image_return;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.include_drag;
      View layoutDrag = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrag == null) {
        break missingId;
      }
      // Built right after its include root is found, before the remaining lookups, so a later miss
      // throws and this nested binding is discarded.
      ViewMapDragBinding dragBinding = ViewMapDragBinding.bind(layoutDrag);

      id = R.id.iv_report;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.marge_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rb_commute;
      AppCompatRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rb_map;
      AppCompatRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rb_mode_type;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.text_address;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_go_map;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_Straight_distance;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_company;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_flool_plan;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view_button_bg;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class fails
      // here even after every child has been found.
      return new ActivityMapBinding((ConstraintLayout) rootView, dragLayout, group, imageView1,
          dragBinding, imageView2, mapView, divider, radioButton1, radioButton2, radioGroup,
          textView1, textView2, textView3, textView4, textView5, textView6, bottomDivider);
    }
    // getResourceName turns the last assigned id into its full resource name. For example, if the
    // first eight IDs resolve but R.id.rb_map does not, the message names rb_map and the IDs after
    // it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
