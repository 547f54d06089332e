/*
 * Inflates or binds a ConstraintLayout row with one ImageView and three TextViews found by id.
 * inflate hands the new view to bind, which checks iv_arrow, tv_money, tv_post_name and tv_tag in
 * that order and stops at the first one absent. The binding is built only when all four exist;
 * otherwise a NullPointerException names the missing id.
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

public final class ItemShareCompanyPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id iv_arrow.
   */
  @NonNull
  public final ImageView chatPostIcon;

  /**
   * Holds the view with id tv_money.
   */
  @NonNull
  public final TextView workdiread;

  /**
   * Holds the view with id tv_post_name.
   */
  @NonNull
  public final TextView workplace;

  /**
   * Holds the view with id tv_tag.
   */
  @NonNull
  public final TextView workposition;

  public ItemShareCompanyPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatPostIcon, @NonNull TextView workdiread, @NonNull TextView workplace,
      @NonNull TextView workposition) {
    this.rootView = rootView;
    this.chatPostIcon = chatPostIcon;
    this.workdiread = workdiread;
    this.workplace = workplace;
    this.workposition = workposition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareCompanyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by the addView below, when
    // asked, and that then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_company_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCompanyPostBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView chatPostIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPostIcon == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView workdiread = ViewBindings.findChildViewById(rootView, id);
      if (workdiread == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView workplace = ViewBindings.findChildViewById(rootView, id);
      if (workplace == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView workposition = ViewBindings.findChildViewById(rootView, id);
      if (workposition == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all four children were found.
      return new ItemShareCompanyPostBinding((ConstraintLayout) rootView, chatPostIcon, workdiread,
          workplace, workposition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
