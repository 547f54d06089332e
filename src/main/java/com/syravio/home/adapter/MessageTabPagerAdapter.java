/*
 * Supplies ViewPager2 pages for message tabs, choosing a fragment class from each tab title string
 * and using the title's hashCode as the page id. setDataCollection replaces the title list and
 * refreshes the pager. containsItem lets the state adapter keep fragments whose titles are still
 * in the list and discard the rest. The titles 未读, AI代聊 or AI摇人, and 全部未读 get dedicated fragments;
 * any other title gets a conversation list.
 */
package com.syravio.home.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syravio.home.fragment.AIProxyMessageFragment;
import com.syravio.home.fragment.AllUnReadMessageFragment;
import com.syravio.home.fragment.ConversationListNewFragment;
import com.syravio.home.fragment.UnReadMessageFragment;

import java.util.List;

import timber.log.Timber;

public class MessageTabPagerAdapter extends FragmentStateAdapter {

    public List tabTitles;

    public MessageTabPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    public void setDataCollection(List list) {
        this.tabTitles = list;

        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        Timber.i("createFragment by new :%s", tabTitles.get(position).hashCode());

        String title = (String) tabTitles.get(position);
        if (TextUtils.equals("未读", title)){
            return new UnReadMessageFragment();
        }else if (TextUtils.equals("AI代聊", title) || TextUtils.equals("AI摇人", title)){
            return new AIProxyMessageFragment();
        } else if (TextUtils.equals("全部未读",title)){
            return new AllUnReadMessageFragment();
        }
        return new ConversationListNewFragment();
    }

    @Override
    public int getItemCount() {
        // With no titles yet there are no pages, so the pager can be attached before
        // setDataCollection.
        return tabTitles != null ? tabTitles.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id follows the title rather than the position, so reordered tabs keep their
        // fragments.
        return ((String) tabTitles.get(position)).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        return hasItemId(itemId);
    }

    /**
     * Linear scan comparing itemId with the hash of each current title.
     */
    private boolean hasItemId(long itemId) {
        boolean isInList = false;
        if (tabTitles != null && tabTitles.size() > 0) {
            for (int i = 0; i < tabTitles.size(); i++) {
                if (itemId == getItemId(i)) {
                    isInList = true;
                    break;
                }
            }
        }

        return isInList;
    }
}
