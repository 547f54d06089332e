package com.syravio.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMainBinding;
import com.syravio.home.fragment.DynamicMainFragment;
import com.syravio.home.fragment.HomeFragment;
import com.syravio.home.fragment.MeFragment;
import com.syravio.home.fragment.MessageFragment;
import com.syravio.im.UnreadCountManager;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.post.DynamicUnreadTo;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * 主页：底部四个标签（首页、动态、消息、我的）切换 ViewPager 中的四个页面，
 * 布局中另有一个同步状态的 WebView（SyncStatusWebView 自己加载）。
 * 绑定类的字段名与布局 id 不对应：homeTab=rela_broadcast、categoryTab=rela_dynamic、mineTab=rela_message、
 * messageTab=rela_me；homeLabel=text_dynamic_read、categoryLabel=text_me_read、messageLabel=text_me_read_dot、
 * messageBadge=text_un_read、mineLabel=text_un_read_num。
 */
public class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    public final Fragment[] fragments = {new HomeFragment(), new DynamicMainFragment(), new MessageFragment(), new MeFragment()};
    /** 融云未读总数变化时更新“消息”标签上的数字 */
    public final UnreadCountManager.UnreadChangeListener unreadListener = (count, threadCount) -> showCount(binding.mineLabel, count);
    /** 收到新消息时重新统计未读数 */
    public final RongIMClient.OnReceiveMessageWrapperListener receiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            UnreadCountManager.getInstance().refreshUnreadCount();
            return false;
        }
    };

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
        View[] tabs = {binding.homeTab, binding.categoryTab, binding.mineTab, binding.messageTab};
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
        UnreadCountManager.getInstance().addListener(unreadListener);
        IMCenter.getInstance().addOnReceiveMessageListener(receiveListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        UnreadCountManager.getInstance().refreshUnreadCount();
    }

    @Override
    public void onDestroy() {
        UnreadCountManager.getInstance().removeListener(unreadListener);
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveListener);
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        switch (event.getCode()) {
            case EventCode.SET_CURRENT_PAGER_CHANGE: // 切换到事件指定的标签
                selectTab((Integer) event.getData());
                break;
            case EventCode.USER_OPEN_MESSAGE: // 网页要求打开消息页
                selectTab(2);
                break;
            case EventCode.REMOVE_RED_DOT: // 删除消息小红点
                binding.messageBadge.setVisibility(View.GONE);
                break;
            case EventCode.OFFICIAL_WEB_UNREAD: // 站内信未读数
                showCount(binding.messageBadge, (Integer) event.getData());
                break;
            case EventCode.NUMBER_OF_OFFICIAL_WEBSITE_MESSAGES: // 站内信有变化：重新获取同步页和未读数
                binding.webView.fetchWebUrl();
                break;
            case EventCode.NO_READING_OF_DYNAMIC_MESSAGE: // 动态未读消息
                requestDynamicUnread();
                break;
            case EventCode.HOME_TAB_UNREAD_ME: // “我的”未读数
                showCount(binding.categoryLabel, (Integer) event.getData());
                break;
            case EventCode.HOME_TAB_UNREAD_DOT_ME: // “我的”小红点
                binding.messageLabel.setVisibility((Boolean) event.getData() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 获取动态未读数：显示在“动态”标签上，并交给动态页显示未读提示
     */
    private void requestDynamicUnread() {
        ApiClient.createService(JobApiService.class).getReplyFriends(UserSession.getInstance().getUserId()).enqueue(new Callback<MessageTo<DynamicUnreadTo>>() {
            @Override
            public void onResponse(@NonNull Call<MessageTo<DynamicUnreadTo>> call, @NonNull Response<MessageTo<DynamicUnreadTo>> response) {
                if (isFinish() || response.body() == null || response.body().getCode() != 200 || response.body().getData() == null) {
                    return;
                }
                showCount(binding.homeLabel, response.body().getData().getTotle());
                EventBus.getDefault().post(new Event<>(EventCode.SET_UNREAD_COMMENTS, response.body().getData()));
            }

            @Override
            public void onFailure(@NonNull Call<MessageTo<DynamicUnreadTo>> call, @NonNull Throwable t) {
                Timber.e(t);
            }
        });
    }

    /**
     * 标签角标：大于 0 显示数字（最多 99），否则隐藏
     */
    private void showCount(TextView badge, int count) {
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(count > 99 ? "99" : String.valueOf(count));
    }

    public final void selectTab(int index) {
        binding.viewPager.setCurrentItem(index, false);
        binding.homeTab.setSelected(index == 0);
        binding.categoryTab.setSelected(index == 1);
        binding.mineTab.setSelected(index == 2);
        binding.messageTab.setSelected(index == 3);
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
