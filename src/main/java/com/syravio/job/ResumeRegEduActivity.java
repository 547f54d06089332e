/*
 * Shows and submits the education step of a résumé form: buildItems fills the adapter with four
 * rows (degree, school, date range, major), prefilled from an existing entry when one is passed
 * in. Tapping a row opens a text-input activity or a degree picker, and the two time cells in the
 * date row open month pickers that write the range's start into that row's content and its end
 * into its extra. On submit, checkInput stops at the first incomplete required row, then the rows
 * are flattened into a parameter map and posted with savePerEdu. In registration mode a successful
 * save moves on to the work step with the accumulated params; otherwise the screen returns
 * RESULT_OK. originalData holds a JSON snapshot of the rows, used to ask before leaving with
 * unsaved edits.
 */
package com.syravio.job;

import com.lxj.xpopup.XPopup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.syravio.databinding.ActivityResumeRegEduBinding;
import com.syravio.job.adapter.ResumeRegEduAdapter;
import com.syravio.module.job.PostJobKVTo;
import com.syravio.module.job.ResumeRegEduResultTo;
import com.syravio.module.job.ResumeRegInitTo;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.module.search.ResumeEduItemTo;
import com.syravio.widget.dialog.JYConfirmPopupView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.common.JsonUtils;
import app.common.RecyclerViewUtils;
import app.common.ClickThrottle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApiService;

public class ResumeRegEduActivity extends BaseActivity {
    public ActivityResumeRegEduBinding binding;
    public ResumeRegEduAdapter adapter;
    public JobApiService apiService = ApiClient.createService(JobApiService.class);

    /**
     * Options from the caller: p_xueli supplies the degree choices and edu_year a two-element
     * first and last year used to build the picker years.
     */
    public ResumeRegInitTo regInit;
    /**
     * Supplies tables_id and person_id to every save and is forwarded unchanged to the next step.
     */
    public ResumeRegPerResultTo perResult;

    /**
     * True in registration mode: the skip button stays visible, the save adds act=tab, and success
     * opens the work step instead of returning a result.
     */
    public boolean isFormReg;
    /**
     * When non-null, buildItems prefills the rows from it and the date pickers preselect the
     * stored months.
     */
    public ResumeEduItemTo eduItem; // 针对修改操作
    /**
     * Sent as education_id when non-empty; replaced by the id in each successful save response, so
     * a later submit from this screen sends it too.
     */
    public String educationId; // 针对修改操作

    /**
     * The three pickers are built lazily on first use and reused on every later opening.
     */
    public OptionsPickerView xueliPicker;
    public OptionsPickerView startDatePicker;
    public OptionsPickerView endDatePicker;
    public ActivityResultLauncher launcher;

    /**
     * Shared by both date pickers and filled once from edu_year; for example 2000 and 2030 give 31
     * years. Months holds 1 to 12, so wheel index i means month i + 1.
     */
    public List<Integer> years;
    public List<Integer> months;

    /**
     * JSON of the adapter rows at load time or after the last successful save; doOnBackPressed
     * compares against it.
     */
    public String originalData;

    @Override
    public int navigationBarColor() {
        return R.color.color_f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResumeRegEduBinding.inflate(getLayoutInflater());

        // registerForActivityResult has to be called while the activity is being created, before
        // it is started, so the launcher is set up here rather than when a row is tapped.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onRegisterResult);

        setContentView(binding.getRoot());

        ImmersionBar.setTitleBar(this, binding.layoutNavTitle);

        // Order matters: initView reads isFormReg set by initData, and buildItems needs both the
        // adapter from initView and eduItem and regInit from initData.
        initData();
        initView();
        buildItems();
    }

