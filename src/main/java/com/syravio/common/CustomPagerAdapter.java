/*
 * Feeds a list of fragments, with optional tab titles, to a pager through FragmentPagerAdapter.
 * Only the page on screen is resumed; the others stop at the started state.
 */
package com.syravio.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CustomPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String titles[];

    public CustomPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments) {

        super(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public CustomPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments, String[] titles) {
        super(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles=titles;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for a position.
        return fragments !=null ? fragments.size():0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles give an empty label. For example, with three fragments and two titles,
        // position 2 gets an empty string.
        if(titles==null||titles.length<=position){
            return "";
        }
        return titles[position];
    }
}
