/*
 * Gives typed access to the views of the item_account_manager layout, whose root is a
 * SwipeMenuLayout. inflate builds the layout and passes its root to bind. bind looks up six child
 * views by id in a fixed order. Only when all six are found does bind construct the binding, with
 * each view in a public final field. If any is absent, a NullPointerException names the first
 * missing id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/** This class is used to access variable in views. */
public final class ItemAccountManagerBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  /**
   * Bound to the view with id cl_item, the first lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleImageView faceImage;

  /**
   * Bound to the view with id iv_tag.
   */
  @NonNull
  public final ImageView select;

  /**
   * The three TextView fields are bound as follows: tvName to text_delete, tvPhone to tv_name and
   * tvRole to tv_phone. Editing the layout ids requires keeping these pairs matched.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRole;

  /**
   * Stores the views without checks. bind calls it only once all six lookups have returned a view.
   */
  public ItemAccountManagerBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CircleImageView faceImage,
      @NonNull ImageView select, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.faceImage = faceImage;
    this.select = select;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's own root, which bind casts to SwipeMenuLayout.
    View root = inflater.inflate(R.layout.item_account_manager, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.text_delete;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The cast to SwipeMenuLayout happens only after all six lookups succeed. A root of another
      // class then throws ClassCastException.
      return new ItemAccountManagerBinding((SwipeMenuLayout) rootView, contentLayout, faceImage,
          select, tvName, tvPhone, tvRole);
    }
    // id still holds the failed lookup's value. With iv_tag and tv_phone both absent, the message
    // names iv_tag because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
