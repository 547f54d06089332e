/*
 * Hosts three like-related tabs in a ViewPager, each a DynamicZanTabFragment built with its own
 * numeric argument and paired by position with a title from tabTitles.
 */
package com.syravio.user;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.common.CustomPagerAdapter;
import com.syravio.databinding.ActivityMyDynamicZanBinding;
import com.syravio.user.fragment.DynamicZanTabFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicZanActivity extends BaseActivity {

    /**
     * Titles pair by index with the fragments added in initViewPager, so both must keep the same
     * order and count.
     */
    public static String[] tabTitles = new String[]{"收到点赞","我的点赞", "全部"};
    public ActivityMyDynamicZanBinding binding;

    public List<Fragment> fragments = new ArrayList<>(3);

    private void initViewPager() {

        // Arguments 2, 1 and 3 go to the first, second and third titles; DynamicZanTabFragment
        // defines what they select.
        fragments.add(DynamicZanTabFragment.newInstance(2));
        fragments.add(DynamicZanTabFragment.newInstance(1));
        fragments.add(DynamicZanTabFragment.newInstance(3));

        final CustomPagerAdapter adapter = new CustomPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count, here 3, keeps every tab's fragment alive instead of
        // recreating it on swipe.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(0, false);
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
    }

    @Override
    public int navigationBarColor() {
        return R.color.bottomNavigationBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyDynamicZanBinding.inflate(LayoutInflater.from(this));

        setContentView(binding.getRoot());

        binding.toolbar.title.setText("我的点赞");

        // 设置导航栏属性
        initToolBar(binding.toolbar.toolbar);

        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.tabBackground));

        initViewPager();
    }
}
