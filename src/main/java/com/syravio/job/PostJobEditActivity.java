/*
 * Lets the user edit an existing job posting: it fetches the posting's current values and option
 * lists from the server, turns them into typed input rows shown by PostJobEditAdapter, and posts
 * the edited values back. Each row carries a type key, a display content and a hidden extra value.
 * Tapping a row dispatches on its type to a picker, a popup dialog or a child activity, and the
 * chosen value is written back into the same row by adapter position. Pickers and dialogs are
 * built lazily and reused, so the row position is stored as a view tag before each show and read
 * back in the selection callback. On submit the rows are flattened into a query map keyed by row
 * type.
 */
package com.syravio.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.PickerData;
import app.common.RecyclerViewUtils;
import app.common.RegionResolver;
import app.common.SessionHelper;
import app.config.PrefKeys;
import app.punch.UserSession;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPostJobEditBinding;
import com.syravio.job.adapter.PostJobEditAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.search.PostSearchFilterTo.FilterBoon;
import com.syravio.module.job.PostJobContactTo;
import com.syravio.module.job.PostJobEditInfoTo;
import com.syravio.module.job.PostJobEditInitTo;
import com.syravio.module.job.PostJobGroupTo;
import com.syravio.module.job.PostJobInputTo;
import com.syravio.module.job.PostJobKVTo;
import com.syravio.module.job.PostJobResultMessageTo;
import com.syravio.widget.dialog.JobAverageSalaryDialog;
import com.syravio.widget.dialog.PostJobDepartmentDialog;
import com.syravio.widget.dialog.PostJobErrorDialog;
import com.syravio.widget.dialog.PostJobInputBoonDialog;
import com.syravio.widget.dialog.SalaryInputDialog;
import com.syravio.widget.dialog.WebBottomDialog;
import com.syravio.widget.SalaryPickerBuilder;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * 修改职位页面
 */
public class PostJobEditActivity extends BaseActivity {

    /**
     * View binding for the layout, created in onCreate before anything else touches the views.
     */
    private ActivityPostJobEditBinding binding;
    /**
     * Single launcher shared by every child activity; results arrive in onEditResult, which tells
     * them apart by the returned position and the isEditGroup flag.
     */
    private ActivityResultLauncher resultLauncher;
    /**
     * Created in the constructor so it is ready before onCreate; used for both the init request
     * and the submit request.
     */
    private JobApiService apiService;

    /**
     * Company and user identifiers sent with each request. Comes from the launching intent or,
     * when absent, is rebuilt from the current UserSession.
     */
    private CompanyEditResultTo userInfo;
    /**
     * Id of the job being edited, read from the JobsId extra and sent as jobs_id on load and
     * submit.
     */
    private String jobsId;

    /**
     * Server response for the edit screen: the posting's current values (getList) plus the option
     * lists used by the pickers. Null until the first load succeeds, and replaced on each reload.
     */
    private PostJobEditInitTo editInitInfo;

    /**
     * Holds the input rows. Row positions handed to pickers and dialogs are indexes into this
     * adapter's data.
     */
    private PostJobEditAdapter adapter;

    /**
     * Local option source for work experience and salary wheels, also used to decide whether a
     * salary string matches a picker entry.
     */
    private PickerData optionData;
    /**
     * Picker views below are built on first use and kept, so their initial selection is set once;
     * later opens reuse the previous wheel state.
     */
    private OptionsPickerView educationPicker;
    private OptionsPickerView jobNumPicker;
    private OptionsPickerView objectPicker;
    private OptionsPickerView salaryPicker;
    private OptionsPickerView contactPicker;
    private OptionsPickerView workAgePicker;
    private OptionsPickerView sexPicker;
    private OptionsPickerView agePicker;
    private OptionsPickerView driveLevelPicker;
    /**
     * Group (work location) chooser, kept after first use so onEditResult can push edited groups
     * into it.
     */
    private PostJobDepartmentDialog departmentDialog;
    private PostJobInputBoonDialog boonDialog;
    private PostJobErrorDialog errorDialog;

    /**
     * True until the first non-publishable load; that first time a web page is opened instead of
     * the error dialog.
     */
    private boolean firstLaunch = true;

    /**
     * Manual salary entry popup, created once and reused; shares the row position through a view
     * tag like the pickers.
     */
    private BasePopupView salaryInputPopup;

    /**
     * Web popup reused across opens; destroyed in onDestroy.
     */
    private WebBottomDialog webDialog;

    /**
     * The API service is created here rather than in onCreate, so it exists as soon as the
     * instance does.
     */
    public PostJobEditActivity() {
        this.apiService = ApiClient.createService(JobApiService.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityPostJobEditBinding.inflate(getLayoutInflater());
        // The result launcher is registered during onCreate, before the activity starts, as the
        // Activity Result API requires; registering later would throw.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
        setContentView(this.binding.getRoot());

        this.initToolBar(this.binding.toolbar.toolbar);
        this.binding.toolbar.title.setText("修改职位");
        this.binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));

