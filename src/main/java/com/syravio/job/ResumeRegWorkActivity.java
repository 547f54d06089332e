/*
 * Collects one work-experience entry as five input rows (date range, post, company, salary,
 * description) and saves it through savePerWork. onCreate reads the intent extras, wires the
 * adapter and listeners, then fills the rows, either blank or from an existing item, and snapshots
 * them as JSON. Taps are routed by row type to pickers, dialogs or child activities, which write
 * back into the row at the same adapter position. Saving validates the rows and builds a string
 * map. On success it stores the returned work_id and refreshes the snapshot, then either opens the
 * evaluation page or returns RESULT_OK.
 */
package com.syravio.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.punch.UserSession;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResumeRegWorkBinding;
import com.syravio.job.adapter.ResumeRegWorkAdapter;
import com.syravio.module.job.ResumeRegEvaluationParamTo;
import com.syravio.module.job.ResumeRegInitTo;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.module.job.ResumeRegWorkResultTo;
import com.syravio.module.search.ResumeWorkItemTo;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.SalaryInputDialog;
import com.syravio.widget.SalaryPickerBuilder;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.lxj.xpopup.XPopup;

import app.common.PickerData;
import app.common.JsonUtils;
import app.common.RecyclerViewUtils;
import app.common.ClickThrottle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApiService;

/**
 * 工作经历填写
 */
public class ResumeRegWorkActivity extends BaseActivity {

    private ActivityResumeRegWorkBinding binding;
    /**
     * Read from the "filter" extra; supplies the inclusive work_year bounds for the date pickers,
     * pingjia for the evaluation page and workmoban for the description editor.
     */
    private ResumeRegInitTo initParams;
    /**
     * Read from the "result" extra; supplies tables_id and person_id on every submit and is
     * forwarded to the evaluation page.
     */
    private ResumeRegPerResultTo performResult;
    /**
     * True inside the registration flow: the evaluation button stays visible, row lines are
     * hidden, and a successful save opens the evaluation page instead of returning a result.
     */
    private boolean isFormReg;
    /**
     * Holds the input rows; a row's adapter position is the key that every editor (pickers,
     * dialogs, child activities) uses to write its value back.
     */
    private ResumeRegWorkAdapter adapter;
    /**
     * Shared by the name editor and the description editor; the child returns the row's
     * "position", so one callback can serve both.
     */
    private ActivityResultLauncher resultLauncher;
    /**
     * The "item" extra; non-null means edit mode, which pre-fills the rows, supplies workId and
     * lets the time pickers preselect the stored dates.
     */
    private ResumeWorkItemTo workItem;

    // 用于保存进入页面时的数据快照，判断是否有变化，有变化才提示
    private String originalSnapshot;

    private JobApiService apiService = ApiClient.createService(JobApiService.class);
    /**
     * 当前的workId，不为空时随提交参数一起提交
     */
    private String workId;

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityResumeRegWorkBinding.inflate(getLayoutInflater());
        // registerForActivityResult has to be called while the activity is being created, before
        // it reaches STARTED, so the launcher is registered here rather than when an editor is
        // opened.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.llNavTitle);

