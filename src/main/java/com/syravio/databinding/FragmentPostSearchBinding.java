/*
 * Gives typed access to the views of the fragment_post_search layout. inflate builds the layout
 * and passes its root to bind. bind looks up seventeen child views by id in a fixed order below a
 * root that must be a LinearLayout. Only when every lookup finds a view does bind call the
 * constructor, which keeps the views in public final fields for callers to read. If any view is
 * absent, the first missing id is reported in a NullPointerException instead.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** This class is used to access variable in views. */
public final class FragmentPostSearchBinding implements ViewBinding {
  /**
   * The top of the hierarchy: every other field was found below it. bind fills it by casting its
   * argument after all lookups succeed, so a root of another class throws ClassCastException at
   * that point.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView gobackImage;

  /**
   * Bound to the view with id iv_voice_open. The lookup only requires that view to be a TextView.
   */
  @NonNull
  public final TextView headTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mContent;

  /**
   * Bound to ll_search, while mContent above is bound to ll_filter.
   */
  @NonNull
  public final LinearLayout mHead;

  @NonNull
  public final LinearLayoutCompat mTabLayout;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView searchawardImage;

  /**
   * tab1 through tab6 are bound, in order, to tv_filter_area, tv_filter_boon, tv_filter_business,
   * tv_filter_industry, tv_reset_filter and tv_search.
   */
  @NonNull
  public final AppCompatTextView tab1;

  @NonNull
  public final AppCompatTextView tab2;

  @NonNull
  public final AppCompatTextView tab3;

  @NonNull
  public final AppCompatTextView tab4;

  @NonNull
  public final AppCompatTextView tab5;

  @NonNull
  public final AppCompatTextView tab6;

  /**
   * Stores the given views as they are, without checks. bind calls it only after every lookup has
   * returned a non-null view.
   */
  public FragmentPostSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView gobackImage, @NonNull TextView headTitle, @NonNull View line,
      @NonNull LinearLayout mContent, @NonNull LinearLayout mHead,
      @NonNull LinearLayoutCompat mTabLayout, @NonNull RecyclerViewAtViewPager2 recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EditText searchEditText,
      @NonNull ImageView searchImage, @NonNull ImageView searchawardImage,
      @NonNull AppCompatTextView tab1, @NonNull AppCompatTextView tab2,
      @NonNull AppCompatTextView tab3, @NonNull AppCompatTextView tab4,
      @NonNull AppCompatTextView tab5, @NonNull AppCompatTextView tab6) {
    this.rootView = rootView;
    this.gobackImage = gobackImage;
    this.headTitle = headTitle;
    this.line = line;
    this.mContent = mContent;
    this.mHead = mHead;
    this.mTabLayout = mTabLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEditText = searchEditText;
    this.searchImage = searchImage;
    this.searchawardImage = searchawardImage;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tab6 = tab6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout parameters be built for that
    // parent. inflate then returns the layout's own root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_post_search, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, whether it came from inflate or elsewhere.
   * The lookups search below rootView, so rootView itself is never matched.
   */
  @NonNull
  public static FragmentPostSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_back;
      // The generic result is cast to the variable's type on assignment. A view that has this id
      // but a different class therefore throws ClassCastException rather than leaving the block.
      AppCompatImageView gobackImage = ViewBindings.findChildViewById(rootView, id);
      if (gobackImage == null) {
        break missingId;
      }

      id = R.id.iv_voice_open;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout mContent = ViewBindings.findChildViewById(rootView, id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout mHead = ViewBindings.findChildViewById(rootView, id);
      if (mHead == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayoutCompat mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_et_input;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_tx_back;
      ImageView searchawardImage = ViewBindings.findChildViewById(rootView, id);
      if (searchawardImage == null) {
        break missingId;
      }

      id = R.id.tv_filter_area;
      // The tabs are checked in number order. If tv_filter_area and tv_search were both absent,
      // the error would name tv_filter_area.
      AppCompatTextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tv_filter_boon;
      AppCompatTextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tv_filter_business;
      AppCompatTextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tv_filter_industry;
      AppCompatTextView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tv_reset_filter;
      AppCompatTextView tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tab6 = ViewBindings.findChildViewById(rootView, id);
      if (tab6 == null) {
        break missingId;
      }

      return new FragmentPostSearchBinding((LinearLayout) rootView, gobackImage, headTitle, line,
          mContent, mHead, mTabLayout, recyclerView, refreshLayout, searchEditText, searchImage,
          searchawardImage, tab1, tab2, tab3, tab4, tab5, tab6);
    }
    // id still holds the value assigned just before the break. getResourceName turns it into the
    // full resource name, for example one ending in id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
