/*
 * Shows the final step of posting a job: a list of editable rows built from the option lists and
 * earlier choices passed in the intent, which is then submitted as one form. Each row is a
 * PostJobInputTo whose content is the shown text and whose extra is the value sent to the server.
 * A tap routes by row type either to a wheel picker or to a separate screen, whose result comes
 * back through resultLauncher and onEditResult. Each picker is built once, and the row index it
 * edits is stored as a tag on its dialog container so the shared select callback can find that
 * row. On submit, required rows are checked, intent rows and adapter rows are merged into a string
 * map, ids from userInfo are added, and the addJob reply decides between opening the result screen
 * and showing the server message.
 */
package com.syravio.job;

import com.lxj.xpopup.XPopup;

import android.app.Activity;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPostJobConfirmBinding;
import com.syravio.job.adapter.PostJobAdapter;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.PostJobInitTo;
import com.syravio.module.job.PostJobInputTo;
import com.syravio.module.job.PostJobKVTo;
import com.syravio.module.job.PostJobLastTo;
import com.syravio.module.job.PostJobResultMessageTo;
import com.syravio.widget.dialog.JYConfirmPopupView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.common.PickerData;
import app.common.JsonUtils;
import app.common.RecyclerViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApiService;

/**
 * 确认发布职位
 */
public class PostJobConfirmActivity extends BaseActivity {
    /**
     * Retrofit service for the job endpoints; only addJob is called here, from submitForm.
     */
    public JobApiService apiService = ApiClient.createService(JobApiService.class);
    /**
     * View binding inflated in onCreate before any other view work; the toolbar, recyclerView and
     * submit textView all come from it.
     */
    public ActivityPostJobConfirmBinding binding;
    public PostJobAdapter adapter;
    /**
     * Rows passed in the intent under "result". They are not shown, but they are merged first into
     * the submit map, so an adapter row of the same type overrides them. Every element is cast to
     * PostJobInputTo in collectAndSubmit.
     */
    public List resultList;
    /**
     * Server option lists (job_object, job_num, job_sex, education) and defaults (job_enddate,
     * work_time) that buildItems and the pickers read; buildItems uses it with no null check, so
     * the "filter" extra must be present.
     */
    public PostJobInitTo filterInfo;
    /**
     * Previous post's choices, possibly null; used to prefill rows and to set the first wheel
     * position of some pickers when they are built.
     */
    public PostJobLastTo lastSelected;
    /**
     * Launcher for the day, work-time and certificate screens; registered in onCreate, and all of
     * them report back through onEditResult.
     */
    public ActivityResultLauncher resultLauncher;
    /**
     * Local option lists; the work-age wheel reads getWorkAgeList from here, while the age picker
     * creates its own PickerData.
     */
    public PickerData pickerOptions;

    /**
     * Each picker stays null until its show method first runs and is reused after that; its
     * initial wheel position is set only at that first build.
     */
    public OptionsPickerView jobNumPicker;
    public OptionsPickerView educationPicker;
    public OptionsPickerView workAgePicker;
    public OptionsPickerView jobSexPicker;
    public OptionsPickerView agePicker;
    public OptionsPickerView jobObjectPicker;
    /**
     * Account ids added to every submit and forwarded to child screens; submitForm reads it
     * without a null check, so the "user_info" extra must be present.
     */
    public CompanyEditResultTo userInfo;

    /**
     * 用于返回时判断是否已编辑
     */
    public String originalSnapshot;

    /**
     * Reads all inputs from the intent. With no extras at all it toasts and finishes, which
     * onCreate detects through isFinishing; individual extras that are absent just leave their
     * fields null.
     */
    private void initData() {
        if ( getIntent() == null || getIntent().getExtras() == null ) {
            showToast("参数错误");
            finish();
            return;
        }
        resultList = getIntent().getExtras().getParcelableArrayList("result");
        filterInfo = (PostJobInitTo) getIntent().getSerializableExtra("filter");
        lastSelected = (PostJobLastTo) getIntent().getSerializableExtra("last");
        userInfo = (CompanyEditResultTo) getIntent().getSerializableExtra("user_info");
        pickerOptions = new PickerData();
    }

    /**
     * Wires the adapter, fills it and takes the snapshot. The snapshot has to be taken right after
     * setList so it holds the unedited rows; taking it later would hide real edits from
     * doOnBackPressed.
     */
    private void initView() {
        adapter = new PostJobAdapter();
        // Only taps on a tvCheck child reach onItemChildClick, which clears that row.
        adapter.addChildClickViewIds(R.id.tvCheck);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);

        // The footer is inflated with attachToRoot false because the adapter attaches it itself;
        // it sits after the rows, so it does not shift row positions.
        adapter.addFooterView(getLayoutInflater().inflate(R.layout.layout_post_job_last, binding.recyclerView, false));
        adapter.setList(buildItems());
        originalSnapshot = JsonUtils.toJson(adapter.getData());

