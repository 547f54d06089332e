/*
 * Lets the user fill in or change two resume fields, resume tags and a personal evaluation, then
 * submits them to the server. onCreate reads the intent extras. If no evaluation parameters were
 * passed in, it loads them from the server before building the two rows; otherwise it builds the
 * rows straight away. Tapping a row opens an editor screen through resultLauncher, and
 * handleResult writes the returned values back into that row. Submit checks required rows, sends
 * each row's value keyed by its type, and on success either jumps to the resume detail in the
 * registration flow or returns RESULT_OK to the caller. Back press compares the rows against a
 * JSON snapshot to decide whether to ask before leaving.
 */
package com.syravio.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.punch.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResumeRegEvaluationBinding;
import com.syravio.job.adapter.ResumeRegAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.ResumeRegEvaluationParamTo;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.widget.dialog.JYConfirmPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.JsonUtils;
import app.common.RecyclerViewUtils;
import app.common.ClickThrottle;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApiService;

/**
 * 填写或修改个人评价界面
 */

public class ResumeRegEvaluationActivity extends BaseActivity {

    /**
     * View binding, inflated first in onCreate; every view access below goes through it.
     */
    public ActivityResumeRegEvaluationBinding b;
    public ResumeRegAdapter adapter;
    /**
     * Built when the field is initialised and shared by both the parameter load and the submit
     * call.
     */
    public JobApiService resumeApi = ApiClient.createService(JobApiService.class);

    //原始内容，用来判断退出时是否需要提示保存
    public String originalContent;
    /**
     * Read from the "isFormReg" extra; it picks which path runs after a successful submit.
     */
    public boolean formReg;//来自简历注册流程时为true
    public ResumeRegPerResultTo resumeResult;//注册简历返回结果
    /**
     * Comes from the intent or from the server load; supplies the tojob value both editors need,
     * the pingjia option list and the rows' starting values.
     */
    public ResumeRegEvaluationParamTo evaluationParams;//评价参数

    /**
     * Both editor screens report back through this launcher into handleResult, which matches the
     * result to its row by the returned position.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public void doOnBackPressed() {
        //内容有修改时需要提示
        String newContent = JsonUtils.toJson(adapter.getData());
        // originalContent stays null until populateList has run, for example while the load is
        // pending or after it failed, so back then leaves without asking; once the rows exist, any
        // edit makes the JSON differ and a confirm popup appears whose confirm action calls
        // finish.
        if (originalContent != null && !TextUtils.equals(newContent, originalContent)) {
            //退出前提示
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView(this, null, "退出将不保存已编辑的内容，确认要退出吗？", "退出", this::finish)
                            .setConfirmColor(Color.BLACK)
                            .setCancelColor(Color.BLACK)
                    )
                    .show();
        } else {
            super.doOnBackPressed();
        }
    }

    /**
     * item点击，进入编辑
     */
    private void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
        // Repeated taps on the same view are dropped, so an editor is not launched twice.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }

