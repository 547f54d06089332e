/*
 * Searches companies by name and lets the user mark results to block. A search action calls
 * searchCompany, which loads matches into the adapter; taps toggle ids in the adapter's selected
 * set, and the select-all controls clear it or call syncSelection, each followed by
 * updateShieldButton refreshing the count label and all-selected state. The shield button routes
 * by the fromType intent extra: 0 sends the selected ids to the server with addBan, 1 stores them
 * through NoSeeManager within its remaining quota. onCreate checks for a personal resume only when
 * fromType is 0, then focuses the search field after a short delay.
 */
package com.syravio.job;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.punch.UserSession;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMyResumeBanAddBinding;
import com.syravio.job.adapter.MyResumeBanAddAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.MyResumeAddBanResultTo;
import com.syravio.module.job.MyResumeBanSearchItemTo;
import com.syravio.module.job.ResumeRegPerResultTo;

import java.util.List;

import app.common.NoSeeManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApiService;

/**
 * 我的简历添加屏蔽
 */
public class MyResumeBanAddActivity extends BaseActivity {
    private ActivityMyResumeBanAddBinding binding;
    private MyResumeBanAddAdapter adapter;
    private ResumeRegPerResultTo personInfo;
    private JobApiService api;
    /**
     * Read from the "fromType" extra with default 0; after a selection exists, only 0 and 1
     * trigger an action on the shield button.
     */
    private int fromType;

    public MyResumeBanAddActivity() {
        api = ApiClient.createService(JobApiService.class);
    }

