/*
 * Runs the resume-registration step that collects job type, desired position, work area and
 * expected salary as four rows in one list. Each row is edited in its own way: a wheel picker, a
 * sub-screen whose result comes back through the launcher, or a salary dialog. On submit the rows
 * are turned into a parameter map, merged with parameters from earlier steps, and sent to
 * savePerInfo. After that the avatar may be uploaded or reused, and the education step opens with
 * the parameters as JSON. perResult holds the server record ids shared by submit, avatar upload
 * and finish. The pickers and dialog are built once and reused, and the row being edited is passed
 * to them through the R.id.position view tag.
 */
package com.syravio.job;

import com.lxj.xpopup.XPopup;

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

import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResumeRegToJobBinding;
import com.syravio.job.adapter.MyResumeEditAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.PostJobKVTo;
import com.syravio.module.job.ResumeRegInitTo;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.module.job.UploadFaceResultTo;
import com.syravio.widget.SalaryPickerBuilder;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.syravio.widget.dialog.SalaryInputDialog;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.common.ClickThrottle;
import app.common.JsonUtils;
import app.common.PickerData;
import app.common.RecyclerViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApi;
import app.api.JobApiService;

/**
 * @desc: 求职类型->期望职位->工作地点->期望月薪->跳转
 */
public class ResumeRegToJobActivity extends BaseActivity {
    public ActivityResumeRegToJobBinding binding;
    /**
     * Created when the activity is constructed and used for savePerInfo and uploadFaceApp, while
     * the avatar-update calls create a JobApi service each time.
     */
    public JobApiService api = ApiClient.createService(JobApiService.class);
    /**
     * One launcher serves both the desired-position and work-area screens, and each sends back a
     * position extra to tell which row to update.
     */
    public ActivityResultLauncher<Intent> launcher;

    public MyResumeEditAdapter adapter;

    /**
     * Comes from the "filter" extra and supplies the job-type options, any pre-selected job type
     * and the work-area list; it is also passed on to the education step.
     */
    public ResumeRegInitTo regInit;
    /**
     * Either a local image path to upload or the URL of the current avatar; submitResume compares
     * it with the user's avatar to choose between the two.
     */
    public String face;
    /**
     * Starts from the "result" extra and is replaced by the server's data after a successful
     * submit. Its ids go into the submit, into the photo upload and into the result set in finish.
     */
    public ResumeRegPerResultTo perResult;
    /**
     * Parameters from earlier registration steps, parsed from JSON; initData replaces a null with
     * an empty map so submit can always merge it.
     */
    public Map regParams;
    public PickerData helper;

