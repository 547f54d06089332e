/*
 * Shows the items held by NoSeeManager with a name search and per-row removal. Each resume and
 * each search action trigger the refresh layout, whose listener rebuilds the list from
 * NoSeeManager and filters it by the stored keyword. Removing a row updates the adapter first and
 * then NoSeeManager by the item's id. The search box drives a clear button and a hint whose
 * placement depends on focus, and hiding the keyboard clears that focus.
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

import app.common.ClickThrottle;
import app.common.NoSeeManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMyResumeNoSeeBinding;
import com.syravio.databinding.ItemEmptyBanCompanyBinding;
import com.syravio.job.adapter.NoSeeCommonAdapter;
import com.syravio.module.job.NoSeeCommonTo;
import com.syravio.widget.DefaultRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class MyResumeNoSeeActivity extends BaseActivity {
    public ActivityMyResumeNoSeeBinding binding;
    public NoSeeCommonAdapter adapter;
    /**
     * keyword is the last submitted search text; it changes only on the search key, not while
     * typing, so clearing the box keeps the old filter until the next search.
     */
    public String keyword;
    /**
     * Inflated once on the first list build and reused as the adapter's empty view.
     */
    public ItemEmptyBanCompanyBinding emptyBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyResumeNoSeeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.linearLayout);
        initView();
        // When the keyboard height drops to zero the field loses focus, which through the focus
        // listener re-centres the hint.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height <= 0) {
                binding.editText.clearFocus();
            }
        });
    }

    private void onBackClicked(View v) {
        doOnBackPressed();
    }

    private void onFilterFocusChanged(View v, boolean focused) {
        updateClearIcon();
    }

    private void onClearClicked(View v) {
        binding.editText.setText("");
    }

    private boolean onSearchAction(TextView textView, int actionId, KeyEvent event) {
        // Only the keyboard's search action commits a keyword; the refresh then reruns the filter,
        // and returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = binding.editText.getText().toString();
            binding.editText.clearFocus();
            KeyboardUtils.hideSoftInput(binding.editText);
            updateClearIcon();
            binding.refreshLayout.autoRefresh();
            return true;
        }
        return false;
    }

    private void onItemChildClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Taps that ClickThrottle reports as repeats are ignored, so a fast double tap does not
        // remove two rows.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        removeItem(position);
    }

    private void onAddClicked(View v) {
        // The add screen is opened without a result; new entries appear through the refresh in
        // onResume.
        Intent intent = new Intent(this, MyResumeBanAddActivity.class);
        startActivity(intent);
    }

    private void initView() {
        binding.imageViewOne.setOnClickListener(view -> MyResumeNoSeeActivity.this.onBackClicked(view));
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // imageViewTwo acts as the clear button and shows only while the box has text.
                if (editable.length() > 0) {
                    binding.imageViewTwo.setVisibility(View.VISIBLE);
                } else {
                    binding.imageViewTwo.setVisibility(View.GONE);
                }
                updateClearIcon();
            }
        });
        binding.editText.setOnFocusChangeListener((view, hasFocus) -> MyResumeNoSeeActivity.this.onFilterFocusChanged(view, hasFocus));
        binding.imageViewTwo.setOnClickListener(view -> MyResumeNoSeeActivity.this.onClearClicked(view));
        binding.editText.setOnEditorActionListener((view, actionId, event) -> MyResumeNoSeeActivity.this.onSearchAction(view, actionId, event));
        adapter = new NoSeeCommonAdapter();
        // Only the row icon reports child clicks, and each such click removes that row.
        adapter.addChildClickViewIds(R.id.iv_company_item_icon);
        adapter.setOnItemChildClickListener((adapter, view, position) -> MyResumeNoSeeActivity.this.onItemChildClicked(adapter, view, position));
        binding.recyclerView.setAdapter(adapter);
        binding.firstText.setOnClickListener(view -> MyResumeNoSeeActivity.this.onAddClicked(view));
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> MyResumeNoSeeActivity.this.onRefresh(refreshLayout));
        // Load-more is off because requestList gives the adapter the whole list at once.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from the add screen.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    private void requestList() {
        // The refresh indicator is closed at once since the list is read synchronously from
        // NoSeeManager.
        binding.refreshLayout.finishRefresh();
        final List<NoSeeCommonTo> dataList;
        List<NoSeeCommonTo> list = NoSeeManager.getInstance().getItemList();
        // With a keyword, names containing it as a case-sensitive substring are kept: "Tech"
        // matches "SynTech Ltd" but not "tech ltd".
        if (!TextUtils.isEmpty(keyword)) {
            List<NoSeeCommonTo> searchList = new ArrayList<>();
            for (NoSeeCommonTo resultTo : list) {
                if (resultTo.getName().contains(keyword)) {
                    searchList.add(resultTo);
                }
            }
            dataList = searchList;
        } else {
            dataList = list;
        }
        adapter.setKeyword(keyword);
        adapter.setList(dataList);
        // The empty view is built on the first call only, with its title hidden and only the
        // subtitle shown.
        if (emptyBinding == null) {
            emptyBinding = ItemEmptyBanCompanyBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
            emptyBinding.subtitleText.setText("近期屏蔽该企业所有职位");
            emptyBinding.titleText.setVisibility(View.GONE);
            adapter.setEmptyView(emptyBinding.getRoot());
        }
        updateEmptyView();
    }

    private void removeItem(int index) {
        // The item is fetched before removal so its id is still at hand for NoSeeManager after the
        // adapter drops the row.
        NoSeeCommonTo item = adapter.getItem(index);
        // An index of -1 clears the whole adapter list instead of removing one row.
        if (index == -1) {
            adapter.setList(null);
        } else {
            adapter.removeAt(index);
        }
        updateEmptyView();
        // Removing it from NoSeeManager as well keeps the row from coming back on the next
        // refresh.
        NoSeeManager.getInstance().removeItem(item.getId());
    }

    private void updateEmptyView() {
        // relativeLayout shows while there are rows or a keyword is active; with zero rows and an
        // empty keyword it is hidden.
        boolean show = adapter.getData().size() > 0 || !TextUtils.isEmpty(keyword);
        binding.relativeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void updateClearIcon() {
        // thirdText is hidden once text is entered; with an empty box it is centred while
        // unfocused and loses centring while focused.
        int length = binding.editText.getText().length();
        boolean hasFocus = binding.editText.isFocused();
        if (length > 0) {
            binding.thirdText.setVisibility(View.GONE);
        } else {
            binding.thirdText.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.thirdText.getLayoutParams();
            // Without layout params there is no rule to change, so the method stops.
            if (layoutParams == null) {
                return;
            }
            if (hasFocus) {
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
            binding.thirdText.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int navigationBarColor() {
        // Supplies the navigation bar colour resource for this screen.
        return R.color.color_half_gray;
    }
}
