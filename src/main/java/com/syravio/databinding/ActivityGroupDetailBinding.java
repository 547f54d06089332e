/*
 * Binds activity_group_detail, whose root is a LinearLayout, through eleven lookups: one included
 * toolbar and ten direct child views. The include is found as a plain View and passed to
 * MainToolbarBinding.bind, so includedLayout holds a nested binding rather than a raw view.
 * inflate builds the layout and calls bind. bind walks the ids in alphabetical order of id name
 * and stops at the first missing one with a NullPointerException that names it.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.WrapHeightGridView;
import com.zcw.togglebutton.ToggleButton;

public final class ActivityGroupDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Built from the include_toolbar view by MainToolbarBinding.bind. The toolbar's inner views are
   * reached through this nested binding, not through fields of this class.
   */
  public final MainToolbarBinding includedLayout;

  /**
   * noGridView is id profile_gv_group_member and rlListContainer is id rl_group_name.
   */
  public final WrapHeightGridView noGridView;

  public final RelativeLayout rlListContainer;

  /**
   * toggleOpenDelFriend is the toggle with id tb_chat_at_the_top, and toggleOpenDisturb below is
   * the one with id tb_dont_disturb.
   */
  public final ToggleButton toggleOpenDelFriend;

  public final ToggleButton toggleOpenDisturb;

  /**
   * The text fields do not follow their ids: tvChangeGroupName is text_all_group_members,
   * tvChatInformation is text_blacklist, tvCheckGroup is text_sharing_group, tvCreateTime is
   * tv_disbanded_group, tvQuitGroup is tv_empty_chat_record and tvGroupInfo is tv_group_name.
   */
  public final AppCompatTextView tvChangeGroupName;

  public final AppCompatTextView tvChatInformation;

  public final AppCompatTextView tvCheckGroup;

  public final AppCompatTextView tvCreateTime;

  public final AppCompatTextView tvQuitGroup;

  public final AppCompatTextView tvGroupInfo;

  public ActivityGroupDetailBinding(LinearLayout rootView, MainToolbarBinding includedLayout,
      WrapHeightGridView noGridView, RelativeLayout rlListContainer,
      ToggleButton toggleOpenDelFriend, ToggleButton toggleOpenDisturb,
      AppCompatTextView tvChangeGroupName, AppCompatTextView tvChatInformation,
      AppCompatTextView tvCheckGroup, AppCompatTextView tvCreateTime,
      AppCompatTextView tvQuitGroup, AppCompatTextView tvGroupInfo) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.noGridView = noGridView;
    this.rlListContainer = rlListContainer;
    this.toggleOpenDelFriend = toggleOpenDelFriend;
    this.toggleOpenDisturb = toggleOpenDisturb;
    this.tvChangeGroupName = tvChangeGroupName;
    this.tvChatInformation = tvChatInformation;
    this.tvCheckGroup = tvCheckGroup;
    this.tvCreateTime = tvCreateTime;
    this.tvQuitGroup = tvQuitGroup;
    this.tvGroupInfo = tvGroupInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // After a break, id holds the id of the view that was not found, and the code after the block
    // turns it into a name.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, before any later id is
      // checked. It is therefore built even when a later lookup fails and bind throws.
      MainToolbarBinding binding_includedLayout = MainToolbarBinding.bind(includedLayout);

      id = R.id.profile_gv_group_member;
      WrapHeightGridView noGridView = ViewBindings.findChildViewById(rootView, id);
      if (noGridView == null) {
        break missingId;
      }

      id = R.id.rl_group_name;
      RelativeLayout rlListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlListContainer == null) {
        break missingId;
      }

      id = R.id.tb_chat_at_the_top;
      ToggleButton toggleOpenDelFriend = ViewBindings.findChildViewById(rootView, id);
      if (toggleOpenDelFriend == null) {
        break missingId;
      }

      id = R.id.tb_dont_disturb;
      ToggleButton toggleOpenDisturb = ViewBindings.findChildViewById(rootView, id);
      if (toggleOpenDisturb == null) {
        break missingId;
      }

      id = R.id.text_all_group_members;
      AppCompatTextView tvChangeGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeGroupName == null) {
        break missingId;
      }

      id = R.id.text_blacklist;
      AppCompatTextView tvChatInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvChatInformation == null) {
        break missingId;
      }

      id = R.id.text_sharing_group;
      AppCompatTextView tvCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckGroup == null) {
        break missingId;
      }

      id = R.id.tv_disbanded_group;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_empty_chat_record;
      AppCompatTextView tvQuitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      AppCompatTextView tvGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupInfo == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eleven lookups pass. Any other root type
      // throws ClassCastException here.
      return new ActivityGroupDetailBinding((LinearLayout) rootView, binding_includedLayout,
          noGridView, rlListContainer, toggleOpenDelFriend, toggleOpenDisturb, tvChangeGroupName,
          tvChatInformation, tvCheckGroup, tvCreateTime, tvQuitGroup, tvGroupInfo);
    }
    // Example: if every view but tb_dont_disturb is present, the fifth lookup breaks with id =
    // R.id.tb_dont_disturb, and the message ends in id/tb_dont_disturb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