    private void initData() {
        // Without extras the activity shows an error toast and calls finish.
        if (getIntent() == null || getIntent().getExtras() == null) {
            showToast("参数错误");
            finish();
        }
        regInit = (ResumeRegInitTo) getIntent().getSerializableExtra("filter");
        perResult = (ResumeRegPerResultTo) getIntent().getSerializableExtra("result");
        isFormReg = getIntent().getBooleanExtra("isFormReg", false);
        eduItem = (ResumeEduItemTo) getIntent().getSerializableExtra("item");
        if (eduItem != null) {
            // Only an edit carries an id; a new entry leaves educationId null until the first
            // successful save.
            educationId = eduItem.getEducation_id();
        }
    }

    private void initView() {
        // Outside registration the skip button is hidden and the first button is relabelled as the
        // finish action.
        if (!isFormReg) {
            binding.textSecond.setVisibility(View.GONE);
            binding.textFirst.setText("完成");
        }
        adapter = new ResumeRegEduAdapter();
        adapter.setLineVisible(!isFormReg);
        // Only the two time cells inside the date row are reported as child clicks; a tap
        // elsewhere on a row goes to onItemClick.
        adapter.addChildClickViewIds(
                R.id.cl_edu_time_start,
                R.id.cl_edu_time_end
        );
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        binding.recyclerView.setAdapter(adapter);

        binding.imageBack.setOnClickListener(this::onBackClick);
        binding.textSecond.setOnClickListener(this::onSkipClick);
        binding.textFirst.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View view) {
        doOnBackPressed();
    }

    /**
     * Leaves this step without saving and opens the work step with the same init data; the earlier
     * steps' params are forwarded only in registration mode.
     */
    private void onSkipClick(View view) {
        Intent intent = new Intent(this, ResumeRegWorkActivity.class);
        intent.putExtra("result", perResult);
        intent.putExtra("filter", regInit);
        if (isFormReg) {
            intent.putExtra("isFormReg", true);
            intent.putExtra("regParams", getIntent().getStringExtra("regParams"));
        }
        startActivity(intent);
    }

    private void onSubmitClick(View view) {
        if (!checkInput()) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The date row sends content as edu_date and extra as edu_date2, for example 2015.09 and
        // 2019.06. Other rows send extra when present, otherwise content, and are left out when
        // both are empty.
        for (ResumeRegInputTo inputTo : adapter.getData()) {
            if (TextUtils.equals("edu_date", inputTo.getType())) {
                params.put("edu_date", inputTo.getContent());
                params.put("edu_date2", inputTo.getExtra());
            } else {
                if (!TextUtils.isEmpty(inputTo.getExtra())) {
                    params.put(inputTo.getType(), inputTo.getExtra());
                } else if (!TextUtils.isEmpty(inputTo.getContent())) {
                    params.put(inputTo.getType(), inputTo.getContent());
                }
            }
        }

        submitForm(params);
    }