        // initData runs before initView because the views and the request rely on jobsId and
        // userInfo being set.
        this.initData();
        this.initView();
    }

    @Override
    public void onDestroy() {
        // Releases the web popup's resources, if one was ever opened, before the activity is torn
        // down.
        if (this.webDialog != null) {
            this.webDialog.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the init data on every resume, including the first, so the initial load happens
        // here rather than in onCreate. Once a loaded result has isfabu equal to 1, further
        // resumes keep the current edits instead of overwriting them.
        if (this.editInitInfo != null && this.editInitInfo.getIsfabu() == 1) {
            return;
        }

        this.loadEditInfo();
    }

    @Override
    public int navigationBarColor() {
        return R.color.color_white;
    }


    // ######################## 私有方法 START ########################

    /**
     * 初始化数据
     */
    private void initData() {
        // Rejects a launch without extras; JobsId is required and user_info is optional.
        if (this.getIntent() == null || this.getIntent().getExtras() == null) {
            this.showToast("参数错误");
            this.finish();
        }

        this.jobsId = this.getIntent().getStringExtra("JobsId");
        if (TextUtils.isEmpty(this.jobsId)) {
            this.showToast("参数错误");
            this.finish();
        }

        // A missing user_info falls back to ids taken from UserSession, so requests still carry a
        // company id and user id.
        this.userInfo = (CompanyEditResultTo) this.getIntent().getSerializableExtra("user_info");
        if (this.userInfo == null) {
            String companyJobId = UserSession.getInstance().getCompanyJobId();
            this.userInfo = new CompanyEditResultTo(companyJobId, UserSession.getInstance().getUserId());
        }

        // Fresh option data for the work experience and salary pickers.
        this.optionData = new PickerData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        this.adapter = new PostJobEditAdapter();
        // Only the two listed child views report child clicks; other taps on a row go to
        // onItemClick.
        this.adapter.addChildClickViewIds(R.id.btn_clear, R.id.iv_clear);
        this.adapter.setOnItemChildClickListener(this::onItemChildClick);
        this.adapter.setOnItemClickListener(this::onItemClick);
        this.binding.recyclerView.setAdapter(this.adapter);
        // The footer is inflated with the RecyclerView as parent but not attached, so the adapter
        // can add it with correct layout params.
        this.adapter.addFooterView(this.getLayoutInflater().inflate(R.layout.include_post_job_edit_footer, this.binding.recyclerView, false));

        // The bottom text view acts as the submit button.
        this.binding.textView.setOnClickListener(this::onSubmitClick);
    }

    /**
     * 点击条目事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Row taps and the requirement row's extra button both end up in dispatchInputItemClick.
        this.dispatchInputItemClick(position);
    }

    /**
     * 点击条目事件
     */
    private void dispatchInputItemClick(int position) {
        // Chooses the editor by the row's type key. Types without a case, such as fulixg,
        // worktimexg and table_filter, do nothing when tapped.
        PostJobInputTo inputTo = this.adapter.getItem(position);
        switch (inputTo.getType()) {
            case "job_group":     // 上班地址
                this.showDepartmentDialog(position);
                break;
            case "age":           // 年龄要求
                this.showAgePicker(position);
                break;
            case "work_age":      // 工作经验
                this.showWorkAgePicker(position);
                break;
            case "drive_level":   // 车辆驾驶证
                this.showDriveLevelPicker(position);
                break;
            case "education":     // 学历要求
                this.showEducationPicker(position);
                break;
            case "job_num":       // 招聘数量
                this.showJobNumPicker(position);
                break;
            case "job_salary":    // 提供月薪
                this.showSalaryInputOrPicker(position);
                break;
            case "job_fuli":      // 职位福利
                this.showBoonDialog(position);
                break;
            case "apply_post":    // 职位名称
            case "zhengshu":      // 证书要求
                // The current row is passed as the default and the position rides along so the
                // returned result can be matched back to this row.
                Intent intent = new Intent(this, PostJobInputNameActivity.class);
                intent.putExtra("default", inputTo);
                intent.putExtra("position", position);
                this.resultLauncher.launch(intent);
                break;
            case "job_sex":       // 性别要求
                this.showSexPicker(position);
                break;
            case "job_lxr":       // 指定管理人
                // The manager picker opens only when the adapter shows the contact row and the
                // server supplied at least one candidate.
                if (this.adapter.getShowContact() && this.editInitInfo.getJob_lxr() != null && !this.editInitInfo.getJob_lxr().isEmpty()) {
                    this.showContactPicker(position);
                }
                break;
            case "job_object":    // 职位类型
                this.showObjectPicker(position);
                break;
            case "work_time":     // 工作时间
                intent = new Intent(this, WorkTimeManagerActivity.class);
                intent.putExtra("user_info", this.userInfo);
                intent.putExtra("position", position);
                this.resultLauncher.launch(intent);
                break;
            case "work_address":  // 工作地
                intent = new Intent(this, PostJobInputAddressActivity.class);
                intent.putExtra("default", inputTo.getContent());
                // The child screen receives the server's region list as JSON so it can offer the
                // same choices.
                intent.putExtra("listJson", JsonUtils.toJson(this.editInitInfo.getWork_address_arr()));
                intent.putExtra("position", position);
                this.resultLauncher.launch(intent);
                break;
            case "requirement":   // 职位描述
                intent = new Intent(this, PostJobInputDescriptionActivity.class);
                intent.putExtra("default", inputTo.getContent());
                intent.putExtra("position", position);
                // The description templates from the server are copied into a new ArrayList before
                // being put in the intent.
                intent.putExtra("list", new ArrayList<>(this.editInitInfo.getMoban()));
                intent.putExtra("type", inputTo.getType());

                // The job name is required here because it is forwarded to the description screen
                // as AIKeyWork; without a name the screen is not opened.
                int index = this.indexOfInputType("apply_post");
                PostJobInputTo nameInputTo = this.adapter.getItemOrNull(index);
                String key = nameInputTo == null ? "" : nameInputTo.getContent();
                if (TextUtils.isEmpty(key)) {
                    this.showToast("请先填写职位名称");
                    return;
                }
                intent.putExtra("AIKeyWork", key);

                this.resultLauncher.launch(intent);
                break;
            case "job_enddate":   // 发布天数
                intent = new Intent(this, PostJobInputDayActivity.class);
                // The row's extra holds the current day count as a string, for example "30".
                intent.putExtra("default", inputTo.getExtra());
                intent.putExtra("position", position);
                intent.putExtra("ids", this.jobsId);
                intent.putExtra("user_info", this.userInfo);
                this.resultLauncher.launch(intent);
                break;
        }
    }

    /**
     * Handles the extra button on a row: the salary row opens an average-salary popup for the
     * current job name, and the requirement row opens its editor as a normal tap would.
     */
    private void onInputItemClick(int position) {
        PostJobInputTo inputTo = this.adapter.getItem(position);
        if (TextUtils.equals("job_salary", inputTo.getType())) { // 提供月薪
            int index = this.indexOfInputType("apply_post");
            PostJobInputTo nameInputTo = this.adapter.getItemOrNull(index);
            String key = nameInputTo == null ? "" : nameInputTo.getContent();
            if (TextUtils.isEmpty(key)) {
                this.showToast("请先填写职位名称");
                return;
            }

            // The popup is destroyed on dismiss, so a new one is built for each tap.
            new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(new JobAverageSalaryDialog(this, key)).show();
        } else if (TextUtils.equals("requirement", inputTo.getType())) { // 职位描述
            this.dispatchInputItemClick(position);
        }
    }

    /**
     * 条目子控件点击事件
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // btn_clear triggers the row's extra action despite its id; iv_clear empties the row.
        if (view.getId() == R.id.btn_clear) { // 条目附加操作
            this.onInputItemClick(position);
        } else if (view.getId() == R.id.iv_clear) { // 清空数据
            // Both content and extra are cleared so submit omits the field entirely.
            PostJobInputTo inputTo = this.adapter.getItem(position);
            inputTo.setContent(null);
            inputTo.setExtra(null);
            this.adapter.setData(position, inputTo);
        }
    }

    /**
     * 加载修改职位所需要的数据
     */
    private void loadEditInfo() {
        // Requests the edit data for this job; on success the rows are rebuilt, discarding any
        // unsaved edits.
        this.showLoading();
        this.apiService.getEditJobInit(this.userInfo.getUser_id(), this.userInfo.getJob7733_id(), this.jobsId).enqueue(new Callback<MessageTo<PostJobEditInitTo>>() {

            @Override
            public void onResponse(Call<MessageTo<PostJobEditInitTo>> call, Response<MessageTo<PostJobEditInitTo>> response) {
                // The callback can arrive after the activity is closing; returning early avoids
                // touching views or dialogs then.
                if (isFinish()) return;

                closeLoading();

                // A missing body or unsuccessful result closes the screen after showing the
                // server's message.
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                    finish();
                    return;
                }

                editInitInfo = response.body().getData();

                // Rows are rebuilt before the error check so the form is populated even when the
                // dialog appears over it.
                buildInputList();

                // Any isfabu other than 1 shows the server message through showErrorDialog, whose
                // first call opens a web page instead.
                if (editInitInfo.getIsfabu() != 1) {
                    showErrorDialog(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<MessageTo<PostJobEditInitTo>> call, Throwable t) {
                if (isFinish()) return;

                closeLoading();

                showToast("请求错误！");
                finish();
            }
        });
    }

    /**
     * 查询指定分组ID，并把默认分组移到首位
     */
    private PostJobGroupTo findJobGroupById(String groupId) {
        // Returns null when there is no data or no group list, which leaves the job_group row out
        // of the form.
        if (this.editInitInfo == null || this.editInitInfo.getJob_group() == null || this.editInitInfo.getJob_group().size() == 0) {
            return null;
        }

        // The stored default group id is kept per user, by appending the user id to the preference
        // key.
        String prefKey = PrefKeys.postJobDefaultGroup + UserSession.getInstance().getUserId();
        String defaultGroupId = KvStore.getString(prefKey);

        // One pass finds both the default group's index and the requested group. Example: groups
        // [A, B, C], default B, requested C: the list becomes [B, A, C] and C is returned. The
        // reordering mutates the server list in place, which is the same list later handed to the
        // group dialog.
        int defaultPosition = -1;
        PostJobGroupTo searchGroup = null;
        for (int i = 0; i < this.editInitInfo.getJob_group().size(); i++) {
            PostJobGroupTo groupTo = this.editInitInfo.getJob_group().get(i);

            if (TextUtils.equals(defaultGroupId, groupTo.getGroup_id())) {
                defaultPosition = i;
            }

            if (TextUtils.equals(groupId, groupTo.getGroup_id())) {
                searchGroup = groupTo;
            }
        }

        // The default group is moved after the search ends, so the returned object is unaffected
        // by the move.
        if (defaultPosition != -1) {
            PostJobGroupTo defaultGroup = this.editInitInfo.getJob_group().get(defaultPosition);

            this.editInitInfo.getJob_group().remove(defaultPosition);
            this.editInitInfo.getJob_group().add(0, defaultGroup);
        }

        return searchGroup;
    }

    /**
     * 查找职位类型下标
     */
    private int indexOfKVByValue(String type, List<PostJobKVTo> typeList) {
        // Falls back to index 0 for a null list, empty value or no match, so a picker opens on its
        // first entry instead of failing.
        if (typeList == null || TextUtils.isEmpty(type)) {
            return 0;
        }

        for (int i = 0; i < typeList.size(); i++) {
            PostJobKVTo dataTo = typeList.get(i);
            if (TextUtils.equals(type, dataTo.getValue())) {
                return i;
            }
        }

        return 0;
    }

    /**
     * 查找字符串下标
     */
    private int indexOfString(String type, List<String> typeList) {
        // Same fallback as indexOfKVByValue: 0 for a null list, empty string or no match.
        if (typeList == null || TextUtils.isEmpty(type)) {
            return 0;
        }

        for (int i = 0; i < typeList.size(); i++) {
            String dataTo = typeList.get(i);
            if (TextUtils.equals(type, dataTo)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * 查找输入类型下标
     */
    private int indexOfInputType(String type) {
        // Unlike the KV helpers this returns -1 when the type is not present, which getItemOrNull
        // turns into null for its callers.
        if (this.adapter == null || TextUtils.isEmpty(type)) {
            return -1;
        }

        for (int i = 0; i < this.adapter.getData().size(); i++) {
            PostJobInputTo inputTo = this.adapter.getItem(i);
            if (TextUtils.equals(type, inputTo.getType())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 通过value查询类型
     */
    private PostJobKVTo findKVByValue(String value, List<PostJobKVTo> typeList) {
        // Returns null on no match so callers can choose a default or leave the row empty.
        if (typeList == null || TextUtils.isEmpty(value)) {
            return null;
        }

        for (PostJobKVTo dataTo : typeList) {
            if (TextUtils.equals(value, dataTo.getValue())) {
                return dataTo;
            }
        }

        return null;
    }

    /**
     * 构造信息列表数据
     */
    private void buildInputList() {
        // Builds every row from the loaded data in display order. Rows with an extra value carry
        // the raw value the server expects, while content is what the user sees.
        if (this.editInitInfo == null || this.editInitInfo.getList() == null) {
            return;
        }
        List<PostJobInputTo> inputList = new ArrayList<>();
        PostJobEditInfoTo editInfo = this.editInitInfo.getList();

        PostJobInputTo nameTo = new PostJobInputTo("apply_post", "职位名称", editInfo.getApply_post(), "请填写职位，如：销售");
        inputList.add(nameTo);

        // The group row stores the whole group as JSON in content and its id in extra, the same
        // layout onGroupPicked writes.
        PostJobGroupTo groupTo = this.findJobGroupById(editInfo.getJob_group());
        if (groupTo != null) {
            PostJobInputTo groupInputTo = new PostJobInputTo("job_group", "上班地址", JsonUtils.toJson(groupTo), "请选择", groupTo.getGroup_id(), true);
            inputList.add(groupInputTo);
        }

        if (!TextUtils.isEmpty(editInfo.getWork_address())) {
            PostJobInputTo workAddressInputTo = new PostJobInputTo("work_address", "工作地", editInfo.getWork_address(), "请选择", true);
            inputList.add(workAddressInputTo);
        } else {
            inputList.add(new PostJobInputTo("work_address", "工作地", "请选择"));
        }

        // An empty or "0" manager id counts as unset; the row still appears without a value when
        // candidates exist, and is left out when there are none.
        if (!TextUtils.isEmpty(editInfo.getJob_lxr()) && !TextUtils.equals("0", editInfo.getJob_lxr())) {
            inputList.add(new PostJobInputTo("job_lxr",
                    "指定管理人（消息接收）", editInfo.getJob_lxr_name(), "选择职位管理人", editInfo.getJob_lxr(), true));
        } else if (this.editInitInfo.getJob_lxr() != null && !this.editInitInfo.getJob_lxr().isEmpty()) {
            inputList.add(new PostJobInputTo("job_lxr",
                    "指定管理人（消息接收）", "选择职位管理人", true));
        }
        this.adapter.setShowContact(true);

        // A salary of "0" is treated as unset and shows the placeholder.
        if (!TextUtils.isEmpty(editInfo.getJob_salary()) && !TextUtils.equals("0", editInfo.getJob_salary())) {
            inputList.add(new PostJobInputTo("job_salary", "提供月薪", editInfo.getJob_salary(), "请选择"));
        } else {
            inputList.add(new PostJobInputTo("job_salary", "提供月薪", "请选择"));
        }

        // Example: two benefits with values X and Y give the display string "X,Y", passed in the
        // slot where other rows carry their extra value, which showBoonDialog later hands to the
        // dialog.
        if (this.editInitInfo.getJob_fuli() != null && this.editInitInfo.getJob_fuli().size() > 0) {
            List<String> vals = new ArrayList<>(this.editInitInfo.getJob_fuli().size());
            for (FilterBoon boon : this.editInitInfo.getJob_fuli()) {
                vals.add(boon.getVal());
            }
            String show = String.join(",", vals);

            inputList.add(new PostJobInputTo("job_fuli", "职位福利", JsonUtils.toJson(this.editInitInfo.getJob_fuli()), "请选择", show, true));
        } else {
            inputList.add(new PostJobInputTo("job_fuli", "职位福利", "请选择", true));
        }

        inputList.add(new PostJobInputTo("fulixg", "将所有职位批量修改为此福利", "请选择", true));

        // An end date of 0 shows the expired prompt instead of a day count; otherwise 30 displays
        // as "30天". Both store the raw number in extra.
        if (this.editInitInfo.getJob_enddate() == 0) {
            inputList.add(new PostJobInputTo("job_enddate", "发布天数", "已过期，请重新选择发布天数", "请选择", String.valueOf(this.editInitInfo.getJob_enddate()), true));
        } else {
            inputList.add(new PostJobInputTo("job_enddate", "发布天数", this.editInitInfo.getJob_enddate() + "天", "请选择", String.valueOf(this.editInitInfo.getJob_enddate()), true));
        }

        // When the saved job type matches no option, the first option is shown and stored, so this
        // row is filled whenever options exist.
        if (this.editInitInfo.getJob_object() != null && this.editInitInfo.getJob_object().size() > 0) {
            PostJobKVTo objectTo = null;
            if (this.editInitInfo.getList() != null && !TextUtils.isEmpty(this.editInitInfo.getList().getJob_object())) {
                objectTo = this.findKVByValue(this.editInitInfo.getList().getJob_object(), this.editInitInfo.getJob_object());
            }
            if (objectTo == null) {
                objectTo = this.editInitInfo.getJob_object().get(0);
            }
            PostJobInputTo objectInputTo = new PostJobInputTo("job_object", "职位类型", objectTo.getName(), "请选择", objectTo.getValue(), true);
            inputList.add(objectInputTo);
        }

        // The work time object is serialized into extra; onSubmitClick expands that JSON into
        // separate query fields.
        if (this.editInitInfo.getWork_time() != null && !this.editInitInfo.getWork_time().isNULL()) {
            PostJobInputTo objectInputTo = new PostJobInputTo("work_time", "工作时间", this.editInitInfo.getWork_time().getShowTxt(), "请选择", JsonUtils.toJson(this.editInitInfo.getWork_time()), true);
            inputList.add(objectInputTo);
        } else {
            inputList.add(new PostJobInputTo("work_time", "工作时间", "请选择", true));
        }

        inputList.add(new PostJobInputTo("worktimexg", "将所有职位批量修改为此工作时间", "请选择", true));

        if (!TextUtils.isEmpty(editInfo.getTable_filter())) {
            inputList.add(new PostJobInputTo("table_filter", "简历过滤", editInfo.getTable_filter(), "请选择", true));
        } else {
            inputList.add(new PostJobInputTo("table_filter", "简历过滤", "请选择", true));
        }

        // With no server options the row is omitted; with options but no saved match it appears
        // empty.
        if (this.editInitInfo.getJob_num() != null && this.editInitInfo.getJob_num().size() > 0) {
            PostJobKVTo numTo = null;
            if (this.editInitInfo.getList() != null && !TextUtils.isEmpty(this.editInitInfo.getList().getJob_num())) {
                numTo = this.findKVByValue(this.editInitInfo.getList().getJob_num(), this.editInitInfo.getJob_num());
            }
            if (numTo == null) {
                inputList.add(new PostJobInputTo("job_num", "招聘数量", "请选择", true));
            } else {
                PostJobInputTo numInputTo = new PostJobInputTo("job_num", "招聘数量", numTo.getName(), "请选择", numTo.getValue(), true);
                inputList.add(numInputTo);
            }
        }

        // Education "0" means none, and a value missing from the option list also leaves the row
        // empty.
        if (!TextUtils.isEmpty(editInfo.getEducation()) && !TextUtils.equals("0", editInfo.getEducation())) {
            PostJobKVTo eduTo = this.findKVByValue(editInfo.getEducation(), this.editInitInfo.getEducation());
            if (eduTo != null) {
                inputList.add(new PostJobInputTo("education", "学历要求", eduTo.getName(), "可选", eduTo.getValue(), true));
            } else {
                inputList.add(new PostJobInputTo("education", "学历要求", "可选", true));
            }
        } else {
            inputList.add(new PostJobInputTo("education", "学历要求", "可选", true));
        }

        // A drive level of "w" is treated as none.
        if (!TextUtils.isEmpty(editInfo.getDrive_level()) && !TextUtils.equals("w", editInfo.getDrive_level())) {
            PostJobKVTo driveTo = this.findKVByValue(editInfo.getDrive_level(), this.editInitInfo.getDrive_level());
            if (driveTo != null) {
                inputList.add(new PostJobInputTo("drive_level", "车辆驾驶证", driveTo.getName(), "可选", driveTo.getValue(), true));
            } else {
                inputList.add(new PostJobInputTo("drive_level", "车辆驾驶证", "可选", true));
            }
        } else {
            inputList.add(new PostJobInputTo("drive_level", "车辆驾驶证", "可选", true));
        }

        if (!TextUtils.isEmpty(editInfo.getZhengshu())) {
            inputList.add(new PostJobInputTo("zhengshu", "证书要求", editInfo.getZhengshu(), "可选", true));
        } else {
            inputList.add(new PostJobInputTo("zhengshu", "证书要求", "可选", true));
        }

        // Example: a saved work age "3" displays as "3年" with extra "3"; "0" leaves the row empty.
        if (!TextUtils.isEmpty(editInfo.getWork_age()) && !TextUtils.equals("0", editInfo.getWork_age())) {
            inputList.add(new PostJobInputTo("work_age", "工作经验", editInfo.getWork_age() + "年", "可选", editInfo.getWork_age(), true));
        } else {
            inputList.add(new PostJobInputTo("work_age", "工作经验", "可选", true));
        }

        inputList.add(new PostJobInputTo("requirement", "职位描述", editInfo.getRequirement(), "请详细填写岗位职责、任职要求等"));
        // Replaces the whole list, so rows from an earlier load are discarded.
        this.adapter.setList(inputList);
    }

    /**
     * 年龄选择器
     */
    private void showAgePicker(int position) {
        // Builds the age picker once; the preselection below runs only at build time, using the
        // content of the row tapped first.
        if (this.agePicker == null) {
            PickerData pickerData = new PickerData();

            // The lambda captures the local pickerData so the callback reads the same option lists
            // the wheels show.
            this.agePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onAgeOptionSelected(pickerData, options1, options2, options3, v))
                    .setLayoutRes(R.layout.pickerview_custom_options, this::bindAgePickerView)
                    .setCyclic(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_dark))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_dark_666))
                    .setTitleBgColor(ContextCompat.getColor(this, R.color.color_dark_333))
                    .setBgColor(ContextCompat.getColor(this, R.color.color_bg_page))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            this.agePicker.setPicker(pickerData.getAgeOptions(), pickerData.getAgeSubOptions());

            PostJobInputTo inputTo = this.adapter.getItem(position);
            if (!TextUtils.isEmpty(inputTo.getContent())) {
                // Content is split on "-" into two parts. A first part of "不限" maps to index 0;
                // otherwise the part plus "岁" is matched against the first wheel. A second part of
                // "以上" maps to index 0 of the sub wheel; otherwise it is matched the same way.
                // Both must resolve before the wheels are moved.
                String[] arr = inputTo.getContent().split("-");
                if (arr.length == 2) {
                    int firstIndex = -1, lastIndex = -1;

                    if (!TextUtils.equals("不限", arr[0])) {
                        for (int i = 0; i < pickerData.getAgeOptions().size(); i++) {
                            if (TextUtils.equals(arr[0] + "岁", pickerData.getAgeOptions().get(i))) {
                                firstIndex = i;
                                break;
                            }
                        }
                    } else {
                        firstIndex = 0;
                    }
                    if (firstIndex != -1) {
                        if (!TextUtils.equals("以上", arr[1])) {
                            for (int i = 0; i < pickerData.getAgeSubOptions().get(firstIndex).size(); i++) {
                                if (TextUtils.equals(arr[1] + "岁", pickerData.getAgeSubOptions().get(firstIndex).get(i))) {
                                    lastIndex = i;
                                    break;
                                }
                            }
                        } else {
                            lastIndex = 0;
                        }
                    }

                    if (lastIndex != -1) {
                        this.agePicker.setSelectOptions(firstIndex, lastIndex);
                    }
                }
            }
        }

        // The row position is stored on the container each time, because the one picker serves
        // whichever row opened it.
        this.agePicker.getDialogContainerLayout().setTag(R.id.position, position);
        this.agePicker.show();    //弹出选择器
    }

    /**
     * 绑定年龄选择器视图事件
     */
    private void bindAgePickerView(View v) {
        // Binds the custom layout's buttons; the middle label shows a dash between the two wheels.
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvFinish = v.findViewById(R.id.tvFinish);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        TextView tvMid = v.findViewById(R.id.tv_mid);

        tvMid.setVisibility(View.VISIBLE);
        tvMid.setText("－");

        tvTitle.setText("年龄要求");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onAgeCancelClick);
        tvFinish.setOnClickListener(this::onAgeConfirmClick);
    }

    /**
     * 年龄选择确定按钮点击事件
     */
    private void onAgeConfirmClick(View v) {
        // returnData reports the current wheel indexes to the listener given to the builder, which
        // then writes the row.
        this.agePicker.returnData();
    }

    /**
     * 年龄选择取消按钮点击事件
     */
    private void onAgeCancelClick(View v) {
        this.agePicker.dismiss();
    }

    /**
     * 当年龄选择器点击完成按钮事件
     */
    private void onAgeOptionSelected(PickerData pickerData, int options1, int options2, int options3, View v) {
        // First index 0 means no limit and stores "0-0". Otherwise the trailing unit character is
        // stripped. Example: "20岁" and "30岁" give extra "20-30" and content "20-30岁"; "20岁" with
        // "以上" gives extra "20-0" and content "20以上". onSubmitClick splits the extra into
        // age_start and age_end.
        this.agePicker.dismiss();

        int position = (int) this.agePicker.getDialogContainerLayout().getTag(R.id.position);
        PostJobInputTo inputTo = this.adapter.getItem(position);
        if (options1 == 0) {
            inputTo.setContent("不限");
            inputTo.setExtra("0-0");
        } else {
            String firstVal = pickerData.getAgeOptions().get(options1);
            String lastVal = pickerData.getAgeSubOptions().get(options1).get(options2);

            String val;
            String show;
            if (TextUtils.equals("以上", lastVal)) {
                val = firstVal.substring(0, firstVal.length() - 1) + "-0";
                show = firstVal.substring(0, firstVal.length() - 1) + "以上";
            } else {
                val = firstVal.substring(0, firstVal.length() - 1) + "-" + lastVal.substring(0, lastVal.length() - 1);
                show = firstVal.substring(0, firstVal.length() - 1) + "-" + lastVal;
            }

            inputTo.setContent(show);
            inputTo.setExtra(val);
        }
        this.adapter.setData(position, inputTo);
    }

    /**
     * 工作经验选择器
     */
    private void showWorkAgePicker(int position) {
        // Built once; options come from the local PickerData rather than the server.
        if (this.workAgePicker == null) {
            this.workAgePicker = new OptionsPickerBuilder(this, this::onWorkAgeSelected)
                    .setLayoutRes(R.layout.pickerview_custom_options, this::bindWorkAgePickerView)
                    .setCyclic(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_dark))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_dark_666))
                    .setTitleBgColor(ContextCompat.getColor(this, R.color.color_dark_333))
                    .setBgColor(ContextCompat.getColor(this, R.color.color_bg_page))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            this.workAgePicker.setPicker(this.optionData.getWorkAgeOptions());

            if (this.editInitInfo != null && this.editInitInfo.getList() != null && !TextUtils.isEmpty(this.editInitInfo.getList().getWork_age())) {
                // The saved work age is matched with its "年" suffix; example "3" looks for "3年",
                // and no match selects index 0.
                int index = this.indexOfString(this.editInitInfo.getList().getWork_age() + "年", this.optionData.getWorkAgeOptions());
                this.workAgePicker.setSelectOptions(index);
            }
        }

        this.workAgePicker.getDialogContainerLayout().setTag(R.id.position, position);
        this.workAgePicker.show();    //弹出选择器
    }

    /**
     * 工作经验选择器点击确定事件
     */
    private void onWorkAgeSelected(int options1, int options2, int options3, View v) {
        this.workAgePicker.dismiss();

        int position = (int) this.workAgePicker.getDialogContainerLayout().getTag(R.id.position);
        PostJobInputTo inputTo = this.adapter.getItem(position);
        // Example: "3年" stores extra "3"; "不限" stores "0".
        String content = this.optionData.getWorkAgeOptions().get(options1);
        inputTo.setContent(content);
        if (TextUtils.equals("不限", content)) {
            inputTo.setExtra("0");
        } else {
            inputTo.setExtra(content.substring(0, content.length() - 1));
        }
        this.adapter.setData(position, inputTo);
    }

    /**
     * 绑定工作经验选择器视图事件
     */
    private void bindWorkAgePickerView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvFinish = v.findViewById(R.id.tvFinish);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("工作经验");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onWorkAgeCancelClick);
        tvFinish.setOnClickListener(this::onWorkAgeConfirmClick);
    }

    /**
     * 工作经验选择确定按钮点击事件
     */
    private void onWorkAgeConfirmClick(View v) {
        this.workAgePicker.returnData();
    }

    /**
     * 工作经验选择取消按钮点击事件
     */
    private void onWorkAgeCancelClick(View v) {
        this.workAgePicker.dismiss();
    }

    /**
     * 显示性别选择器
     */
    private void showSexPicker(int position) {
        // Options come from the server's job_sex list; the preselection uses the posting's saved
        // sex value, not the current row.
        if (this.sexPicker == null) {
            this.sexPicker = new OptionsPickerBuilder(this, this::onSexSelected)
                    .setLayoutRes(R.layout.pickerview_custom_options, this::bindSexPickerView)
                    .setCyclic(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_dark))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_dark_666))
                    .setTitleBgColor(ContextCompat.getColor(this, R.color.color_dark_333))
                    .setBgColor(ContextCompat.getColor(this, R.color.color_bg_page))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            this.sexPicker.setPicker(this.editInitInfo.getJob_sex());

            if (this.editInitInfo != null && this.editInitInfo.getList() != null && !TextUtils.isEmpty(this.editInitInfo.getList().getJob_sex())) {
                int index = this.indexOfKVByValue(this.editInitInfo.getList().getJob_sex(), this.editInitInfo.getJob_sex());
                this.sexPicker.setSelectOptions(index);
            }
        }

        this.sexPicker.getDialogContainerLayout().setTag(R.id.position, position);
        this.sexPicker.show();    //弹出选择器
    }

    /**
     * 绑定性别选择视图事件
     */
    private void bindSexPickerView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvFinish = v.findViewById(R.id.tvFinish);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("性别要求");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onSexCancelClick);
        tvFinish.setOnClickListener(this::onSexConfirmClick);
    }

    /**
     * 性别选择确定按钮点击事件
     */
    private void onSexConfirmClick(View v) {
        this.sexPicker.returnData();
    }

    /**
     * 性别选择取消按钮点击事件
     */
    private void onSexCancelClick(View v) {
        this.sexPicker.dismiss();
    }

    /**
     * 当性别选择器点击完成按钮事件
     */
    private void onSexSelected(int options1, int options2, int options3, View v) {
        this.sexPicker.dismiss();

        int position = (int) this.sexPicker.getDialogContainerLayout().getTag(R.id.position);
        PostJobInputTo inputTo = this.adapter.getItem(position);
        // The wheel index maps straight into the server list; the name is shown and the value
        // sent.
        PostJobKVTo kvTo = this.editInitInfo.getJob_sex().get(options1);
        inputTo.setContent(kvTo.getName());
        inputTo.setExtra(kvTo.getValue());
        this.adapter.setData(position, inputTo);
    }

    /**
     * 文凭选择器
     */
    private void showEducationPicker(int position) {
        // Options are the server's education list; the preselection uses the saved education value
        // and falls back to the first entry.
        if (this.educationPicker == null) {
            this.educationPicker = new OptionsPickerBuilder(this, this::onEducationSelected)
                    .setLayoutRes(R.layout.pickerview_custom_options, this::bindEducationPickerView)
                    .setCyclic(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_dark))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_dark_666))
                    .setTitleBgColor(ContextCompat.getColor(this, R.color.color_dark_333))
                    .setBgColor(ContextCompat.getColor(this, R.color.color_bg_page))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            this.educationPicker.setPicker(this.editInitInfo.getEducation());

            if (this.editInitInfo != null && this.editInitInfo.getList() != null && !TextUtils.isEmpty(this.editInitInfo.getList().getEducation())) {
                int index = this.indexOfKVByValue(this.editInitInfo.getList().getEducation(), this.editInitInfo.getEducation());
                this.educationPicker.setSelectOptions(index);
            }
        }

        this.educationPicker.getDialogContainerLayout().setTag(R.id.position, position);
        this.educationPicker.show();    //弹出选择器
    }

    /**
     * 绑定文凭选择器视图事件
     */
    private void bindEducationPickerView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvFinish = v.findViewById(R.id.tvFinish);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("学历要求");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onEducationCancelClick);
        tvFinish.setOnClickListener(this::onEducationConfirmClick);
    }

    /**
     * 文凭选择确定按钮点击事件
     */
    private void onEducationConfirmClick(View v) {
        this.educationPicker.returnData();
    }

    /**
     * 文凭选择取消按钮点击事件
     */
    private void onEducationCancelClick(View v) {
        this.educationPicker.dismiss();
    }

    /**
     * 当文凭选择器点击完成按钮事件
     */
    private void onEducationSelected(int options1, int options2, int options3, View v) {
        this.educationPicker.dismiss();

        int position = (int) this.educationPicker.getDialogContainerLayout().getTag(R.id.position);
        PostJobInputTo inputTo = this.adapter.getItem(position);
        // Stores the chosen option's name for display and value for submission.
        PostJobKVTo kvTo = this.editInitInfo.getEducation().get(options1);
        inputTo.setContent(kvTo.getName());
        inputTo.setExtra(kvTo.getValue());
        this.adapter.setData(position, inputTo);
    }

    /**
     * 招聘数量选择器
     */
    private void showJobNumPicker(int position) {
        // Options are the server's job_num list.
        if (this.jobNumPicker == null) {
            this.jobNumPicker = new OptionsPickerBuilder(this, this::onJobNumSelected)
                    .setLayoutRes(R.layout.pickerview_custom_options, this::bindJobNumPickerView)
                    .setCyclic(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_dark))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_dark_666))
                    .setTitleBgColor(ContextCompat.getColor(this, R.color.color_dark_333))
                    .setBgColor(ContextCompat.getColor(this, R.color.color_bg_page))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            this.jobNumPicker.setPicker(this.editInitInfo.getJob_num());

            // Unlike the sex and education pickers, the preselection reads the tapped row's extra,
            // so a value chosen earlier in the session is reflected the first time the picker is
            // built.
            PostJobInputTo inputTo = this.adapter.getItemOrNull(position);
            if (inputTo != null && !TextUtils.isEmpty(inputTo.getExtra())) {
                int index = this.indexOfKVByValue(inputTo.getExtra(), this.editInitInfo.getJob_num());
                this.jobNumPicker.setSelectOptions(index);
            }
        }

        this.jobNumPicker.getDialogContainerLayout().setTag(R.id.position, position);
        this.jobNumPicker.show();    //弹出选择器
    }

    /**
     * 绑定招聘数量器视图事件
     */
    private void bindJobNumPickerView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvFinish = v.findViewById(R.id.tvFinish);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("招聘数量");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onJobNumCancelClick);
        tvFinish.setOnClickListener(this::onJobNumConfirmClick);
    }

    /**
     * 点击取消按钮事件
     */
    private void onJobNumCancelClick(View v) {
        this.jobNumPicker.dismiss();
    }

    /**
     * 点击完成按钮事件
     */
    private void onJobNumConfirmClick(View v) {
        this.jobNumPicker.returnData();
    }

    /**
     * 当招聘数量器点击完成按钮事件
     */
    private void onJobNumSelected(int options1, int options2, int options3, View v) {
        this.jobNumPicker.dismiss();

        int position = (int) this.jobNumPicker.getDialogContainerLayout().getTag(R.id.position);
        PostJobInputTo inputTo = this.adapter.getItem(position);
        // The index refers to the server list set on the wheel, so it maps directly.
        PostJobKVTo kvTo = this.editInitInfo.getJob_num().get(options1);
        inputTo.setContent(kvTo.getName());
        inputTo.setExtra(kvTo.getValue());
        this.adapter.setData(position, inputTo);
    }

    /**
     * 职位类型选择器
     */
    private void showObjectPicker(int position) {
        // Options are the server's job_object list; the preselection reads the row's extra, which
        // buildInputList always fills when options exist.
        if (this.objectPicker == null) {
            this.objectPicker = new OptionsPickerBuilder(this, this::onObjectSelected)
                    .setLayoutRes(R.layout.pickerview_custom_options, this::bindObjectPickerView)
                    .setCyclic(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_dark))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_dark_666))
                    .setTitleBgColor(ContextCompat.getColor(this, R.color.color_dark_333))
                    .setBgColor(ContextCompat.getColor(this, R.color.color_bg_page))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            this.objectPicker.setPicker(this.editInitInfo.getJob_object());

            PostJobInputTo inputTo = this.adapter.getItemOrNull(position);
            if (inputTo != null && !TextUtils.isEmpty(inputTo.getExtra())) {
                int index = this.indexOfKVByValue(inputTo.getExtra(), this.editInitInfo.getJob_object());
                this.objectPicker.setSelectOptions(index);
            }
        }

        this.objectPicker.getDialogContainerLayout().setTag(R.id.position, position);
        this.objectPicker.show();    //弹出选择器
    }

    /**
     * 绑定职位类型选择器视图事件
     */
    private void bindObjectPickerView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvFinish = v.findViewById(R.id.tvFinish);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("职位类型");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onObjectCancelClick);
        tvFinish.setOnClickListener(this::onObjectConfirmClick);
    }

    /**
     * 取消按钮点击事件
     */
    private void onObjectCancelClick(View v) {
        this.objectPicker.dismiss();
    }

    /**
     * 完成按钮点击事件
     */
    private void onObjectConfirmClick(View v) {
        this.objectPicker.returnData();
    }

    /**
     * 当选择职位分类时事件
     */
    private void onObjectSelected(int options1, int options2, int options3, View v) {
        this.objectPicker.dismiss();

        int position = (int) this.objectPicker.getDialogContainerLayout().getTag(R.id.position);
        PostJobInputTo inputTo = this.adapter.getItem(position);
        // Stores the type's name for display and value for submission.
        PostJobKVTo kvTo = this.editInitInfo.getJob_object().get(options1);
        inputTo.setContent(kvTo.getName());
        inputTo.setExtra(kvTo.getValue());
        this.adapter.setData(position, inputTo);
    }

    /**
     * 职位管理人选择器
     */
    private void showContactPicker(int position) {
        // Options are the candidate managers from the server; no preselection is applied.
        if (this.contactPicker == null) {
            this.contactPicker = new OptionsPickerBuilder(this, this::onContactSelected)
                    .setLayoutRes(R.layout.pickerview_custom_options, this::bindContactPickerView)
                    .setCyclic(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_dark))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_dark_666))
                    .setTitleBgColor(ContextCompat.getColor(this, R.color.color_dark_333))
                    .setBgColor(ContextCompat.getColor(this, R.color.color_bg_page))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            this.contactPicker.setPicker(this.editInitInfo.getJob_lxr());
        }

        this.contactPicker.getDialogContainerLayout().setTag(R.id.position, position);
        this.contactPicker.show();    //弹出选择器
    }

    /**
     * 绑定职位管理人选择器UI事件
     */
    private void bindContactPickerView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvFinish = v.findViewById(R.id.tvFinish);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("指定管理人");
        tvTitle.setOnClickListener(null);
        // The cancel and finish buttons route to the onBoon handlers, which act on contactPicker.
        tvCancel.setOnClickListener(this::onBoonCancelClick);
        tvFinish.setOnClickListener(this::onBoonConfirmClick);
    }

    /**
     * 当点击选择器取消按钮事件
     */
    private void onBoonCancelClick(View v) {
        this.contactPicker.dismiss();
    }

    /**
     * 当点击选择器完成按钮事件
     */
    private void onBoonConfirmClick(View v) {
        this.contactPicker.returnData();
    }

    /**
     * 当选择职位管理人
     */
    private void onContactSelected(int options1, int options2, int options3, View v) {
        this.contactPicker.dismiss();

        int position = (int) this.contactPicker.getDialogContainerLayout().getTag(R.id.position);
        PostJobInputTo inputTo = this.adapter.getItem(position);
        // The manager's display text is shown and the user id is sent as job_lxr.
        PostJobContactTo contactTo = this.editInitInfo.getJob_lxr().get(options1);
        inputTo.setContent(contactTo.getShowTxt());
        inputTo.setExtra(contactTo.getUser_id());
        this.adapter.setData(position, inputTo);
    }

    /**
     * 驾驶证选择器
     */
    private void showDriveLevelPicker(int position) {
        if (this.driveLevelPicker == null) {
            this.driveLevelPicker = new OptionsPickerBuilder(this, this::onDriveLevelSelected)
                    .setLayoutRes(R.layout.pickerview_custom_options, this::bindDriveLevelPickerView)
                    .setCyclic(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_dark))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.color_dark_666))
                    .setTitleBgColor(ContextCompat.getColor(this, R.color.color_dark_333))
                    .setBgColor(ContextCompat.getColor(this, R.color.color_bg_page))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            this.driveLevelPicker.setPicker(this.editInitInfo.getDrive_level());

            if (this.editInitInfo != null && this.editInitInfo.getList() != null && !TextUtils.isEmpty(this.editInitInfo.getList().getDrive_level())) {
                int index = this.indexOfKVByValue(this.editInitInfo.getList().getDrive_level(), this.editInitInfo.getDrive_level());
                this.driveLevelPicker.setSelectOptions(index);
            }
        }

        this.driveLevelPicker.getDialogContainerLayout().setTag(R.id.position, position);
        this.driveLevelPicker.show();    //弹出选择器
    }

    /**
     * 绑定驾驶证选择器视图事件
     */
    private void bindDriveLevelPickerView(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvFinish = v.findViewById(R.id.tvFinish);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("车辆驾驶证");
        tvTitle.setOnClickListener(null);
        tvCancel.setOnClickListener(this::onDriveLevelCancelClick);
        tvFinish.setOnClickListener(this::onDriveLevelConfirmClick);
    }

    /**
     * 当驾驶证选择器取消按钮点击事件
     */
    private void onDriveLevelCancelClick(View v) {
        this.driveLevelPicker.dismiss();
    }

    /**
     * 当驾驶证选择确定按钮点击事件
     */
    private void onDriveLevelConfirmClick(View v) {
        this.driveLevelPicker.returnData();
    }

    /**
     * 当选择驾驶证
     */
    private void onDriveLevelSelected(int options1, int options2, int options3, View v) {
        this.driveLevelPicker.dismiss();

        int position = (int) this.driveLevelPicker.getDialogContainerLayout().getTag(R.id.position);
        PostJobInputTo inputTo = this.adapter.getItem(position);
        PostJobKVTo kvTo = this.editInitInfo.getDrive_level().get(options1);
        inputTo.setContent(kvTo.getName());
        inputTo.setExtra(kvTo.getValue());
        this.adapter.setData(position, inputTo);
    }

    /**
     * 提供月薪选择器
     */
    private void showSalaryPicker(int position) {
        // The preselection is taken from the row content when the picker is first built; a null
        // pair leaves the wheels at their default.
        if (this.salaryPicker == null) {
            PostJobInputTo inputTo = this.adapter.getItem(position);
            Pair<Integer, Integer> index = this.optionData.findSalaryIndex(inputTo.getContent());

            this.salaryPicker = new SalaryPickerBuilder(this, "提供月薪", "手动输入薪资", new SalaryPickerBuilder.Listener() {
                @Override
                public void onManualInput() {
                    // Switching to manual entry closes the picker and opens the input popup for
                    // the same row position.
                    salaryPicker.dismiss();

                    int position = (int) salaryPicker.getDialogContainerLayout().getTag(R.id.position);
                    showSalaryInput(position);
                }

                @Override
                public void cancel() {
                    salaryPicker.dismiss();
                }

                @Override
                public void confirm() {
                    salaryPicker.returnData();
                }

                @Override
                public void onOptionsSelected(int options1, int options2, int options3) {
                    salaryPicker.dismiss();

                    // Only content is set; the salary row has no extra, so onSubmitClick sends
                    // this content as job_salary. Example: first "A" with "以上" gives "A以上", and
                    // first "A" with "B" gives "A-B".
                    int position = (int) salaryPicker.getDialogContainerLayout().getTag(R.id.position);
                    PostJobInputTo inputTo = adapter.getItem(position);
                    String first = optionData.getSalaryOptions().get(options1);
                    String last = optionData.getSalarySubOptions().get(options1).get(options2);

                    if (TextUtils.equals("以上", last)) {
                        inputTo.setContent(first + last);
                    } else {
                        inputTo.setContent(first + "-" + last);
                    }
                    adapter.setData(position, inputTo);
                }
            }).build();
            // Two linked wheels: the sub list shown depends on the first wheel's index.
            this.salaryPicker.setPicker(this.optionData.getSalaryOptions(), this.optionData.getSalarySubOptions());

            if (index != null) {
                this.salaryPicker.setSelectOptions(index.first, index.second);
            }
        }

        this.salaryPicker.getDialogContainerLayout().setTag(R.id.position, position);
        this.salaryPicker.show();    //弹出选择器
    }

    /**
     * 提供月薪输入弹窗
     */
    private void showSalaryInput(int position) { // 显示自定义输入弹窗
        // Built once; the prefill text comes from the row that opened it first.
        if (this.salaryInputPopup == null) {
            PostJobInputTo inputTo = this.adapter.getItem(position);
            // Prefills only a custom value; a value matching a picker entry is not copied into the
            // text field.
            String input = this.optionData.findSalaryIndex(inputTo.getContent()) == null ? inputTo.getContent() : null;

            SalaryInputDialog dialog = new SalaryInputDialog(this, "提供月薪", "请输入月薪", input, new SalaryInputDialog.SalaryInputListener() {
                @Override
                public void onConfirm(String input) {
                    // Writes the typed text straight into content, reading the position from the
                    // popup's tag.
                    int position = (int) salaryInputPopup.getPopupContentView().getTag(R.id.position);
                    PostJobInputTo inputTo = adapter.getItem(position);
                    inputTo.setContent(input);
                    adapter.setData(position, inputTo);
                }

                @Override
                public void onCancel() {
                    // Cancelling returns to the wheel picker for the same row rather than just
                    // closing.
                    int position = (int) salaryInputPopup.getPopupContentView().getTag(R.id.position);
                    showSalaryPicker(position);
                }
            });
            this.salaryInputPopup = new XPopup.Builder(this)
                    .navigationBarColor(ContextCompat.getColor(this, R.color.color_bg_page))
                    .asCustom(dialog);
        }

        this.salaryInputPopup.getPopupContentView().setTag(R.id.position, position);
        this.salaryInputPopup.show();
    }

    /**
     * 职位福利选择弹窗
     */
    private void showBoonDialog(int position) {
        // The dialog is built once with the server's benefit list.
        if (this.boonDialog == null) {
            this.boonDialog = new PostJobInputBoonDialog(this, this.editInitInfo.getFuli(), this::onBoonSelected);
        }

        this.boonDialog.getPopupContentView().setTag(R.id.position, position);
        // The row's extra, the joined benefit values, is passed so the dialog can mark current
        // choices.
        this.boonDialog.showPopup(this.adapter.getItem(position).getExtra());
    }

    /**
     * 当选择职位福利
     */
    private void onBoonSelected(String extra, String content) {
        // The dialog returns both the display text and the value string, written to content and
        // extra.
        int position = (int) this.boonDialog.getPopupContentView().getTag(R.id.position);
        PostJobInputTo inputTo = this.adapter.getItem(position);
        inputTo.setContent(content);
        inputTo.setExtra(extra);
        this.adapter.setData(position, inputTo);
    }

    /**
     * 结果回调
     */
    private void onEditResult(ActivityResult result) {
        // Cancelled or empty results are ignored. Results without isEditGroup are row edits; with
        // it they are group edits meant for the group dialog.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            if (result.getData().getBooleanExtra("isEditGroup", false) == false) { // 输入项返回结果
                String content = result.getData().getStringExtra("result");
                String extra = result.getData().getStringExtra("extra");
                // A missing position gives -1, for which getItemOrNull returns null, so the result
                // is dropped.
                int position = result.getData().getIntExtra("position", -1);

                PostJobInputTo inputTo = this.adapter.getItemOrNull(position);
                if (inputTo != null) {
                    inputTo.setContent(content);
                    inputTo.setExtra(extra);
                    this.adapter.setData(position, inputTo);
                }
            } else if (this.departmentDialog != null) { // 分组编辑结果
                PostJobGroupTo data = (PostJobGroupTo) result.getData().getSerializableExtra("result");
                this.departmentDialog.addOrUpdateGroup(data);
            }
        }
    }

    /**
     * 提交数据
     */
    private void onSubmitClick(View v) {
        // Validation stops submission and scrolls to the first missing required row.
        if (!this.checkInput()) {
            return;
        }

        Map<String, String> query = new HashMap<>();
        for (PostJobInputTo inputTo : this.adapter.getData()) {
            // The age extra "20-30" becomes age_start 20 and age_end 30; rows without a two-part
            // extra send no age fields.
            if (TextUtils.equals("age", inputTo.getType())) {
                if (!TextUtils.isEmpty(inputTo.getExtra())) {
                    String[] arr = inputTo.getExtra().split("-");
                    if (arr.length == 2) {
                        query.put("age_start", arr[0]);
                        query.put("age_end", arr[1]);
                    }
                }
            } else if (TextUtils.equals("work_time", inputTo.getType())) {
                if (!TextUtils.isEmpty(inputTo.getExtra())) {
                    // The stored work time JSON is expanded into individual query fields, minus
                    // its def key.
                    Map<String, String> map = JsonUtils.parseMap(inputTo.getExtra(), String.class);
                    map.remove("def");
                    query.putAll(map);
                }
            } else if (!TextUtils.isEmpty(inputTo.getExtra())) {
                query.put(inputTo.getType(), inputTo.getExtra());
            } else if (!TextUtils.isEmpty(inputTo.getContent())) {
                query.put(inputTo.getType(), inputTo.getContent());
            }
        }

        this.submitEditInfo(query);
    }

    /**
     * 提交编辑职位数据
     */
    private void submitEditInfo(Map<String, String> query) {
        // Guards against a submit before the init data has loaded.
        if (this.userInfo == null || this.editInitInfo == null || this.editInitInfo.getList() == null) {
            this.showToast("数据错误！");
            return;
        }

        this.showLoading();
        // These keys are added after the row values, so they overwrite any row with the same name.
        query.put("job7733_id", this.userInfo.getJob7733_id());
        query.put("user_id", this.userInfo.getUser_id());
        if (!TextUtils.isEmpty(this.editInitInfo.getList().getApply_post())) {
            // The original job name from the server is sent alongside the edited apply_post.
            query.put("apply_post_old", this.editInitInfo.getList().getApply_post());
        }
        // jobs_id is what identifies the request as an edit of this job when sent through the same
        // addJob endpoint.
        query.put("jobs_id", this.jobsId);

        this.apiService.addJob(query).enqueue(new Callback<PostJobResultMessageTo>() {

            @Override
            public void onResponse(Call<PostJobResultMessageTo> call, Response<PostJobResultMessageTo> response) {
                if (isFinish()) return;

                closeLoading();
                // The server message is shown on success and on failure.
                showToastByResponseMsg(response);

                if (response.body() != null && response.body().isSuccess()) {
                    // The launching intent is returned with isEdit set so the caller can tell an
                    // edit succeeded.
                    Intent intent = getIntent();
                    intent.putExtra("isEdit", true);
                    setResult(Activity.RESULT_OK, intent);

                    finish();
                }
            }

            @Override
            public void onFailure(Call<PostJobResultMessageTo> call, Throwable t) {
                // A network failure leaves the screen open with the user's edits intact, unlike a
                // failed load.
                if (isFinish()) return;

                closeLoading();
                showToast("请求错误！");
            }
        });
    }

    /**
     * 检查输入
     */
    private boolean checkInput() {
        // Only rows not marked as allowed empty are checked, and only their content, not their
        // extra.
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            PostJobInputTo inputTo = this.adapter.getData().get(i);
            if (!inputTo.isAllowEmpty() && TextUtils.isEmpty(inputTo.getContent())) {
                // Edit mode lets the adapter highlight the missing fields.
                this.adapter.setEditMode(true);
                // Data indexes exclude header views, so the header count is added to get the
                // RecyclerView position.
                int position = i + this.adapter.getHeaderLayoutCount();
                RecyclerViewUtils.smoothScrollToPositionTop(this.binding.recyclerView, position);
                return false;
            }
        }
        return true;
    }

    /**
     * 显示上班地点选择
     */
    private void showDepartmentDialog(int position) {
        // Built once with the server's group list, which findJobGroupById may already have
        // reordered.
        if (this.departmentDialog == null) {
            this.departmentDialog = new PostJobDepartmentDialog(this, this.editInitInfo.getJob_group(), this.userInfo, new PostJobDepartmentDialog.SelectionListener() {
                @Override
                public void onGroupPicked(PostJobGroupTo groupTo) {
                    // The position comes from the dialog's tag set just before it was shown.
                    int position = (int) departmentDialog.getPopupContentView().getTag(R.id.position);
                    PostJobInputTo inputTo = adapter.getItem(position);
                    inputTo.setContent(JsonUtils.toJson(groupTo));
                    inputTo.setExtra(groupTo.getGroup_id());
                    adapter.setData(position, inputTo);

                    // 通过分组数据解析地区，并且把地址转入工作地址
                    if (TextUtils.isEmpty(groupTo.getGroup_zbx()) || TextUtils.isEmpty(groupTo.getGroup_zby()) ||
                            TextUtils.equals("0", groupTo.getGroup_zbx()) || TextUtils.equals("0", groupTo.getGroup_zby())) {
                        // Without usable coordinates (empty or "0"), the district is resolved from
                        // the group's address text and copied into the work_address row; a failed
                        // resolve leaves that row unchanged.
                        String address = resolveAddress(groupTo.getGroup_add());
                        if (!TextUtils.isEmpty(address)) {
                            int index = adapter.indexOfType("work_address");
                            if (index != -1) {
                                PostJobInputTo addressTo = adapter.getItem(index);
                                addressTo.setContent(address);
                                adapter.setData(index, addressTo);
                            }
                        }
                    } else {
                        // With coordinates, lookup is asynchronous and finishes in
                        // onAddressResolved.
                        geocodeAddress(groupTo.getGroup_zbx(), groupTo.getGroup_zby());
                    }
                }

                @Override
                public void onGroupManaged(PostJobGroupTo groupTo) {
                    Intent intent;
                    // The main group (is_main 1) is edited on the company registration screen;
                    // others, including a new group when groupTo is null, go to the department
                    // editor.
                    if (groupTo != null && groupTo.getIs_main() == 1) {
                        intent = new Intent(PostJobEditActivity.this, CompanyRegActivity.class);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("companyGroupInfo", groupTo);
                        intent.putExtra("isNeedCompanyGroupInfo", true);
                    } else {
                        intent = new Intent(PostJobEditActivity.this, DepartmentEditActivity.class);
                        if (groupTo != null) {
                            intent.putExtra("edit", groupTo);
                        }
                        intent.putExtra("listJson", JsonUtils.toJson(editInitInfo.getWork_address_arr()));
                    }
                    intent.putExtra("user_info", userInfo);
                    // The edit screens return through onEditResult.
                    resultLauncher.launch(intent);
                }

                @Override
                public void onGroupDeleted(String groupId) {
                    // The row is cleared only if it currently holds the deleted group's id.
                    int position = (int) departmentDialog.getPopupContentView().getTag(R.id.position);
                    PostJobInputTo inputTo = adapter.getItem(position);
                    if (TextUtils.equals(groupId, inputTo.getExtra())) {
                        inputTo.setContent("");
                        inputTo.setExtra("");
                        adapter.setData(position, inputTo);
                    }
                }
            });
        }

        this.departmentDialog.getPopupContentView().setTag(R.id.position, position);
        PostJobInputTo inputTo = this.adapter.getItem(position);
        // The row's extra, the current group id, lets the dialog mark the selected group.
        departmentDialog.showPopup(inputTo.getExtra());
    }

    /**
     * 显示错误弹窗
     */
    private void showErrorDialog(String msg) {
        // The first call opens a signed web page for the company instead of the dialog; closing
        // that page reloads the data, so a second non-publishable result reaches the dialog below.
        if (this.firstLaunch) {
            String link = SessionHelper.buildSignedSinglePathUrl("https://m.recruit.example/appcomred/index/", "pid", this.userInfo.getJob7733_id());
            this.openWebDialog(link + "/tourl/zxcz/from/addjob.html");
            this.firstLaunch = false;
            return;
        }

        // Closes a previous instance so two error dialogs are never stacked.
        if (this.errorDialog != null && this.errorDialog.isShow()) {
            this.errorDialog.dismiss();
        }

        this.errorDialog = new PostJobErrorDialog(this, msg, this.userInfo.getJob7733_id(), this.editInitInfo, new PostJobErrorDialog.ErrorDialogListener() {
            @Override
            public void onCancel(PostJobErrorDialog dialog) {
                dialog.dismiss();

                // Cancelling the error dialog closes the edit screen.
                finish();
            }

            @Override
            public void onOpenLink(PostJobErrorDialog dialog, String link) {
                // A link opens only when init data is loaded; the dialog is closed first so the
                // web popup is not hidden behind it.
                if (editInitInfo == null) {
                    showToast("数据错误！");
                    return;
                }

                dialog.dismiss();

                openWebDialog(link);
            }
        });
        // Back press and outside taps do not close it, so the user must cancel or follow a link.
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asCustom(this.errorDialog).show();
    }

    /**
     * 打开网页弹窗
     */
    private void openWebDialog(String url) {
        // Reused between opens and destroyed in onDestroy.
        if (this.webDialog == null) {
            this.webDialog = new WebBottomDialog(this);
        }

        this.webDialog.showWebPopup(url, new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);

                // Every dismissal of the web popup reloads the init data, picking up any change
                // made on the web page.
                loadEditInfo();
            }
        });
    }

    /**
     * 显示薪资输入或其它
     */
    private void showSalaryInputOrPicker(int position) {
        PostJobInputTo inputTo = this.adapter.getItem(position);

        // Non-empty content that matches no picker entry reopens manual entry; empty content or a
        // picker value opens the wheel picker.
        if (this.optionData.findSalaryIndex(inputTo.getContent()) == null && !TextUtils.isEmpty(inputTo.getContent())) {
            this.showSalaryInput(position);
        } else {
            this.showSalaryPicker(position);
        }
    }

    /**
     * 解析地址
     */
    private String resolveAddress(String address) {
        // The district is resolved against the region list of the first entry in work_address_arr;
        // any missing piece returns null, which callers treat as no change.
        if (!TextUtils.isEmpty(address) && this.editInitInfo != null && this.editInitInfo.getWork_address_arr() != null
                && this.editInitInfo.getWork_address_arr().size() != 0 && this.editInitInfo.getWork_address_arr().get(0).getList() != null) {
            return RegionResolver.getInstance().resolveDistrict(address, this.editInitInfo.getWork_address_arr().get(0).getList());
        }

        return null;
    }

    /**
     * 通过坐标解析地区
     */
    private void geocodeAddress(String zbx, String zby) {
        // Missing coordinates or region data return before showing the loading indicator, so no
        // close is needed.
        if (TextUtils.isEmpty(zbx) || TextUtils.isEmpty(zby) || this.editInitInfo == null ||
                this.editInitInfo.getWork_address_arr() == null || this.editInitInfo.getWork_address_arr().size() == 0 ||
                this.editInitInfo.getWork_address_arr().get(0).getList() == null) {
            return;
        }

        this.showLoading();
        // The loading indicator stays up until onAddressResolved closes it.
        RegionResolver.getInstance().locateArea(zbx, zby, this.editInitInfo.getWork_address_arr().get(0).getList(), this::onAddressResolved);
    }

    /**
     * 当位置获取完成
     */
    private void onAddressResolved(String address) {
        // Closes the loading first so an empty result still clears the indicator; a non-empty
        // address overwrites the work_address row if that row exists.
        this.closeLoading();

        if (!TextUtils.isEmpty(address)) {
            int index = this.adapter.indexOfType("work_address");
            if (index != -1) {
                PostJobInputTo addressTo = this.adapter.getItem(index);
                addressTo.setContent(address);
                this.adapter.setData(index, addressTo);
            }
        }
    }

    // ######################## 私有方法 END ########################
}
