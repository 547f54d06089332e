/*
 * Holds typed references to the views of the fragment_dynamic layout: a RelativeLayout root with a
 * search field, several images, two linear layouts, a MagicIndicator tab strip, a ViewPager2 and a
 * ViewStub. Callers can inflate the layout through inflate, which then calls bind, or they can
 * pass an already inflated root to bind directly. bind looks up thirteen child ids in a fixed
 * order and builds the binding only when every one is found. The first missing id ends the lookups
 * and is named in a NullPointerException. The constructor sets each final field once.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewStub stubView;

  /**
   * Stores each view as given without any lookup or check, so a caller other than bind has to
   * supply views taken from the same inflated layout.
   */
  public FragmentDynamicBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchEditText,
      @NonNull AppCompatImageView backImage,
      @NonNull CircleImageView avatarImage, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout layoutTop, @NonNull MagicIndicator indicator,
      @NonNull LinearLayout layoutBottom, @NonNull AppCompatTextView titleText,
      @NonNull TextView contentText,
      @NonNull ViewPager2 viewPager, @NonNull ViewStub stubView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.layoutTop = layoutTop;
    this.indicator = indicator;
    this.layoutBottom = layoutBottom;
    this.titleText = titleText;
    this.contentText = contentText;
    this.viewPager = viewPager;
    this.stubView = stubView;
  }

  /**
   * Returns the same root that bind received, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters. The
   * root is added to the parent here only when attachToParent is true, and parent must then be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the last step casts it. Example: if et_search and
   * iv_fast_post_dynamic are found but iv_head is not, id still holds R.id.iv_head when the break
   * leaves the block, so the exception names iv_head and no later id is checked.
   */
  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    // Every break leaves this block with id set to the lookup that returned null; only a complete
    // pass reaches the return inside it.
    missingId: {
      id = R.id.et_search;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent, rather than throwing.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.iv_fast_post_dynamic;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_me;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rl_tab_menu;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_me_unread;
      // The view with id tv_me_unread is kept in the titleText field.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_stub_not_network;
      // The stub is found only while it is still in the hierarchy, because an inflated ViewStub
      // removes itself from its parent, so bind has to run before the stub is inflated.
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      // The arguments follow the lookup order above, and the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentDynamicBinding((RelativeLayout) rootView, searchEditText, backImage,
          avatarImage, firstImage, secondImage, thirdImage, layoutTop, indicator, layoutBottom,
          titleText, contentText, viewPager, stubView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and it throws Resources.NotFoundException itself if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