    private void initView() {
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field holds text.
                if (s.length() > 0) {
                    binding.imageView1.setVisibility(View.VISIBLE);
                } else {
                    binding.imageView1.setVisibility(View.GONE);
                }
            }
        });
        binding.imageView1.setOnClickListener(v -> onClearClick(v));
        binding.editText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        binding.imageView3.setOnClickListener(v -> onBackClick(v));
        binding.imageView2.setOnClickListener(v -> onSelectAllClick(v));
        binding.textView3.setOnClickListener(v -> onToggleAllClick(v));
        binding.textView1.setOnClickListener(v -> onShieldClick(v));
        adapter = new MyResumeBanAddAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.recyclerView.setAdapter(adapter);
    }

    private void onClearClick(View v) {
        binding.editText.setText("");
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String keyword = binding.editText.getText().toString();
        // An empty keyword shows a toast but still returns true, so the search action is consumed
        // and no request is sent.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入企业名称");
            return true;
        }
        searchCompany(keyword);
        return true;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        MyResumeBanSearchItemTo item = this.adapter.getItem(position);
        // Tapping toggles the row's id in the selected set; notifyItemChanged redraws only that
        // row.
        if (this.adapter.getSelectedIds().contains(item.getJob7733_id())) {
            this.adapter.getSelectedIds().remove(item.getJob7733_id());
        } else {
            this.adapter.getSelectedIds().add(item.getJob7733_id());
        }
        this.adapter.notifyItemChanged(position);
        updateShieldButton();
    }

    private void onBackClick(View v) {
        doOnBackPressed();
    }

    private void onSelectAllClick(View v) {
        // imageView2's selected state is the all-selected flag kept by updateShieldButton: when
        // set, the selection is cleared, otherwise syncSelection runs.
        if (binding.imageView2.isSelected()) {
            adapter.clearSelection();
        } else {
            adapter.syncSelection();
        }
        updateShieldButton();
    }

    private void onToggleAllClick(View v) {
        // Same branching as onSelectAllClick, so textView3 and imageView2 act as one control.
        if (binding.imageView2.isSelected()) {
            adapter.clearSelection();
        } else {
            adapter.syncSelection();
        }
        updateShieldButton();
    }

    private void onShieldClick(View v) {
        // With nothing selected the user gets a toast and no request or local write happens.
        if (adapter.getSelectedIds().size() <= 0) {
            showToast("请先选择需屏蔽的公司");
            return;
        }
        if (fromType == 0) {
            submitShield(adapter.getSelectedIdsText());
        } else if (fromType == 1) {
            shieldCompanies(adapter.getSelectedIdsText(), adapter.getSelectedIds().size());
        }
    }

    private void updateShieldButton() {
        int selectCount = adapter.getSelectedIds().size();
        int dataCount = adapter.getData().size();
        // Example: 3 selected of 3 rows marks the control selected; 0 of 0 also counts, since 0 >=
        // 0.
        binding.imageView2.setSelected(selectCount >= dataCount);
        if (selectCount <= 0) {
            binding.textView1.setText("屏蔽所选公司");
        } else {
            // The label appends the count, e.g. 2 selected gives the label followed by "(2)".
            binding.textView1.setText("屏蔽所选公司(" + selectCount + ")");
        }
    }

    private void searchCompany(String keyword) {
        // The keyboard is hidden and focus cleared before the request, so results are not covered.
        KeyboardUtils.hideSoftInput(binding.editText);
        binding.editText.clearFocus();
        api.searchBanList(UserSession.getInstance().getUserId(),
                personInfo.getPerson_id(), personInfo.getTables_id(), keyword)
                .enqueue(new Callback<MessageTo<List<MyResumeBanSearchItemTo>>>() {
                    @Override
                    public void onResponse(Call<MessageTo<List<MyResumeBanSearchItemTo>>> call,
                                           Response<MessageTo<List<MyResumeBanSearchItemTo>>> response) {
                        if (isFinish()) {
                            return;
                        }
                        if (response.body() == null || !response.body().isSuccess()) {
                            showToastByResponseMsg(response);
                            // A failed or empty response clears the list, so earlier results do
                            // not stay selectable.
                            adapter.setList(null);
                            return;
                        }
                        // The adapter receives both the keyword and the matches.
                        adapter.updateList(keyword, response.body().getData());
                    }

                    @Override
                    public void onFailure(Call<MessageTo<List<MyResumeBanSearchItemTo>>> call, Throwable t) {
                        if (isFinish()) {
                            return;
                        }
                        // A network failure keeps the current list and only shows a toast.
                        showToast("请求失败，请重试");
                    }
                });
    }

    private void submitShield(String ids) {
        // The loading dialog is closed in both callbacks, after the isFinish check.
        showLoading();
        KeyboardUtils.hideSoftInput(binding.editText);
        binding.editText.clearFocus();
        api.addBan(UserSession.getInstance().getUserId(), personInfo.getPerson_id(),
                personInfo.getTables_id(), ids)
                .enqueue(new Callback<MyResumeAddBanResultTo>() {
                    @Override
                    public void onResponse(Call<MyResumeAddBanResultTo> call,
                                           Response<MyResumeAddBanResultTo> response) {
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();
                        // The server message is shown in every case; only a successful body closes
                        // the screen, returning to the list, which refreshes in its onResume.
                        showToastByResponseMsg(response);
                        if (response.body() != null && response.body().isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<MyResumeAddBanResultTo> call, Throwable t) {
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();
                        showToast("请求失败，请重试");
                    }
                });
    }

    private void focusSearchInput() {
        // Runs only if the field is still empty and the activity alive, so text typed during the
        // delay is not disturbed.
        if (TextUtils.isEmpty(binding.editText.getText()) && !isFinish()) {
            binding.editText.setFocusable(true);
            binding.editText.setFocusableInTouchMode(true);
            binding.editText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager)
                    binding.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested first because showSoftInput acts on the view that holds focus.
            inputMethodManager.showSoftInput(binding.editText, 0);
        }
    }

    @Override
    public int navigationBarColor() {
        //设置底部导航栏颜色
        return R.color.black_bg;
    }

    private void shieldCompanies(String ids, int length) {
        // All-or-nothing quota check: e.g. 2 slots remaining and 3 selected shows a toast and adds
        // none.
        if (NoSeeManager.getInstance().remainingCount() < length) {
            showToast("超过屏蔽上限，无法添加");
            return;
        }
        // Only rows in the current search list can be added, each matched against the selected
        // id set.
        List<MyResumeBanSearchItemTo> allItems = adapter.getData();
        for (MyResumeBanSearchItemTo item : allItems) {
            if (adapter.getSelectedIds().contains(item.getJob7733_id())) {
                // Each entry is stored as a name and id pair.
                NoSeeManager.getInstance().addItem(item.getTxtmem_name(), item.getJob7733_id());
            }
        }
        // The local path succeeds without any server call, then closes the screen.
        showToast("添加成功");
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyResumeBanAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.layoutCompat2);
        fromType = getIntent().getIntExtra("fromType", 0);
        // Only the server path (fromType 0) requires a personal resume; fromType 1 proceeds
        // without one.
        if (fromType == 0 && !UserSession.getInstance().isPersonal()) {
            showToast("未检测到简历，请先注册");
            finish();
            return;
        }
        personInfo = new ResumeRegPerResultTo();
        personInfo.setPerson_id(UserSession.getInstance().getPersonId());
        personInfo.setTables_id(UserSession.getInstance().getTablesId());
        initView();
        // focusSearchInput runs 200 ms later, after layout, and rechecks isFinish since the
        // activity may have closed.
        binding.editText.postDelayed(() -> focusSearchInput(), 200);
    }
}