    @Override
    public int navigationBarColor() {
        return R.color.grayF2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResumeRegToJobBinding.inflate(getLayoutInflater());
        // Registration must happen here in onCreate, because the Activity Result API rejects
        // registering after the activity has started.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);
        setContentView(binding.getRoot());

        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.title.setText("求职意向");
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.grayF2));

        // Order matters: initInputList reads regInit from initData and fills the adapter that
        // initView creates.
        initData();
        initView();
        initInputList();
    }

    /**
     * Builds the four rows in a fixed order. The job-type row is pre-filled only when the stored
     * value matches an option; for example, a stored value equal to one option's value shows that
     * option's name as content and keeps the value as extra. All other rows start empty with their
     * hint text.
     */
    public final void initInputList() {
        List<ResumeRegInputTo> inputList = new ArrayList<>();
        if (regInit != null && regInit.getList() != null && !TextUtils.isEmpty(regInit.getList().getP_leixin())) {
            PostJobKVTo kv = findJobKVByValue(regInit.getList().getP_leixin(), regInit.getP_leixin());
            if (kv != null) {
                inputList.add(new ResumeRegInputTo("p_leixin", "求职类型", kv.getName(), "选择求职类型", kv.getValue()));
            } else {
                inputList.add(new ResumeRegInputTo("p_leixin", "求职类型", "选择求职类型"));
            }
        } else {
            inputList.add(new ResumeRegInputTo("p_leixin", "求职类型", "选择求职类型"));
        }

        inputList.add(new ResumeRegInputTo("tojob", "期望职位", "填写期望职位"));
        inputList.add(new ResumeRegInputTo("toarea", "工作地点", "选择工作地"));
        inputList.add(new ResumeRegInputTo("tosalary", "期望月薪", "填写期望月薪"));
        adapter.setList(inputList);
    }

    /**
     * Returns the first option whose value equals the given one, or null for a null list, an empty
     * value or no match.
     */
    private PostJobKVTo findJobKVByValue(String value, List<PostJobKVTo> list) {
        if (list == null || TextUtils.isEmpty(value)) {
            return null;
        }
        for (PostJobKVTo kv : list) {
            if (TextUtils.equals(value, kv.getValue())) {
                return kv;
            }
        }
        return null;
    }

    private void initData() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            showToast("参数错误");
            finish();
        }
        regInit = (ResumeRegInitTo) getIntent().getSerializableExtra("filter");
        face = getIntent().getStringExtra("face");
        perResult = (ResumeRegPerResultTo) getIntent().getSerializableExtra("result");
        // Falls back to an empty map below when the extra is missing or cannot be parsed into a
        // map.
        regParams = JsonUtils.parseMap(getIntent().getStringExtra("regParams"), String.class);
        if (regParams == null) {
            regParams = new HashMap();
        }
        helper = new PickerData();
        if (regInit == null) {
            showToast("参数错误");
            finish();
        }
    }

    private void initView() {
        adapter = new MyResumeEditAdapter();
        adapter.setShowDivider(false);
        // ClickThrottle drops quick repeated taps on the same view, so a double tap does not open
        // two pickers or screens.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickThrottle.isRepeatClick(view)) {
                return;
            }
            onEditItem(position);
        });
        binding.rvTags.setAdapter(adapter);
        binding.tvTitle2.setOnClickListener(view -> {
            // 提交数据
            if (!checkInput()) {
                return;
            }
            // Each row gives one entry keyed by its type.
            Map map = new HashMap();
            for (ResumeRegInputTo data : adapter.getData()) {
                if (TextUtils.equals("toarea", data.getType())) {
                    // The work area is always sent from its content, with ASCII commas turned into
                    // full-width ones; for example "A,B" becomes "A，B".
                    map.put("toarea", data.getContent().replace(",", "，"));
                    continue;
                }
                // extra wins over content, so the job type is sent as its option value, not the
                // shown name; a row with neither is left out.
                if (!TextUtils.isEmpty(data.getExtra())) {
                    map.put(data.getType(), data.getExtra());
                } else if (!TextUtils.isEmpty(data.getContent())) {
                    map.put(data.getType(), data.getContent());
                }
            }
            // Merged last, so an entry from an earlier step replaces a row value under the same
            // key.
            map.putAll(regParams);
            submitResume(map);
        });
    }

    private void onEditItem(int position) {
        ResumeRegInputTo data = adapter.getItem(position);
        // Chooses the editor by row type. The sub-screens receive the current row as "default"
        // plus its position, so their result lands back on the same row.
        switch (data.getType()) {
            case "p_leixin":
                // 选择类型
                showJobTypePicker(position);
                break;
            case "tojob":
                // 期望职位
                Intent intent = new Intent(ResumeRegToJobActivity.this, ResumeRegInputJobActivity.class);
                intent.putExtra("default", data);
                intent.putExtra("position", position);
                intent.putExtra("maxLimit", 3);
                launcher.launch(intent);
                break;
            case "toarea":
                // 选择工作地
                Intent inputIntent = new Intent(ResumeRegToJobActivity.this, ResumeRegInputAddressActivity.class);
                inputIntent.putExtra("default", data);
                // The work-area options go to the address screen as JSON, not as a serialized
                // list.
                inputIntent.putExtra("listJson", JsonUtils.toJson(regInit.getWork_area()));
                inputIntent.putExtra("position", position);
                launcher.launch(inputIntent);
                break;
            case "tosalary":
                // 期望月薪
                onSalaryClick(position);
                break;
        }
    }

    private void onSalaryClick(int position) {
        ResumeRegInputTo data = adapter.getItem(position);
        // Text that is not empty and does not match a picker option came from manual input, so it
        // reopens the input dialog. Empty text, or a value the picker can show, opens the picker.
        if (helper.findSalaryOptions(data.getContent()) == null && !TextUtils.isEmpty(data.getContent())) {
            showSalaryInput(position);
        } else {
            showSalaryPicker(position);
        }
    }

    private void onActivityResult(ActivityResult result) {
        // Cancelled or empty results are ignored.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String s = result.getData().getStringExtra("result");
            int position = result.getData().getIntExtra("position", -1);
            String extra = result.getData().getStringExtra("extra");
            // The position defaults to -1 when absent; if no row is found for it, the result is
            // dropped.
            ResumeRegInputTo data = adapter.getItemOrNull(position);
            if (data != null) {
                data.setContent(s);
                data.setExtra(extra);
                adapter.setData(position, data);
            }
        }
    }

    /*
        期望月薪
     */
    public BasePopupView popup;

    private void showSalaryInput(int position) {
        if (popup == null) {
            ResumeRegInputTo data = adapter.getItem(position);
            // Only manually typed salaries prefill the field, and this prefill is computed only
            // when the popup is first built.
            String content = helper.findSalaryOptions(data.getContent()) == null ? data.getContent() : null;
            SalaryInputDialog dialog = new SalaryInputDialog(this, "提供月薪", "请输入月薪", content, new SalaryInputDialog.SalaryInputListener() {
                @Override
                public void onConfirm(String s) {
                    // 输入月薪
                    Object o = popup.getPopupContentView().getTag(R.id.position);
                    int position = (int) o;

                    ResumeRegInputTo data = adapter.getItem(position);
                    data.setContent(s);
                    adapter.setData(position, data);
                }

                @Override
                public void onCancel() {
                    // 切换输入
                    Object o = popup.getPopupContentView().getTag(R.id.position);
                    int position = (int) o;
                    showSalaryPicker(position);
                }
            });
            popup = new XPopup.Builder(this).navigationBarColor(ContextCompat.getColor(this, R.color.black_plus_opacity_60)).asCustom(dialog);
        }
        // The tag is updated before every show, so the reused popup's callbacks act on the row
        // that was just tapped.
        popup.getPopupContentView().setTag(R.id.position, position);
        popup.show();
    }

    public OptionsPickerView salaryPicker;

    private void showSalaryPicker(int position) {
        if (salaryPicker == null) {
            ResumeRegInputTo data = adapter.getItem(position);
            // Null when the current text does not map to picker indexes, in which case no initial
            // selection is set below.
            Pair<Integer, Integer> pair = helper.findSalaryOptions(data.getContent());
            salaryPicker = new SalaryPickerBuilder(ResumeRegToJobActivity.this, "期望月薪", "手动输入薪资", new SalaryPickerBuilder.Listener() {
                @Override
                public void cancel() {
                    salaryPicker.dismiss();
                }

                @Override
                public void onManualInput() {
                    // 手动输入
                    salaryPicker.dismiss();

                    Object object = salaryPicker.getDialogContainerLayout().getTag(R.id.position);
                    int position = (int) object;
                    showSalaryInput(position);
                }

                @Override
                public void confirm() {
                    // 选择确定
                    salaryPicker.returnData();
                }

                @Override
                public void onOptionsSelected(int options1, int option2, int options3) {
                    salaryPicker.dismiss();

                    Object o = salaryPicker.getDialogContainerLayout().getTag(R.id.position);
                    int position = (int) o;

                    ResumeRegInputTo data = adapter.getItem(position);
                    // Content joins the start value and the end label with a dash, for example
                    // "5000" and "8000" give "5000-8000". When the end label is "以上" it is
                    // appended directly, with no dash.
                    String salaryValue = helper.getStartList().get(options1);
                    String salaryName = helper.getEndList().get(options1).get(option2);
                    if (TextUtils.equals("以上", salaryName)) {
                        data.setContent(salaryValue + salaryName);
                    } else {
                        data.setContent(salaryValue + "-" + salaryName);
                    }
                    adapter.setData(position, data);
                }
            }).build();
            // The picker data and the initial selection are set only when the picker is first
            // built.
            salaryPicker.setPicker(helper.getStartList(), helper.getEndList());
            if (pair != null) {
                salaryPicker.setSelectOptions(pair.first, pair.second);
            }
        }
        // The tag is refreshed on each show so the shared listener edits the tapped row.
        salaryPicker.getDialogContainerLayout().setTag(R.id.position, position);
        salaryPicker.show();
    }

    /*
        求职类型选择
     */
    public OptionsPickerView jobPicker;

    private void showJobTypePicker(int position) {
        if (jobPicker == null) {
            // Built once with a custom layout wired in bindJobTypeView; the lambda keeps the
            // position given on that first call.
            jobPicker = new OptionsPickerBuilder(ResumeRegToJobActivity.this, (options1, option2, options3, v) -> onJobTypeSelected(position, options1, option2, options3, v))
                    .setLayoutRes(R.layout.layout_l1_s_1, this::bindJobTypeView).isDialog(true).setTextColorCenter(
                            ContextCompat.getColor(ResumeRegToJobActivity.this, R.color.gray33))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.gray99))
                    .setDividerColor(ContextCompat.getColor(this, R.color.grayCC))
                    .setBgColor(ContextCompat.getColor(this, R.color.black_plus_opacity_60))
                    .setLineSpacingMultiplier(2.5f).build();
            // 求职类型
            jobPicker.setPicker(regInit.getP_leixin());
        }
        jobPicker.getDialogContainerLayout().setTag(R.id.position, position);
        jobPicker.show();
    }

    /**
     * Wires the custom header: sets the title, disables title clicks, and routes cancel and
     * confirm to this activity.
     */
    public final void bindJobTypeView(View view) {
        TextView cancelView = view.findViewById(R.id.pickview_cancel);
        TextView confirmView = view.findViewById(R.id.pickview_confirm);
        TextView titleView = view.findViewById(R.id.pickview_title);
        titleView.setText("求职类型");
        titleView.setOnClickListener(null);

        cancelView.setOnClickListener(this::onJobPickerDismiss);
        confirmView.setOnClickListener(this::onJobTypeConfirm);
    }

    private void onJobPickerDismiss(View view) {
        jobPicker.dismiss();
    }

    public final void onJobTypeConfirm(View view) {
        // Makes the picker deliver its selection to onJobTypeSelected.
        jobPicker.returnData();
    }

    /**
     * Stores the option name as content for display and its value as extra, so submit sends the
     * value.
     */
    public final void onJobTypeSelected(int position, int option1, int options2, int options3, View v) {
        jobPicker.dismiss();

        // The row to edit comes from the tag set in showJobTypePicker.
        Object object = jobPicker.getDialogContainerLayout().getTag(R.id.position);
        int taggedPosition = (int) object;

        ResumeRegInputTo data = adapter.getItem(taggedPosition);
        PostJobKVTo to = regInit.getP_leixin().get(option1);
        data.setContent(to.getName());
        data.setExtra(to.getValue());
        adapter.setData(position, data);
    }

    /*
        确保皆已输入
     */
    private boolean checkInput() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ResumeRegInputTo data = adapter.getData().get(i);
            if (!data.isAllowEmpty() && TextUtils.isEmpty(data.getContent())) {
                adapter.setEditable(true);
                RecyclerViewUtils.smoothScrollToPositionTop(binding.rvTags, i + adapter.getHeaderLayoutCount());
                return false;
            }
        }
        return true;
    }

    /**
     * Shows loading, adds user_id and mobile, plus tables_id and person_id once a record exists,
     * and saves. On success perResult is replaced; then either an avatar request starts, whose
     * callback closes loading, or the education step opens at once. Session ids are updated and
     * CHANGE_SHEN_FEN is posted on both paths.
     */
    private void submitResume(Map params) {
        showLoading();

        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("mobile", UserSession.getInstance().getMobile());
        if (perResult != null) {
            params.put("tables_id", perResult.getTables_id());
            params.put("person_id", perResult.getPerson_id());
        }
        api.savePerInfo(params).enqueue(new Callback<MessageTo<ResumeRegPerResultTo>>() {
            @Override
            public void onResponse(Call<MessageTo<ResumeRegPerResultTo>> call,
                                   Response<MessageTo<ResumeRegPerResultTo>> response) {
                if (isFinish()) {
                    return;
                }

                if (response.body() != null && response.body().isSuccess()) {
                    perResult = response.body().getData();

                    if (!TextUtils.isEmpty(face)) {
                        // A face equal to the current avatar URL is only linked again without
                        // uploading; any other non-empty value is treated as a local file path.
                        if (TextUtils.equals(face, mUserHelper.getAvatar())) {
                            // 同一个地址不需要再次上传
                            saveFaceUrl(face, JsonUtils.toJson(params));
                        } else {
                            uploadFaceFile(face, JsonUtils.toJson(params));
                        }
                    } else {
                        closeLoading();
                        openEduPage(JsonUtils.toJson(params));
                    }

                    UserSession.getInstance().setTablesAndPerson(perResult.getTables_id(), perResult.getPerson_id());
                    EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN, Boolean.TRUE));
                } else {
                    closeLoading();
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<ResumeRegPerResultTo>> call, Throwable t) {
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }
        });
    }

    /**
     * Sends a multipart form with tables_id, person_id and the image named face.jpg. It relies on
     * perResult, which submitResume sets before calling it. On success the user is asked whether
     * the returned path should also become their account avatar.
     */
    public final void uploadFaceFile(String face, String tag) {
        File file = new File(face);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", "face.jpg", requestFile);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        //添加和图片一起需要上传的参数
        builder.addFormDataPart("tables_id", perResult.getTables_id());
        builder.addFormDataPart("person_id", perResult.getPerson_id());
        //添加图片
        builder.addPart(body);
        api.uploadFaceApp(builder.build()).enqueue(new Callback<UploadFaceResultTo>() {
            @Override
            public void onResponse(Call<UploadFaceResultTo> call,
                                   Response<UploadFaceResultTo> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                if (response.body() != null && response.body().isSuccess()) {
                    showFaceConfirm(response.body().getPath(), false, tag);
                } else {
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(Call<UploadFaceResultTo> call, Throwable t) {
                Timber.e(t);
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }
        });
    }

    public final void saveFaceUrl(String face, String tag) {
        // The host prefix is removed so the server receives the relative path.
        face = face.replaceFirst("https://img.recruit.example/", "");
        ApiClient.createService(JobApi.class).updateFace("app", mUserHelper.getUserId(), face).enqueue(new Callback<UploadFaceResultTo>() {
            @Override
            public void onResponse(Call<UploadFaceResultTo> call,
                                   Response<UploadFaceResultTo> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                // Success here is judged by code 200, not isSuccess.
                if (response.body() != null && response.body().getCode() == 200) {
                    openEduPage(tag);
                } else {
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(Call<UploadFaceResultTo> call, Throwable t) {
                if (!isFinish() && !isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }
        });
    }

    /*
        打开在校页
     */
    public final void openEduPage(String params) {
        Intent intent = new Intent(this, ResumeRegEduActivity.class);
        intent.putExtra("result", perResult);
        intent.putExtra("filter", regInit);
        intent.putExtra("isFormReg", true);
        intent.putExtra("regParams", params);
        startActivity(intent);
    }

    /**
     * isLeft true gives the retry wording used after FaceSetCallback sees a network failure. The
     * popup cannot be dismissed by back or an outside tap, so the user must choose: confirm
     * updates the avatar, and cancel goes straight to the education step.
     */
    public final void showFaceConfirm(String face, boolean isLeft, String json) {
        String msg;
        if (isLeft) {
            msg = "设置失败，是否重试将头像同时用于用户头像？";
        } else {
            msg = "是否将头像同时用于用户头像！";
        }
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new JYConfirmPopupView3(this, null,
                msg, "确定", () -> {
            // 上传个人头像
            saveFaceToTable(face, json);
        }, "取消", () -> {
            onFaceCancel(json);
        }).setContentColor(0xff666666)).show();
    }

    public final void saveFaceToTable(String face, String json) {
        JobApi jobApi = ApiClient.createService(JobApi.class);
        // Uses the "table" target, while saveFaceUrl uses "app"; FaceSetCallback handles the reply
        // and the navigation after it.
        jobApi.updateFace("table", UserSession.getInstance().getUserId(), face).enqueue(new FaceSetCallback(this, json, face));
    }

    public final void onFaceCancel(String json) {
        openEduPage(json);
    }

    @Override
    public void finish() {
        // Once a record exists, its ids and isResultBack go back to the caller with RESULT_OK;
        // without one, no result is set.
        if (perResult != null) {
            Intent intent = new Intent();
            intent.putExtra("tablesId", perResult.getTables_id());
            intent.putExtra("personId", perResult.getPerson_id());
            intent.putExtra("isResultBack", true);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }
}
