/*
 * Binds the activity_switch_shen_fen layout to a ConstraintLayout root, an included toolbar, a
 * CircleImageView, three AppCompatTextViews and an ImageView. inflate builds the tree without
 * attaching it and hands it to bind, which looks up the six views in a fixed order and wraps the
 * toolbar in MainToolbarBinding. The first ID that is absent stops the lookups, and bind throws a
 * NullPointerException naming it.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivitySwitchShenFenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.include_main_toolbar, unlike the other toolbars in this package, which
   * use R.id.toolbar.
   */
  @NonNull
  public final MainToolbarBinding toolbar;

  /**
   * Typed as the project's CircleImageView, so the view with R.id.civ_head must be one or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.syravio.widget.CircleImageView civHead;

  @NonNull
  public final AppCompatTextView sub;

  @NonNull
  public final AppCompatTextView tvInFacturiou;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final ImageView avatar;

  public ActivitySwitchShenFenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainToolbarBinding toolbar,
      @NonNull com.syravio.widget.CircleImageView civHead, @NonNull AppCompatTextView sub,
      @NonNull AppCompatTextView tvInFacturiou, @NonNull AppCompatTextView tvName,
      @NonNull ImageView avatar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.civHead = civHead;
    this.sub = sub;
    this.tvInFacturiou = tvInFacturiou;
    this.tvName = tvName;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchShenFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchShenFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the layout root is returned for bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_switch_shen_fen, parent, false);
    // parent must be non-null when true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchShenFenBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_main_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.civ_head;
      com.syravio.widget.CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.sub;
      AppCompatTextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.tv_in_facturiou;
      AppCompatTextView tvInFacturiou = ViewBindings.findChildViewById(rootView, id);
      if (tvInFacturiou == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // avatar is checked last, so a layout lacking it still passes all earlier lookups and fails
      // here, naming R.id.avatar.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }


      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivitySwitchShenFenBinding((ConstraintLayout) rootView, binding_toolbar, civHead,
          sub, tvInFacturiou, tvName,
          avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
