/*
 * Shows the companies stored in CompanyNoSeeCache as a pull-to-refresh list, narrowed by a search
 * keyword, and lets the user remove entries. Each refresh comes from autoRefresh, which onResume
 * and the keyboard search action both call; its listener runs requestList, which reads the cache,
 * filters it, fills the adapter and sets the empty view. Removing a row updates the adapter first
 * and the cache second. The search field's text and focus decide where the hint sits and whether
 * the clear icon shows.
 */
package com.syravio.job;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityCompanyNoSeeBinding;
import com.syravio.databinding.ItemEmptyBanCompanyBinding;
import com.syravio.job.adapter.CompanyNoSeeAdapter;
import com.syravio.module.job.CompanyNoSeeTo;
import com.syravio.module.job.NoSeeCommonTo;
import com.syravio.widget.DefaultRefreshHeader;

import java.util.ArrayList;

import app.common.ClickThrottle;
import app.common.CompanyNoSeeCache;

public class CompanyNoSeeActivity extends BaseActivity {

    private ActivityCompanyNoSeeBinding binding;
    /**
     * Set only when the keyboard search action fires, not on each keystroke; null or empty means
     * requestList does no filtering.
     */
    private String keyword;
    private CompanyNoSeeAdapter adapter;
    /**
     * Inflated on the first requestList and then kept, so the empty view is attached to the
     * adapter only once.
     */
    ItemEmptyBanCompanyBinding emptyBinding;

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyNoSeeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.navTitleLayout);
        initView();
        // Unregistered through the window in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardHeightChanged);
    }

    private void onBackClick(View v) {
        doOnBackPressed();
    }

    private void initView() {
        // A tap on clearImage runs back navigation, while backImage (set up below) empties the
        // field.
        binding.clearImage.setOnClickListener(v -> onBackClick(v));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // backImage shows only while the field holds text.
                if (s.length() > 0) {
                    binding.backImage.setVisibility(View.VISIBLE);
                } else {
                    binding.backImage.setVisibility(View.GONE);
                }
                refreshClearIcon();
            }
        });
        binding.searchInput.setOnFocusChangeListener(this::onSearchFocusChange);
        binding.backImage.setOnClickListener(this::onClearClick);
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is captured at submit time, so later typing leaves the list
                // unchanged until the next search action. Focus is cleared before autoRefresh so
                // the hint is laid out for the unfocused state.
                keyword = binding.searchInput.getText().toString();
                binding.searchInput.clearFocus();
                KeyboardUtils.hideSoftInput(binding.searchInput);
                refreshClearIcon();
                binding.refreshLayout.autoRefresh();
                return true;
            }
            return false;
        });

        adapter = new CompanyNoSeeAdapter();
        // Only taps on the row view with id button reach the listener, and ClickThrottle drops
        // repeated taps on the same view.
        adapter.addChildClickViewIds(R.id.button);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickThrottle.isRepeatClick(view)) return;
            removeItem(position);
        });


        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefreshLoad);
        // Load-more is off because requestList returns the whole cached list at once.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    private void onSearchFocusChange(View view, boolean hasFocus) {
        refreshClearIcon();
    }

    /**
     * The hint shows only while the field is empty; when empty it is centred horizontally only
     * while the field is unfocused. Setting the layout params again is what applies the changed
     * rule.
     */
    private void refreshClearIcon() {
        int length = binding.searchInput.getText().length();
        boolean isFocused = binding.searchInput.isFocused();
        if (length > 0) {
            binding.hintText.setVisibility(View.GONE);
        } else {
            binding.hintText.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.hintText.getLayoutParams();
            // Without layout params the hint's visibility still changes but its alignment does
            // not.
            if (lp == null) return;
            if (isFocused) {
                lp.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
            binding.hintText.setLayoutParams(lp);
        }

    }

    private void onClearClick(View v) {
        binding.searchInput.setText("");
    }

    private void onKeyboardHeightChanged(int height) {
        boolean visible = height > 0;
        // When the keyboard hides (height 0) focus is dropped, which fires the focus listener and
        // re-centres the hint.
        if (!visible) {
            binding.searchInput.clearFocus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is read again each time the screen resumes, so cache changes made elsewhere
        // appear.
        binding.refreshLayout.autoRefresh();
    }

    private void onRefreshLoad(RefreshLayout refreshLayout) {
        requestList();
    }

    private void requestList() {
        // The refresh indicator is stopped at once because the data comes synchronously from the
        // cache.
        binding.refreshLayout.finishRefresh();
        ArrayList<CompanyNoSeeTo> list = CompanyNoSeeCache.getInstance().listEntries();
        if (!TextUtils.isEmpty(keyword)) {
            ArrayList<CompanyNoSeeTo> newList = new ArrayList<>();
            for (CompanyNoSeeTo to : list) {
                // Case-sensitive substring match on the name: keyword "Tech" keeps "Acme Tech" but
                // drops "acme tech".
                if (to.getName().contains(keyword)) {
                    newList.add(to);
                }
            }
            list = newList;
        }
        adapter.setKeyword(keyword);
        adapter.setList(list);


        if (emptyBinding == null) {
            emptyBinding = ItemEmptyBanCompanyBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
            emptyBinding.subtitleText.setText("添加后将屏蔽简历");
            emptyBinding.titleText.setVisibility(View.GONE);
            adapter.setEmptyView(emptyBinding.getRoot());
        }
        updateEmptyState();
    }

    private void updateEmptyState() {
        // emptyLayout is shown when the adapter has rows or a keyword is set, and hidden only when
        // both are absent.
        boolean hasItem = adapter.getData().size() > 0 || !TextUtils.isEmpty(keyword);
        binding.emptyLayout.setVisibility(hasItem ? View.VISIBLE : View.GONE);
    }

    private void removeItem(int position) {
        // The item is read before the row is removed so its id is still available for the cache
        // update; position -1 clears every row instead.
        NoSeeCommonTo removeItem = adapter.getItem(position);
        if (position == -1) {
            adapter.setList(null);
        } else {
            adapter.removeAt(position);
        }
        updateEmptyState();
        // Once the cache drops the company, the next requestList no longer lists it.
        CompanyNoSeeCache.getInstance().unhideCompany(removeItem.getId());
    }
}
