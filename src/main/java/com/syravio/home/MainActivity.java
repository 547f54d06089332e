package com.syravio.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMainBinding;
import com.syravio.home.fragment.DynamicMainFragment;
import com.syravio.home.fragment.HomeFragment;
import com.syravio.home.fragment.MeFragment;
import com.syravio.home.fragment.MessageFragment;

/**
 * 主页：底部四个标签（首页、动态、消息、我的）切换 ViewPager 中的四个页面，
 * 布局中另有一个同步状态的 WebView（SyncStatusWebView 自己加载）
 */
public class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    public final Fragment[] fragments = {new HomeFragment(), new DynamicMainFragment(), new MessageFragment(), new MeFragment()};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewPager.setOffscreenPageLimit(fragments.length - 1);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        View[] tabs = {binding.homeTab, binding.categoryTab, binding.messageTab, binding.mineTab};
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    public final void selectTab(int index) {
        binding.viewPager.setCurrentItem(index, false);
        binding.homeTab.setSelected(index == 0);
        binding.categoryTab.setSelected(index == 1);
        binding.messageTab.setSelected(index == 2);
        binding.mineTab.setSelected(index == 3);
    }

    /**
     * 当前标签：0 首页，1 动态，2 消息，3 我的
     */
    public int getCurrentItem() {
        return binding == null ? 0 : binding.viewPager.getCurrentItem();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先交给当前标签页（网页后退、关闭搜索历史等）
        int current = getCurrentItem();
        if (current == 0 && ((HomeFragment) fragments[0]).dispatchKeyEvent(keyCode, event)) {
            return true;
        }
        if (current == 1 && ((DynamicMainFragment) fragments[1]).onKeyDispatch(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
