/*
 * Shows the chat conversation list inside a screen with an immersive title bar. On creation it
 * refreshes the current user's cache in RongImManager, then puts a new ConversationListNewFragment
 * into the conversationlist container. Clicks on tvNewAdd go to onStartClick, which acts only on a
 * view whose id is tv_close.
 */
package com.syravio.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityFriendslistBinding;
import com.syravio.home.fragment.ConversationListNewFragment;
import com.syravio.im.RongImManager;

public class FriendsListActivity extends BaseActivity {

    private ActivityFriendslistBinding binding;
    private ConversationListNewFragment conversationFragment;

    @Override
    public int navigationBarColor() {
        return R.color.white;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = ActivityFriendslistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Pads the view with id title_bar so the status bar does not cover it.
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .init();

        initView();


        binding.tvNewAdd.setOnClickListener(this::onStartClick);
    }

    /**
     * Only a view with id tv_close closes the screen with the slide transition. Other ids are
     * ignored.
     */
    public void onStartClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                // Plays the slide-out animation pair for this close.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
                break;
        }
    }

    private void initView() {

        // Refreshes the cached current-user data before the list fragment is attached.
        RongImManager.getInstance().refreshCurrentUserCache();

        // A new fragment is made on every onCreate; replace swaps out any fragment already in the
        // container, including one restored after recreation.
        conversationFragment = new ConversationListNewFragment();
        // 获取 Fragment 事务对象
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 将会话列表 Fragment 替换到指定的容器
        transaction.replace(R.id.conversationlist, conversationFragment);
        // 提交事务
        transaction.commit();
    }

}
