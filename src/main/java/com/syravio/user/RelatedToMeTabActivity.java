/*
 * Shows the user's replies in three tabs. onCreate sets up the toolbar, then initViewPager builds
 * one MyCommentsFragment per tab with index 0, 1 and 2. It hands them with tabTitles to
 * CustomPagerAdapter and links the TabLayout to the ViewPager, so the tab labels come from the
 * adapter.
 */
package com.syravio.user;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.common.CustomPagerAdapter;
import com.syravio.databinding.ActivityRelatedtometabBinding;
import com.syravio.user.fragment.MyCommentsFragment;

import java.util.ArrayList;
import java.util.List;

public class RelatedToMeTabActivity extends BaseActivity {

    public ActivityRelatedtometabBinding binding;

    /**
     * The order must match the fragment indices added in initViewPager: received replies, sent
     * replies, all.
     */
    public String[] tabTitles = new String[]{"收到的回复", "发出的回复", "全部"};
    /**
     * A raw list filled once in initViewPager; the capacity of 3 matches the tab count.
     */
    public List fragments = new ArrayList<>(3);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRelatedtometabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.title.setText("我的回复");
        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.windowBackground));
        initViewPager();
    }

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    private void initViewPager(){
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setInlineLabel(true);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.dynamicMyReplyTabSelectTv));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.dynamicMyReplyTabNormalTv), ContextCompat.getColor(this, R.color.dynamicMyReplyTabSelectTv));
        binding.tabLayout.setTabIndicatorFullWidth(false);

        fragments.add(MyCommentsFragment.newInstance(0));
        fragments.add(MyCommentsFragment.newInstance(1));
        fragments.add(MyCommentsFragment.newInstance(2));

        CustomPagerAdapter adapter = new CustomPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count (3), so every page stays alive when switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Opens on the first tab without a scroll animation.
        binding.viewPager.setCurrentItem(0, false);
        // Passing false means the tabs are not rebuilt automatically when the adapter's data
        // changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);

    }
}
