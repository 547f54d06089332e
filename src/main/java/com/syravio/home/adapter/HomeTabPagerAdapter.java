/*
 * Supplies one ViewPager2 page per top menu entry from the latest NumberTo given to updateData.
 * Page ids are the menu beans' hash codes, and containsItem checks an id against the current
 * menus, so a page whose entry is gone after an update is dropped rather than reused.
 * createFragment chooses a web page for an entry with a url, the home content page at position 0,
 * and otherwise a resume or post search page, depending on the session's user type.
 */
package com.syravio.home.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.punch.UserSession;

import com.syravio.home.fragment.BaseHomeContentFragment;
import com.syravio.home.fragment.HomeContentFragment;
import com.syravio.home.fragment.HomeWebFragment;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.search.fragment.PostSearchFragment;
import com.syravio.search.fragment.ResumeSearchFragment;

import java.util.List;

import timber.log.Timber;

public class HomeTabPagerAdapter extends FragmentStateAdapter {
  /**
   * Holds NumberTo.MenuBean entries, cast on read, and sets page count and ids; submenus,
   * moreItems and waidiText are only handed to created pages.
   */
  public List menus;
  public List submenus;
  public List moreItems;
  public String waidiText = null;

  public HomeTabPagerAdapter(@NonNull Fragment fragment) {
    super(fragment);
  }

  private boolean hasItemId(long itemId) {
    if (menus != null && menus.size() > 0) {
      for (int i = 0; i < menus.size(); i++) {
        // Linear scan over current positions, so each lookup costs one hashCode per menu entry.
        long id = getItemId(i);
        if (itemId == id) {
          return true;
        }
      }
    }
    return false;
  }


  public void updateData(NumberTo bean) {
    menus = bean.getMenu();
    submenus = bean.getSubmenu();
    moreItems = bean.getMorelist();
    waidiText = bean.getWaidi_txt();

    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // Zero until the first updateData, so no page is created before data arrives.
    if (menus != null) {
      return menus.size();
    }
    return 0;
  }

  @Override
  public boolean containsItem(long itemId) {
    return hasItemId(itemId);
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    NumberTo.MenuBean item = (NumberTo.MenuBean) menus.get(position);
    Timber.i("createFragment by new :%s", item.hashCode());
    if (!TextUtils.isEmpty(item.getIsurl())) {
      BaseHomeContentFragment fragment = new HomeWebFragment(item);
      fragment.setMoreMenus(moreItems);
      return fragment;
    } else if (position == 0) {
      BaseHomeContentFragment homeindex = new HomeContentFragment(item);
      homeindex.setSubmenus(submenus);
      homeindex.setMoreMenus(moreItems);
      homeindex.setAllMenuTips(waidiText);
      return homeindex;
    } else if (UserSession.getInstance().isCompanyType()) {
      // select_ext equal to 1 becomes the constructor flag, and the entry id seeds the search
      // state.
      ResumeSearchFragment fragment = new ResumeSearchFragment(item.getSelect_ext() == 1);
      fragment.applySearchState(item.getId(), null);
      return fragment;
    } else {
      PostSearchFragment fragment = new PostSearchFragment(item.getSelect_ext() == 1);
      fragment.applyExternalKeyword(item.getId(), null);
      return fragment;
    }
  }

  @Override
  public long getItemId(int position) {
    NumberTo.MenuBean item = (NumberTo.MenuBean) menus.get(position);
    return item.hashCode();
  }
}