        // The bottom textView acts as the submit button.
        binding.textView.setOnClickListener(this::collectAndSubmit);
    }

    /**
     * Linear search comparing value with each option's getValue; returns the first match, or null
     * for a null list, an empty value or no match. Every element must be a PostJobKVTo or the cast
     * throws.
     */
    private PostJobKVTo findKVByValue(String value, List list) {
        if ( list == null || TextUtils.isEmpty(value) ) return null;
        for (Object obj : list) {
            PostJobKVTo item = (PostJobKVTo) obj;
            if ( TextUtils.equals(value, item.getValue()) ) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same search as findKVByValue but returns the index. A miss, a null list or an empty value
     * all give 0, so callers cannot tell "not found" from "first option" and the wheel lands on
     * the first entry. Example: value "3" among values "1","3" gives 1; value "9" gives 0.
     */
    private int indexOfValue(String value, List list) {
        if ( list == null || TextUtils.isEmpty(value) ) return 0;
        for (int i = 0; i < list.size(); i++) {
            PostJobKVTo item = (PostJobKVTo) list.get(i);
            if ( TextUtils.equals(value, item.getValue()) ) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 检查是否填写完整
     */
    private boolean checkInput() {
        // Scans rows in order and stops at the first row that is required and has empty content.
        // It switches the adapter into edit mode and scrolls that row to the top, adding the
        // header count because recycler positions include headers. Returns true only when no such
        // row exists.
        PostJobInputTo item;
        for (int i = 0; i < adapter.getData().size(); i++) {
            item = adapter.getData().get(i);
            if ( !item.isAllowEmpty() && TextUtils.isEmpty(item.getContent()) ) {
                adapter.setEditable(true);
                RecyclerViewUtils.smoothScrollToPositionTop(binding.recyclerView, i + adapter.getHeaderLayoutCount());
                return false;
            }
        }
        return true;
    }

    /**
     * Clears both the shown text and the submitted value, so collectAndSubmit skips this row
     * unless an intent row of the same type supplies one; setData rebinds the row.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PostJobInputTo item = this.adapter.getItem(position);
        item.setContent(null);
        item.setExtra(null);
        this.adapter.setData(position, item);
    }

    /**
     * The adapter argument is ignored; handleItemClick reads the row from the field.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        handleItemClick(position);
    }

    /**
     * 收集发布数据
     */
    private void collectAndSubmit(View view) {
        // Stops before building anything; checkInput has already scrolled to the empty required
        // row.
        if ( !checkInput() ) {
            return;
        }
        // Two passes fill the map: intent rows first, then visible rows, so a visible row wins for
        // the same key. In both passes extra (the machine value) is preferred over content (the
        // shown text), and rows with neither are left out.
        Map<String, String> paramMap = new HashMap<>();
        for (Object o : resultList) {
            PostJobInputTo item = (PostJobInputTo) o;
            if ( !TextUtils.isEmpty(item.getExtra()) ) {
                paramMap.put(item.getType(), item.getExtra());
            } else
            if ( !TextUtils.isEmpty(item.getContent()) ) {
                paramMap.put(item.getType(), item.getContent());
            }
        }
        PostJobInputTo item;
        for (int i = 0; i < adapter.getData().size(); i++) {
            item = adapter.getData().get(i);
            // The work_time extra holds a JSON object of strings. Its entries are merged as
            // top-level form fields after dropping "def", so that key is never submitted.
            if ( TextUtils.equals("work_time", item.getType()) ) {
                // 特殊处理
                if ( !TextUtils.isEmpty(item.getExtra()) ) {
                    Map<String, String> mapTmp = JsonUtils.parseMap(item.getExtra(), String.class);
                    mapTmp.remove("def");
                    paramMap.putAll(mapTmp);
                }
            } else
            if ( TextUtils.equals("age", item.getType()) ) {
                // 特殊处理
                if ( !TextUtils.isEmpty(item.getExtra()) ) {
                    // An age extra "start-end" becomes two fields; e.g. "25-35" gives age_start 25
                    // and age_end 35, and the no-limit value "0-0" gives 0 and 0. Any other shape
                    // adds nothing, and no "age" key itself is ever put.
                    String[] s = item.getExtra().split("-");
                    if ( s.length == 2 ) {
                        paramMap.put("age_start", s[0]);
                        paramMap.put("age_end", s[1]);
                    }
                }
            } else
            if ( !TextUtils.isEmpty(item.getExtra()) ) {
                paramMap.put(item.getType(), item.getExtra());
            } else
            if ( !TextUtils.isEmpty(item.getContent()) ) {
                paramMap.put(item.getType(), item.getContent());
            }
        }
        submitForm(paramMap);
    }

    /**
     * 发布
     */
    private void submitForm(Map formData) {
        // Adds the two account ids, overwriting any row that used those keys, then posts the form.
        // The loading view stays up until a callback runs.
        showLoading();
        formData.put("job7733_id", userInfo.getJob7733_id());
        formData.put("user_id", userInfo.getUser_id());
        apiService.addJob(formData).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // A failure only hides the loading view; no message is shown.
                if ( isFinish() ) return;
                closeLoading();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Callbacks can arrive after the user has left; returning early when isFinish() is
                // true keeps loading and navigation away from a closed screen.
                if ( isFinish() ) return;
                closeLoading();
                // A non-null body is treated as PostJobResultMessageTo and only isSuccess true
                // navigates. Non-2xx replies have a null body in Retrofit and go to the else
                // branch.
                if ( response.body() != null && ((PostJobResultMessageTo) response.body()).isSuccess() ) {
                    Intent intent = new Intent(PostJobConfirmActivity.this, PostJobResultActivity.class);
                    intent.putExtra("result", (Serializable) response.body());
                    intent.putExtra("user_info", userInfo);
                    // Closes PostJobActivity and every activity above it, this one included (true
                    // includes the target), before starting the result screen, so back from the
                    // result does not return to the form.
                    com.blankj.utilcode.util.ActivityUtils.finishToActivity(PostJobActivity.class, true);
                    startActivity(intent);
                } else {
                    showToastByResponseMsg(response);
                }
            }
        });
    }

    /**
     * 点击了item
     */
    private void handleItemClick(int position) {
        // Dispatches on the row type; types without a case here, such as table_filter, do nothing
        // when tapped.
        PostJobInputTo item = this.adapter.getItem(position);
        switch (item.getType()) {
            case "job_enddate":
                // Each launched screen gets the row position so onEditResult can write back to the
                // same row; "default" carries the current value for prefill.
                Intent pickerDayIntent = new Intent(this, PostJobInputDayActivity.class);
                pickerDayIntent.putExtra("default", item.getExtra());
                pickerDayIntent.putExtra("position", position);
                pickerDayIntent.putExtra("user_info", userInfo);
                resultLauncher.launch(pickerDayIntent);
                break;
            case "work_time":
                // 时间段打开单独的活动页处理
                Intent workTimeIntent = new Intent(this, WorkTimeManagerActivity.class);
                workTimeIntent.putExtra("user_info", userInfo);
                workTimeIntent.putExtra("position", position);
                resultLauncher.launch(workTimeIntent);
                break;
            case "job_sex":
                showSexPicker(position);
                break;
            case "age":
                showAgePicker(position);
                break;
            case "job_object":
                showJobObjectPicker(position);
                break;
            case "job_num":
                showJobNumPicker(position);
                break;
            case "education":
                showEducationPicker(position);
                break;
            case "work_age":
                showWorkAgePicker(position);
                break;
            case "zhengshu":
                // 证书打开单独的活动页处理
                Intent inputNameIntent = new Intent(this, PostJobInputNameActivity.class);
                // Here the whole row object is passed as the default rather than just its value.
                inputNameIntent.putExtra("default", item);
                inputNameIntent.putExtra("position", position);
                resultLauncher.launch(inputNameIntent);
                break;
        }
    }

    /**
     * 返回的result处理
     */
    private void onEditResult(ActivityResult result) {
        // Only RESULT_OK with data is applied; cancelling leaves the row unchanged.
        if ( result.getResultCode() != Activity.RESULT_OK ) return;
        if ( result.getData() == null ) return;
        String resultTxt = result.getData().getStringExtra("result");
        String extra = result.getData().getStringExtra("extra");
        // A missing position yields -1, and getItemOrNull returns null for any out-of-range index,
        // so such a result is ignored instead of crashing.
        int position = result.getData().getIntExtra("position", -1);
        PostJobInputTo item = this.adapter.getItemOrNull(position);
        if ( item != null ) {
            // Both fields are replaced, even when the child sent null for one of them.
            item.setContent(resultTxt);
            item.setExtra(extra);
            this.adapter.setData(position, item);
        }
    }

    /**
     * 生成item
     */
    public final List buildItems() {
        // Builds rows in a fixed order: job_enddate, job_object (only when options exist),
        // work_time, job_num (only when options exist), education, work_age, table_filter,
        // zhengshu. The picker chains open the row at position + 1, so they depend on job_num,
        // education and work_age staying next to each other. A job_enddate of 7 shows "7天" and
        // submits "7".
        List list = new ArrayList();
        // 发布天数
        list.add(new PostJobInputTo("job_enddate", "发布天数", filterInfo.getJob_enddate() + "天", "请选择", filterInfo.getJob_enddate() + ""));
        // When options exist the job type gets a value: the history match if there is one, else
        // the first option. E.g. history "2" with options valued "1","2" picks the second; history
        // "9" falls back to the first.
        if ( filterInfo.getJob_object() != null && filterInfo.getJob_object().size() > 0 ) {
            PostJobKVTo kv = null;
            if ( lastSelected != null && !TextUtils.isEmpty(lastSelected.getJob_object()) ) {
                // 从历史记录中查找
                kv = findKVByValue(lastSelected.getJob_object(), filterInfo.getJob_object());
            }
            if ( kv == null ) {
                // 历史记录不存在，第一个作为选择值
                kv = filterInfo.getJob_object().get(0);
            }
            list.add(new PostJobInputTo(
                    "job_object", "职位类型", kv.getName(), "请选择", kv.getValue(), true
            ));
        }
        // 工作时间
        if ( filterInfo.getWork_time() == null || filterInfo.getWork_time().isNULL() ) {
            // With no usable default the work-time row starts empty. Otherwise it shows getShowTxt
            // and keeps the whole object as JSON in extra, which collectAndSubmit later parses
            // back into a map.
            list.add(new PostJobInputTo("work_time", "工作时间", "请选择", true));
        } else {
            list.add(new PostJobInputTo(
                            "work_time",
                            "工作时间",
                            filterInfo.getWork_time().getShowTxt(),
                    "请选择",
                            JsonUtils.toJson(filterInfo.getWork_time()),
                            true));
        }

        // 招聘数量
        if ( filterInfo.getJob_num() != null && filterInfo.getJob_num().size() > 0 ) {
            // Unlike job_object, job_num has no fallback: without a history match the row starts
            // empty.
            PostJobKVTo kv = null;
            if ( lastSelected != null && !TextUtils.isEmpty(lastSelected.getJob_num()) ) {
                // 从历史记录中查找
                kv = findKVByValue(lastSelected.getJob_num(), filterInfo.getJob_num());
            }
            if ( kv == null ) {
                // 招聘数量是选择器
                list.add(new PostJobInputTo(
                        "job_num",
                        "招聘数量",
                        "请选择",
                        true
                ));
            } else {
                list.add(new PostJobInputTo(
                        "job_num",
                        "招聘数量",
                        kv.getName(),
                        "请选择",
                        kv.getValue(),
                        true
                ));
            }
        }
        // 学历: 可选
        if ( lastSelected != null && !TextUtils.isEmpty(lastSelected.getEducation()) && !TextUtils.equals("0", lastSelected.getEducation()) ) {
            // 学历是选择器
            PostJobKVTo kv = findKVByValue(lastSelected.getEducation(), filterInfo.getEducation());
            // kv is null when the history value is not among the options or filterInfo has no
            // education list, and the row then starts empty. A history value of "0" also leaves it
            // empty, before any lookup.
            if ( kv != null ) {
                list.add(new PostJobInputTo(
                        "education",
                        "学历要求",
                        kv.getName(),
                        "可选",
                        kv.getValue(),
                        true
                ));
            } else {
                list.add(new PostJobInputTo(
                        "education",
                        "学历要求",
                        "可选",
                        true
                ));
            }
        } else {
            list.add(new PostJobInputTo(
                    "education",
                    "学历要求",
                    "可选",
                    true
            ));
        }
        // 工作经验: 可选
        if ( lastSelected != null && !TextUtils.isEmpty(lastSelected.getWork_age()) && !TextUtils.equals("0", lastSelected.getWork_age()) ) {
            // 工作经验是选择器
            list.add(new PostJobInputTo(
                    "work_age",
                    "工作经验",
                    lastSelected.getWork_age() + "年",
                    "可选",
                    lastSelected.getWork_age(),
                    true
            ));
        } else {
            // Reached when the history work age is empty or "0". Otherwise the history value is
            // shown with a 年 suffix and submitted bare, e.g. "3" shows "3年" and sends "3".
            list.add(new PostJobInputTo(
                    "work_age",
                    "工作经验",
                    "可选",
                    true
            ));
        }
        // 简历过滤
        if ( lastSelected != null && !TextUtils.isEmpty(lastSelected.getTable_filter()) ) {
            // Table-filter and certificate rows take history text as content only, with no extra,
            // so collectAndSubmit submits that text.
            list.add(new PostJobInputTo(
                    "table_filter",
                    "简历过滤",
                    lastSelected.getTable_filter(),
                    "请选择",
                    true
            ));
        } else {
            list.add(new PostJobInputTo(
                    "table_filter",
                    "简历过滤",
                    "请选择",
                    true
            ));
        }
        // 证书要求: 可选
        if ( lastSelected != null && !TextUtils.isEmpty(lastSelected.getZhengshu()) ) {
            // 证书要求是文本
            list.add(new PostJobInputTo(
                    "zhengshu",
                    "证书要求",
                    lastSelected.getZhengshu(),
                    "可选",
                    true
            ));
        } else {
            // The certificate row is edited as free text in PostJobInputNameActivity, reached from
            // handleItemClick.
            list.add(new PostJobInputTo(
                    "zhengshu",
                    "证书要求",
                    "可选",
                    true
            ));
        }
        return list;
    }

    /**
     * Builds the sex picker on first use only: options come from filterInfo.getJob_sex and the
     * wheel is moved once to the history choice. Later opens reuse the picker, so the wheel keeps
     * its last scrolled position. The row position is re-tagged on every call because the select
     * callback reads it from the tag.
     */
    private void showSexPicker(int position) {
        if ( jobSexPicker == null ) {
            // The line spacing multiplier 1.5f * 100f / 60f evaluates to 2.5; the same builder
            // settings are repeated for every picker here.
            jobSexPicker = new OptionsPickerBuilder(this, this::onJobSexSelected)
                    .setLayoutRes(R.layout.pickerview_custom_options, this::bindJobSexView)
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.transparent))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.pickerview_tab_selected))
                    .setDividerColor(ContextCompat.getColor(this, R.color.pickerview_tab))
                    .setBgColor(ContextCompat.getColor(this, R.color.pickerview_options_color))
                    .setLineSpacingMultiplier(1.5f * 100f / 60f)
                    .build();
            jobSexPicker.setPicker(filterInfo.getJob_sex());
            if ( this.lastSelected != null && this.filterInfo != null && !TextUtils.isEmpty(this.lastSelected.getJob_sex()) ) {
                // 有个最后的选择记录，滚动到对应位置进行显示
                int sexIndex = indexOfValue(this.lastSelected.getJob_sex(), this.filterInfo.getJob_sex());
                jobSexPicker.setSelectOptions(sexIndex);
            }
        }
        // The tag is the only link between this show call and onJobSexSelected; without it the
        // callback could not tell which row to update.
        jobSexPicker.getDialogContainerLayout().setTag(R.id.tag_item_position_develop, position);
        jobSexPicker.show();
    }

    /**
     * The age picker has two linked wheels: start ages and, for each start index, its own list of
     * end ages. Its PickerData is created here and captured by the select lambda, so the callback
     * reads the same lists that the wheels show.
     */
    public final void showAgePicker(int position) {
        if ( agePicker == null ) {
            PickerData pickerData = new PickerData();
            agePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> onAgeSelected(pickerData, options1, option2, options3, v))
                .setLayoutRes(R.layout.pickerview_custom_options, this::bindAgeView)
                .isDialog(true)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.transparent))
                .setTextColorOut(ContextCompat.getColor(this, R.color.pickerview_tab_selected))
                .setDividerColor(ContextCompat.getColor(this, R.color.pickerview_tab))
                .setBgColor(ContextCompat.getColor(this, R.color.pickerview_options_color))
                .setLineSpacingMultiplier(1.5f * 100f / 60f)
                .build();
            agePicker.setPicker(pickerData.getAgeStartList(), pickerData.getAgeEndList());
            // Preselection reads the row's content, split on "-" into two parts. A first part of
            // "不限" keeps index 0; otherwise the start list is searched for that part plus "岁". A
            // second part of "以上" keeps index 0; otherwise the end list of the chosen start is
            // searched the same way. If either search misses, no preselection is applied.
            PostJobInputTo item = this.adapter.getItem(position);
            if ( !TextUtils.isEmpty(item.getContent()) ) {
                // 有选择信息
                String[] s = item.getContent().split("-");
                if ( s.length == 2 ) {
                    int firstIndex = 0;
                    int secondIndex = 0;
                    if ( !TextUtils.equals("不限", s[0]) ) {
                        // 没有找到时为 -1，不进行处理
                        firstIndex = -1;
                        for (int i = 0; i < pickerData.getAgeStartList().size(); i++) {
                            if ( TextUtils.equals(s[0] + "岁", pickerData.getAgeStartList().get(i)) ) {
                                firstIndex = i;
                                break;
                            }
                        }
                    }
                    // An unmatched start makes the second search meaningless, so the end index is
                    // forced to -1 as well, which skips setSelectOptions.
                    if ( firstIndex == -1 ) {
                        secondIndex = -1;
                    } else if ( !TextUtils.equals("以上", s[1]) ) {
                        // 没有找到时为 -1，不进行处理
                        secondIndex = -1;
                        List endList = pickerData.getAgeEndList().get(firstIndex);
                        for (int i = 0; i < endList.size(); i++) {
                            if ( TextUtils.equals(s[1] + "岁", (CharSequence) endList.get(i)) ) {
                                secondIndex = i;
                                break;
                            }
                        }
                    }
                    if ( secondIndex != -1 ) {
                        // 初始选择
                        agePicker.setSelectOptions(firstIndex, secondIndex);
                    }
                }
            }
        }
        // The position is re-tagged on every open, while the preselection above ran only at the
        // first build.
        agePicker.getDialogContainerLayout().setTag(R.id.tag_item_position_develop, position);
        agePicker.show();
    }

    /**
     * Same one-time build as the other pickers, but the initial wheel comes from the row's current
     * extra rather than from history; buildItems already filled that extra from history or the
     * first option.
     */
    public final void showJobObjectPicker(int position) {
        if ( jobObjectPicker ==null ) {
            jobObjectPicker = new OptionsPickerBuilder(this, this::onJobObjectSelected)
                .setLayoutRes(R.layout.pickerview_custom_options, this::bindJobObjectView)
                .isDialog(true)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.transparent))
                .setTextColorOut(ContextCompat.getColor(this, R.color.pickerview_tab_selected))
                .setDividerColor(ContextCompat.getColor(this, R.color.pickerview_tab))
                .setBgColor(ContextCompat.getColor(this, R.color.pickerview_options_color))
                .setLineSpacingMultiplier(1.5f * 100f / 60f)
                .build();
            jobObjectPicker.setPicker(this.filterInfo.getJob_object());
            // getItemOrNull tolerates a bad position; a miss or an empty extra leaves the wheel at
            // index 0.
            PostJobInputTo item = this.adapter.getItemOrNull(position);
            if ( item != null && !TextUtils.isEmpty(item.getExtra()) ) {
                int initialObjectIndex = indexOfValue(item.getExtra(), this.filterInfo.getJob_object());
                jobObjectPicker.setSelectOptions(initialObjectIndex);
            }
        }
        jobObjectPicker.getDialogContainerLayout().setTag(R.id.tag_item_position_develop, position);
        jobObjectPicker.show();
    }

    /**
     * 招聘数量
     */
    public final void showJobNumPicker(int position) {
        // Picker over filterInfo.getJob_num; on first build it preselects from the row's current
        // extra, and a miss lands on index 0.
        if ( jobNumPicker == null ) {
            jobNumPicker = new OptionsPickerBuilder(this, this::onJobNumSelected)
                    .setLayoutRes(R.layout.pickerview_custom_options, this::bindJobNumView)
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.transparent))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.pickerview_tab_selected))
                    .setDividerColor(ContextCompat.getColor(this, R.color.pickerview_tab))
                    .setBgColor(ContextCompat.getColor(this, R.color.pickerview_options_color))
                    .setLineSpacingMultiplier(1.5f * 100f / 60f)
                    .build();
            jobNumPicker.setPicker(filterInfo.getJob_num());
            PostJobInputTo item = adapter.getItemOrNull(position);
            if ( item != null && !TextUtils.isEmpty(item.getExtra()) ) {
                int jobNumIndex = indexOfValue(item.getExtra(), filterInfo.getJob_num());
                jobNumPicker.setSelectOptions(jobNumIndex);
            }
        }
        // 绑定position
        jobNumPicker.getDialogContainerLayout().setTag(R.id.tag_item_position_develop, position);
        jobNumPicker.show();
    }

    /**
     * 学历要求
     */
    public final void showEducationPicker(int position) {
        // The education picker preselects from history rather than from the row's current value,
        // and only when it is first built.
        if ( educationPicker == null ) {
            educationPicker = new OptionsPickerBuilder(this, this::onEducationSelected)
                .setLayoutRes(R.layout.pickerview_custom_options, this::bindEducationView)
                .isDialog(true)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.transparent))
                .setTextColorOut(ContextCompat.getColor(this, R.color.pickerview_tab_selected))
                .setDividerColor(ContextCompat.getColor(this, R.color.pickerview_tab))
                .setBgColor(ContextCompat.getColor(this, R.color.pickerview_options_color))
                .setLineSpacingMultiplier(1.5f * 100f / 60f)
                .build();
            educationPicker.setPicker(filterInfo.getEducation());
            if ( this.lastSelected != null && this.filterInfo != null && !TextUtils.isEmpty(this.lastSelected.getEducation()) ) {
                // 有个最后的选择记录，滚动到对应位置进行显示
                int educationIndex = indexOfValue(this.lastSelected.getEducation(), this.filterInfo.getEducation());
                educationPicker.setSelectOptions(educationIndex);
            }
        }
        educationPicker.getDialogContainerLayout().setTag(R.id.tag_item_position_develop, position);
        educationPicker.show();
    }

    /**
     * 工作经验
     */
    public final void showWorkAgePicker(int position) {
        // The work-age wheel lists local strings such as "3年"; the history value is matched after
        // appending 年, and indexOfString gives 0 on a miss.
        if ( workAgePicker == null ) {
            workAgePicker = new OptionsPickerBuilder(this, this::onWorkAgeSelected)
                .setLayoutRes(R.layout.pickerview_custom_options, this::bindWorkAgeView)
                .isDialog(true)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.transparent))
                .setTextColorOut(ContextCompat.getColor(this, R.color.pickerview_tab_selected))
                .setDividerColor(ContextCompat.getColor(this, R.color.pickerview_tab))
                .setBgColor(ContextCompat.getColor(this, R.color.pickerview_options_color))
                .setLineSpacingMultiplier(1.5f * 100f / 60f)
                .build();
            workAgePicker.setPicker(pickerOptions.getWorkAgeList());
            if ( this.lastSelected != null && this.filterInfo != null && !TextUtils.isEmpty(this.lastSelected.getWork_age()) ) {
                // 有个最后的选择记录，滚动到对应位置进行显示
                int educationIndex = indexOfString(this.lastSelected.getWork_age() + "年", pickerOptions.getWorkAgeList());
                workAgePicker.setSelectOptions(educationIndex);
            }
        }
        workAgePicker.getDialogContainerLayout().setTag(R.id.tag_item_position_develop, position);
        workAgePicker.show();
    }

    /**
     * String version of indexOfValue: compares each element as a CharSequence and returns 0 for a
     * null list, an empty value or no match.
     */
    public final int indexOfString(String value, List list) {
        if ( list == null || TextUtils.isEmpty(value) ) return 0;
        for (int i = 0; i < list.size(); i++) {
            if ( TextUtils.equals(value, (CharSequence) list.get(i)) ) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Binds the custom picker layout; only the age picker shows the "－" dot between its wheels.
     * tvCancel dismisses without reporting anything; tvEnsure calls returnData, which passes the
     * current wheel indices to the select listener, and that listener updates the row and
     * dismisses.
     */
    public final void bindAgeView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvEnsure = v.findViewById(R.id.tvEnsure);
        TextView tvDot = v.findViewById(R.id.tv_dot);
        tvDot.setVisibility(View.VISIBLE);
        tvDot.setText("－");
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("年龄要求");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onAgeConfirm);
        tvEnsure.setOnClickListener(this::onAgeCancel);
    }

    /**
     * Same wiring as bindAgeView, with its own title and without the dot.
     */
    public final void bindJobObjectView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvEnsure = v.findViewById(R.id.tvEnsure);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("职位类型");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onJobObjectConfirm);
        tvEnsure.setOnClickListener(this::onJobObjectCancel);
    }

    public final void bindJobNumView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvEnsure = v.findViewById(R.id.tvEnsure);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("招聘数量");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onJobNumConfirm);
        tvEnsure.setOnClickListener(this::onJobNumCancel);
    }

    public final void bindEducationView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvEnsure = v.findViewById(R.id.tvEnsure);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("学历要求");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onEducationConfirm);
        tvEnsure.setOnClickListener(this::onEducationCancel);
    }

    public final void bindJobSexView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvEnsure = v.findViewById(R.id.tvEnsure);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("性别要求");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onJobSexConfirm);
        tvEnsure.setOnClickListener(this::onJobSexCancel);
    }

    public final void bindWorkAgeView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvEnsure = v.findViewById(R.id.tvEnsure);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("工作经验");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onWorkAgeConfirm);
        tvEnsure.setOnClickListener(this::onWorkAgeCancel);
    }

    /**
     * Dismisses without calling the select listener, so the row keeps its old value.
     */
    public final void onAgeConfirm(View v) {
        agePicker.dismiss();
    }

    /**
     * returnData hands the current wheel positions to the listener given to OptionsPickerBuilder;
     * onAgeSelected then dismisses the picker itself.
     */
    public final void onAgeCancel(View v) {
        agePicker.returnData();
    }

    public final void onJobObjectConfirm(View v) {
        jobObjectPicker.dismiss();
    }

    public final void onJobObjectCancel(View v) {
        jobObjectPicker.returnData();
    }

    public final void onJobNumConfirm(View v) {
        jobNumPicker.dismiss();
    }

    public final void onJobNumCancel(View v) {
        jobNumPicker.returnData();
    }

    public final void onEducationConfirm(View v) {
        educationPicker.dismiss();
    }

    public final void onEducationCancel(View v) {
        educationPicker.returnData();
    }

    public final void onJobSexConfirm(View v) {
        jobSexPicker.dismiss();
    }

    public final void onJobSexCancel(View v) {
        jobSexPicker.returnData();
    }

    public final void onWorkAgeConfirm(View v) {
        workAgePicker.dismiss();
    }

    public final void onWorkAgeCancel(View v) {
        workAgePicker.returnData();
    }

    /**
     * Writes the chosen option into the row and then opens the education picker for the next row,
     * starting the chain job_num, education, work_age. options1 indexes filterInfo.getJob_num, the
     * same list the wheel shows.
     */
    public final void onJobNumSelected(int options1, int option2, int options3, View v) {
        jobNumPicker.dismiss();
        // The tag holds the Integer set by the most recent show call; unboxing it into int gives
        // the row to update.
        int position = (int) jobNumPicker.getDialogContainerLayout().getTag(R.id.tag_item_position_develop);
        PostJobInputTo item = this.adapter.getItem(position);
        PostJobKVTo data = filterInfo.getJob_num().get(options1);
        item.setContent(data.getName());
        item.setExtra(data.getValue());
        this.adapter.setData(position, item);
        // 后面陆续选择
        showEducationPicker(position + 1);
    }

    /**
     * Continues the chain with the work-age picker at position + 1.
     */
    public final void onEducationSelected(int options1, int option2, int options3, View v) {
        educationPicker.dismiss();
        int position = (int) educationPicker.getDialogContainerLayout().getTag(R.id.tag_item_position_develop);
        PostJobInputTo item = this.adapter.getItem(position);
        PostJobKVTo data = filterInfo.getEducation().get(options1);
        item.setContent(data.getName());
        item.setExtra(data.getValue());
        this.adapter.setData(position, item);
        // 后面陆续选择
        showWorkAgePicker(position + 1);
    }

    /**
     * Updates the row only; unlike the other pickers it opens nothing afterwards.
     */
    public final void onJobObjectSelected(int options1, int option2, int options3, View v) {
        jobObjectPicker.dismiss();
        int position = (int) jobObjectPicker.getDialogContainerLayout().getTag(R.id.tag_item_position_develop);
        PostJobInputTo item = this.adapter.getItem(position);
        PostJobKVTo data = filterInfo.getJob_object().get(options1);
        item.setContent(data.getName());
        item.setExtra(data.getValue());
        this.adapter.setData(position, item);
    }

    /**
     * Starts a chain at position + 1 with the age picker, which in turn opens the job_num picker
     * at the row after that.
     */
    public final void onJobSexSelected(int options1, int option2, int options3, View v) {
        jobSexPicker.dismiss();
        int position = (int) jobSexPicker.getDialogContainerLayout().getTag(R.id.tag_item_position_develop);
        PostJobInputTo item = this.adapter.getItem(position);
        PostJobKVTo data = filterInfo.getJob_sex().get(options1);
        item.setContent(data.getName());
        item.setExtra(data.getValue());
        this.adapter.setData(position, item);
        // 后面陆续选择
        showAgePicker(position + 1);
    }

    /**
     * Turns wheel indices into display text and a "start-end" value. Start index 0 means no limit:
     * "不限" and "0-0". Otherwise the last character is cut from the labels: start "25岁" with end
     * "35岁" gives extra "25-35" and content "25-35岁"; with end "以上" it gives extra "25-0" and
     * content "25以上".
     */
    public final void onAgeSelected(PickerData pickerData, int options1, int option2, int options3, View v) {
        agePicker.dismiss();
        int position = (int) agePicker.getDialogContainerLayout().getTag(R.id.tag_item_position_develop);
        PostJobInputTo item = this.adapter.getItem(position);
        String content = null;
        String extra = null;

        if ( options1 == 0 ) {
            content = "不限";
            extra = "0-0";
        } else {
            String startAge = pickerData.getAgeStartList().get(options1);
            String endAge = pickerData.getAgeEndList().get(options1).get(option2);
            if ( TextUtils.equals("以上", endAge) ) {
                extra = startAge.substring(0, startAge.length() - 1) + "-0";
                content = startAge.substring(0, startAge.length() - 1) + "以上";
            } else {
                extra = startAge.substring(0, startAge.length() - 1) + "-" + endAge.substring(0, endAge.length() - 1);
                content = startAge.substring(0, startAge.length() - 1) + "-" + endAge;
            }
        }
        item.setContent(content);
        item.setExtra(extra);
        this.adapter.setData(position, item);
        // 后面陆续选择
        showJobNumPicker(position + 1);
    }

    /**
     * Content is the label itself; extra is "0" for "不限", else the label minus its last character,
     * e.g. "3年" becomes "3", the same bare form buildItems takes from history. The chain ends
     * here.
     */
    public final void onWorkAgeSelected(int options1, int option2, int options3, View v) {
        workAgePicker.dismiss();
        int position = (int) workAgePicker.getDialogContainerLayout().getTag(R.id.tag_item_position_develop);
        PostJobInputTo item = this.adapter.getItem(position);
        String name = pickerOptions.getWorkAgeList().get(options1);
        item.setContent(name);
        if ( TextUtils.equals("不限", name) ) {
            item.setExtra("0");
        } else {
            item.setExtra(name.substring(0, name.length() - 1));
        }
        this.adapter.setData(position, item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPostJobConfirmBinding.inflate(getLayoutInflater());
        // 系统回调
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
        setContentView(binding.getRoot());

        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.title.setText("发布职位");
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // initData must run before initView, because buildItems reads filterInfo and lastSelected.
        initData();
        // initData closes the screen when its extras are missing
        if (isFinishing()) {
            return;
        }
        initView();
    }

    /**
     * Compares a fresh JSON dump of the rows with the one taken in initView. Rows are edited in
     * place, so any change to content or extra makes the strings differ and brings up a confirm
     * popup whose action calls finish; otherwise back proceeds as usual.
     */
    @Override
    public void doOnBackPressed() {
        // 判断是否编辑过
        String currentSnapshot = JsonUtils.toJson(adapter.getData());
        if ( ! TextUtils.equals(currentSnapshot, originalSnapshot) ) {
            // 编辑过
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView(this, null, "退出将不保存已编辑的内容，确认要退出吗？", "退出", this::finish)
                            .setCancelColor(Color.BLACK)
                            .setConfirmColor(Color.BLACK)
                    )
                    .show();
        } else {
            super.doOnBackPressed();
        }
    }

    @Override
    public int navigationBarColor() {
        // Uses the same primary colour resource as the toolbar background set in onCreate.
        return R.color.colorPrimary;
    }
}
