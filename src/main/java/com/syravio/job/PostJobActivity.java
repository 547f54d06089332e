/*
 * Runs a job-posting form screen. On each resume, until the server reports posting is allowed
 * (isfabu equals 1), it fetches init data and rebuilds an ordered list of typed input rows in a
 * RecyclerView. Tapping a row either opens an editor activity through one shared result launcher,
 * or opens a picker or dialog that is built once and reused. Each reused picker or dialog keeps
 * the row position it edits as a view tag and reads it back in its callback. Results write content
 * and extra into the row and refresh it. A post-name change also adds, updates or removes the
 * licence row and resets the adapter's apply state. Submit checks required rows, asks the server
 * to vet the name and group, then passes the rows to a confirm screen.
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

import app.common.JsonUtils;
import app.common.KvStore;
import app.common.PickerData;
import app.common.RecyclerViewUtils;
import app.common.RegionResolver;
import app.common.SessionHelper;
import app.config.PrefKeys;
import app.punch.UserSession;

import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPostJobBinding;
import com.syravio.job.adapter.PostJobAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.search.PostSearchFilterTo.FilterBoon;
import com.syravio.module.job.PostJobContactTo;
import com.syravio.module.job.PostJobGroupTo;
import com.syravio.module.job.PostJobInitTo;
import com.syravio.module.job.PostJobInputTo;
import com.syravio.module.job.PostJobKVTo;
import com.syravio.module.job.PostJobLastTo;
import com.syravio.widget.SalaryPickerBuilder;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.JobAverageSalaryDialog;
import com.syravio.widget.dialog.PostJobDepartmentDialog;
import com.syravio.widget.dialog.PostJobErrorDialog;
import com.syravio.widget.dialog.PostJobInputBoonDialog;
import com.syravio.widget.dialog.SalaryInputDialog;
import com.syravio.widget.dialog.WebBottomDialog;
import com.lxj.xpopup.core.BasePopupView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.interfaces.SimpleCallback;

import app.api.ApiClient;
import app.api.JobApiService;

/**
 * @Description 发布职位
 */
public class PostJobActivity extends BaseActivity {
    public ActivityPostJobBinding binding;
    public CompanyEditResultTo userInfo;
    /**
     * Server init data. It stays null until the first successful fetch, and is replaced on every
     * later fetch. Most row handlers read it without a null check, so they depend on a list having
     * been built from it.
     */
    public PostJobInitTo initData;
    /**
     * Data of the last published job. It is set only by requestLastData and supplies defaults for
     * the form and the licence row.
     */
    public PostJobLastTo lastData;
    /**
     * One Retrofit service shared by all three requests on this screen. It is created when the
     * activity object is constructed.
     */
    public JobApiService apiService = ApiClient.createService(JobApiService.class);
    public PostJobAdapter adapter;
    /**
     * A single launcher for every editor screen. onEditResult tells the results apart by the
     * isEditGroup flag and the returned row position.
     */
    public ActivityResultLauncher resultLauncher;
    public PostJobDepartmentDialog departmentDialog;
    /**
     * The option pickers below are built lazily on first use and then reused. Their option lists
     * are taken from the data present at that first build.
     */
    public OptionsPickerView lxrPicker;
    public OptionsPickerView salaryPicker;
    public PostJobErrorDialog errorDialog;
    public BasePopupView salaryInputPopup;
    public PostJobInputBoonDialog boonDialog;
    public OptionsPickerView driveLevelPicker;
    /**
     * JSON of the row list taken right after buildInputList. doOnBackPressed compares against it
     * to decide whether anything was edited.
     */
    public String initialSnapshot;
    /**
     * Cleared after the first can't-post notice, so that only the first notice opens the web page
     * and later ones show the error dialog.
     */
    public boolean firstWebShow = true;
    public WebBottomDialog webDialog;

    /** 按地址文字在工作地区列表中解析出工作地。 */
    public final String resolveAddress(String address) {
        // Only the list of the first entry in work_address_arr is searched. An empty address or
        // missing region data gives null instead.
        if (TextUtils.isEmpty(address) || initData == null || initData.getWork_address_arr() == null
                || initData.getWork_address_arr().size() == 0 || initData.getWork_address_arr().get(0).getList() == null) {
            return null;
        }

        return RegionResolver.getInstance().resolveDistrict(address, initData.getWork_address_arr().get(0).getList());
    }

    /** 默认回填：优先本地记住的默认科室，其次取首个科室。 */
    public final PostJobGroupTo findDefaultGroup() {
        if (initData == null || initData.getJob_group() == null || initData.getJob_group().size() == 0) {
            return null;
        }

        // The key is the pref key joined with the user id, so each user keeps a separate default
        // group.
        String defGroupId = KvStore.getString(PrefKeys.postJobDefaultGroup + UserSession.getInstance().getUserId());
        if (TextUtils.isEmpty(defGroupId)) {
            // With no stored default, the first group from the server is used.
            return initData.getJob_group().get(0);
        }

        for (int i = 0; i < initData.getJob_group().size(); i++) {
            PostJobGroupTo to = initData.getJob_group().get(i);
            if (TextUtils.equals(defGroupId, to.getGroup_id())) {
                // 把默认科室移到最前
                initData.getJob_group().remove(i);
                initData.getJob_group().add(0, to);
                return to;
            }
        }
        // A stored id that matches no group falls back to the first group.
        return initData.getJob_group().get(0);
    }