        openItemEditor(position);
    }

    /**
     * 递交评价参数
     */
    private void onSubmitClick(View view) {

        // On failure checkInput has already switched to edit mode and scrolled to the first empty
        // required row.
        if (!checkInput()) {
            return;
        }

        //整理表单
        Map<String, String> params = new HashMap<>();
        List<ResumeRegInputTo> listData = adapter.getData();
        for (ResumeRegInputTo item : listData) {
            // A row's extra wins over its content, and rows with both empty are left out; e.g. a
            // tags row with extra "x" and content "y" sends only "x" under the key "tabtags".
            if (!TextUtils.isEmpty(item.getExtra())) {
                params.put(item.getType(), item.getExtra());
            } else if (!TextUtils.isEmpty(item.getContent())) {
                params.put(item.getType(), item.getContent());
            }
        }

        // submitEvaluation adds the user and resume ids to this same map before sending.
        submitEvaluation(params);
    }

    /**
     * 处理返回结果
     */
    private void handleResult(ActivityResult result) {
        // The editor returns "result", "position" and "extra"; a missing position defaults to -1,
        // getItemOrNull then returns null and nothing changes.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String res = result.getData().getStringExtra("result");
            int position = result.getData().getIntExtra("position", -1);
            String extra = result.getData().getStringExtra("extra");
            ResumeRegInputTo item = adapter.getItemOrNull(position);
            if (item != null) {
                item.setContent(res);
                //名字项不更新extra
                if (!TextUtils.equals("p_name", item.getType())) {
                    item.setExtra(extra);
                }
                // Replacing the item at its position refreshes that row on screen.
                adapter.setData(position, item);
            }
        }
    }

    /**
     * 进入编辑
     */
    private void openItemEditor(int position) {
        ResumeRegInputTo item = adapter.getItem(position);
        // Only the two row types built in populateList open an editor; any other type does
        // nothing.
        switch (item.getType()) {
            case "tabtags":
                //简历标签
                Intent jobIntent = new Intent(this, ResumeRegInputJobActivity.class);
                jobIntent.putExtra("default", item);
                jobIntent.putExtra("position", position);
                // The tag editor is told to allow at most 5 tags.
                jobIntent.putExtra("maxLimit", 5);
                String tojob = evaluationParams.getTojob();
                // The check runs after the intent is built, so without an expected job only a
                // toast appears and nothing is launched.
                if (TextUtils.isEmpty(tojob)) {
                    showToast("请先填写期望职位");
                    return;
                }
                jobIntent.putExtra("readyKey", tojob);
                resultLauncher.launch(jobIntent);
                break;
            case "p_pingjia":
                //个人评价
                Intent evaluationIntent = new Intent(this, PostJobInputDescriptionActivity.class);
                evaluationIntent.putExtra("title", item.getTitle());
                evaluationIntent.putExtra("hint", item.getHint());
                evaluationIntent.putExtra("default", item.getContent());
                evaluationIntent.putExtra("position", position);
                // The option list is copied into an ArrayList so it can travel as a Serializable
                // extra.
                evaluationIntent.putExtra("list", new ArrayList<>(evaluationParams.getPingjia()));
                evaluationIntent.putExtra("type", item.getType());
                String jobstr = evaluationParams.getTojob();
                if (TextUtils.isEmpty(jobstr)) {
                    showToast("请先填写期望职位");
                    return;
                }
                // The expected job is passed under "AIKeyWork" for the description editor.
                evaluationIntent.putExtra("AIKeyWork", jobstr);
                resultLauncher.launch(evaluationIntent);
                break;
        }
    }


    /**
     * 提交评价表单
     */
    private void submitEvaluation(Map<String, String> params) {
        // The loading indicator shown here is closed on every response path except when the screen
        // is already finishing.
        showLoading();

        // Put after the row values, so these keys overwrite any row whose type has the same name.
        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("mobile", UserSession.getInstance().getMobile());
        //有简历结果时附带tables_id和person_id
        if (resumeResult != null) {
            params.put("tables_id", resumeResult.getTables_id());//tables_id 简历id
            params.put("person_id", resumeResult.getPerson_id());//人才库id
        }

        resumeApi.saveTabTagsMap(params).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                // A reply that arrives after the screen started finishing is ignored.
                if (isFinish()) {
                    return;
                }
                if (response.body() != null && response.body().isSuccess()) {
                    closeLoading();
                    //跳转到简历详情
                    if (formReg) {
                        // Closes the registration screens down to and including ResumeRegActivity,
                        // then opens the resume detail marked as coming from registration.
                        com.blankj.utilcode.util.ActivityUtils.finishToActivity(ResumeRegActivity.class, true);
                        Intent regDetailIntent = new Intent(ResumeRegEvaluationActivity.this, MyResumeDetailActivity.class);
                        regDetailIntent.putExtra("isFormReg", true);
                        startActivity(regDetailIntent);
                    } else {
                        //返回编辑界面
                        Intent intent = new Intent();
                        // The caller only receives RESULT_OK with an empty intent, no field
                        // values.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    closeLoading();
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("提交失败，请重试！");
            }
        });
    }

    /**
     * 填充评价列表
     */
    private void populateList() {
        List<ResumeRegInputTo> list = new ArrayList<>();
        // Without parameters both rows start empty with only their hints; with parameters they
        // start from the server's tabtags and p_pingjia values.
        if (evaluationParams == null) {
            //简历标签
            list.add(new ResumeRegInputTo("tabtags", "简历标签", "填写简历标签", true));
            //个人评价
            list.add(new ResumeRegInputTo("p_pingjia", "个人评价", "填写个人评价", true));

        } else {

            //简历标签
            list.add(new ResumeRegInputTo("tabtags",
                    "简历标签",
                    evaluationParams.getTabtags(),
                    "填写简历标签",
                    true));

            //个人评价
            list.add(new ResumeRegInputTo("p_pingjia",
                    "个人评价",
                    evaluationParams.getP_pingjia(),
                    "填写个人评价",
                    true));

        }

        adapter.setList(list);
        // The snapshot is taken from the adapter right after setList, so an immediate back press
        // finds no change.
        originalContent = JsonUtils.toJson(adapter.getData());

        // The submit button is made visible here, once the rows exist.
        b.textView.setVisibility(View.VISIBLE);//按钮也要显示
    }

    /**
     * 必填项是否全部填写
     */
    private boolean checkInput() {
        // Only rows whose isAllowEmpty is false are checked, and the first empty one stops the
        // loop.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ResumeRegInputTo item = adapter.getData().get(i);
            if (!item.isAllowEmpty()) {
                if (TextUtils.isEmpty(item.getContent())) {
                    adapter.setEditMode(true);
                    //滚动到顶部特定item
                    RecyclerViewUtils.smoothScrollToPositionTop(b.recyclerView, i + adapter.getHeaderLayoutCount());
                    return false;
                }
            }
        }
        return true;
    }

    private void initData() {
        // A launch without any extras is treated as a parameter error.
        if (getIntent() == null || getIntent().getExtras() == null) {
            showToast("参数错误");
            finish();
        }
        // Both serialized extras are optional; a null result drops the ids and null parameters
        // trigger the server load.
        resumeResult = (ResumeRegPerResultTo) getIntent().getSerializableExtra("result");
        formReg = getIntent().getBooleanExtra("isFormReg", false);
        evaluationParams = (ResumeRegEvaluationParamTo) getIntent().getSerializableExtra("evaluationParams");
    }

    private void initView() {
        adapter = new ResumeRegAdapter();
        adapter.setOnItemClickListener(this::onItemClick);

        b.recyclerView.setAdapter(adapter);

        b.textView.setOnClickListener(this::onSubmitClick);
    }

    /**
     * 获得评价参数，标签和评价的选项
     */
    public final void loadEvaluationParams() {
        showLoading();

        String userId = UserSession.getInstance().getUserId();
        // Without a resume result both ids are left out, as in the submit
        String tables_id = resumeResult == null ? null : resumeResult.getTables_id();//tables_id 简历id
        String person_id = resumeResult == null ? null : resumeResult.getPerson_id();//人才库id

        // The ids are null when there is no resume result.
        resumeApi.getTabTagsParam(userId,tables_id,person_id).enqueue(new Callback<MessageTo<ResumeRegEvaluationParamTo>>() {
            @Override
            public void onResponse(Call<MessageTo<ResumeRegEvaluationParamTo>> call, Response<MessageTo<ResumeRegEvaluationParamTo>> response) {
                if (isFinish()) {
                    return;
                }
                if (response.body() != null && response.body().isSuccess()) {
                    closeLoading();

                    // The server data replaces any earlier parameters; populateList then rebuilds
                    // both rows and the back-press snapshot.
                    evaluationParams = response.body().getData();

                    //填充表单
                    populateList();
                } else {
                    closeLoading();
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<ResumeRegEvaluationParamTo>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                // On a failed load no rows are built, so the submit button stays as the layout
                // left it.
                showToast("请求失败！");
            }
        });
    }

    @Override
    public int navigationBarColor() {
        return R.color.alert_red;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityResumeRegEvaluationBinding.inflate(getLayoutInflater());

        // Activity result launchers must be registered while the activity is being created, before
        // it is started, hence this early call.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleResult
        );
        setContentView(b.getRoot());
        initToolBar(b.toolbarBinding.toolbar);
        b.toolbarBinding.title.setText("个人评价");
        b.toolbarBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.alert_red));

        initData();
        // initData closes the screen when its extras are missing
        if (isFinishing()) {
            return;
        }

        initView();

        // Rows are built only after the parameters are known, either passed in or fetched.
        if (evaluationParams == null) {
            //没有传进来评价参数，则先获取评价参数
            loadEvaluationParams();
        } else {
            //填充表单
            populateList();
        }
    }
}
