/*
 * Loads one person's base resume from the server and shows it as a list of typed input rows. Each
 * row is edited through a picker wheel, a popup, or a child activity, and the collected values are
 * posted back to the server. requestFilter fills editData, then buildItems turns it into
 * ResumeRegInputTo rows keyed by type strings, and handleItemClick dispatches taps on that type.
 * Child activities report back through onActivityResultCallback with the row position they were
 * launched with, while pickers and salary dialogs write into the row directly. A row keeps display
 * text in content and, for key-value choices, the server value in extra, which onSaveClick prefers
 * when it builds the request. Avatar changes run from onHeadTypeSelected through
 * PhotoSelectCallback, uploadFaceFile and showFaceConfirm to SetFaceCallback.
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

import app.api.ApiClient;
import app.api.JobApi;
import app.api.JobApiService;
import app.common.ClickThrottle;
import app.common.JsonUtils;
import app.common.MediaPickerHelper;
import app.common.PickerData;
import app.common.RecyclerViewUtils;
import app.punch.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMyResumeEditBinding;
import com.syravio.job.adapter.MyResumeEditAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.MyResumeEditBaseTo;
import com.syravio.module.job.MyResumeEditTo;
import com.syravio.module.job.PostJobKVTo;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.module.job.UploadFaceResultTo;
import com.syravio.user.PersonalAuthRealActivity;
import com.syravio.widget.SalaryPickerBuilder;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.syravio.widget.dialog.ResumeRegUploadHeadDialog;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MyResumeEditActivity extends BaseActivity {

    /**
     * Holds the rows built by buildItems. Every edit path writes back with setData(position, item)
     * so the changed row is rebound.
     */
    private MyResumeEditAdapter adapter;
    private JobApiService api;
    /**
     * Read from the intent's "result" extra. Its person_id and tables_id identify the resume for
     * loading, saving and photo upload, and it is forwarded as-is to the mobile screen.
     */
    private ResumeRegPerResultTo perResult;
    /**
     * Each picker is built on its first show and then reused. Its select callback keeps the row
     * position from that first call, which holds only because buildItems always creates the rows
     * in the same order.
     */
    private OptionsPickerView drivePicker;
    /**
     * Server data for the screen: option lists for key-value rows, two-element [min, max] lists
     * for year, stature and day, the *_act flags with their tips, and the current values under
     * getList(). It stays null until requestFilter succeeds.
     */
    private MyResumeEditTo editData;
    private OptionsPickerView dayPicker;
    private OptionsPickerView marriagePicker;
    private OptionsPickerView leixinPicker;
    private OptionsPickerView xueliPicker;
    /**
     * Registered in onCreate because androidx requires result launchers to be registered before
     * the activity reaches STARTED.
     */
    private ActivityResultLauncher resultLauncher;
    private OptionsPickerView yearPicker;
    /**
     * Years from the p_year range, filled when yearPicker is first built. onYearSelected indexes
     * it with the wheel position.
     */
    private List yearList;
    private OptionsPickerView sexPicker;
    private OptionsPickerView staturePicker;
    /**
     * Integers from the p_stature range. The wheel shows them with a cm label, and
     * onStatureSelected reads the chosen one back by index.
     */
    private List statureList;
    /**
     * Free-text salary popup, created once. The row it edits is stored as the R.id.picker_tag tag
     * on its content view on every show, so its callbacks read the current position rather than a
     * captured one.
     */
    private BasePopupView salaryPopup;
    /**
     * Provides the lower-bound options and the per-lower upper options for the two-column salary
     * wheel. parseRange turns existing row content into a pair of wheel indexes, or null when the
     * text is not one of its ranges.
     */
    private PickerData salaryParser;
    /**
     * Two-column salary range picker. Like salaryPopup, it carries the target row position in a
     * picker_tag view tag.
     */
    private OptionsPickerView salaryDialog;

    /**
     * Graduation-year values built from the p_day range by showDayPicker before its picker is
     * built.
     */
    private List dayList;
    private ActivityMyResumeEditBinding binding;

    /**
     * The service is created at construction, before onCreate, and is shared by the load, save and
     * photo-upload calls.
     */
    public MyResumeEditActivity() {
        api = ApiClient.createService(JobApiService.class);
    }

    /**
     * The order of steps matters: the launcher is registered before the view is set, and
     * requestFilter runs last because its callback fills the adapter that initView creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding  = ActivityMyResumeEditBinding.inflate(getLayoutInflater());
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onActivityResultCallback(result);
        });
        setContentView(binding.getRoot());
        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.title.setText("基本资料");
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.lightBackground));
        initData();
        // initData closes the screen when its extras are missing
        if (isFinishing()) {
            return;
        }
        initView();
        requestFilter();
    }

    /**
     * After real-name authentication succeeds, the resume is fetched again so the rows and the
     * *_act flags are rebuilt from fresh server data.
     */
    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        if (event.getCode() == EventCode.UPDATE_PERSONAL_REAL_AUTH_SUCCESS){
            requestFilter();
        }
    }

    /**
     * Child screens return "result" as the display text, "extra" as a secondary value, and the
     * "position" they were launched with. A missing position defaults to -1, for which
     * getItemOrNull yields null, so nothing changes.
     */
    private void onActivityResultCallback(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String content = result.getData().getStringExtra("result");
            int position = result.getData().getIntExtra("position", -1);
            String extra = result.getData().getStringExtra("extra");

            ResumeRegInputTo itemOrNull = adapter.getItemOrNull(position);
            if (itemOrNull != null) {
                itemOrNull.setContent(content);
                // The p_name row keeps its extra because that slot holds the avatar path set by
                // buildItems and the upload callbacks, not a value from the name screen.
                if (!TextUtils.equals("p_name", itemOrNull.getType())) {
                    itemOrNull.setExtra(extra);
                }
                adapter.setData(position, itemOrNull);
            }
        }
    }

    private void initData() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            showToast("参数错误");
            finish();
        }
        perResult = (ResumeRegPerResultTo) getIntent().getSerializableExtra("result");
        salaryParser = new PickerData();
    }

    /**
     * Both the R.id.position and R.id.id_head child views open the avatar dialog, while a tap
     * anywhere else on a row goes to handleItemClick.
     */
    private void initView() {
        adapter = new MyResumeEditAdapter();
        adapter.addChildClickViewIds(R.id.position, R.id.id_head);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onChildClick(adapter, view, position);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        binding.recyclerView.setAdapter(adapter);
        binding.textView.setOnClickListener(v -> {
            onSaveClick(v);
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated taps on the same view are dropped, so a picker or child screen is not opened
        // twice by a double tap.
        if(ClickThrottle.isRepeatClick(view)) {
            return;
        }
        handleItemClick(position);
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(ClickThrottle.isRepeatClick(view)) {
            return;
        }
        if (view.getId() == R.id.position || view.getId() == R.id.id_head) {
            onHeadDialogShow();
        }

    }

    /**
     * Builds the save request from the rows. Nothing is sent unless checkInput passes.
     */
    private void onSaveClick(View v) {
        if (!checkInput()) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        for (ResumeRegInputTo data : adapter.getData()) {
            // The p_name row sends its content, because its extra holds the avatar path rather
            // than a name value.
            if (TextUtils.equals("p_name", data.getType())) {
                param.put(data.getType(), data.getContent());
            } else {
                // The mobile row is edited on its own screen and is not part of this request.
                if (TextUtils.equals("p_mobile", data.getType())) {
                    continue;
                }
                // buildItems turned full-width commas into ASCII commas for editing, and this
                // turns them back before sending. For example, "A,B" is sent as "A，B".
                if (TextUtils.equals("toarea", data.getType())) {
                    param.put("toarea", data.getContent().replace(",", "，"));
                    continue;
                }
                // Key-value rows send the server value held in extra, for example the value of the
                // chosen p_sex option rather than its display name. Other rows send their text,
                // and rows with both fields empty are left out of the map entirely.
                if (!TextUtils.isEmpty(data.getExtra())) {
                    param.put(data.getType(), data.getExtra());
                } else if (!TextUtils.isEmpty(data.getContent())) {
                    param.put(data.getType(), data.getContent());
                }
            }
        }
        submitResume(param);
    }

    /**
     * Stops at the first row that disallows empty content and has none. It switches the adapter to
     * editable and scrolls that row to the top, adding the header count because adapter positions
     * include header views.
     */
    private boolean checkInput() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ResumeRegInputTo resumeRegInputTo = adapter.getData().get(i);
            if (!resumeRegInputTo.isAllowEmpty() && TextUtils.isEmpty(resumeRegInputTo.getContent())) {
                adapter.setEditable(true);
                RecyclerViewUtils.smoothScrollToPositionTop(binding.recyclerView, i + adapter.getHeaderLayoutCount());
                return false;
            }
        }
        return true;
    }

    /**
     * Dispatches on the row type. Types not listed here do nothing.
     */
    private void handleItemClick(int position) {
        ResumeRegInputTo itemOrNull = adapter.getItem(position);
        String type = itemOrNull.getType();
        switch (type) {
            case "p_name":
                // Name, sex and year are editable only when the matching *_act flag is "1".
                // Otherwise a confirm popup shows the server's tip and offers to open
                // PersonalAuthRealActivity, after which the UPDATE_PERSONAL_REAL_AUTH_SUCCESS
                // event reloads the data.
                if (TextUtils.equals("1",editData.getP_name_act())){
                    Intent i = new Intent(MyResumeEditActivity.this, ResumeRegInputNameActivity.class);
                    i.putExtra("default", itemOrNull);
                    i.putExtra("position", position);
                    resultLauncher.launch(i);
                }else {
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .asCustom(new JYConfirmPopupView3(this, null, editData.getP_name_tip(), "确定", ()->{
                                Intent rl=new Intent(this, PersonalAuthRealActivity.class);
                                rl.putExtra("isPersonaRealAuth",1);
                                startActivity(rl);
                            },"取消",null,true))
                            .show();
                }

                break;
            case "p_sex":
                if (TextUtils.equals("1",editData.getP_sex_act())){
                    showSexPicker(position);
                }else {
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .asCustom(new JYConfirmPopupView3(this, null, editData.getP_sex_tip(), "确定", ()->{
                                Intent rl=new Intent(this, PersonalAuthRealActivity.class);
                                rl.putExtra("isPersonaRealAuth",1);
                                startActivity(rl);
                            },"取消",null,true))
                            .show();
                }

                break;
            case "p_year":
                if (TextUtils.equals("1",editData.getP_year_act())){
                    showYearPicker(position);
                }else {
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .asCustom(new JYConfirmPopupView3(this, null, editData.getP_year_tip(), "确定", ()->{
                               Intent rl=new Intent(this, PersonalAuthRealActivity.class);
                               rl.putExtra("isPersonaRealAuth",1);
                               startActivity(rl);
                            },"取消",null,true))
                            .show();
                }
                break;
            case "p_marriage":
                showMarriagePicker(position);
                break;
            case "p_stature":
                showStaturePicker(position);
                break;
            case "p_jiguan":
                {
                    // Address-style rows pass the server's option list for that field as JSON in
                    // "listJson", along with the row as the default value.
                    Intent i = new Intent(MyResumeEditActivity.this, ResumeRegInputAddressActivity.class);
                    i.putExtra("default", itemOrNull);
                    i.putExtra("listJson", JsonUtils.toJson(editData.getP_jiguan()));
                    i.putExtra("position", position);
                    resultLauncher.launch(i);
                }
                break;
            case "p_address":
                {
                    Intent i = new Intent(MyResumeEditActivity.this, ResumeRegInputAddressActivity.class);
                    i.putExtra("default", itemOrNull);
                    i.putExtra("listJson", JsonUtils.toJson(editData.getP_address()));
                    i.putExtra("position", position);
                    resultLauncher.launch(i);
                }
                break;
            case "p_xueli":
                showXueliPicker(position);

                break;
            case "p_school":
            // The school and p_zhuanyue rows share the free-text name input screen.
            case "p_zhuanyue": {
                Intent i = new Intent(MyResumeEditActivity.this, ResumeRegInputNameActivity.class);
                i.putExtra("default", itemOrNull);
                i.putExtra("position", position);
                resultLauncher.launch(i);
            }
            break;
            case "p_day":
                showDayPicker(position);
                break;
            case "p_leixin":
                showLeixinPicker(position);
                break;
            case "p_drive":
                showDrivePicker(position);
                break;
            case "p_zhenshu": {
                // The job input screen is reused for three rows, differing only in maxLimit: 5
                // here, 3 for tojob, and 5 for tabtags.
                Intent i = new Intent(MyResumeEditActivity.this, ResumeRegInputJobActivity.class);
                i.putExtra("default", itemOrNull);
                i.putExtra("position", position);
                i.putExtra("maxLimit", 5);
                resultLauncher.launch(i);
            }
            break;
            case "tojob": {
                Intent i = new Intent(MyResumeEditActivity.this, ResumeRegInputJobActivity.class);
                i.putExtra("default", itemOrNull);
                i.putExtra("position", position);
                i.putExtra("maxLimit", 3);
                resultLauncher.launch(i);
            }
            break;
            // Tags need the desired-job row to have content, which is passed as "readyKey". When
            // it is empty, a toast is shown and the method returns before launching.
            case "tabtags": {
                Intent i = new Intent(MyResumeEditActivity.this, ResumeRegInputJobActivity.class);
                i.putExtra("default", itemOrNull);
                i.putExtra("position", position);
                i.putExtra("maxLimit", 5);
                int pos = indexOfType("tojob");
                String s = "";
                ResumeRegInputTo desiredJobItem = adapter.getItemOrNull(pos);
                if (desiredJobItem != null) {
                    s = desiredJobItem.getContent();
                }
                if (TextUtils.isEmpty(s)) {
                    showToast("请先填写期望职位");
                    return;
                }
                i.putExtra("readyKey", s);
                resultLauncher.launch(i);
            }
            break;
            case "toarea":
                {
                    Intent i = new Intent(MyResumeEditActivity.this, ResumeRegInputAddressActivity.class);
                    i.putExtra("default", itemOrNull);
                    i.putExtra("listJson", JsonUtils.toJson(editData.getToarea()));
                    i.putExtra("position", position);
                    resultLauncher.launch(i);
                }
                break;
            case "tosalary":
                {
                    showSalaryEntry(position);
                }
                break;
            case "p_mobile":
                {
                    // The mobile screen also receives perResult, which it needs to identify the
                    // resume.
                    Intent i = new Intent(MyResumeEditActivity.this, MyResumeEditMobileActivity.class);
                    i.putExtra("result", perResult);
                    i.putExtra("default", itemOrNull);
                    i.putExtra("position", position);
                    resultLauncher.launch(i);
                }
                break;
            // This description screen takes plain strings for title, hint and default rather than
            // the row object. The option list is copied into an ArrayList so it can be passed as a
            // Serializable extra.
            case "p_pingjia": {
                Intent i = new Intent(MyResumeEditActivity.this, PostJobInputDescriptionActivity.class);
                i.putExtra("title", itemOrNull.getTitle());
                i.putExtra("hint", itemOrNull.getHint());
                i.putExtra("default", itemOrNull.getContent());
                i.putExtra("position", position);
                i.putExtra("list", new ArrayList(editData.getPingjia()));
                i.putExtra("type", itemOrNull.getType());

                // As with tabtags, the tojob content is required and is passed as "AIKeyWork".
                // When it is empty, the screen is not opened.
                int pos = indexOfType("tojob");
                String s = "";
                ResumeRegInputTo desiredJobItem = adapter.getItemOrNull(pos);
                if (desiredJobItem != null) {
                    s = desiredJobItem.getContent();
                }
                if (TextUtils.isEmpty(s)) {
                    showToast("请先填写期望职位");
                    return;
                }
                i.putExtra("AIKeyWork", s);
                resultLauncher.launch(i);

            }
            break;
        }
    }

    /**
     * The dialog reports the user's choice to onHeadTypeSelected as an int.
     */
    private void onHeadDialogShow() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new ResumeRegUploadHeadDialog(this, this::onHeadTypeSelected))
                .show();
    }

    /**
     * Choice 3 reuses the account avatar already held by UserSession. Any other choice opens the
     * image picker, with which == 1 as its boolean flag, and PhotoSelectCallback forwards the
     * result to uploadFaceFile.
     */
    private void onHeadTypeSelected(int which) {
        if (which == 3) {
            String avatar = UserSession.getInstance().getAvatar();
            applyAccountAvatar(avatar);
            return;
        }
        MediaPickerHelper.openImageCameraOrGallery(this, which == 1, new PhotoSelectCallback(this));
    }

    /**
     * Strips the fixed image-host prefix so the server receives a relative path under mode "app".
     * On success, the returned path with the prefix re-added becomes the p_name row's extra.
     */
    private void applyAccountAvatar(String url) {
        showLoading();
        String replace = url.replaceFirst("https://img.resume.example/", "");
        ApiClient.createService(JobApi.class).updateFace("app", mUserHelper.getUserId(), replace).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                closeLoading();
                showToastByResponseMsg(response);
                if (response.body() != null && ((UploadFaceResultTo) response.body()).isSuccess()) {
                    int index = indexOfType("p_name");
                    ResumeRegInputTo itemOrNull = adapter.getItemOrNull(index);
                    if (itemOrNull != null) {
                        itemOrNull.setExtra("https://img.resume.example/" + ((UploadFaceResultTo) response.body()).getPath());
                        adapter.setData(index, itemOrNull);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }
        });
    }

    /**
     * Every picker uses the same pair of handlers: cancel only dismisses, and confirm calls
     * returnData, which makes the picker deliver the current wheel indexes to the select callback
     * given to its builder.
     */
    private void onSexCancel(View v) {
        sexPicker.dismiss();
    }

    private void onSexConfirm(View v) {
        sexPicker.returnData();
    }

    /**
     * The wheel layout shared by all pickers has cancel, confirm and title views. The title's
     * click listener is cleared, and only the two buttons are wired.
     */
    private void bindSexView(View view) {
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView title = view.findViewById(R.id.title);
        title.setText("性别");
        title.setOnClickListener(null);
        cancel.setOnClickListener(v -> {
            onSexCancel(v);
        });
        confirm.setOnClickListener(v -> {
            onSexConfirm(v);
        });
    }

    /**
     * options1 indexes editData.getP_sex(), the same list given to setPicker. The option's name
     * becomes the visible content and its value becomes the extra that onSaveClick sends.
     */
    private void onSexSelected(int position, int options1, int options2, int options3, View v) {
        sexPicker.dismiss();
        ResumeRegInputTo item = adapter.getItem(position);
        PostJobKVTo kv = editData.getP_sex().get(options1);
        item.setContent(kv.getName());
        item.setExtra(kv.getValue());
        adapter.setData(position, item);
    }

    /**
     * Built and preselected only once. Later calls just show the existing wheel.
     */
    private void showSexPicker(int position) {
        if (sexPicker == null) {
            sexPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onSexSelected(position, options1, options2, options3, v))
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, view -> bindSexView(view))
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            sexPicker.setPicker(editData.getP_sex());
            // indexOfValue falls back to 0, so a stored value missing from the option list
            // preselects the first option.
            if (editData != null && editData.getList() != null && !TextUtils.isEmpty(editData.getList().getP_sex())) {
                int i = indexOfValue(editData.getList().getP_sex(), editData.getP_sex());
                sexPicker.setSelectOptions(i);
            }
        }
        sexPicker.show();
    }

    private void onStatureCancel(View v) {
        staturePicker.dismiss();
    }

    private void onStatureConfirm(View v) {
        staturePicker.returnData();
    }

    private void bindStatureView(View view) {
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView title = view.findViewById(R.id.title);
        title.setText("身高");
        title.setOnClickListener(null);
        cancel.setOnClickListener(v -> {
            onStatureCancel(v);
        });
        confirm.setOnClickListener(v -> {
            onStatureConfirm(v);
        });
    }

    /**
     * Stature rows store only the number as text and set no extra, so onSaveClick sends the
     * content.
     */
    private void onStatureSelected(int position, int options1, int options2, int options3, View v) {
        staturePicker.dismiss();
        ResumeRegInputTo item = adapter.getItem(position);
        int i = (Integer) statureList.get(options1);
        item.setContent(String.valueOf(i));
        adapter.setData(position, item);
    }

    /**
     * Shown with a cm label. Once built, it is reused like the other pickers.
     */
    private void showStaturePicker(int position) {
        if (staturePicker == null) {
            staturePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onStatureSelected(position, options1, options2, options3, v))
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, view -> bindStatureView(view))
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLabels("cm", null, null)
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            // The list runs from min to max inclusive, so [150, 155] gives six entries, 150
            // through 155. If the range does not have exactly two elements, no data is set on the
            // wheel.
            if (editData != null && editData.getP_stature().size() == 2) {
                statureList = new ArrayList();
                for (int i = editData.getP_stature().get(0); i <= editData.getP_stature().get(1); i++) {
                    statureList.add(i);
                }
                staturePicker.setPicker(statureList);
                // A stored "0" counts as unset, just as in buildItems. In that case the wheel
                // starts at "160", or at index 0 when 160 is outside the range.
                if (editData != null && editData.getList() != null && !TextUtils.isEmpty(editData.getList().getP_stature())
                        && !TextUtils.equals("0", editData.getList().getP_stature())) {
                    int i = indexOfString(editData.getList().getP_stature(), statureList);
                    staturePicker.setSelectOptions(i);
                } else {
                    int i = indexOfString("160", statureList);
                    staturePicker.setSelectOptions(i);
                }
            }
        }
        staturePicker.show();
    }

    private void onLeixinCancel(View v) {
        leixinPicker.dismiss();
    }

    private void onLeixinConfirm(View v) {
        leixinPicker.returnData();
    }

    private void bindLeixinView(View view) {
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView title = view.findViewById(R.id.title);
        title.setText("求职类型");
        title.setOnClickListener(null);
        cancel.setOnClickListener(v -> {
            onLeixinCancel(v);
        });
        confirm.setOnClickListener(v -> {
            onLeixinConfirm(v);
        });
    }

    /**
     * Same flow as the sex picker, using editData.getP_leixin() for both the wheel and the
     * selected option.
     */
    private void onLeixinSelected(int position, int options1, int options2, int options3, View v) {
        leixinPicker.dismiss();
        ResumeRegInputTo item = adapter.getItem(position);
        List<PostJobKVTo> p_leixin = editData.getP_leixin();
        PostJobKVTo kv = p_leixin.get(options1);
        item.setContent(kv.getName());
        item.setExtra(kv.getValue());
        adapter.setData(position, item);
    }

    /**
     * Preselects the stored p_leixin value through indexOfValue, with index 0 when nothing
     * matches.
     */
    private void showLeixinPicker(int position) {
        if (leixinPicker == null) {
            leixinPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onLeixinSelected(position, options1, options2, options3, v))
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, view -> bindLeixinView(view))
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            leixinPicker.setPicker(editData.getP_leixin());
            if (editData != null && editData.getList() != null && !TextUtils.isEmpty(editData.getList().getP_leixin())) {
                int i = indexOfValue(editData.getList().getP_leixin(), editData.getP_leixin());
                leixinPicker.setSelectOptions(i);
            }
        }
        leixinPicker.show();
    }

    private void onXueliCancel(View v) {
        xueliPicker.dismiss();
    }

    private void onXueliConfirm(View v) {
        xueliPicker.returnData();
    }

    private void bindXueliView(View view) {
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView title = view.findViewById(R.id.title);
        title.setText("学历");
        title.setOnClickListener(null);
        cancel.setOnClickListener(v -> {
            onXueliCancel(v);
        });
        confirm.setOnClickListener(v -> {
            onXueliConfirm(v);
        });
    }

    /**
     * Same flow as the sex picker, over editData.getP_xueli().
     */
    private void onXueliSelected(int position, int options1, int options2, int options3, View v) {
        xueliPicker.dismiss();
        ResumeRegInputTo item = adapter.getItem(position);
        List<PostJobKVTo> p_xueli = editData.getP_xueli();
        PostJobKVTo kv = p_xueli.get(options1);
        item.setContent(kv.getName());
        item.setExtra(kv.getValue());
        adapter.setData(position, item);
    }

    /**
     * Preselects the stored p_xueli value, or the first option when there is no match.
     */
    private void showXueliPicker(int position) {
        if (xueliPicker == null) {
            xueliPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onXueliSelected(position, options1, options2, options3, v))
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, view -> bindXueliView(view))
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            xueliPicker.setPicker(editData.getP_xueli());
            if (editData != null && editData.getList() != null && !TextUtils.isEmpty(editData.getList().getP_xueli())) {
                int i = indexOfValue(editData.getList().getP_xueli(), editData.getP_xueli());
                xueliPicker.setSelectOptions(i);
            }
        }
        xueliPicker.show();
    }

    private void onYearCancel(View v) {
        yearPicker.dismiss();
    }

    private void onYearConfirm(View v) {
        yearPicker.returnData();
    }

    private void bindYearPickerView(View view) {
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView title = view.findViewById(R.id.title);
        title.setText("出生年份");
        title.setOnClickListener(null);

        cancel.setOnClickListener(v -> {
            onYearCancel(v);
        });
        confirm.setOnClickListener(v -> {
            onYearConfirm(v);
        });
    }

    /**
     * The chosen year is stored as text, with no extra, so the plain number is what gets saved.
     */
    private void onYearSelected(int position, int options1, int options2, int options3, View v) {
        yearPicker.dismiss();
        ResumeRegInputTo item = adapter.getItem(position);
        item.setContent(String.valueOf(yearList.get(options1)));
        adapter.setData(position, item);
    }

    /**
     * Uses the same inclusive [min, max] expansion as the stature picker, with a year label. There
     * is no default position beyond the stored year, and a stored "0" is not treated specially
     * here.
     */
    private void showYearPicker(int position) {
        if (yearPicker == null) {
            yearPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onYearSelected(position, options1, options2, options3, v))
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, view -> bindYearPickerView(view))
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLabels("年", null, null)
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            if (editData != null && editData.getP_year().size() == 2) {
                yearList = new ArrayList();
                for (int i = editData.getP_year().get(0); i <= editData.getP_year().get(1); i++) {
                    yearList.add(i);
                }
                yearPicker.setPicker(yearList);
                if (editData != null && editData.getList() != null && !TextUtils.isEmpty(editData.getList().getP_year())) {
                    int i = indexOfString(editData.getList().getP_year(), yearList);
                    yearPicker.setSelectOptions(i);
                }
            }
        }
        yearPicker.show();
    }

    private void onDayCancel(View v) {
        dayPicker.dismiss();
    }

    private void onDayConfirm(View v) {
        dayPicker.returnData();
    }

    private void bindDayView(View view) {
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView title = view.findViewById(R.id.title);
        title.setText("毕业年份");
        title.setOnClickListener(null);

        cancel.setOnClickListener(v -> {
            onDayCancel(v);
        });
        confirm.setOnClickListener(v -> {
            onDayConfirm(v);
        });
    }

    /**
     * The value is read from dayList by wheel index before the picker is dismissed, and stored as
     * text with no extra.
     */
    private void onDaySelected(int position, int options1, int options2, int options3, View v) {

        ResumeRegInputTo item = adapter.getItem(position);
        int i = (int) dayList.get(options1);
        dayPicker.dismiss();
        item.setContent(String.valueOf(i));
        adapter.setData(position, item);
    }

    /**
     * Unlike the year and stature pickers, dayList is built before the builder and at most once,
     * and setPicker is called whether or not the range produced a list.
     */
    private void showDayPicker(int position) {
        if (dayPicker == null) {
            if (dayList == null) {
                if (editData != null && editData.getP_day().size() == 2) {
                    dayList = new ArrayList();
                    for (int i = editData.getP_day().get(0); i <= editData.getP_day().get(1); i++) {
                        dayList.add(i);
                    }
                }
            }
            dayPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onDaySelected(position, options1, options2, options3, v))
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, view -> bindDayView(view))
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLabels("年", null, null)
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            dayPicker.setPicker(dayList);

            // A stored "0" counts as no graduation year, so the wheel is left at its first entry.
            if (editData != null && editData.getList() != null && !TextUtils.isEmpty(editData.getList().getP_day())
                    && !TextUtils.equals("0", editData.getList().getP_day())) {
                int i = indexOfString(editData.getList().getP_day(), dayList);
                dayPicker.setSelectOptions(i);
            }
        }
        dayPicker.show();
    }

    private void onMarriageCancel(View v) {
        marriagePicker.dismiss();
    }

    private void onMarriageConfirm(View v) {
        marriagePicker.returnData();
    }

    private void bindMarriageView(View view) {
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView title = view.findViewById(R.id.title);
        title.setText("婚姻");
        title.setOnClickListener(null);
        cancel.setOnClickListener(v -> {
            onMarriageCancel(v);
        });
        confirm.setOnClickListener(v -> {
            onMarriageConfirm(v);
        });
    }

    /**
     * Same flow as the sex picker, over editData.getP_marriage().
     */
    private void onMarriageSelected(int position, int options1, int options2, int options3, View v) {
        marriagePicker.dismiss();
        ResumeRegInputTo item = adapter.getItem(position);
        List<PostJobKVTo> p_marriage = editData.getP_marriage();
        PostJobKVTo kv = p_marriage.get(options1);
        item.setContent(kv.getName());
        item.setExtra(kv.getValue());
        adapter.setData(position, item);
    }

    /**
     * Preselects the stored marriage value, falling back to index 0.
     */
    private void showMarriagePicker(int position) {
        if (marriagePicker == null) {
            marriagePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onMarriageSelected(position, options1, options2, options3, v))
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, view -> bindMarriageView(view))
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            marriagePicker.setPicker(editData.getP_marriage());

            if (editData != null && editData.getList() != null && !TextUtils.isEmpty(editData.getList().getP_marriage())) {
                int i = indexOfValue(editData.getList().getP_marriage(), editData.getP_marriage());
                marriagePicker.setSelectOptions(i);
            }
        }
        marriagePicker.show();
    }

    private void onDriveCancel(View v) {
        drivePicker.dismiss();
    }

    private void onDriveConfirm(View v) {
        drivePicker.returnData();
    }

    private void bindDriveView(View view) {
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView title = view.findViewById(R.id.title);
        title.setText("驾照");
        title.setOnClickListener(null);
        cancel.setOnClickListener(v -> {
            onDriveCancel(v);
        });
        confirm.setOnClickListener(v -> {
            onDriveConfirm(v);
        });
    }

    /**
     * Same flow as the sex picker, over editData.getP_drive().
     */
    private void onDriveSelected(int position, int options1, int options2, int options3, View v) {
        drivePicker.dismiss();
        ResumeRegInputTo item = adapter.getItem(position);
        List<PostJobKVTo> p_drive = editData.getP_drive();
        PostJobKVTo kv = p_drive.get(options1);
        item.setContent(kv.getName());
        item.setExtra(kv.getValue());
        adapter.setData(position, item);
    }

    /**
     * Preselects the stored value, falling back to index 0.
     */
    private void showDrivePicker(int position) {
        if (drivePicker == null) {
            drivePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onDriveSelected(position, options1, options2, options3, v))
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, view -> bindDriveView(view))
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            drivePicker.setPicker(editData.getP_drive());

            if (editData != null && editData.getList() != null && !TextUtils.isEmpty(editData.getList().getP_drive())) {
                int i = indexOfValue(editData.getList().getP_drive(), editData.getP_drive());
                drivePicker.setSelectOptions(i);
            }
        }
        drivePicker.show();
    }

    /**
     * Fetches the resume for the session user and the ids in perResult. Without this data there is
     * nothing to edit, so a network failure closes the screen.
     */
    private void requestFilter() {
        showLoading();
        api.getBaseResume(UserSession.getInstance().getUserId(), perResult.getPerson_id(), perResult.getTables_id()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("请求错误！");
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!isFinish()) {
                    closeLoading();
                    // A response whose body is missing or not successful only hides the loading
                    // indicator, leaving the list empty.
                    if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
                        editData = (MyResumeEditTo) ((MessageTo) response.body()).getData();
                        MyResumeEditActivity.this.buildItems();
                        int avatarCount = -1;
                        if (editData != null && editData.getList() != null) {
                            // getShiming() is handed to the adapter as its avatar count, or -1
                            // when the data is missing.
                            avatarCount = editData.getList().getShiming();
                        }
                        adapter.setAvatarCount(avatarCount);
                    }
                }
            }
        });
    }

    /**
     * Builds the fixed list of rows. Their order sets the positions that pickers and checkInput
     * rely on.
     */
    private void buildItems() {

        if (editData == null || editData.getList() == null) {
            return;
        }
        MyResumeEditBaseTo list = editData.getList();
        List<ResumeRegInputTo> items = new ArrayList<>();

        items.add(new ResumeRegInputTo("p_name", "姓名", list.getP_name(), "填写真实姓名", list.getP_photo()));
        // For key-value fields, findKvByValue maps the stored value to its option, giving the
        // option's name as content and its value as extra. Without a match, the row gets only its
        // placeholder, so it reads as empty.
        PostJobKVTo kv = findKvByValue(list.getP_sex(), editData.getP_sex());
        if (kv != null) {
            items.add(new ResumeRegInputTo("p_sex", "性别", findKvByValue(list.getP_sex(), editData.getP_sex()).getName(), "选择性别", list.getP_sex()));
        } else {
            items.add(new ResumeRegInputTo("p_sex", "性别", "选择性别"));
        }

        items.add(new ResumeRegInputTo("p_year", "出生年份", list.getP_year(), "选择出生年份"));
        kv = findKvByValue(list.getP_marriage(), editData.getP_marriage());
        if (kv != null) {
            items.add(new ResumeRegInputTo("p_marriage", "婚姻", kv.getName(), "选择婚姻", kv.getValue(), true));
        } else {
            items.add(new ResumeRegInputTo("p_marriage", "婚姻", "选择婚姻", true));
        }
        // A stored stature of "0" is treated as unset and shows the placeholder. The same rule
        // applies to p_day below.
        if (!TextUtils.isEmpty(list.getP_stature()) && !TextUtils.equals("0", list.getP_stature())) {
            items.add(new ResumeRegInputTo("p_stature", "身高", list.getP_stature(), "选择身高", true));
        } else {
            items.add(new ResumeRegInputTo("p_stature", "身高", "选择身高", true));
        }

        items.add(new ResumeRegInputTo("p_jiguan", "籍贯", list.getP_jiguan(), "选择籍贯", true));
        items.add(new ResumeRegInputTo("p_address", "现所在地", list.getP_address(), "选择现所在地", true));
        kv = findKvByValue(list.getP_xueli(), editData.getP_xueli());
        if (kv != null) {
            items.add(new ResumeRegInputTo("p_xueli", "学历", kv.getName(), "选择学历", kv.getValue(), true));
        } else {
            items.add(new ResumeRegInputTo("p_xueli", "学历", "选择学历", true));
        }

        items.add(new ResumeRegInputTo("p_school", "毕业学校", list.getP_school(), "填写毕业学校", true));
        if (!TextUtils.isEmpty(list.getP_day()) && !TextUtils.equals("0", list.getP_day())) {
            items.add(new ResumeRegInputTo("p_day", "毕业年份", list.getP_day(), "填写毕业年份", true));
        } else {
            items.add(new ResumeRegInputTo("p_day", "毕业年份", "填写毕业年份", true));
        }

        items.add(new ResumeRegInputTo("p_zhuanyue", "专业", list.getP_zhuanyue(), "填写专业", true));
        items.add(new ResumeRegInputTo("tojob", "期望职位", list.getTojob(), "选择期望职位"));
        // Full-width commas are turned into ASCII commas for the address screen. onSaveClick
        // reverses this before saving.
        if (TextUtils.isEmpty(list.getToarea())) {
            items.add(new ResumeRegInputTo("toarea", "工作地点", list.getToarea(), "选择工作地点"));
        } else {
            items.add(new ResumeRegInputTo("toarea", "工作地点", list.getToarea().replace("，", ","), "选择工作地点"));
        }
        items.add(new ResumeRegInputTo("tosalary", "期望月薪", list.getTosalary(), "填写期望月薪"));
        kv = findKvByValue(list.getP_leixin(), editData.getP_leixin());
        if (kv != null) {
            items.add(new ResumeRegInputTo("p_leixin", "求职类型", kv.getName(), "选择求职类型", kv.getValue()));
        } else {
            items.add(new ResumeRegInputTo("p_leixin", "求职类型", "选择求职类型"));
        }

        kv = findKvByValue(list.getP_drive(), editData.getP_drive());
        if (kv != null) {
            items.add(new ResumeRegInputTo("p_drive", "驾照", kv.getName(), "选择驾照", kv.getValue(), true));
        } else {
            items.add(new ResumeRegInputTo("p_drive", "驾照", "选择驾照", true));
        }

        items.add(new ResumeRegInputTo("p_zhenshu", "证书", list.getP_zhenshu(), "填写证书", true));
        items.add(new ResumeRegInputTo("p_mobile", "手机", list.getP_mobile(), "填写手机", list.getP_qq(), true));
        items.add(new ResumeRegInputTo("tabtags", "简历标签", list.getTabtags(), "填写简历标签", true));
        items.add(new ResumeRegInputTo("p_pingjia", "个人评价", list.getP_pingjia(), "填写个人评价", true));

        adapter.setList(items);

        // If the caller named a row type in "toType", that row is scrolled to the top. indexOfType
        // returns -1 for a missing or unknown type, so nothing scrolls then.
        int i = indexOfType(getIntent().getStringExtra("toType"));
        if (i != -1) {
            RecyclerViewUtils.smoothScrollToPositionTop(binding.recyclerView, i);
        }
    }

    /**
     * Empty content also goes to the range picker, since the dialog is chosen only for non-empty
     * text that parseRange rejects.
     */
    private void showSalaryEntry(int position) {
        ResumeRegInputTo item = adapter.getItem(position);
        // Free text that is not a picker range opens the input dialog, everything else the range picker.
        Pair pair = salaryParser.parseRange(item.getContent());
        if (pair == null && !TextUtils.isEmpty(item.getContent())) {
            showSalaryInputDialog(position);
            return;
        }
        showManualSalaryPicker(position);
    }

    /**
     * The popup is created once, so its prefill comes from the row content at the first call, and
     * only when that text is not a parseable range.
     */
    private void showSalaryInputDialog(int position) {
        if (salaryPopup == null) {
            ResumeRegInputTo item = adapter.getItem(position);
            Pair pair = salaryParser.parseRange(item.getContent());
            String content = null;
            if (pair == null) {
                content = item.getContent();
            }

            SalaryInputDialog dialog = new SalaryInputDialog(this, "期望月薪", "请输入月薪", content, new SalaryInputDialog.SalaryInputListener() {
                @Override
                public void onCancel() {
                    // Cancel hands the same row over to the range picker, so the two salary
                    // entries can switch back and forth.
                    int position = (int) salaryPopup.getPopupContentView().getTag(R.id.picker_tag);
                    showManualSalaryPicker(position);
                }

                @Override
                public void onConfirm(String value) {
                    // Confirmed text is stored verbatim as the content and sent as-is, since this
                    // row has no extra.
                    int position = (int) salaryPopup.getPopupContentView().getTag(R.id.picker_tag);
                    ResumeRegInputTo result = adapter.getItem(position);
                    result.setContent(value);
                    adapter.setData(position, result);
                }
            });
            salaryPopup = new XPopup.Builder(this)
                    .navigationBarColor(ContextCompat.getColor(this, R.color.dialogBackground))
                    .asCustom(dialog);
        }

        // The position is set on every show, because the callbacks created on the first call read
        // it from the tag.
        salaryPopup.getPopupContentView().setTag(R.id.picker_tag,position);
        salaryPopup.show();
    }

    /**
     * Built once. The initial selection comes from parsing the row content at the first call.
     */
    private void showManualSalaryPicker(int position) {
        if (salaryDialog == null) {
            ResumeRegInputTo item = adapter.getItem(position);
            Pair pair = salaryParser.parseRange(item.getContent());

            salaryDialog = new SalaryPickerBuilder(this, "期望月薪", "手动输入薪资", new SalaryPickerBuilder.Listener() {
                @Override
                public void onManualInput() {
                    salaryDialog.dismiss();
                    int position = (int) salaryDialog.getDialogContainerLayout().getTag(R.id.picker_tag);
                    showSalaryInputDialog(position);
                }

                @Override
                public void onOptionsSelected(int options1, int options2, int options3) {
                    salaryDialog.dismiss();
                    int position = (int) salaryDialog.getDialogContainerLayout().getTag(R.id.picker_tag);
                    ResumeRegInputTo result = adapter.getItem(position);
                    // The upper options depend on the chosen lower option. options1 selects both
                    // the lower value and its upper list, and options2 indexes that list.
                    List<String> lowerOptions = salaryParser.getLowerOptions();
                    String sv = lowerOptions.get(options1);
                    List<String> strings = salaryParser.getUpperOptions().get(options1);
                    String ev = strings.get(options2);
                    // When the upper choice equals the literal compared here, it is appended with
                    // no dash. Otherwise the bounds are joined with "-", so a lower of "3000" and
                    // an upper of "5000" would give "3000-5000".
                    if (TextUtils.equals("以上", ev)) {
                        result.setContent(sv + ev);
                    } else {
                        result.setContent(sv + "-" + ev);
                    }
                    adapter.setData(position, result);
                }

                @Override
                public void cancel() {
                    salaryDialog.dismiss();
                }

                @Override
                public void confirm() {
                    salaryDialog.returnData();
                }
            }).build();
            salaryDialog.setPicker(salaryParser.getLowerOptions(), salaryParser.getUpperOptions());

            // The pair from parseRange holds the lower and upper wheel indexes, used to preselect
            // the wheel.
            if (pair != null) {
                salaryDialog.setSelectOptions((Integer) pair.first, (Integer) pair.second);
            }
        }
        salaryDialog.getDialogContainerLayout().setTag(R.id.picker_tag,position);
        salaryDialog.show();
    }

    /**
     * Adds the session user id and, when perResult is present, the resume ids to the map from
     * onSaveClick.
     */
    private void submitResume(Map<String, String> param) {
        showLoading();
        param.put("user_id", UserSession.getInstance().getUserId());
        if (perResult != null) {
            param.put("tables_id", perResult.getTables_id());
            param.put("person_id", perResult.getPerson_id());
        }
        api.saveBaseResume(param).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                // On success, the screen returns RESULT_OK with an empty intent and closes. Any
                // other reply shows the server's message and stays open for another try.
                if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
                    Intent i = new Intent();
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }
        });
    }

    /**
     * Returns null for a null list, an empty value, or no match. With duplicate values, the first
     * match wins.
     */
    private PostJobKVTo findKvByValue(String value, List<PostJobKVTo> list) {
        if (list == null || TextUtils.isEmpty(value)) {
            return null;
        }
        for (PostJobKVTo postJobKVTo : list) {
            if (TextUtils.equals(value, postJobKVTo.getValue())) {
                return postJobKVTo;
            }
        }
        return null;
    }

    /**
     * Falls back to 0 in every miss case, so pickers preselect the first option.
     */
    private int indexOfValue(String value, List<PostJobKVTo> list) {
        if (list == null || TextUtils.isEmpty(value)) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(value, list.get(i).getValue())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Compares String.valueOf of each element, so stored strings can match Integer lists. For
     * example, "170" in the range 150 to 190 gives index 20, and a miss gives 0.
     */
    private int indexOfString(String value, List list) {
        if (list == null || TextUtils.isEmpty(value)) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(value, String.valueOf(list.get(i)))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns -1 when the adapter is not built yet, the type is empty, or no row has that type.
     * Callers pass the result to getItemOrNull, which gives null for -1.
     */
    private int indexOfType(String type) {
        if (adapter == null || TextUtils.isEmpty(type)) {
            return -1;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(type, adapter.getItem(i).getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Package-private so SetFaceCallback can reopen the popup. The popup asks whether the uploaded
     * resume photo should also become the account avatar, and retry only changes the message.
     */
    void showFaceConfirm(String path, boolean retry) {
        String content = "是否将头像同时用于用户头像！";
        if (retry) {
            content = "设置失败，是否重试将头像同时用于用户头像？";
        }
        // Back presses and outside touches cannot close this popup, so the user must answer it.
        // Confirming sends updateFace with mode "table" and the server path, and its reply goes to
        // SetFaceCallback.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new JYConfirmPopupView3(this, null, content, "确定", () -> {
                    ApiClient.createService(JobApi.class).updateFace("table", UserSession.getInstance().getUserId(), path).enqueue(new SetFaceCallback(this, path));
                }).setContentColor(0xff666666))
                .show();
    }

    /**
     * Sends the cropped image as a multipart form with the resume ids and a part named "image"
     * with file name "face.jpg".
     */
    void uploadFaceFile(String path) {
        showLoading();
        MultipartBody.Part part = null;
        {
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            part = MultipartBody.Part.createFormData("image", "face.jpg", requestFile);
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("tables_id", perResult.getTables_id());
        builder.addFormDataPart("person_id", perResult.getPerson_id());
        builder.addPart(part);
        api.uploadFaceApp(builder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (!isFinish()) {
                    closeLoading();
                    showToastByResponseMsg(response);
                    if (response.body() != null && ((UploadFaceResultTo) response.body()).isSuccess()) {
                        int index = indexOfType("p_name");
                        ResumeRegInputTo itemOrNull = adapter.getItemOrNull(index);
                        if (itemOrNull != null) {
                            // On success, the row shows the local file path, while the confirm
                            // popup offers the server path returned by the upload.
                            itemOrNull.setExtra(path);
                            adapter.setData(index, itemOrNull);
                        }
                        showFaceConfirm(((UploadFaceResultTo) response.body()).getPath(), false);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Timber.e(t);
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }
        });
    }
}
