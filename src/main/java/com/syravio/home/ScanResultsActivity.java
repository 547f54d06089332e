/*
 * Shows a scanned text result: onCreate inflates the layout, titles and sets up the toolbar, then
 * initView copies the "text" extra into the view.
 */
package com.syravio.home;

import android.os.Bundle;

import app.punch.UserSession;

import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityScanresultsBinding;

/**
 * 描述：扫描结果
 */
public class ScanResultsActivity extends BaseActivity {

    public ActivityScanresultsBinding binding;

    /**
     * 文本
     */
    public String text;


    private void initView() {
        // A missing extra leaves text null, which TextView shows as empty.
        text = getIntent().getStringExtra("text");
        binding.txt.setText(text);
    }


    @Override
    public int navigationBarColor() {
        return R.color.windowBackground;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanresultsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mUserHelper = UserSession.getInstance();
        binding.toolbar.title.setText("扫描结果");
        initToolBar(binding.toolbar.toolbar);
        initView();
    }
}