        // Order matters: initView reads isFormReg set by initData, and initInputItems fills the
        // adapter that initView creates.
        initData();
        initView();
        initInputItems();
    }

    @Override
    public void doOnBackPressed() {

        // Compares the JSON of the current rows with the snapshot taken when the rows were first
        // filled or last saved. Only a difference asks for confirmation before leaving.
        String currentContent = JsonUtils.toJson(adapter.getData());
        if (!TextUtils.equals(currentContent, originalSnapshot)) {

            // 有内容编辑之后提示
            new XPopup.Builder(this).isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView(this, null, "退出将不保存已编辑的内容，确认要退出吗？",
                            "退出", this::finish).setCancelColor(Color.BLACK).setConfirmColor(Color.BLACK))
                    .show();
        } else {
            super.doOnBackPressed();
        }
    }

    /**
     * Pulls the four extras into fields; any missing extras, or a missing "result" or "filter",
     * show a toast and finish.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            showToast("参数错误");
            finish();
            return;
        }

        initParams = (ResumeRegInitTo) intent.getSerializableExtra("filter");
        performResult = (ResumeRegPerResultTo) intent.getSerializableExtra("result");
        isFormReg = intent.getBooleanExtra("isFormReg", false);
        workItem = (ResumeWorkItemTo) intent.getSerializableExtra("item");
        // Keeping the existing id makes submitForm send work_id, so the save updates this entry
        // instead of creating a new one.
        if (workItem != null) {
            // 编辑模式
            workId = workItem.getWork_id();
        }

        if (performResult == null || initParams == null) {
            showToast("参数错误");
            finish();
        } else  {
            // salaryOptions is created only when both required extras are present; the salary
            // editors depend on it.
            salaryOptions = new PickerData();
        }
    }

    private void initView() {
        // Outside the registration flow the evaluation button is hidden and the title action is
        // relabelled as the finish button, while still calling onSaveClick.
        if (!isFormReg) {
            // 非表单填写状态，隐藏评测按钮
            binding.tvSubTitle.setVisibility(View.GONE);
            binding.tvNavTitle.setText("完成");
        }

        adapter = new ResumeRegWorkAdapter();
        adapter.setLineVisible(!isFormReg);
        // Only the start and end time cells inside a row are child-click targets; a tap anywhere
        // else on a row goes to onItemClick.
        adapter.addChildClickViewIds(R.id.cl_edu_time_start, R.id.cl_edu_time_end);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.rvTags.setAdapter(adapter);

        binding.icon.setOnClickListener(this::onBackClick);
        binding.tvSubTitle.setOnClickListener(this::onEvaluationClick);
        binding.tvNavTitle.setOnClickListener(this::onSaveClick);
    }

    /**
     * Builds the fixed row list. For the date row the start date is the row's content and the end
     * date its extra; other rows keep their value in content. Edit mode passes the stored values,
     * and a date that can't be split into two parts leaves the date row blank.
     */
    private void initInputItems() {

        List<ResumeRegInputTo> data = new ArrayList<>();
        if (workItem == null) {
            // add 模式
            data.add(new ResumeRegInputTo("word_date", "在职时间", "请选择"));
            data.add(new ResumeRegInputTo("work_post", "职位名称", "如：会计"));
            data.add(new ResumeRegInputTo("work_company", "公司名称", "如：****电子有限公司"));
            data.add(new ResumeRegInputTo("work_salary", "当时月薪", "如：6000"));
            data.add(new ResumeRegInputTo("work_reason", "工作描述（限1000字）", "如：项目策划及实施", true));
        } else {
            // 编辑模式
            String[] arr = splitDateRange(workItem.getWord_date());
            if (arr == null) {
                data.add(new ResumeRegInputTo("word_date", "在职时间", "请选择"));
            } else {
                data.add(new ResumeRegInputTo("word_date", "在职时间", arr[0], "请选择", arr[1]));
            }
            data.add(new ResumeRegInputTo("work_post", "职位名称", workItem.getWork_post(), "如：会计"));
            data.add(new ResumeRegInputTo("work_company", "公司名称", workItem.getWork_company(), "如：****电子有限公司"));
            data.add(new ResumeRegInputTo("work_salary", "当时月薪", workItem.getWork_salary(), "如：6000"));
            data.add(new ResumeRegInputTo("work_reason", "工作描述（限1000字）", workItem.getWork_reason(), "如：项目策划及实施", true));
        }

        adapter.setList(data);

        // 保存初始数据快照
        originalSnapshot = JsonUtils.toJson(adapter.getData());
    }

    /**
     * 分割一个时间范围，使用"-" 或是"－"分割
     */
    private String[] splitDateRange(String s) {
        if (!TextUtils.isEmpty(s)) {
            String[] arr = null;
            if (s.contains("-")) {
                arr = s.split("-");
            } else if (s.contains("\uff0d")) {
                arr = s.split("\uff0d");
            }

            if (arr != null && arr.length == 2) {
                return arr;
            }
        }

        return null;
    }

    /**
     * Linear scan returning the first row whose type matches, or -1 when the adapter isn't built,
     * the type is empty or no row matches.
     */
    private int indexOfType(String type) {
        if (adapter == null || TextUtils.isEmpty(type)) {
            return -1;
        }

        for (int i = 0; i < adapter.getData().size(); i ++) {
            ResumeRegInputTo item = adapter.getItem(i);
            if (TextUtils.equals(type, item.getType())) {
                return i;
            }
        }

        return -1;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Throttled per view, so a fast double tap can't open two pickers.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }

        if (view.getId() == R.id.cl_edu_time_start) {
            // 开始时间
            showStartTimePicker(position);
        } else if (view.getId() == R.id.cl_edu_time_end) {
            // 结束时间
            showEndTimePicker(position);
        }
    }

    /**
     * Row taps go to the type-specific editor; the date row has no case in onItemEdit and is
     * edited only through its two time cells.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }

        onItemEdit(position);
    }

    private void onBackClick(View v) {
        doOnBackPressed();
    }

    // 前往评测问卷填写
    private void onEvaluationClick(View v) {
        String regParam = getIntent().getStringExtra("regParams");
        Map<String, String> params = JsonUtils.parseMap(regParam, String.class);
        if (params == null) {
            params = new HashMap<>();
        }
        Intent intent = new Intent(this, ResumeRegEvaluationActivity.class);
        intent.putExtra("result", performResult);
        intent.putExtra("isFormReg", true);
        ResumeRegEvaluationParamTo evaluationParam = new ResumeRegEvaluationParamTo();
        evaluationParam.setPingjia(initParams.getPingjia());
        evaluationParam.setTojob(params.get("tojob"));
        intent.putExtra("evaluationParams", evaluationParam);
        startActivity(intent);
    }

    /**
     * Validation runs first and stops on the first invalid row. The date row is sent as two keys:
     * word_date from content (start) and word_date2 from extra (end, possibly the "至今" option).
     * Other rows send extra when set, otherwise content, and are left out when both are empty.
     */
    private void onSaveClick(View v) {
        if (!checkInput()) {
            return;
        }

        // 保存用户输入的数据
        Map<String, String> params = new HashMap<>();
        for (ResumeRegInputTo item : adapter.getData()) {
            if (TextUtils.equals("word_date", item.getType())) {
                params.put("word_date", item.getContent());
                params.put("word_date2", item.getExtra());
            } else {
                if (!TextUtils.isEmpty(item.getExtra())) {
                    params.put(item.getType(), item.getExtra());
                } else if(!TextUtils.isEmpty(item.getContent())) {
                    params.put(item.getType(), item.getContent());
                }
            }
        }

        submitForm(params);
    }

    /**
     * Adds the identity fields to the map built by onSaveClick. work_id is included only once an
     * id is known, from the edited item or from an earlier successful save, so a second save
     * updates the same entry.
     */
    private void submitForm(Map<String, String> params) {
        showLoading();

        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("tables_id", performResult.getTables_id());
        params.put("person_id", performResult.getPerson_id());
        if (!TextUtils.isEmpty(workId)) {
            params.put("work_id", workId);
        }

        // The request is asynchronous; Retrofit on Android delivers both callbacks on the main
        // thread, so the UI can be touched directly.
        apiService.savePerWork(params)
                .enqueue(new Callback<ResumeRegWorkResultTo>() {
                    @Override
                    public void onFailure(Call<ResumeRegWorkResultTo> call, Throwable t) {
                        // The activity may have been closed while the request was in flight;
                        // touching the loading view or toasts afterwards is skipped.
                        if (isFinish()) {
                            return;
                        }
                        closeLoading();
                        showToast("提交失败，请重试！");
                    }

                    @Override
                    public void onResponse(Call<ResumeRegWorkResultTo> call, Response<ResumeRegWorkResultTo> response) {

                        if (isFinish()) {
                            return;
                        }

                        closeLoading();

                        // body() is null for non-2xx responses, so both that and an unsuccessful
                        // body show the server message and keep the form open.
                        if (response.body() == null || !response.body().isSuccess()) {
                            showToastByResponseMsg(response);
                            return;
                        }

                        // Storing the returned id means a later save from this page, such as after
                        // coming back from the evaluation page, updates instead of inserting.
                        workId = response.body().getWork_id();
                        // Refreshing the snapshot makes the saved values the new baseline, so
                        // leaving afterwards doesn't ask for confirmation.
                        originalSnapshot = JsonUtils.toJson(adapter.getData());

                        if (isFormReg) {
                            // 表单填写， 跳转评测填写
                            String regParam = getIntent().getStringExtra("regParams");
                            // Only tojob is read from the merged map, so putAll matters only if
                            // this page's keys include tojob; on equal keys this page's values
                            // win.
                            Map<String, String> regParams = JsonUtils.parseMap(regParam, String.class);
                            if (regParams == null) {
                                regParams = new HashMap<>();
                            }
                            // 合并本页提交的内容
                            regParams.putAll(params);
                            Intent intent = new Intent(ResumeRegWorkActivity.this,
                                    ResumeRegEvaluationActivity.class);
                            intent.putExtra("result", performResult);
                            intent.putExtra("isFormReg", true);
                            ResumeRegEvaluationParamTo evaluationParam = new ResumeRegEvaluationParamTo();
                            evaluationParam.setPingjia(initParams.getPingjia());
                            evaluationParam.setTojob(regParams.get("tojob"));
                            intent.putExtra("evaluationParams", evaluationParam);
                            startActivity(intent);
                        } else {
                            // 单独条目编辑， 直接返回上级页面
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * Walks rows in display order and stops at the first invalid one, switching the adapter to
     * edit mode and scrolling it to the top; the header count is added because header views shift
     * row positions in the RecyclerView. A date row that isn't allowed empty needs both start and
     * end; other rows check only content.
     */
    private boolean checkInput() {
        for (int i = 0; i < adapter.getData().size(); i ++) {
            ResumeRegInputTo item = adapter.getData().get(i);
            if (TextUtils.equals("word_date", item.getType()) && !item.isAllowEmpty()) {
                if (TextUtils.isEmpty(item.getContent()) || TextUtils.isEmpty(item.getExtra())) {
                    // 开始时间和结束时间有一个为空，则不可以确定
                    adapter.setEditMode(true);
                    RecyclerViewUtils.smoothScrollToPositionTop(binding.rvTags, i + adapter.getHeaderLayoutCount());
                    return false;
                }
            } else if (!item.isAllowEmpty() && TextUtils.isEmpty(item.getContent())) {
                adapter.setEditMode(true);
                RecyclerViewUtils.smoothScrollToPositionTop(binding.rvTags, i + adapter.getHeaderLayoutCount());
                return false;
            }
        }

        return true;
    }

    /**
     * Result from the name or description editor. The row is found by the returned "position";
     * getItemOrNull returns null for the -1 default or an out-of-range index, so such results are
     * dropped. Both content and extra are overwritten, so extra becomes null if the editor didn't
     * send it.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
            return;
        }

        String content = result.getData().getStringExtra("result");
        int position = result.getData().getIntExtra("position", -1);
        String extra = result.getData().getStringExtra("extra");
        ResumeRegInputTo item = adapter.getItemOrNull(position);
        if (item != null) {
            item.setContent(content);
            item.setExtra(extra);
            adapter.setData(position, item);
        }
    }

    /**
     * Chooses the editor by row type: name editor for post and company, salary picker or dialog
     * for salary, description editor for the description; other types do nothing.
     */
    private void onItemEdit(final int position) {
        ResumeRegInputTo item = adapter.getItem(position);

        // 开始编辑
        switch (item.getType()) {
            case "work_company":
            case "work_post": {
                Intent intent = new Intent(this, ResumeRegInputNameActivity.class);
                intent.putExtra("default", item);
                intent.putExtra("position", position);
                resultLauncher.launch(intent);
                break;
            }
            case "work_salary":
                onSalaryItemClick(position);
                break;
            case "work_reason": {
                Intent intent = new Intent(this, PostJobInputDescriptionActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("hint", item.getHint());
                intent.putExtra("default", item.getContent());
                intent.putExtra("position", position);
                intent.putExtra("maxLength", 1000);
                // Copied into an ArrayList so the list can be passed as a Serializable extra.
                intent.putExtra("list", new ArrayList<>(initParams.getWorkmoban()));
                intent.putExtra("type", item.getType());

                // 职位名称作为AI生成工作描述的关键词
                String work_post = "";
                // The description editor needs the post name; a missing post row or empty post
                // blocks opening it with a toast.
                int index = indexOfType("work_post");
                ResumeRegInputTo workPostItem = adapter.getItemOrNull(index);
                if (workPostItem == null) {
                    work_post = "";
                } else {
                    work_post = workPostItem.getContent();
                }

                if (TextUtils.isEmpty(work_post)) {
                    showToast("请先填写职位名称！");
                    return;
                }

                intent.putExtra("AIKeyWork", work_post);

                resultLauncher.launch(intent);
                break;
            }
        }
    }

    /**
     * 工作经验开始时间
     */
    private OptionsPickerView startTimePicker;
    /**
     * 工作经验结束时间
     */
    private OptionsPickerView endTimePicker;

    /**
     * Wheel data built once and reused: the year lists hold labels like "2021年", and each entry of
     * the month lists is the list of month labels for the year at the same index.
     */
    private List startYears;
    private List startMonths;
    private List endYears;
    private List endMonths;

    /**
     * 构建月份列表，从1月到monthCount月
     * @param monthCount
     * @return
     */
    private List buildMonthList(int monthCount) {
        List months = new ArrayList<>();
        for (int i = 1; i <= monthCount; i ++) {
            months.add(i + "月");
        }
        return months;
    }

    /**
     * 参数中传入的是纯年份信息，如2022,2023..
     * 构建需要的年份和每个年份包含的月份数量
     * 如果年份等于当前年份，则月份需要截止到当前月，如果当前月是7月，则月份从1-7月
     * 如果不等于当前年份，则月份为1-12月
     */
    private void initStartTimeOptions() {

        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;

        if (startYears == null
                && initParams != null
                && initParams.getWork_year().size() == 2) {

            startYears = new ArrayList<>();
            startMonths = new ArrayList<>();
            for (int year = initParams.getWork_year().get(0);
                 year <= initParams.getWork_year().get(1);
                 year ++) {

                startYears.add(year + "年");

                if (year == currentYear) {
                    // 当前年，截止到当前月
                    startMonths.add(buildMonthList(currentMonth));
                } else {
                    // 完整的12个月份
                    startMonths.add(buildMonthList(12));
                }
            }
        }
    }

    /**
     * 参数中传入的是纯年份信息，如2022,2023..
     * 构建需要的年份和每个年份包含的月份数量
     * 如果年份等于当前年份，则月份需要截止到当前月，如果当前月是7月，则月份从1-7月
     * 如果不等于当前年份，则月份为1-12月
     */
    private void initEndTimeOptions() {

        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;

        if (endYears == null
                && initParams != null
                && initParams.getWork_year().size() == 2) {

            endYears = new ArrayList<>();
            endMonths = new ArrayList<>();
            for (int year = initParams.getWork_year().get(0);
                 year <= initParams.getWork_year().get(1);
                 year ++) {

                endYears.add(year + "年");

                if (year == currentYear) {
                    // 当前年，截止到当前月
                    endMonths.add(buildMonthList(currentMonth));
                } else {
                    // 完整的12个月份
                    endMonths.add(buildMonthList(12));
                }
            }

            // 选择结束日期时，还有"至今"选项
            endYears.add("至今");
            List<String> noneOption = new ArrayList<>();
            noneOption.add(""); // "至今"没有月份
            endMonths.add(noneOption);
        }
    }

    /**
     * The picker is built on first use and reused afterwards; the row position is captured by the
     * select listener at that first build. Without a stored date the wheel starts four years
     * before the end of the list, for example index 1 of five years.
     */
    private void showStartTimePicker(int position) {
        if (startTimePicker == null) {
            initStartTimeOptions();
            OptionsPickerView timePickerView = new OptionsPickerBuilder(this,
                    (options1, options2, options3, v)
                            -> onStartTimeSelected(position, options1, options2, options3, v))
                    .setLayoutRes(R.layout.custom_time_picker, this::setupStartTimeView)
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setSelectOptions(Math.max(startYears.size() - 4, 0))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            startTimePicker = timePickerView;
            startTimePicker.setPicker(startYears, startMonths);

            // 设置上次选中的默认值
            ResumeRegInputTo item = adapter.getItemOrNull(position);
            if (workItem  == null || item  == null || TextUtils.isEmpty(item.getContent())) {
                // 不是编辑模式或是没有上次存储的内容，不设置默认
            } else {

                // Stored dates use the "yyyy.MM" format written by onStartTimeSelected; an
                // unparsable value leaves the default selection.
                Date value = TimeUtils.string2Date(item.getContent(), "yyyy.MM");
                if (value != null) {

                    int year = TimeUtils.getValueByCalendarField(value, Calendar.YEAR);
                    // A year outside the work_year bounds falls back to the same index the builder
                    // used by default.
                    int yearIndex = Math.max(startYears.size() - 4, 0);
                    if (year >= initParams.getWork_year().get(0)
                            && year <= initParams.getWork_year().get(1)) {

                        yearIndex = year - initParams.getWork_year().get(0);
                    }

                    // Calendar.MONTH is zero-based and the month labels start at "1月", so the
                    // value is already the wheel index: "2021.07" gives 6, the label "7月". A month
                    // past the end of that year's list, such as a future month in the current
                    // year, is reset to 0.
                    int month = TimeUtils.getValueByCalendarField(value, Calendar.MONTH);
                    if (month < 0 || month >= ((List) startMonths.get(yearIndex)).size()) {
                        // 月份超过了index, 放到第0位
                        month = 0;
                    }

                    startTimePicker.setSelectOptions(yearIndex, month);
                }
            }
        }

        startTimePicker.show();
    }

    // 完成开始时间选择
    private void onStartTimeSelected(int position, int options1, int options2, int options3, View v) {
        ResumeRegInputTo item = adapter.getItem(position);

        String year = (String) startYears.get(options1);
        year = year.replace("年", "");
        String month = (String) ((List) startMonths.get(options1)).get(options2);
        month = month.replace("月", "");
        if (month.length() < 2) {
            month = "0" + month;
        }
        // 设置开始时间
        String date = year + "." + month;

        if (TextUtils.isEmpty(item.getExtra())
                || TextUtils.equals("至今", item.getExtra())
                || (TimeUtils.string2Millis(date, "yyyy.MM") < TimeUtils.string2Millis(item.getExtra(), "yyyy.MM"))) {
            // 没有设定结束时间
            // 或是结束时间为“至今”
            // 或是开始时间小于结束时间
            item.setContent(date);
        } else {
            // 存在结束时间，且开始时间不小于结束时间，则不能通过
            showToast("开始时间必须小于结束时间");
            return;
        }

        startTimePicker.dismiss();
        adapter.setData(position, item);
    }

    private void onStartTimeCancel(View v) {
        startTimePicker.dismiss();
    }

    /**
     * returnData makes the picker call its select listener, which runs onStartTimeSelected with
     * the current wheel indexes.
     */
    private void onStartTimeConfirm(View v) {
        startTimePicker.returnData();
    }

    /**
     * Hooks the custom layout's cancel, confirm and title views; the title is cleared of any click
     * handling.
     */
    private void setupStartTimeView(View view) {
        TextView cancelText = view.findViewById(R.id.start_cancel_text);
        TextView confirmText = view.findViewById(R.id.end_confirm_text);
        TextView titleText = view.findViewById(R.id.title_text);
        titleText.setText("开始时间");
        titleText.setOnClickListener(null);
        cancelText.setOnClickListener(this::onStartTimeCancel);
        confirmText.setOnClickListener(this::onStartTimeConfirm);
    }

    /**
     * 工作经验结束时间
     */
    private void showEndTimePicker(int position) {
        if (endTimePicker == null) {
            initEndTimeOptions();
            OptionsPickerView timePickerView = new OptionsPickerBuilder(this,
                    (options1, options2, options3, v)
                            -> onEndTimeSelected(position, options1, options2, options3, v))
                    .setLayoutRes(R.layout.custom_time_picker, this::setupEndTimeView)
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setSelectOptions(endYears.size() - 1)
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            endTimePicker = timePickerView;
            endTimePicker.setPicker(endYears, endMonths);

            // 设置上次选中的默认值
            ResumeRegInputTo item = adapter.getItemOrNull(position);
            if (workItem  == null || item  == null || TextUtils.isEmpty(item.getExtra())) {
                // 不是编辑模式或是没有上次存储的内容，不设置默认
            } else {

                Date value = TimeUtils.string2Date(item.getExtra(), "yyyy.MM");
                if (value != null) {

                    int year = TimeUtils.getValueByCalendarField(value, Calendar.YEAR);
                    int yearIndex = Math.max(endYears.size() - 4, 0);
                    if (year >= initParams.getWork_year().get(0)
                            && year <= initParams.getWork_year().get(1)) {

                        yearIndex = year - initParams.getWork_year().get(0);
                    }

                    int month = TimeUtils.getValueByCalendarField(value, Calendar.MONTH);
                    if (month < 0 || month >= ((List) endMonths.get(yearIndex)).size()) {
                        // 月份超过了index, 放到第0位
                        month = 0;
                    }

                    endTimePicker.setSelectOptions(yearIndex, month);
                }
            }
        }

        endTimePicker.show();
    }

    // 完成结束时间选择
    private void onEndTimeSelected(int position, int options1, int options2, int options3, View v) {
        ResumeRegInputTo item = adapter.getItem(position);

        String year = (String) endYears.get(options1);
        year = year.replace("年", "");
        String date;
        if (TextUtils.equals("至今", year)) {
            date = year;
        } else {
            String month = (String) ((List) endMonths.get(options1)).get(options2);
            month = month.replace("月", "");
            if (month.length() < 2) {
                month = "0" + month;
            }
            // 设置结束时间
            date = year + "." + month;
        }

        if (!TextUtils.isEmpty(item.getContent())
                && !TextUtils.equals("至今", date)
                && (TimeUtils.string2Millis(item.getContent(), "yyyy.MM") >=  TimeUtils.string2Millis(date, "yyyy.MM"))) {
            showToast("结束时间必须大于开始时间");
            return;
        }

        endTimePicker.dismiss();
        item.setExtra(date);
        adapter.setData(position, item);
    }

    private void onEndTimeCancel(View v) {
        endTimePicker.dismiss();
    }

    /**
     * Triggers onEndTimeSelected with the current wheel indexes.
     */
    private void onEndTimeConfirm(View v) {
        endTimePicker.returnData();
    }

    private void setupEndTimeView(View view) {
        TextView cancelText = view.findViewById(R.id.start_cancel_text);
        TextView confirmText = view.findViewById(R.id.end_confirm_text);
        TextView titleText = view.findViewById(R.id.title_text);
        titleText.setText("结束时间");
        titleText.setOnClickListener(null);
        cancelText.setOnClickListener(this::onEndTimeCancel);
        confirmText.setOnClickListener(this::onEndTimeConfirm);
    }

    // ---------- 月薪设置相关
    private OptionsPickerView salaryPicker;
    private PickerData salaryOptions;
    private BasePopupView salaryDialog;

    /**
     * parseSalary gives wheel indexes for a value the picker can show, or null. Empty or parsable
     * content opens the range picker; any other text, such as free input, goes to the manual input
     * dialog.
     */
    private void onSalaryItemClick(int position) {
        ResumeRegInputTo item = adapter.getItem(position);
        Pair salary = salaryOptions.parseSalary(item.getContent());
        if (salary != null || TextUtils.isEmpty(item.getContent())) {
            // 有默认值，或是没有默认值，均使用上下限选择方式
            showSalaryPicker(position);
        } else {
            // 有默认值，但是默认值不能被拆分成上下限，使用输入框继续编辑
            showSalaryInputDialog(position);
        }
    }

    /**
     * 编辑当时月薪，使用上下限选择
     */
    private void showSalaryPicker(int position) {

        if (salaryPicker == null) {
            ResumeRegInputTo item = adapter.getItem(position);

            Pair salary = salaryOptions.parseSalary(item.getContent());
            SalaryPickerBuilder util = new SalaryPickerBuilder(this, "当时月薪", "手动输入薪资", new SalaryPickerBuilder.Listener() {
                @Override
                public void onManualInput() {
                    // 选择器会复用，位置从tag中读取
                    salaryPicker.dismiss();
                    // The listener can't use the method parameter because the picker is reused, so
                    // the current row comes from the tag.
                    int position = (int) salaryPicker.getDialogContainerLayout().getTag(R.id.tag_id);
                    showSalaryInputDialog(position);
                }

                @Override
                public void onOptionsSelected(int options1, int options2, int options3) {
                    salaryPicker.dismiss();
                    int position = (int) salaryPicker.getDialogContainerLayout().getTag(R.id.tag_id);
                    ResumeRegInputTo item = adapter.getItem(position);

                    // The chosen values are joined as "min-max", or as min followed by the max
                    // label when that label is "以上"; the result is stored in content, which
                    // parseSalary can read back.
                    String value = salaryOptions.getMinOptions().get(options1);
                    String maxValue = salaryOptions.getMaxOptions().get(options1).get(options2);
                    if (TextUtils.equals("以上", maxValue)) {
                        value = value + maxValue;
                    } else {
                        value = value + "-" + maxValue;
                    }
                    item.setContent(value);
                    adapter.setData(position, item);
                }

                @Override
                public void cancel() {
                    salaryPicker.dismiss();
                }

                @Override
                public void confirm() {
                    salaryPicker.returnData();
                }
            });
            salaryPicker = util.build();

            salaryPicker.setPicker(salaryOptions.getMinOptions(), salaryOptions.getMaxOptions());

            if (salary != null) {
                salaryPicker.setSelectOptions((Integer) salary.first, (Integer) salary.second);
            }
        }

        // Set before every show so the callbacks act on the row that opened the picker this time.
        salaryPicker.getDialogContainerLayout().setTag(R.id.tag_id, position);
        salaryPicker.show();
    }

    /**
     * The initial text is set only on the first build, and only when the content isn't a picker
     * range; cancel returns to the range picker, and confirm stores the typed text as the row
     * content.
     */
    private void showSalaryInputDialog(int position) {
        if (salaryDialog == null) {
            ResumeRegInputTo input = adapter.getItem(position);
            String content = salaryOptions.parseSalary(input.getContent()) == null ? input.getContent() : null;
            SalaryInputDialog dialog = new SalaryInputDialog(this,
                    "当时月薪", "手动输入，如：基本工资+提成",
                    content, new SalaryInputDialog.SalaryInputListener() {
                @Override
                public void onCancel() {
                    int position = (int) salaryDialog.getPopupContentView().getTag(R.id.tag_id);
                    showSalaryPicker(position);
                }

                @Override
                public void onConfirm(String salary) {
                    int position = (int) salaryDialog.getPopupContentView().getTag(R.id.tag_id);
                    ResumeRegInputTo item = adapter.getItem(position);
                    item.setContent(salary);
                    adapter.setData(position, item);
                }
            });

            salaryDialog = new XPopup.Builder(this).navigationBarColor(ContextCompat.getColor(this, R.color.dialogBackground)).asCustom(dialog);
        }

        salaryDialog.getPopupContentView().setTag(R.id.tag_id, position);
        salaryDialog.show();
    }

}