    /**
     * 提交表单
     */
    private void submitForm(Map<String, String> params) {
        showLoading();

        // Identity fields are put after the row values, so they overwrite any row whose type uses
        // the same key.
        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("tables_id", perResult.getTables_id());
        params.put("person_id", perResult.getPerson_id());
        if (!TextUtils.isEmpty(educationId)) {
            params.put("education_id", educationId);
        }
        if (isFormReg) {
            params.put("act", "tab");
        }

        apiService.savePerEdu(params).enqueue(new Callback<ResumeRegEduResultTo>() {
            @Override
            public void onFailure(Call<ResumeRegEduResultTo> call, Throwable t) {
                // Callbacks that arrive after the activity has finished are dropped, so no loading
                // dialog or toast is touched on a finished screen.
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }

            @Override
            public void onResponse(Call<ResumeRegEduResultTo> call, Response<ResumeRegEduResultTo> response) {
                if (isFinish()) {
                    return;
                }

                closeLoading();
                if (response.body() != null && response.body().isSuccess()) {
                    // 保存educationId
                    educationId = response.body().getEducation_id();
                    // Refreshing the snapshot means backing out after a save no longer prompts.
                    originalData = JsonUtils.toJson(adapter.getData());

                    if (isFormReg) {
                        // Earlier steps' params arrive as a JSON string; this form's values are
                        // merged over them, so a key present in both takes this form's value, and
                        // the merged map is passed on as JSON.
                        Map<String, String> regParams = JsonUtils.parseMap(getIntent().getStringExtra("regParams"), String.class);
                        if (regParams == null) {
                            regParams = new HashMap<>();
                        }
                        regParams.putAll(params);

                        // 直接跳转到下一页
                        Intent intent = new Intent(ResumeRegEduActivity.this, ResumeRegWorkActivity.class);
                        intent.putExtra("result", perResult);
                        intent.putExtra("filter", regInit);
                        intent.putExtra("isFormReg", true);
                        intent.putExtra("regParams", JsonUtils.toJson(regParams));
                        startActivity(intent);
                    } else {
                        // 直接返回
                        Intent intent = new Intent();
                        // The caller receives RESULT_OK with an empty intent and is expected to
                        // reload on its own.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    showToastByResponseMsg(response);
                }
            }
        });
    }

    /**
     * 数据校验，如果默认数据缺失的话，会弹出编辑状态，再去填写
     */
    private boolean checkInput() {
        // Stops at the first incomplete row in list order: the date row needs both content and
        // extra unless it allows empty, every other row needs content. Edit mode is switched on
        // and the list scrolls to that row; the header count is added because RecyclerView
        // positions include header views.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ResumeRegInputTo inputTo = adapter.getData().get(i);
            if (TextUtils.equals("edu_date", inputTo.getType()) && !inputTo.isAllowEmpty()
                    && (TextUtils.isEmpty(inputTo.getContent()) || TextUtils.isEmpty(inputTo.getExtra()))) {
                adapter.setEditMode(true);
                RecyclerViewUtils.smoothScrollToPositionTop(binding.recyclerView, i + adapter.getHeaderLayoutCount());
                return false;
            } else if (!inputTo.isAllowEmpty() && TextUtils.isEmpty(inputTo.getContent())) {
                adapter.setEditMode(true);
                RecyclerViewUtils.smoothScrollToPositionTop(binding.recyclerView, i + adapter.getHeaderLayoutCount());
                return false;
            }
        }
        return true;
    }

