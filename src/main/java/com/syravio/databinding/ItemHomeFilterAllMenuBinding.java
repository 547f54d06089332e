/*
 * Binds a LinearLayout row that holds an included menu layout and a tip text view. bind finds the
 * include by R.id.include_menu and binds it with ItemHomeFilterMenuBinding.bind. If that include
 * lacks its own children, that class throws its NullPointerException before tv_menu_tip is looked
 * up here.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemHomeFilterAllMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemHomeFilterMenuBinding itemMenu;

  @NonNull
  public final LinearLayout mLinearContent;

  @NonNull
  public final TextView mTextTitle;

  public ItemHomeFilterAllMenuBinding(
      @NonNull LinearLayout rootView,
      @NonNull ItemHomeFilterMenuBinding itemMenu,
      @NonNull LinearLayout mLinearContent,
      @NonNull TextView mTextTitle) {
    this.rootView = rootView;
    this.itemMenu = itemMenu;
    this.mLinearContent = mLinearContent;
    this.mTextTitle = mTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFilterAllMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_menu;
      View itemMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemMenu == null) {
        break missingId;
      }
      ItemHomeFilterMenuBinding binditemMenu = ItemHomeFilterMenuBinding.bind(itemMenu);

      // mLinearContent is the root itself, so it and rootView refer to the same LinearLayout; a
      // root of any other type fails this cast with ClassCastException.
      LinearLayout mLinearContent = (LinearLayout) rootView;

      id = R.id.tv_menu_tip;
      TextView mTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextTitle == null) {
        break missingId;
      }

      return new ItemHomeFilterAllMenuBinding((LinearLayout) rootView, binditemMenu,
          mLinearContent, mTextTitle);
    }
    // Reached only for include_menu or tv_menu_tip, the two IDs this method checks itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