    /** 按 id 查找科室。 */
    public final PostJobGroupTo findGroupById(String groupId) {
        // Returns null for a missing list, an empty id or an id with no match. Callers must check
        // the result.
        if (initData == null || initData.getJob_group() == null || TextUtils.isEmpty(groupId)) {
            return null;
        }
        for (PostJobGroupTo groupTo : initData.getJob_group()) {
            if (TextUtils.equals(groupId, groupTo.getGroup_id())) {
                return groupTo;
            }
        }
        return null;
    }

    /** 按取值查找选项，找不到返回 null。 */
    private PostJobKVTo findKvByValue(String value, List<PostJobKVTo> list) {
        // Matches by value only. The first match wins and the name is ignored.
        if (list != null && !TextUtils.isEmpty(value)) {
            for (PostJobKVTo kv : list) {
                if (TextUtils.equals(value, kv.getValue())) {
                    return kv;
                }
            }
        }
        return null;
    }

    /** 按取值查找选项下标，找不到返回 0。 */
    private int indexOfKvByValue(String value, List<PostJobKVTo> list) {
        if (list != null && !TextUtils.isEmpty(value)) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(value, list.get(i).getValue())) {
                    return i;
                }
            }
        }
        // A missing value gives 0, the same result as a real match on the first option. A picker
        // preset with it selects the first entry.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPostJobBinding.inflate(getLayoutInflater());
        // The launcher is registered in onCreate, before the activity starts, as the Activity
        // Result API requires.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
        setContentView(binding.getRoot());
        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.title.setText("发布职位");
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.lightBackground));

        userInfo = (CompanyEditResultTo) getIntent().getSerializableExtra("user_info");
        if (userInfo == null) {
            String userId = UserSession.getInstance().getCompanyJobId();
            userInfo = new CompanyEditResultTo(userId, UserSession.getInstance().getUserId());
        }

        initView();
    }


    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch repeats on every resume until posting is allowed, so returning from the web
        // page or another screen refreshes the state. Each successful fetch rebuilds the list and
        // its snapshot.
        if (initData == null || initData.getIsfabu() != 1) {
            requestFilter();
        }
    }

    @Override
    public void onDestroy() {
        if (webDialog != null) {
            webDialog.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        adapter = new PostJobAdapter();
        // Of these two child views, the aid text goes to handleInputClick and the delete icon
        // clears the row's content and extra.
        adapter.addChildClickViewIds(R.id.aid_text_view, R.id.imageViewDelete);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            if (view.getId() == R.id.aid_text_view) {
                handleInputClick(position);
            } else if (view.getId() == R.id.imageViewDelete) {
                PostJobInputTo inputTo = adapter.getItem(position);
                inputTo.setContent(null);
                inputTo.setExtra(null);
                adapter.setData(position, inputTo);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onInputItemClick(position);
        });
        binding.recyclerView.setAdapter(adapter);
        // The footer only adds blank space after the last row.
        adapter.addFooterView(getLayoutInflater().inflate(R.layout.item_quick_empty_space, binding.recyclerView, false));
        binding.textView.setOnClickListener(this::onSubmitClick);
    }

    private void onEditResult(ActivityResult result) {
        // Cancelled results and results with no data change nothing.
        if (result.getResultCode() != RESULT_OK || result.getData() == null) return;

        // A group edit returns the whole group object. It is applied only when the department
        // dialog has already been created.
        if (result.getData().getBooleanExtra("isEditGroup", false)) {
            if (departmentDialog != null) {
                PostJobGroupTo editGroup = (PostJobGroupTo) result.getData().getSerializableExtra("result");
                departmentDialog.addOrUpdateGroup(editGroup);
            }
        } else {
            String res = result.getData().getStringExtra("result");
            String resExtra = result.getData().getStringExtra("extra");
            // The -1 default makes getItemOrNull return null, so a result without a position is
            // dropped.
            int position = result.getData().getIntExtra("position", -1);
            PostJobInputTo inputTo = adapter.getItemOrNull(position);
            if (inputTo != null) {
                inputTo.setContent(res);
                inputTo.setExtra(resExtra);
                adapter.setData(position, inputTo);
                // 职位名称改变后同步车辆驾驶证行和发布状态
                if (TextUtils.equals("apply_post", inputTo.getType())) {
                    updateDriveLevelInput(res, position);
                    updateEnabledState(res, position);
                }
            }
        }
    }

    /** 表单提交按钮点击：校验必填项后交由提交流程。 */
    private void onSubmitClick(View v) {
        if (!checkInput()) return;

        // 复制当前列表，首项为提示行（类型 3）时不提交
        ArrayList<PostJobInputTo> snapshot = new ArrayList<>(adapter.getData());
        // The copy is taken so that removing the hint row does not change the adapter's own list.
        if (snapshot.size() > 0 && adapter.getItemTypeOf(snapshot.get(0)) == 3) {
            snapshot.remove(0);
        }
        submitForm(snapshot);
    }

    /** 列表项点击：按类型打开对应的编辑页或弹窗。 */
    private void onInputItemClick(int position) {
        PostJobInputTo inputTo = adapter.getItem(position);
        // Row types with no case here do nothing on a tap.
        switch (inputTo.getType()) {
            case "job_group": {
                showDepartmentDialog(position);
                break;
            }

            case "apply_post": {
                // 职位名称编辑页
                Intent intent = new Intent(PostJobActivity.this, PostJobInputNameActivity.class);
                intent.putExtra("default", inputTo);
                intent.putExtra("position", position);
                resultLauncher.launch(intent);
                break;
            }
            case "requirement": { // 职位描述
                Intent intent = new Intent(PostJobActivity.this, PostJobInputDescriptionActivity.class);
                intent.putExtra("default", inputTo.getContent());
                intent.putExtra("position", position);
                // The template list is copied into an ArrayList so it can travel as an intent
                // extra.
                intent.putExtra("list", new ArrayList<>(initData.getMoban()));
                intent.putExtra("type", inputTo.getType());
                // The description editor needs the post name as its keyword. When the name is
                // empty, a toast is shown and the method returns without launching.
                int postPosition = indexOfType("apply_post");
                PostJobInputTo postInput = adapter.getItemOrNull(postPosition);
                String postName = postInput == null ? "" : postInput.getContent();
                if (TextUtils.isEmpty(postName)) {
                    showToast("请先填写职位名称");
                    return;
                }
                intent.putExtra("AIKeyWork", postName);
                resultLauncher.launch(intent);
                break;
            }

            //工作地址编辑页
            case "work_address": {
                Intent intent = new Intent(PostJobActivity.this, PostJobInputAddressActivity.class);
                intent.putExtra("default", inputTo.getContent());
                // The region list goes to the address editor as JSON, not as a serialized object.
                intent.putExtra("listJson", JsonUtils.toJson(initData.getWork_address_arr()));
                intent.putExtra("position", position);
                resultLauncher.launch(intent);
                break;
            }
            case "job_salary": {
                onSalaryClick(position);
                break;
            }
            case "job_fuli": {
                showBoonDialog(position);
                break;
            }
            case "job_lxr": {
                showContactPicker(position);
                break;
            }
            case "drive_level": {
                showDriveLevelPicker(position);
                break;
            }
        }
    }

    /** 渲染福利选择弹窗，选中后把值与显示文本回填到对应列表项。 */
    public final void showBoonDialog(int position) {
        if (boonDialog == null) {
            boonDialog = new PostJobInputBoonDialog(this, initData.getFuli(), (val, content) -> {
                // The position is read from the tag instead of being captured. The dialog and this
                // lambda are created once, so a captured value would stay fixed at the first
                // tapped row.
                int pos = (int) boonDialog.getPopupContentView().getTag(R.id.tag_param);
                PostJobInputTo inputTo = adapter.getItem(pos);
                inputTo.setContent(content);
                inputTo.setExtra(val);
                adapter.setData(pos, inputTo);
            });
        }
        boonDialog.getPopupContentView().setTag(R.id.tag_param, position);
        // The row's current extra, a comma-joined value list, preselects the welfare options.
        boonDialog.showPopup(adapter.getItem(position).getExtra());
    }


    /** 月薪滚轮选择弹窗 */
    private void showSalaryRangePicker(int position) {
        if (salaryPicker == null) {
            PickerData pickerData = new PickerData();
            // The default wheel position is worked out only on the first build, from that row's
            // content at that moment.
            Pair<Integer, Integer> defaultPosition = pickerData.findPosition(adapter.getItem(position).getContent());

            salaryPicker = new SalaryPickerBuilder(this, "提供月薪", "手动输入薪资", new SalaryPickerBuilder.Listener() {
                @Override
                public void onManualInput() {
                    // 切换为手动输入
                    salaryPicker.dismiss();
                    // The manual-input switch passes on the same row position that the wheel was
                    // opened for.
                    int pos = (int) salaryPicker.getDialogContainerLayout().getTag(R.id.tag_param);
                    showSalaryInput(pos);
                }

                @Override
                public void cancel() {
                    // 取消
                    salaryPicker.dismiss();
                }

                @Override
                public void confirm() {
                    // 确定
                    salaryPicker.returnData();
                }

                @Override
                public void onOptionsSelected(int options1, int option2, int option3) {
                    // 滚轮确认
                    salaryPicker.dismiss();
                    int pos = (int) salaryPicker.getDialogContainerLayout().getTag(R.id.tag_param);
                    PostJobInputTo inputTo = adapter.getItem(pos);
                    // The second column is nested per first-column entry, so the max list depends
                    // on the chosen min. Example: min M and max N give "M-N". When N is the 以上
                    // entry, the result is M followed directly by it, with no dash.
                    String minSalary = pickerData.getFirstColumn().get(options1);
                    String maxSalary = pickerData.getSecondColumn().get(options1).get(option2);
                    if (TextUtils.equals("以上", maxSalary)) {
                        inputTo.setContent(minSalary + maxSalary);
                    } else {
                        inputTo.setContent(minSalary + "-" + maxSalary);
                    }
                    adapter.setData(pos, inputTo);
                    // The welfare row is always added right after the salary row in
                    // buildInputList, so pos + 1 opens the welfare dialog next.
                    showBoonDialog(pos + 1);
                }
            }).build();
            salaryPicker.setPicker(pickerData.getFirstColumn(), pickerData.getSecondColumn());
            // A null position means the saved content matches no wheel entry, so the wheel keeps
            // its default selection.
            if (defaultPosition != null) {
                salaryPicker.setSelectOptions(defaultPosition.first, defaultPosition.second);
            }
        }


        // The tag is set on every show, including the first, before any callback can read it.
        salaryPicker.getDialogContainerLayout().setTag(R.id.tag_param, position);
        salaryPicker.show();
    }

    private void showSalaryInput(int position) {
        if (salaryInputPopup == null) {
            PickerData pickerData = new PickerData();
            PostJobInputTo inputTo = adapter.getItem(position);
            Pair<Integer, Integer> pair = pickerData.findPosition(inputTo.getContent());
            // Only content the wheel can't represent is used to prefill the text box. A
            // wheel-picked value starts the box empty.
            String defaultText = pair == null ? inputTo.getContent() : null;
            SalaryInputDialog dialog = new SalaryInputDialog(this, "提供月薪", "请输入月薪", defaultText, new SalaryInputDialog.SalaryInputListener() {
                @Override
                public void onConfirm(String text) {
                    int pos = (int) salaryInputPopup.getPopupContentView().getTag(R.id.tag_param);
                    PostJobInputTo inputTo = adapter.getItem(pos);
                    inputTo.setContent(text);
                    adapter.setData(pos, inputTo);
                    // A manual salary leads on to the welfare dialog, the same as a wheel pick
                    // does.
                    showBoonDialog(pos + 1);
                }

                @Override
                public void onCancel() {
                    int pos = (int) salaryInputPopup.getPopupContentView().getTag(R.id.tag_param);
                    // Cancelling manual input returns to the wheel for the same row, not to the
                    // form.
                    showSalaryRangePicker(pos);
                }
            });
            salaryInputPopup = new XPopup.Builder(this).navigationBarColor(ContextCompat.getColor(this, R.color.dialogBackground)).asCustom(dialog);
        }

        salaryInputPopup.getPopupContentView().setTag(R.id.tag_param, position);
        salaryInputPopup.show();
    }

    private void onSalaryClick(int position) {
        PickerData pickerData = new PickerData();
        PostJobInputTo salaryPosition = adapter.getItem(position);
        Pair<Integer, Integer> pair = pickerData.findPosition(salaryPosition.getContent());
        // Non-empty content that PickerData can't place counts as a manual entry and reopens the
        // text box. Empty content, or content that matches the wheel, opens the wheel.
        if (pair == null && !TextUtils.isEmpty(salaryPosition.getContent())) {
            // 手动输入
            showSalaryInput(position);
        } else {
            // 滚轮选择
            showSalaryRangePicker(position);
        }
    }


    /**
     * 请求发布职位的初始化数据。
     */
    private void requestFilter() {
        showLoading();
        // The rank value saved from the previous response is sent back on the next fetch.
        String rankKey = KvStore.getString(PrefKeys.postJobRank);
        apiService.getJobInit(userInfo.getUser_id(), userInfo.getJob7733_id(), rankKey)
                .enqueue(new Callback<MessageTo<PostJobInitTo>>() {
                    @Override
                    public void onFailure(Call<MessageTo<PostJobInitTo>> call, Throwable t) {
                        // Callbacks that arrive after the page is finishing are ignored, so no
                        // loading or toast touches a closing activity.
                        if (isFinish()) return;
                        closeLoading();
                        showToast("请求错误！");
                        // Without init data the form can't be built, so a network failure closes
                        // the page.
                        finish();
                    }


                    @Override
                    public void onResponse(Call<MessageTo<PostJobInitTo>> call, Response<MessageTo<PostJobInitTo>> response) {
                        if (isFinish()) return;
                        closeLoading();
                        if (response.body() != null && response.body().getData() != null) {
                            // The rank is stored whenever data is present, even when the response
                            // reports no success.
                            KvStore.putString(PrefKeys.postJobRank,response.body().getData().getRank());
                        }
                        if (response.body() == null || !response.body().isSuccess()) {
                            showToastByResponseMsg(response);
                            finish();
                            return;
                        }
                        initData = response.body().getData();
                        buildInputList();
                        // The form is still built, and the can't-post reason from the server is
                        // then shown on top of it.
                        if (initData.getIsfabu() != 1) {
                            showErrorDialog(response.body().getMsg());
                        }
                    }
                });
    }

    /** 将 initData 字段组装成 InputTo 列表渲染到 RecyclerView。 */
    private void buildInputList() {
        if (initData == null) return;
        List<PostJobInputTo> list = new ArrayList<>();
        // The row order set here matters. Salary must come directly before welfare, and the
        // licence row is later inserted right after the post-name row.
        list.add(new PostJobInputTo("apply_post", "职位名称", "请填写职位，如：销售"));

        // 默认科室——回填到上班地址
        PostJobGroupTo groupTo = findDefaultGroup();
        if (groupTo != null) {
            // A group row holds the group's JSON as content and its id as extra. submitForm sends
            // the extra.
            list.add(new PostJobInputTo("job_group", "上班地址", JsonUtils.toJson(groupTo),
                    "请选择", groupTo.getGroup_id(), true));
        }

        boolean hasGroup = groupTo != null;
        // Coordinates count only when both are non-empty and neither is the string "0". The
        // department dialog uses the same rule.
        boolean hasCoordinates = hasGroup && !TextUtils.isEmpty(groupTo.getGroup_zbx()) && !TextUtils.isEmpty(groupTo.getGroup_zby())
                && !TextUtils.equals("0", groupTo.getGroup_zbx()) && !TextUtils.equals("0", groupTo.getGroup_zby());
        if (hasGroup) {
            if (hasCoordinates) {
                list.add(new PostJobInputTo("work_address", "工作地", "请选择"));
                // The row starts with only its hint, and the asynchronous lookup fills it in later
                // through applyResolvedAddress.
                locateWorkAddress(groupTo.getGroup_zbx(), groupTo.getGroup_zby());
            } else {
                // Without coordinates, the group's address text is matched against the regions
                // instead. This may give null, which leaves the row empty.
                String defAddress = resolveAddress(groupTo.getGroup_add());
                list.add(new PostJobInputTo("work_address", "工作地", defAddress, "请选择"));
            }
        } else if (!TextUtils.isEmpty(initData.getWork_address())) {
            list.add(new PostJobInputTo("work_address", "工作地", initData.getWork_address(), "请选择"));
        } else {
            list.add(new PostJobInputTo("work_address", "工作地", "请选择"));
        }

        if (initData.getJob_lxr() != null && initData.getJob_lxr().size() > 0) {
            // The manager row is added only when the server sent at least one contact.
            list.add(new PostJobInputTo("job_lxr", "指定管理人（消息接收）", "选择职位管理人", true));
        }

        list.add(new PostJobInputTo("job_salary", "提供月薪", "请选择"));

        if (initData.getJob_fuli() != null && initData.getJob_fuli().size() > 0) {
            List<String> vals = new ArrayList<>(initData.getJob_fuli().size());
            for (FilterBoon item : initData.getJob_fuli()) {
                vals.add(item.getVal());
            }
            // All welfare values from the server are joined with commas as the row's extra, so
            // every listed benefit starts out selected.
            String value = String.join(",", vals);
            list.add(new PostJobInputTo("job_fuli", "职位福利", JsonUtils.toJson(initData.getJob_fuli()), "请选择", value, true));
        } else {
            list.add(new PostJobInputTo("job_fuli", "职位福利", "请选择", true));
        }

        list.add(new PostJobInputTo("requirement", "职位描述", "请详细填写岗位职责、任职要求等"));

        adapter.setList(list);
        // The snapshot is taken after setList, so it records exactly the rows as built.
        initialSnapshot = JsonUtils.toJson(adapter.getData());
    }


    /** 不能发布时：首次打开网页，之后弹出错误原因弹窗。 */
    public final void showErrorDialog(String msg) {
        // The first call opens the web page and returns. When that page is dismissed,
        // requestFilter runs again, and if posting is still not allowed, the second call shows the
        // dialog.
        if (firstWebShow) {
            String url = SessionHelper.buildSignedSinglePathUrl(
                    "https://m.recruit.example/appcomred/index/", "pid", userInfo.getJob7733_id())
                    + "/tourl/zxcz/from/addjob.html";
            showWebPage(url);
            firstWebShow = false;return;
        }

        // Any dialog still showing is dismissed before a new one is built, so two never stack.
        if (errorDialog != null && errorDialog.isShow()) {
            errorDialog.dismiss();
        }

        errorDialog = new PostJobErrorDialog(this, msg, userInfo.getJob7733_id(), initData, new PostJobErrorDialog.ErrorDialogListener() {
            @Override
            public void onOpenLink(PostJobErrorDialog dialog, String url) {
                // The link needs init data. Without it, the dialog stays open and a toast is
                // shown.
                if (initData == null) {
                    showToast("数据错误！");
                    return;
                }

                dialog.dismiss();
                showWebPage(url);
            }

            @Override
            public void onCancel(PostJobErrorDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
        // The dialog cannot be dismissed by back or an outside touch. Only onCancel, which finishes
        // the page, or opening the link closes it.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(errorDialog)
                .show();
    }


    @Override
    public void doOnBackPressed() {
        // The current rows are serialized the same way as at build time so the two strings can be
        // compared directly.
        String snapshot = JsonUtils.toJson(adapter.getData());
        // The same JSON as at build time, or no list built yet, means nothing was edited, so leave
        // without asking.
        if (initialSnapshot == null || TextUtils.equals(snapshot, initialSnapshot)) {
            super.doOnBackPressed();
            return;
        }
        // Leaving with unsaved edits needs a confirmation. Only the confirm button finishes the
        // page.
        BasePopupView popupView = new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new JYConfirmPopupView(this, null, "退出将不保存已编辑的内容，确认要退出吗？", "退出", this::finish)
                        .setCancelColor(Color.BLACK)
                        .setConfirmColor(Color.BLACK));
        popupView.show();
    }

    /** 底部弹窗展示网页，弹窗关闭后重新请求初始化数据。 */
    public final void showWebPage(String url) {
        // One web dialog is reused for every page. onDestroy releases it.
        if (webDialog == null) {
            webDialog = new WebBottomDialog(this);
        }
        webDialog.showWebPopupUnbounded(url, new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                // Any dismissal refetches init data, so a change the user made on the web page,
                // such as in posting rights, shows up at once.
                requestFilter();
            }
        });
    }

    private boolean checkInput() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            PostJobInputTo item = adapter.getData().get(i);
            // Rows marked as allowed to be empty are skipped. Only the first empty required row is
            // acted on.
            if (item.isAllowEmpty()) continue;
            if (TextUtils.isEmpty(item.getContent())) {
                adapter.setEditable(true);
                // The header count turns a data index into an adapter position. Example: with one
                // header, an empty row at index 2 scrolls to position 3.
                RecyclerViewUtils.smoothScrollToPositionTop(binding.recyclerView, i + adapter.getHeaderLayoutCount());
                return false;
            }
        }
        return true;
    }

    /**
     * A static flag, shared by every instance of this screen. showLoadingIfSubmitting reads it
     * after the delay.
     */
    public static boolean submitting;
    public final void submitForm(ArrayList<PostJobInputTo> snapshot) {
        Map<String, String> postMap = new HashMap<>();
        // Only the post name's content and the group row's id are sent for checking. The full
        // snapshot goes to the next screen.
        for (PostJobInputTo item : snapshot) {
            if (TextUtils.equals("apply_post", item.getType())) {
                postMap.put(item.getType(), item.getContent());
            } else if (TextUtils.equals("job_group", item.getType())) {
                postMap.put(item.getType(), item.getExtra());
            }
        }
        postMap.put("job7733_id", userInfo.getJob7733_id());
        // The spinner shows only if the request is still running after 500 ms, so fast replies
        // cause no flash.
        binding.textView.postDelayed(this::showLoadingIfSubmitting, 500);
        // The button is disabled to block a second submit while the request runs.
        binding.textView.setEnabled(false);
        submitting = true;
        apiService.queryJobName(postMap).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                // On failure the flag and button are reset before the finishing check. The page
                // stays open with its input, so the user can retry.
                submitting = false;
                binding.textView.setEnabled(true);
                if (isFinish()) return;
                closeLoading();
                showToast("下一步失败，请重试！");
            }

            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                // In this path the flag is cleared before the finishing check, but the button is
                // re-enabled only on a live page.
                submitting = false;
                if (isFinish()) return;
                binding.textView.setEnabled(true);
                closeLoading();
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                    return;
                }
                // The confirm screen gets the rows with init data, last data and user info. Its
                // result comes back through onEditResult.
                Intent intent = new Intent(PostJobActivity.this, PostJobConfirmActivity.class);
                intent.putParcelableArrayListExtra("result", snapshot);
                intent.putExtra("filter", initData);
                intent.putExtra("last", lastData);
                intent.putExtra("user_info", userInfo);
                resultLauncher.launch(intent);
            }
        });
    }

    public final void requestLastData() {
        // The spinner is closed in both callbacks unless the page is finishing.
        showLoading();
        apiService.getJobLast(userInfo.getJob7733_id()).enqueue(new Callback<MessageTo<PostJobLastTo>>() {
            @Override
            public void onFailure(Call<MessageTo<PostJobLastTo>> call, Throwable t) {
                if (isFinish()) return;
                closeLoading();
                showToast("请求失败，请重试！");
            }

            @Override
            public void onResponse(Call<MessageTo<PostJobLastTo>> call, Response<MessageTo<PostJobLastTo>> response) {
                if (isFinish()) return;
                closeLoading();
                // The server message is shown as a toast on every response, success included.
                showToastByResponseMsg(response);
                if (response.body() != null && response.body().isSuccess()) {
                    lastData = response.body().getData();
                    // The form is filled only on success. A failed load leaves the current rows as
                    // they are.
                    fillInputsFromLast();
                }
            }
        });
    }

    public final void handleInputClick(int position) {
        PostJobInputTo postJobInputTo = adapter.getItem(position);
        if (TextUtils.equals("apply_post", postJobInputTo.getType())) {
            // The aid text on the post-name row loads the last published job and fills the form
            // from it.
            requestLastData();
        } else if (TextUtils.equals("job_salary", postJobInputTo.getType())) {
            // The average-salary dialog is looked up by post name, so it needs a name first, the
            // same as the description editor.
            int postNamePosition = indexOfType("apply_post");
            PostJobInputTo postInputTo = adapter.getItemOrNull(postNamePosition);
            String postName = postInputTo == null ? "" : postInputTo.getContent();
            if (TextUtils.isEmpty(postName)) {
                showToast("请先填写职位名称");
                return;
            }
            new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(new JobAverageSalaryDialog(this, postName)).show();
        } else if (TextUtils.equals("requirement", postJobInputTo.getType())) {
            // The aid text on the description row opens the same editor as tapping the row.
            onInputItemClick(position);
        }
    }

    private int indexOfType(String type) {
        // -1 means not found. The callers pass it to getItemOrNull, which gives null for it.
        if (adapter == null || TextUtils.isEmpty(type)) {
            return -1;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            PostJobInputTo inputTo = adapter.getItem(i);
            if (TextUtils.equals(type, inputTo.getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 职位名称含「司机/驾驶员」时加入或同步车辆驾驶证行，否则移除该行。
     */
    public final void updateDriveLevelInput(String postName, int position) {
        int formRowPos = adapter.findPositionByType("drive_level");
        // The licence row exists only when the name contains 司机 or 驾驶员. Any other name, or null,
        // removes it.
        if (postName == null || !(postName.contains("司机") || postName.contains("驾驶员"))) {
            if (formRowPos != -1) adapter.removeAt(formRowPos);
            return;
        }
        PostJobLastTo saveData = lastData;
        String value = null;
        String name = null;
        // 以上次发布的驾照级别作为默认值
        if (saveData != null && !TextUtils.isEmpty(saveData.getDrive_level()) && !TextUtils.equals("w", saveData.getDrive_level())) {
            // The stored value is mapped to the option's name for display and its value for the
            // extra. A value with no matching option leaves both null.
            PostJobKVTo industryTo = findKvByValue(saveData.getDrive_level(), initData.getDrive_level());
            if (industryTo != null) {
                name = industryTo.getName();
                value = industryTo.getValue();
            }
        }
        // A new row goes right after the post-name row. An existing row is overwritten with the
        // default or with nulls, so a level the user chose is reset on every name change.
        if (formRowPos == -1) {
            adapter.addData(position + 1, new PostJobInputTo("drive_level", "车辆驾驶证", name, "可选", value, true));
        } else {
            // 已有则同步内容
            PostJobInputTo existing = adapter.getItem(formRowPos);
            existing.setContent(name);
            existing.setExtra(value);
            adapter.setData(formRowPos, existing);
        }
    }

    /**
     * 有发布权限（isjobs 为 1）且职位名称不为空时开启。
     */
    public final void updateEnabledState(String currentPost, int position) {
        // Both a posting right of 1 and a non-empty name are needed. The flag is set on the
        // adapter as a whole, not on a single row.
        boolean enabled = initData.getIsjobs() == 1 && !TextUtils.isEmpty(currentPost);
        adapter.setApplyEnabled(enabled);
    }

    /** 按坐标解析工作地址，结果回填到工作地行。 */
    private void locateWorkAddress(String lat, String lng) {
        // Both coordinates must be present, along with region data from the first address entry,
        // or nothing is looked up.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) return;
        if (initData == null || initData.getWork_address_arr() == null || initData.getWork_address_arr().size() == 0 || initData.getWork_address_arr().get(0).getList() == null) {
            return;
        }
        // The spinner stays up until the lookup calls back into applyResolvedAddress, which closes
        // it.
        showLoading();
        RegionResolver.getInstance().locateArea(lat, lng, initData.getWork_address_arr().get(0).getList(), address -> {
            applyResolvedAddress(address);
        });
    }

    public final void applyResolvedAddress(String address) {
        // The spinner is closed before the empty check, so a failed lookup still hides it.
        closeLoading();
        // An empty result leaves the work-address row as it was.
        if (TextUtils.isEmpty(address)) return;

        // The row is found by type, not by position, because rows can shift when the licence row
        // is added or removed.
        int pos = adapter.findPositionByType("work_address");
        if (pos != -1) {
            PostJobInputTo item = adapter.getItem(pos);
            item.setContent(address);
            adapter.setData(pos, item);
        }
    }

    public final void showLoadingIfSubmitting() {
        // The flag may have been cleared during the 500 ms delay. In that case the reply has
        // already arrived and no spinner is shown.
        if (submitting && binding != null) {
            showLoading();
        }
    }

    /** 用上次发布的数据填充表单。 */
    public final void fillInputsFromLast() {
        // Both the last data and the init data are needed, the second for group lookup.
        if (lastData == null || initData == null) return;

        // Rows are changed in place and refreshed by one range notification at the end, not row by
        // row.
        for (PostJobInputTo item : adapter.getData()) {
            // A group id of "0" is skipped, and an id matching no current group also leaves the
            // row unchanged.
            if (TextUtils.equals("job_group", item.getType())
                    && !TextUtils.equals("0", lastData.getJob_group())) {
                PostJobGroupTo to = findGroupById(lastData.getJob_group());
                if (to != null) {
                    item.setContent(JsonUtils.toJson(to));
                    item.setExtra(to.getGroup_id());
                }
            } else if (TextUtils.equals("requirement", item.getType())) {
                item.setContent(lastData.getRequirement());
            } else if (TextUtils.equals("job_salary", item.getType())) {
                item.setContent(lastData.getJob_salary());
            }else if (TextUtils.equals("apply_post", item.getType())) {
                // The post name itself is not replaced from lastData. Its current content is what
                // drives the licence row and the apply state.
                int postPosition = adapter.getItemPosition(item);
                // 按职位名称同步车辆驾驶证行
                updateDriveLevelInput(item.getContent(), postPosition);
                // 按职位名称同步发布状态
                updateEnabledState(item.getContent(), postPosition);
            } else if (TextUtils.equals("work_address", item.getType())) {
                item.setContent(lastData.getWork_address());
            }
        }
        // The range starts after the header views and any empty view, and runs to the end of the
        // data count.
        int rangeStart = adapter.getHeaderLayoutCount() + (adapter.hasEmptyView() ? 1 : 0);
        int rangeCount = adapter.getData().size() - rangeStart;
        adapter.notifyItemRangeChanged(rangeStart, rangeCount);
    }

    /** 车辆驾驶证行：弹出选项 picker，选中后把名称与取值回填到对应行。 */
    private void showDriveLevelPicker(int position) {
        if (driveLevelPicker == null) {
            driveLevelPicker = new OptionsPickerBuilder(this, this::applyDriveLevelSelection)
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, this::setupDriveLevelPickerView)
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            // The picker options come from the init data present at the first build.
            driveLevelPicker.setPicker(initData.getDrive_level());
            if (lastData != null && initData != null && !TextUtils.isEmpty(lastData.getDrive_level())) {
                // A stored level with no matching option selects the first entry, because the
                // index lookup returns 0.
                int selectedIndex = indexOfKvByValue(lastData.getDrive_level(), initData.getDrive_level());
                driveLevelPicker.setSelectOptions(selectedIndex);
            }
        }
        // The row position is tagged on every show, so the shared callback writes into the row
        // that was tapped.
        driveLevelPicker.getDialogContainerLayout().setTag(R.id.tag_param, position);
        driveLevelPicker.show();
    }

    public final void setupDriveLevelPickerView(View v) {
        TextView cancelText = v.findViewById(R.id.dialog_cancel);
        TextView confirmText = v.findViewById(R.id.dialog_confirm);
        TextView titleText = v.findViewById(R.id.dialog_title);
        titleText.setText("车辆驾驶证");
        // Clearing the title's listener keeps taps on it from doing anything.
        titleText.setOnClickListener(null);
        cancelText.setOnClickListener(this::onDriveLevelCancel);
        confirmText.setOnClickListener(this::onDriveLevelConfirm);
    }

    public final void onDriveLevelCancel(View v) {
        driveLevelPicker.dismiss();
    }

    public final void onDriveLevelConfirm(View v) {
        // returnData makes the picker report the current wheel index to applyDriveLevelSelection.
        driveLevelPicker.returnData();
    }

    /**
     * The picker has a single column, so only index1 is used.
     */
    public final void applyDriveLevelSelection(int index1, int index2, int index3, View v) {
        driveLevelPicker.dismiss();
        int pos = (int) driveLevelPicker.getDialogContainerLayout().getTag(R.id.tag_param);
        PostJobInputTo item = adapter.getItem(pos);
        // The option's name becomes the shown content and its value becomes the extra.
        PostJobKVTo kv = initData.getDrive_level().get(index1);
        item.setContent(kv.getName());
        item.setExtra(kv.getValue());
        adapter.setData(pos, item);
    }

    /** 管理人列表行展开录入：弹出 picker，选中后把 user_id 回填到 extra。 */
    public final void showContactPicker(int position) {
        if (lxrPicker == null) {
            lxrPicker = new OptionsPickerBuilder(this, this::applyContactSelection)
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, this::setupContactPickerView)
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            // The contact options are fixed at the first build from the init data present then.
            lxrPicker.setPicker(initData.getJob_lxr());
        }
        lxrPicker.getDialogContainerLayout().setTag(R.id.tag_param, position);
        lxrPicker.show();
    }

    public final void setupContactPickerView(View v) {
        TextView cancelText = v.findViewById(R.id.dialog_cancel);
        TextView confirmText = v.findViewById(R.id.dialog_confirm);
        TextView titleText = v.findViewById(R.id.dialog_title);
        titleText.setText("指定管理人");
        titleText.setOnClickListener(null);
        cancelText.setOnClickListener(this::onContactCancel);
        confirmText.setOnClickListener(this::onContactConfirm);
    }

    public final void onContactCancel(View v) {
        lxrPicker.dismiss();
    }

    public final void onContactConfirm(View v) {
        lxrPicker.returnData();
    }

    /**
     * The picker has a single column, so only index1 is used.
     */
    public final void applyContactSelection(int index1, int index2, int index3, View v) {
        lxrPicker.dismiss();
        int pos = (int) lxrPicker.getDialogContainerLayout().getTag(R.id.tag_param);
        PostJobInputTo item = adapter.getItem(pos);
        PostJobContactTo lxr = initData.getJob_lxr().get(index1);
        // The display text is shown, while the contact's user id is kept as the extra.
        item.setContent(lxr.getShowTxt());
        item.setExtra(lxr.getUser_id());
        adapter.setData(pos, item);
    }

    /** 选中编辑科室/部门——包含编辑已有、增加新的两类入口。 */
    public final void showDepartmentDialog(int position) {
        if (departmentDialog == null) {
            // The dialog is built once with the init data's group list, which findDefaultGroup may
            // already have reordered.
            departmentDialog = new PostJobDepartmentDialog(this, initData.getJob_group(), userInfo, new PostJobDepartmentDialog.SelectionListener() {
                @Override
                public void onGroupDeleted(String id) {
                    // 删除跟当前项对应时清空内容
                    int pos = (int) departmentDialog.getPopupContentView().getTag(R.id.tag_param);
                    PostJobInputTo inputTo = adapter.getItem(pos);
                    // Deleting a group clears the row only when that group is the one currently
                    // selected in it.
                    if (TextUtils.equals(id, inputTo.getExtra())) {
                        inputTo.setContent("");
                        inputTo.setExtra("");
                        adapter.setData(pos, inputTo);
                    }
                }

                @Override
                public void onGroupPicked(PostJobGroupTo groupTo) {
                    int pos = (int) departmentDialog.getPopupContentView().getTag(R.id.tag_param);
                    PostJobInputTo inputTo = adapter.getItem(pos);
                    inputTo.setContent(JsonUtils.toJson(groupTo));
                    inputTo.setExtra(groupTo.getGroup_id());
                    adapter.setData(pos, inputTo);

                    // 切换上班科室后，同步更新工作地址——有坐标按坐标解析，否则按科室地址解析
                    if (!TextUtils.isEmpty(groupTo.getGroup_zbx()) && !TextUtils.isEmpty(groupTo.getGroup_zby())
                            && !TextUtils.equals("0", groupTo.getGroup_zbx()) && !TextUtils.equals("0", groupTo.getGroup_zby())) {
                        locateWorkAddress(groupTo.getGroup_zbx(), groupTo.getGroup_zby());
                    } else {
                        String defAddress = resolveAddress(groupTo.getGroup_add());
                        // When matching by address gives nothing, the work-address row keeps its
                        // current content.
                        if (!TextUtils.isEmpty(defAddress)) {
                            int workAddressPos = adapter.findPositionByType("work_address");
                            if (workAddressPos != -1) {
                                PostJobInputTo addressInput = adapter.getItem(workAddressPos);
                                addressInput.setContent(defAddress);
                                adapter.setData(workAddressPos, addressInput);
                            }
                        }
                    }
                }

                @Override
                public void onGroupManaged(PostJobGroupTo groupTo) {
                    Intent intent;
                    // 总公司跳注册页的编辑模式，其他跳部门编辑页
                    if (groupTo != null && groupTo.getIs_main() == 1) {
                        intent = new Intent(PostJobActivity.this, CompanyRegActivity.class);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("companyGroupInfo", groupTo);
                        intent.putExtra("isNeedCompanyGroupInfo", true);
                    } else {
                        intent = new Intent(PostJobActivity.this, DepartmentEditActivity.class);
                        if (groupTo != null) {
                            intent.putExtra("edit", groupTo);
                        }
                        // The department editor gets the region list as JSON, as the address
                        // editor does.
                        intent.putExtra("listJson", JsonUtils.toJson(initData.getWork_address_arr()));
                    }
                    intent.putExtra("user_info", userInfo);
                    resultLauncher.launch(intent);
                }
            });
        }
        departmentDialog.getPopupContentView().setTag(R.id.tag_param, position);
        // The row's current group id preselects the matching group in the dialog.
        departmentDialog.showPopup(adapter.getItem(position).getExtra());
    }

}
