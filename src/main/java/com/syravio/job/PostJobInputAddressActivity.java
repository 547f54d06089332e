/*
 * Lets the user pick one city from a two-column province/city list and returns it as "result". The
 * "listJson" extra is parsed into provinces, each holding a list of city names. A tapped province
 * fills the city column, and the "default" extra preselects the matching city. Both header buttons
 * and any other close go through the finish override, which always sets RESULT_OK on the incoming
 * intent, so the caller's own extras come back with the result.
 */
package com.syravio.job;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.common.JsonUtils;
import app.common.RecyclerViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPostJobInputAddressBinding;
import com.syravio.job.adapter.PostJobAddressOneAdapter;
import com.syravio.job.adapter.PostJobAddressTwoAdapter;
import com.syravio.module.job.PostJobAddressTo;

import java.util.List;

/**
 * 输入地址页面
 */
public class PostJobInputAddressActivity extends BaseActivity {
    public ActivityPostJobInputAddressBinding binding;
    public PostJobAddressOneAdapter provinceAdapter;
    public PostJobAddressTwoAdapter cityAdapter;
    /**
     * Parsed province list; the position of a tapped province indexes straight into it.
     */
    public List<PostJobAddressTo> addressList;
    
    private void onCancelClick(View v) {
        finish();
    }
    
    private void onConfirmClick(View v) {
        // Confirm and cancel both close through finish, so either returns the current selection.
        finish();
    }
    
    private void onProvinceClick(BaseQuickAdapter adapter, View view, int position) {
        provinceAdapter.setSelectedPosition(position);
        PostJobAddressTo to = addressList.get(position);
        // Changing province replaces the city column with that province's cities.
        cityAdapter.setList(to.getList());
    }
    
    private void onCityClick(BaseQuickAdapter adapter, View view, int position) {
        cityAdapter.setSelectedPosition(position);
    }
    
    private void initView() {
        binding.iconView.setOnClickListener(this::onCancelClick);
        binding.addressText.setOnClickListener(this::onConfirmClick);
        provinceAdapter = new PostJobAddressOneAdapter();
        provinceAdapter.setOnItemClickListener(this::onProvinceClick);
        binding.firstList.setAdapter(provinceAdapter);
        cityAdapter = new PostJobAddressTwoAdapter();
        cityAdapter.setOnItemClickListener(this::onCityClick);
        binding.secondList.setAdapter(cityAdapter);
    }
    
    @Override
    public void finish() {
        // The launching intent is reused as the result, so its extras come back to the caller;
        // "result" is added only when a city is selected, and RESULT_OK is set even when none is.
        String result = cityAdapter.getSelectedItem();
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(result)) {
            intent.putExtra("result", result);
        }
        setResult(RESULT_OK, intent);
        super.finish();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPostJobInputAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.navTitleLayout);
        // Adapters must exist before the data is loaded, and before the error path below calls
        // finish, which reads cityAdapter.
        initView();
        String defaultValue = getIntent().getStringExtra("default");
        String json = getIntent().getStringExtra("listJson");
        addressList = JsonUtils.parseList(json, PostJobAddressTo.class);
        boolean selected = false;
        if (addressList != null && addressList.size() > 0) {
            provinceAdapter.setList(addressList);
            if (TextUtils.isEmpty(defaultValue)) {
                cityAdapter.setList(addressList.get(0).getList());
            } else {
                // The inner break only leaves the city loop; the outer loop keeps scanning, so if
                // a city name appears under several provinces the last match ends up selected.
                for (int i = 0; i < addressList.size(); i++) {
                    List<String> list = addressList.get(i).getList();
                    for (int j = 0; j < list.size(); j++) {
                        if (TextUtils.equals(defaultValue, list.get(j))) {
                            selected = true;
                            provinceAdapter.setSelectedPosition(i);
                            cityAdapter.setList(addressList.get(i).getList());
                            cityAdapter.setSelectedPosition(j);
                            RecyclerViewUtils.smoothScrollToPositionTop(binding.secondList, j);
                            break;
                        }
                    }
                }
                // A default that matches no city shows the first province's cities with nothing
                // selected.
                if (!selected) {
                    cityAdapter.setList(addressList.get(0).getList());
                }
            }
        } else {
            // A missing or empty list closes the screen; finish still returns RESULT_OK without a
            // result.
            showToast("数据错误！");
            finish();
        }
    }
    
}
