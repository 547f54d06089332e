/*
 * Multi-select picker for job benefits, marked deprecated. initData reads the chosen values
 * ("default") and the option list ("listJson"), and initView builds the adapter with that
 * selection. Closing through either header button or finish returns RESULT_OK on the launching
 * intent, adding the selected values as "extra" and the selected items as JSON in "result" when
 * anything is selected.
 */
package com.syravio.job;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.common.JsonUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPostJobInputBoonBinding;
import com.syravio.job.adapter.PostJobBoonAdapter;
import com.syravio.module.search.PostSearchFilterTo.FilterBoon;
import com.syravio.widget.PostJobBoonItemDecoration;

import java.util.List;

@Deprecated
public class PostJobInputBoonActivity extends BaseActivity {
    public ActivityPostJobInputBoonBinding binding;
    public PostJobBoonAdapter boonAdapter;
    public List<FilterBoon> boonList;
    public String defaultValue;
    
    private void onCancelClick(View v) {
        finish();
    }
    
    private void onConfirmClick(View v) {
        finish();
    }
    
    private void initData() {
        // Closes when no extras were passed; onCreate still runs initView afterwards.
        if (getIntent() == null || getIntent().getExtras() == null) {
            showToast("数据错误");
            finish();
            return;
        }
        defaultValue = getIntent().getStringExtra("default");
        boonList = JsonUtils.parseList(getIntent().getStringExtra("listJson"), FilterBoon.class);
    }
    
    private void initView() {
        binding.iconView.setOnClickListener(this::onCancelClick);
        binding.valueText.setOnClickListener(this::onConfirmClick);
        // The decoration is given the same option list as the adapter.
        binding.listView.addItemDecoration(new PostJobBoonItemDecoration(boonList));
        boonAdapter = new PostJobBoonAdapter(this);
        boonAdapter.setListWithSelection(boonList, defaultValue);
        binding.listView.setAdapter(boonAdapter);
    }
    
    @Override
    public void finish() {
        // boonAdapter is still null when initData closes early, because finish runs before
        // initView creates it.
        String selected = boonAdapter == null ? null : boonAdapter.getSelectedValues();
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(selected)) {
            intent.putExtra("extra", selected);
            // The selected items themselves are sent as JSON, next to the plain values in "extra".
            String result = JsonUtils.toJson(boonAdapter.getSelectedItems().values());
            intent.putExtra("result", result);
        }
        setResult(RESULT_OK, intent);
        super.finish();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPostJobInputBoonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.navTitleLayout);
        initData();
        initView();
    }
    
}
