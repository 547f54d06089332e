/*
 * Shows the blocked entries for the signed-in user's resume, with keyword search, pull-to-refresh
 * and per-row delete. onCreate stops early for non-personal accounts; otherwise it builds
 * personInfo from UserSession ids and wires listeners in initView. Every onResume and every search
 * action calls autoRefresh, which resets pageIndex and runs requestList with the stored keyword.
 * Each successful response refills the adapter, animates the add button, attaches the empty view
 * once and sets the search bar's visibility through updateEmptyView. Deleting a row calls the
 * server first and removes the row only after success.
 */
package com.syravio.job;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.punch.UserSession;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMyResumeBanBinding;
import com.syravio.databinding.ItemEmptyBanCompanyBinding;
import com.syravio.job.adapter.MyResumeBanAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.MyResumeBanItemTo;
import com.syravio.module.job.MyResumeBanTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.LoadMoreAdapterView;

import java.util.ArrayList;
import java.util.List;

import app.common.ClickThrottle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApiService;

import anim.AnimationHelper;

/**
 * 我的简历禁止列表
 *
 */
public class MyResumeBanActivity extends BaseActivity {
    private ActivityMyResumeBanBinding binding;
    private ItemEmptyBanCompanyBinding emptyBinding;
    private MyResumeBanAdapter adapter;
    /**
     * Built in onCreate from session ids; requestList and deleteItem dereference it, so it must be
     * set before any request runs.
     */
    private ResumeRegPerResultTo personInfo;
    private JobApiService api;
    /**
     * 1 means the first page; onLoadMore increments it and both failure paths roll it back, never
     * below 1.
     */
    private int pageIndex;
    /**
     * Null until the first search action, and changed only there, so editing or clearing the field
     * does not change the query until search is pressed again.
     */
    private String keyword;

    public MyResumeBanActivity() {
        // The service is created in the constructor, so it exists before onCreate wires any
        // listener that uses it.
        api = ApiClient.createService(JobApiService.class);
        pageIndex = 1;
    }