    private void onRegisterResult(ActivityResult result) {
        // The input activity returns the text, an optional extra and the row position it was
        // launched with; a missing position defaults to -1, which yields no item and leaves the
        // rows unchanged.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String content = result.getData().getStringExtra("result");
            int position = result.getData().getIntExtra("position", -1);
            String extra = result.getData().getStringExtra("extra");
            ResumeRegInputTo inputTo = adapter.getItemOrNull(position);
            if (inputTo == null) {
                return;
            }

            inputTo.setContent(content);
            inputTo.setExtra(extra);
            // setData replaces the row at that position so the list redraws it.
            adapter.setData(position, inputTo);
        }
    }

    /**
     * 跳转到编辑界面
     */
    private void onEditItem(int position) {
        ResumeRegInputTo inputTo = adapter.getItem(position);
        // Only the school, major and degree rows open an editor here; the date row is edited
        // through its child cells, and any other type does nothing.
        switch (inputTo.getType()) {
            case "edu_school":
            case "edu_course": {
                // 自己处理输入，需要跳转到指定页面
                Intent intent = new Intent(this, ResumeRegInputNameActivity.class);
                // The position travels to the input activity and back so onRegisterResult can find
                // the row to update.
                intent.putExtra("default", inputTo);
                intent.putExtra("position", position);
                launcher.launch(intent);
                break;
            }
            case "edu_xueli": {
                // 学历，弹出选择器
                showXueliPicker(position);
                break;
            }
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }

        onEditItem(position);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }

        // The start cell opens showEndDatePicker, which writes the row's content (entry time), and
        // the end cell opens showStartDatePicker, which writes its extra (graduation time).
        if (view.getId() == R.id.cl_edu_time_start) {
            showEndDatePicker(position);
        } else if (view.getId() == R.id.cl_edu_time_end) {
            showStartDatePicker(position);
        }
    }

    /**
     * 构建表单
     */
    private void buildItems() {
        List<ResumeRegInputTo> list = new ArrayList<>();
        // The degree label differs between registration and editing modes.
        String xueli = isFormReg ? "最高学历" : "学历";

        if (eduItem == null) {
            list.add(new ResumeRegInputTo("edu_xueli", xueli, "如：本科", true));
            list.add(new ResumeRegInputTo("edu_school", "毕业学校", "如：北京大学"));
            list.add(new ResumeRegInputTo("edu_date", "在校时间", "请选择"));
            list.add(new ResumeRegInputTo("edu_course", "所学专业", "如：计算机科学与技术", true));
        } else {
            // The stored degree is shown only when it matches a name in p_xueli; otherwise the row
            // starts blank.
            PostJobKVTo to = findPostJobKV(eduItem.getEdu_xueli(), regInit.getP_xueli());
            if (to == null) {
                list.add(new ResumeRegInputTo("edu_xueli", xueli, "如：本科", true));
            } else {
                list.add(new ResumeRegInputTo("edu_xueli", xueli, to.getName(), "如：本科", true));
            }

            list.add(new ResumeRegInputTo("edu_school", "毕业学校", eduItem.getEdu_school(), "如：北京大学"));

            // The stored range is split into content and extra; a value that does not split into
            // exactly two parts leaves the row blank.
            String[] split = splitDateRange(eduItem.getEdu_date());
            if (split == null) {
                list.add(new ResumeRegInputTo("edu_date", "在校时间", "请选择"));
            } else {
                list.add(new ResumeRegInputTo("edu_date", "在校时间", split[0], "请选择", split[1]));
            }
            list.add(new ResumeRegInputTo("edu_course", "所学专业", eduItem.getEdu_course(), "如：计算机科学与技术", true));
        }
        adapter.setList(list);
        // Snapshot taken after setList so an untouched form compares equal on back.
        originalData = JsonUtils.toJson(adapter.getData());
    }

    /**
     * Splits a stored range on an ASCII or full-width hyphen, e.g. 2015.09-2019.06 gives 2015.09
     * and 2019.06. Returns null for empty input or any count of parts other than two, so
     * 2015-09-2019-06 yields null.
     */
    public final String[] splitDateRange(String date) {
        if (!TextUtils.isEmpty(date)) {
            String[] strings = null;
            // The ASCII hyphen is checked first; the full-width one is tried only when no ASCII
            // hyphen is present.
            if (date.contains("-")) {
                strings = date.split("-");
            } else if (date.contains("－")) {
                strings = date.split("－");
            }
            if (strings != null && strings.length == 2) {
                // 保存的值
                return strings;
            }
        }
        return null;
    }

    @Override
    public void doOnBackPressed() {
        // Compares the rows with the JSON snapshot taken in buildItems or after the last save. Any
        // edit, including one reverted to a different value, triggers the confirm dialog.
        if (!TextUtils.equals(JsonUtils.toJson(adapter.getData()), originalData)) {
            // Confirming the dialog finishes the activity without saving.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView(this, null, "退出将不保存已编辑的内容，确认要退出吗？", "退出", this::finish)
                            .setCancelColor(Color.BLACK)
                            .setConfirmColor(Color.BLACK))
                    .show();
            return;
        }

        // With no edits since the snapshot, BaseActivity's default back handling runs.
        super.doOnBackPressed();
    }

    /**
     * Linear search by exact name; returns null when the list is null, the name is empty or
     * nothing matches.
     */
    public final PostJobKVTo findPostJobKV(String name, List<PostJobKVTo> list) {
        if (list != null && !TextUtils.isEmpty(name)) {
            for (PostJobKVTo item : list) {
                if (TextUtils.equals(name, item.getName())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns 0 rather than -1 when nothing matches, so the picker falls back to its first choice.
     */
    public final int indexOfPostJobKV(String name, List<PostJobKVTo> list) {
        if (list != null && !TextUtils.isEmpty(name)) {
            for (int i = 0; i < list.size(); i++) {
                PostJobKVTo item = list.get(i);
                if (TextUtils.equals(name, item.getName())) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void showXueliPicker(int position) {
        if (xueliPicker == null) {
            xueliPicker = new OptionsPickerBuilder(this, this::onXueliSelected)
                    .setLayoutRes(R.layout.layout_yw_pickerview_custom_options, this::bindXueliPicker)
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_2))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_3))
                    .setDividerColor(ContextCompat.getColor(this, R.color.color_1))
                    .setBgColor(ContextCompat.getColor(this, R.color.color_e))
                    .setLineSpacingMultiplier(2.5f)
                    .build();

            // The single wheel lists the p_xueli entries; the picker displays each item through
            // the library's own text lookup.
            xueliPicker.setPicker(regInit.getP_xueli());

            // Preselection happens only when editing an entry with a stored degree; for a new
            // entry the wheel starts at its default.
            if (eduItem != null && regInit != null && regInit.getP_xueli() != null && !TextUtils.isEmpty(eduItem.getEdu_xueli())) {
                int index = indexOfPostJobKV(eduItem.getEdu_xueli(), regInit.getP_xueli());
                xueliPicker.setSelectOptions(index);
            }
        }

        // Because the picker is built once and reused, the row position is stored as a tag on its
        // dialog container at each opening and read back in onXueliSelected.
        xueliPicker.getDialogContainerLayout().setTag(R.id.click, position);

        xueliPicker.show();
    }

    /**
     * Wires the custom header: text_head_1 cancels, text_head_2 confirms and text_head_3 shows the
     * title, whose click listener is cleared.
     */
    public final void bindXueliPicker(View view) {
        TextView tvCancel = view.findViewById(R.id.text_head_1);
        TextView tvConfirm = view.findViewById(R.id.text_head_2);
        TextView tvTitle = view.findViewById(R.id.text_head_3);

        tvTitle.setText("最高学历");
        tvTitle.setOnClickListener(null);

        tvCancel.setOnClickListener(this::onXueliCancel);
        tvConfirm.setOnClickListener(this::onXueliConfirm);
    }

    public final void onXueliCancel(View view) {
        xueliPicker.dismiss();
    }

    public final void onXueliConfirm(View view) {
        // returnData hands the current wheel indexes to the select callback given to the builder,
        // here onXueliSelected.
        xueliPicker.returnData();
    }

    /**
     * Only option1 is used since the degree picker has one wheel; the chosen name goes into
     * content and extra is left as it was.
     */
    public final void onXueliSelected(int option1, int option2, int option3, View view) {
        xueliPicker.dismiss();

        Integer position = (Integer) xueliPicker.getDialogContainerLayout().getTag(R.id.click);
        ResumeRegInputTo inputTo = adapter.getItem(position);

        inputTo.setContent(regInit.getP_xueli().get(option1).getName());

        adapter.setData(position, inputTo);
    }

    /**
     * Builds the entry-time picker on first use. years and months are filled here only if neither
     * date picker has filled them yet, and only when edu_year holds exactly two values.
     */
    public final void showEndDatePicker(int position) {
        if (endDatePicker == null) {
            if (years == null && regInit != null && regInit.getEdu_year().size() == 2) {
                years = new ArrayList<>();
                for (int i = regInit.getEdu_year().get(0); i <= regInit.getEdu_year().get(1); i++) {
                    years.add(i);
                }

                months = new ArrayList<>();
                for (int i = 1; i <= 12; i++) {
                    months.add(i);
                }
            }

            // Default wheel indexes: the fourth year from the end and month index 8, which is
            // September; with years 2000 to 2030 the default is 2027.09.
            int year = Math.max(years.size() - 4, 0);
            int month = 8;

            endDatePicker = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> onEndDateSelected(position, option1, option2, option3, v))
                    .setLayoutRes(R.layout.layout_yw_pickerview_custom_options, this::bindEndDatePicker)
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_2))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_3))
                    .setDividerColor(ContextCompat.getColor(this, R.color.color_1))
                    .setBgColor(ContextCompat.getColor(this, R.color.color_e))
                    .setLabels("年", "月", null)
                    .setSelectOptions(year, month)
                    .setLineSpacingMultiplier(2.5f)
                    .build();

            // setNPicker gives independent wheels, so every year offers all twelve months.
            endDatePicker.setNPicker(years, months, null);

            // When editing, a content of 2016.09 moves the wheels to year index 2016 minus the
            // first year, and to month index 8 from Calendar.MONTH, which is zero-based and so
            // lines up with months, where index 8 holds 9.
            ResumeRegInputTo inputTo = adapter.getItemOrNull(position);
            if (eduItem != null && inputTo != null) {
                if (!TextUtils.isEmpty(inputTo.getContent())) {
                    Date date = TimeUtils.string2Date(inputTo.getContent(), "yyyy.MM");
                    if (date != null) {
                        int tempYear = TimeUtils.getValueByCalendarField(date, Calendar.YEAR);

                        if (tempYear >= regInit.getEdu_year().get(0) && tempYear <= regInit.getEdu_year().get(1)) {
                            year = tempYear - regInit.getEdu_year().get(0);
                        }

                        int tempMonth = TimeUtils.getValueByCalendarField(date, Calendar.MONTH);
                        if (tempMonth >= 0 && tempMonth < months.size()) {
                            month = tempMonth;
                        }

                        endDatePicker.setSelectOptions(year, month);
                    }
                }
            }
        }
        endDatePicker.show();
    }

    /**
     * Same header wiring as the degree picker, titled as the entry time.
     */
    public final void bindEndDatePicker(View view) {
        TextView tvCancel = view.findViewById(R.id.text_head_1);
        TextView tvConfirm = view.findViewById(R.id.text_head_2);
        TextView tvTitle = view.findViewById(R.id.text_head_3);

        tvTitle.setText("入学时间");
        tvTitle.setOnClickListener(null);

        tvCancel.setOnClickListener(this::onEndDateCancel);
        tvConfirm.setOnClickListener(this::onEndDateConfirm);
    }

    public final void onEndDateConfirm(View view) {
        endDatePicker.returnData();
    }

    public final void onEndDateCancel(View view) {
        endDatePicker.dismiss();
    }

    /**
     * Formats the pick as yyyy.MM with a zero-padded month, e.g. year 2016 and month 9 give
     * 2016.09. If a graduation time is already set and this date is not earlier, a toast is shown,
     * the picker stays open and the row is unchanged.
     */
    public final void onEndDateSelected(int position, int option1, int option2, int option3, View v) {
        ResumeRegInputTo inputTo = adapter.getItem(position);

        int year = years.get(option1);
        int month = months.get(option2);
        String content;
        if (month < 10) {
            content = year + ".0" + month;
        } else {
            content = year + "." + month;
        }
        if (!TextUtils.isEmpty(inputTo.getExtra()) && TimeUtils.string2Millis(content, "yyyy.MM") >= TimeUtils.string2Millis(inputTo.getExtra(), "yyyy.MM")) {
            showToast("入学时间必须小于毕业时间");
            return;
        }
        inputTo.setContent(content);

        endDatePicker.dismiss();

        adapter.setData(position, inputTo);
    }

    /**
     * Builds the graduation-time picker on first use, sharing years and months with the entry-time
     * picker.
     */
    public final void showStartDatePicker(int position) {
        if (startDatePicker == null) {
            if (years == null && regInit != null && regInit.getEdu_year().size() == 2) {
                years = new ArrayList<>();
                for (int i = regInit.getEdu_year().get(0); i <= regInit.getEdu_year().get(1); i++) {
                    years.add(i);
                }

                months = new ArrayList<>();
                for (int i = 1; i <= 12; i++) {
                    months.add(i);
                }
            }

            // Defaults to the last year and month index 5, which is June; with years 2000 to 2030
            // the default is 2030.06.
            int year = Math.max(years.size() - 1, 0);
            int month = 5;

            startDatePicker = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> onStartDateSelected(position, option1, option2, option3, v))
                    .setLayoutRes(R.layout.layout_yw_pickerview_custom_options, this::bindStartDatePicker)
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_2))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_3))
                    .setDividerColor(ContextCompat.getColor(this, R.color.color_1))
                    .setBgColor(ContextCompat.getColor(this, R.color.color_e))
                    .setLabels("年", "月", null)
                    .setSelectOptions(year, month)
                    .setLineSpacingMultiplier(2.5f)
                    .build();

            startDatePicker.setNPicker(years, months, null);

            // When editing, the wheels preselect the stored graduation time in extra, using the
            // same index arithmetic as the entry-time picker.
            ResumeRegInputTo inputTo = adapter.getItemOrNull(position);
            if (eduItem != null && inputTo != null) {
                if (!TextUtils.isEmpty(inputTo.getExtra())) {
                    Date date = TimeUtils.string2Date(inputTo.getExtra(), "yyyy.MM");
                    if (date != null) {
                        int tempYear = TimeUtils.getValueByCalendarField(date, Calendar.YEAR);

                        if (tempYear >= regInit.getEdu_year().get(0) && tempYear <= regInit.getEdu_year().get(1)) {
                            year = tempYear - regInit.getEdu_year().get(0);
                        }

                        int tempMonth = TimeUtils.getValueByCalendarField(date, Calendar.MONTH);
                        if (tempMonth >= 0 && tempMonth < months.size()) {
                            month = tempMonth;
                        }

                        startDatePicker.setSelectOptions(year, month);
                    }
                }
            }
        }
        startDatePicker.show();
    }

    /**
     * Same header wiring as the other pickers, titled as the graduation time.
     */
    public final void bindStartDatePicker(View view) {
        TextView tvCancel = view.findViewById(R.id.text_head_1);
        TextView tvConfirm = view.findViewById(R.id.text_head_2);
        TextView tvTitle = view.findViewById(R.id.text_head_3);

        tvTitle.setText("毕业时间");
        tvTitle.setOnClickListener(null);

        tvCancel.setOnClickListener(this::onStartDateCancel);
        tvConfirm.setOnClickListener(this::onStartDateConfirm);
    }

    public final void onStartDateConfirm(View view) {
        startDatePicker.returnData();
    }

    public final void onStartDateCancel(View view) {
        startDatePicker.dismiss();
    }

    /**
     * Mirrors onEndDateSelected for the graduation time stored in extra; a pick is refused when an
     * entry time exists and is not earlier, so entry 2019.09 with graduation 2019.09 shows a toast
     * and keeps the picker open.
     */
    public final void onStartDateSelected(int position, int option1, int option2, int option3, View v) {
        ResumeRegInputTo inputTo = adapter.getItem(position);

        int year = years.get(option1);
        int month = months.get(option2);
        String content;
        if (month < 10) {
            content = year + ".0" + month;
        } else {
            content = year + "." + month;
        }
        if (!TextUtils.isEmpty(inputTo.getContent()) && TimeUtils.string2Millis(inputTo.getContent(), "yyyy.MM") >= TimeUtils.string2Millis(content, "yyyy.MM")) {
            showToast("毕业时间必须大于入学时间");
            return;
        }
        startDatePicker.dismiss();

        inputTo.setExtra(content);

        adapter.setData(position, inputTo);
    }
}
