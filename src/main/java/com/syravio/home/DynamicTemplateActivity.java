/*
 * Fetches the current role's text templates into a pull-to-refresh list and returns the tapped one
 * to the caller under the "result" extra. A tapped item containing both "{{" and "}}" first goes
 * to TemplateInputActivity. The text that screen returns is passed back in place of the template.
 * Refreshing repeats the same request, and loading more is turned off.
 */
package com.syravio.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityDynamicTemplateBinding;
import com.syravio.home.adapter.DynamicTemplateAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.widget.DefaultRefreshHeader;

import java.util.List;

import app.api.ApiClient;
import app.api.JobApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择动态文案模板，选中后返回结果
 */
public class DynamicTemplateActivity extends BaseActivity {

    /**
     * Created when the activity is constructed; requestList is its only user here.
     */
    public JobApiService apiService = ApiClient.createService(JobApiService.class);
    private DynamicTemplateAdapter adapter;
    private ActivityDynamicTemplateBinding binding;
    private ActivityResultLauncher launcher;

    @Override
    public int navigationBarColor() {
        return R.color.white;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDynamicTemplateBinding.inflate(getLayoutInflater());
        // AndroidX requires registration before the activity reaches STARTED, so it happens in
        // onCreate; results arrive in onLaunchResult.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLaunchResult);
        setContentView(binding.getRoot());
        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.title.setText("选择文案");

        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        initView();
        requestList();
    }

    private void initView() {
        adapter = new DynamicTemplateAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // The request always returns the full list, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.setAdapter(adapter);

    }

    /**
     * 请求列表
     */
    private void requestList() {
        // Uses the current user's role key; the body wraps the template strings in a MessageTo.
        apiService.getHtTemplates(mUserHelper.getRoleKey()).enqueue(new Callback<MessageTo<List<String>>>() {
            @Override
            public void onFailure(Call<MessageTo<List<String>>> call, Throwable t) {
                // The response can arrive after the screen has closed, so views are left untouched
                // then.
                if (binding == null || isFinish()) return;
                binding.refreshLayout.finishRefresh();
                showToast("获取列表失败，请刷新重试！");
            }

            @Override
            public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                if (binding == null || isFinish()) return;
                binding.refreshLayout.finishRefresh();
                // A null body or a failed MessageTo shows the server message and keeps the current
                // list.
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                    return;
                }
                adapter.setList(response.body().getData());


                // The empty view is attached only after the first successful load, so it does not
                // show while the first request is running.
                if (adapter.getEmptyLayout() == null) {
                    adapter.setEmptyView(R.layout.layout_resume_mode_empty);
                }
            }
        });
    }

    /**
     * The adapter parameter shadows the field; the item is read through the field.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String item = this.adapter.getItem(position);
        if (TextUtils.isEmpty(item)) {
            showToast("请选择文案");
            return;
        }

        // "Hello {{name}}" opens the input screen, while "Hello" is returned at once; order is not
        // checked, so "}}a{{" also counts.
        if (item.contains("{{") && item.contains("}}")) {
            Intent intent = new Intent(this, TemplateInputActivity.class);
            intent.putExtra("template", item);
            launcher.launch(intent);
        } else {
            finishWithResult(item);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestList();
    }

    /**
     * A cancelled input screen, or one with no data, leaves this screen open so another template
     * can be chosen.
     */
    private void onLaunchResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String text = result.getData().getStringExtra("result");
            finishWithResult(text);
        }

    }

    /**
     * Uses the same "result" key that is read back from TemplateInputActivity.
     */
    private void finishWithResult(String text) {
        Intent intent = new Intent();
        intent.putExtra("result", text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