    private void initView() {
        binding.imageViewOne.setOnClickListener(v -> onBackClick(v));
        //设置监听
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    binding.imageViewTwo.setVisibility(View.VISIBLE);
                } else {
                    binding.imageViewTwo.setVisibility(View.GONE);
                }
                // Called on every edit so the hint hides as soon as text appears and returns when
                // the field is emptied.
                updateSearchHint();
            }
        });
        binding.editText.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChange(v, hasFocus));
        binding.imageViewTwo.setOnClickListener(v -> onClearClick(v));
        binding.editText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        adapter = new MyResumeBanAdapter();
        // Only taps on the R.id.textView2 child of a row reach onItemChildClick, which deletes
        // that row.
        adapter.addChildClickViewIds(R.id.textView2);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        binding.recyclerView.setAdapter(adapter);
        binding.firstText.setOnClickListener(v -> onAddClick(v));
        //设置下拉刷新和上拉加载更多
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        //设置上拉加载
        binding.refreshLayout.setEnableLoadMore(false);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView());
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    /**
     * 更新搜索提示的显示和位置
     */
    private void updateSearchHint() {
        // Read before the branch: the hint is hidden while text exists, and when empty its
        // position depends on focus.
        int length = binding.editText.getText().length();
        boolean hasFocus = binding.editText.isFocused();
        if (length > 0) {
            binding.thirdText.setVisibility(View.GONE);
        } else {
            binding.thirdText.setVisibility(View.VISIBLE);
            // The cast requires thirdText to sit inside a RelativeLayout; with no params the
            // method returns without moving the hint.
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) binding.thirdText.getLayoutParams());
            if (layoutParams == null) {
                return;
            }
            // Focused removes the centering rule so the hint leaves the center; unfocused restores
            // it, e.g. after the keyboard closes.
            if (hasFocus) {
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
            binding.thirdText.setLayoutParams(layoutParams);
        }
    }

    private void onClearClick(View v) {
        binding.editText.setText("");
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // The keyword is captured only on the search action; an empty field stores "" and clears
        // the filter.
        keyword = binding.editText.getText().toString();
        // Focus is cleared before updateSearchHint so that isFocused reads false and an empty
        // field's hint is centered again.
        binding.editText.clearFocus();
        KeyboardUtils.hideSoftInput(binding.editText);
        updateSearchHint();
        // autoRefresh triggers onRefresh, which resets pageIndex to 1 so the new keyword's results
        // replace the list.
        binding.refreshLayout.autoRefresh();
        return true;
    }

    private void onSearchFocusChange(View v, boolean hasFocus) {
        updateSearchHint();
    }


    private void requestList() {
        api.getBanScreen(UserSession.getInstance().getUserId(), personInfo.getPerson_id(),
                personInfo.getTables_id(), keyword)
                .enqueue(new Callback<MessageTo<MyResumeBanTo>>() {
                    @Override
                    public void onResponse(Call<MessageTo<MyResumeBanTo>> call, Response<MessageTo<MyResumeBanTo>> response) {
                        // Responses can arrive after the activity is finishing; returning early
                        // avoids touching its views.
                        if (isFinish()) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh();
                        // An empty or unsuccessful body is treated as a failure: the load-more
                        // state is failed, the page counter rolled back and the server message
                        // shown.
                        if (response.body() == null || !response.body().isSuccess()) {
                            adapter.getLoadMoreModule().loadMoreFail();
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            showToastByResponseMsg(response);
                            return;
                        }
                        MyResumeBanTo result = response.body().getData();
                        // A null list is replaced by an empty one so setList and addData always
                        // receive a list.
                        List<MyResumeBanItemTo> list = result.getMsgList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The first page replaces the rows and hands the adapter the keyword
                        // echoed back by the server; later pages append.
                        if (pageIndex <= 1) {
                            adapter.setKeyword(result.getWd());
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Example: total 5 with 5 rows loaded ends loading; 3 of 5 marks the page
                        // complete so more can load.
                        if (adapter.getData().size() >= result.getPages().getTotal()) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // The add button appears when rows exist and hides when none remain; the
                        // visibility checks stop the animation replaying on each refresh.
                        if (adapter.getData().size() > 0) {
                            if (binding.firstText.getVisibility() == View.GONE) {
                                AnimationHelper.showWithAnimation(binding.firstText);
                            }
                        } else {
                            if (binding.firstText.getVisibility() == View.VISIBLE) {
                                AnimationHelper.hideWithAnimation(binding.firstText);
                            }
                        }
                        // The empty view is inflated once, on the first successful response, and
                        // reused afterwards; its title opens the add screen.
                        if (emptyBinding == null) {
                            emptyBinding = ItemEmptyBanCompanyBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
                            emptyBinding.titleText.setOnClickListener(v -> startAddActivity(v));
                            adapter.setEmptyView(emptyBinding.getRoot());
                        }
                        updateEmptyView();
                    }

                    @Override
                    public void onFailure(Call<MessageTo<MyResumeBanTo>> call, Throwable t) {
                        // The rollback runs before the isFinish check so the counter stays
                        // consistent even when no views are updated.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (isFinish()) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    private void startAddActivity(View v) {
        startActivity(new Intent(MyResumeBanActivity.this, MyResumeBanAddActivity.class));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestList();
    }

    private void onLoadMore() {
        pageIndex++;
        requestList();
    }

    private void deleteItem(int position) {
        // The id is read before the request; the callback later removes the same position it
        // captured.
        String jobId = adapter.getItem(position).getId();
        showLoading();
        api.deleteBan(UserSession.getInstance().getUserId(), personInfo.getPerson_id(),
                personInfo.getTables_id(), jobId).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                    return;
                }
                // Position -1 clears the whole list; any other value removes only that row.
                if (position == -1) {
                    adapter.setList(null);
                } else {
                    adapter.removeAt(position);
                }
                updateEmptyView();
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("请求失败，请重试！");
            }
        });
    }

    private void updateEmptyView() {
        // Example: 0 rows and a null or "" keyword hide relativeLayout; 0 rows with keyword "abc"
        // keep it visible so the search can be changed.
        boolean showEmptyView = adapter.getData().size() <= 0 && TextUtils.isEmpty(keyword);
        binding.relativeLayout.setVisibility(showEmptyView ? View.GONE : View.VISIBLE);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Repeat taps on the same view are dropped, so one tap sends one delete request.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        deleteItem(position);
    }

    /**
     * 添加屏蔽
     **/
    private void onAddClick(View v) {
        startActivity(new Intent(this, MyResumeBanAddActivity.class));
    }

    @Override
    public int navigationBarColor() {
        //设置底部导航栏颜色
        return R.color.black_bg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyResumeBanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.linearLayout);
        // Accounts without a personal resume get a toast and the screen closes; the return skips
        // creating personInfo and wiring listeners.
        if (!UserSession.getInstance().isPersonal()) {
            showToast("未检测到简历，请先注册");
            finish();
            return;
        }
        personInfo = new ResumeRegPerResultTo();
        personInfo.setPerson_id(UserSession.getInstance().getPersonId());
        personInfo.setTables_id(UserSession.getInstance().getTablesId());
        initView();
        //键盘监听
        KeyboardUtils.registerSoftInputChangedListener(this, isVisible -> onKeyboardVisibilityChanged(isVisible));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    private void onKeyboardVisibilityChanged(int isVisible) {
        // A value of 0 or less means the keyboard closed; clearing focus fires the focus listener,
        // which re-centers an empty hint.
        if (isVisible <= 0) {
            binding.editText.clearFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes every time the screen returns, e.g. after the add screen finishes, so newly
        // added blocks appear.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 点击返回按钮
     */
    private void onBackClick(View v) {
        doOnBackPressed();
    }
}
