/*
 * Searches for another user by phone number and opens a private chat with the match. Typing
 * updates a clear icon and a hint label. The IME search action checks the text, hides the keyboard
 * and calls autoRefresh, whose refresh listener runs requestList, so pull-to-refresh and the
 * keyboard button share one request path. The response carries a single item, which is wrapped in
 * a one-item list for FindFriendAdapter; tapping it routes through io.rong RouteUtils to a
 * conversation titled with the nickname. A soft-input listener clears search focus when the
 * keyboard closes, and the focus listener then runs updateClearButton again.
 */
package com.syravio.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.JobApi;
import app.common.ClickThrottle;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityFindFriendBinding;
import com.syravio.databinding.ItemQuickEmptyViewBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.user.FindFriendItemTo;
import com.syravio.user.adapter.FindFriendAdapter;
import com.syravio.widget.DefaultRefreshHeader;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindFriendActivity extends BaseActivity {

    public ActivityFindFriendBinding binding;
    public FindFriendAdapter adapter;

    public JobApi userApi = ApiClient.createService(JobApi.class);


    private void onBackClick(View v) {
        doOnBackPressed();
    }

    /**
     * Gaining or losing focus moves the hint between centered and uncentered positions, so its
     * layout is recomputed here.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        updateClearButton();
    }

    private void onClearClick(View v) {
        // Clearing the text fires afterTextChanged, which hides the clear icon and shows the hint
        // again.
        binding.etSearch.setText("");
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent keyEvent) {

        // Returns true to consume the search action; any other action returns false so the editor
        // handles it normally.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = binding.etSearch.getText().toString();
            // Requires at least 11 characters: a 10-character entry is rejected, while 11 or more
            // pass, and the characters are not checked to be digits.
            if (TextUtils.isEmpty(keyword) || keyword.length() < 11) {
                showToast("请输入正确的手机号");
                binding.srlRefreshLayout.finishRefresh();
                return true;
            }
            // 隐藏键盘
            binding.etSearch.clearFocus();
            KeyboardUtils.hideSoftInput(binding.etSearch);
            updateClearButton();
            // autoRefresh shows the header and triggers onRefresh, and requestList repeats the
            // length check before calling the server.
            binding.srlRefreshLayout.autoRefresh();
            return true;
        }
        return false;
    }

    private void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {

        // Taps that ClickThrottle reports as repeats are ignored, so a double tap does not open
        // two conversations.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        FindFriendItemTo item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getNicname());
        // Opens a private conversation with the found user's user_id as its target and passes the
        // nickname as the "title" extra.
        RouteUtils.routeToConversationActivity(FindFriendActivity.this, Conversation.ConversationType.PRIVATE, item.getUser_id(), bundle);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestList();
    }

    private void onKeyboardHeightChanged(int height) {
        // A height above 0 means the keyboard is showing; at 0 focus is dropped, and the focus
        // listener then re-centers the hint.
        if (height > 0) {
            return;
        }
        binding.etSearch.clearFocus();
    }

    private void updateClearButton() {

        // The hint shows only while the box is empty; while shown it is centered horizontally
        // unless the box has focus, and then the centering rule is removed.
        int length = binding.etSearch.getText().length();
        boolean focus = binding.etSearch.isFocused();
        if (length > 0) {
            binding.tvUnreadTips.setVisibility(View.GONE);
        } else {
            binding.tvUnreadTips.setVisibility(View.VISIBLE);
            //获取布局参数
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvUnreadTips.getLayoutParams();
            // A null result keeps the visibility change but skips the alignment update; the cast
            // requires the hint to sit in a RelativeLayout.
            if (layoutParams == null) {
                return;
            }
            if (focus) {
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
            // Setting the params again makes the added or removed rule take effect on the next
            // layout pass.
            binding.tvUnreadTips.setLayoutParams(layoutParams);
        }
    }

    private void initView() {

        // 点击某个控件的事件
        binding.ivNavLeft.setOnClickListener(this::onBackClick);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible exactly while the box holds text.
                if (editable.length() > 0) {
                    binding.ivNavRight.setVisibility(View.VISIBLE);
                } else {
                    binding.ivNavRight.setVisibility(View.GONE);
                }
                updateClearButton();
            }
        });
        binding.etSearch.setOnFocusChangeListener(this::onSearchFocusChanged);
        binding.ivNavRight.setOnClickListener(this::onClearClick);
        binding.etSearch.setOnEditorActionListener(this::onSearchAction);


        // 列表渲染
        adapter = new FindFriendAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        binding.rvFriends.setAdapter(adapter);

        // 顶部刷新
        binding.srlRefreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.srlRefreshLayout.setOnRefreshListener(this::onRefresh);
    }


    private void requestList() {

        String phoneNumber = binding.etSearch.getText().toString();

        // Same 11-character minimum as onSearchAction, repeated because a pull gesture reaches
        // here without that check; finishRefresh stops the header the pull started.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
            showToast("请输入正确的手机号");
            binding.srlRefreshLayout.finishRefresh();
            return;
        }

        userApi.findUser(phoneNumber)
                .enqueue(new Callback<MessageTo<FindFriendItemTo>>() {
                    @Override
                    public void onResponse(Call<MessageTo<FindFriendItemTo>> call, Response<MessageTo<FindFriendItemTo>> response) {

                        // Skips all UI work when isFinish() is true; otherwise the header is
                        // stopped before the list is updated.
                        if (isFinish()) {
                            return;
                        }

                        binding.srlRefreshLayout.finishRefresh();

                        List<FindFriendItemTo> itemToList;

                        // On success the returned item becomes a one-element list that replaces
                        // earlier results; any other outcome clears the list with setList(null)
                        // and shows the server's message.
                        if (response.body()!=null && response.body().isSuccess()) {
                            itemToList = new ArrayList<>();
                            itemToList.add(response.body().getData());
                            adapter.setList(itemToList);
                        }else{
                            adapter.setList(null);
                            showToastByResponseMsg(response);
                        }

                        // The empty view is inflated only on the first response; later searches
                        // reuse it, and the adapter shows it whenever the list is empty.
                        if (adapter.getEmptyLayout() == null) {
                            ItemQuickEmptyViewBinding emptyBinding = ItemQuickEmptyViewBinding.inflate(getLayoutInflater(), binding.rvFriends, false);
                            emptyBinding.emptyText.setText("暂无数据，请重新搜索");
                            adapter.setEmptyView(emptyBinding.getRoot());
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageTo<FindFriendItemTo>> call, Throwable t) {

                        if (isFinish()) {
                            return;
                        }

                        // A failed call stops the header and leaves the previous results on
                        // screen.
                        binding.srlRefreshLayout.finishRefresh();

                        showToast("搜索失败，请重试");
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityFindFriendBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Adjusts the custom navigation row for the status bar height so it is not drawn
        // underneath it.
        ImmersionBar.setTitleBar(this, binding.llNavTitle);

        initView();

        // Registered after initView so the binding and listeners exist before the first height
        // change arrives; onDestroy unregisters it for this window.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            onKeyboardHeightChanged(height);
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }
}
