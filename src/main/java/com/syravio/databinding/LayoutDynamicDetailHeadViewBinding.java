package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

/**
 * Head view of the dynamic detail layout. Two of its fields are nested bindings for included
 * layouts rather than plain views.
 */
public final class LayoutDynamicDetailHeadViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final DynamicCommonContentBinding includeContent;

  @NonNull
  public final DynamicCommonHeaderBinding titleLayout;

  @NonNull
  public final TextView tvDetailLeaveMessageCount;

  @NonNull
  public final AppCompatTextView tvLeaveMessage;

  /**
   * Parameter order differs from field order: bg follows the two nested bindings, and
   * tvLeaveMessage comes before tvDetailLeaveMessageCount. Many neighbours share a type, so
   * callers must match it exactly.
   */
  public LayoutDynamicDetailHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicCommonContentBinding includeContent,
      @NonNull DynamicCommonHeaderBinding titleLayout, @NonNull ConstraintLayout bg,
      @NonNull AppCompatTextView tvLeaveMessage,
      @NonNull TextView tvDetailLeaveMessageCount) {
    this.rootView = rootView;
    this.bg = bg;
    this.includeContent = includeContent;
    this.titleLayout = titleLayout;
    this.tvDetailLeaveMessageCount = tvDetailLeaveMessageCount;
    this.tvLeaveMessage = tvLeaveMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dynamic_detail_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicDetailHeadViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.include_content;
      // The include is found as a plain View and then handed to the nested binding's bind, which
      // resolves its own children.
      View includeContent = ViewBindings.findChildViewById(rootView, id);
      if (includeContent == null) {
        break missingId;
      }
      DynamicCommonContentBinding binding_includeContent = DynamicCommonContentBinding.bind(includeContent);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      DynamicCommonHeaderBinding binding_titleLayout = DynamicCommonHeaderBinding.bind(titleLayout);

      // bg is the "post not found" view that DynamicDetailsActivity shows when loading fails and
      // hides on success, so it is a child of the root, not the root itself.
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The two texts carry the ids DynamicDetailsActivity.onClick switches on: leave a comment
      // (ll_user_comment) and show the full text (tv_show_all).
      id = R.id.ll_user_comment;
      AppCompatTextView tvLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMessage == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvDetailLeaveMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLeaveMessageCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast.
      return new LayoutDynamicDetailHeadViewBinding((ConstraintLayout) rootView,
          binding_includeContent, binding_titleLayout, bg, tvLeaveMessage,
          tvDetailLeaveMessageCount);
    }
    // Only reached through a break, so id always names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
