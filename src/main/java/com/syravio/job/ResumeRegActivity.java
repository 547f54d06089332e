/*
 * Collects basic resume details in a list (a name row that also holds the avatar, sex and birth
 * year) and passes them to the next registration screen. onCreate registers the result launcher
 * and sets up the adapter, then requestFilter loads option data. On success, buildInitialItems
 * builds the rows prefilled from the session user and records a JSON snapshot. Row taps open the
 * year picker or the avatar dialog, and values from the picker, the camera or gallery, or the next
 * screen are written back with adapter.setData. onSubmit validates, flattens the rows into
 * parameters and launches the next screen, whose result comes back to onPickerResult. On back, the
 * rows are compared with the snapshot to decide whether to warn.
 */
package com.syravio.job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.ClickThrottle;
import app.common.JsonUtils;
import app.common.MediaPickerHelper;
import app.common.RecyclerViewUtils;
import app.punch.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResumeRegBinding;
import com.syravio.job.adapter.ResumeRegAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.PostJobKVTo;
import com.syravio.module.job.ResumeRegInitTo;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.ResumeRegUploadHeadDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 简历注册：基本信息
 */
public class ResumeRegActivity extends BaseActivity {

    /**
     * Service used only for the init request in requestFilter.
     */
    public JobApiService apiService = ApiClient.createService(JobApiService.class);

    public ActivityResumeRegBinding binding;
    /**
     * Registered in onCreate, before the activity starts, as the result API requires. Every launch
     * of the next screen reports back to onPickerResult.
     */
    public ActivityResultLauncher resultLauncher;

    /**
     * JSON of the rows taken right after buildInitialItems. It stays null until the init request
     * succeeds, and while null, back never prompts.
     */
    public String initialSnapshot;

    public ResumeRegAdapter adapter;
    /**
     * Option data from the init request: sex choices and a birth-year range. It is forwarded as
     * the "filter" extra on submit.
     */
    public ResumeRegInitTo initInfo;
    /**
     * Ids reported back by the next screen. They are forwarded on a later submit so that screen
     * receives its earlier result.
     */
    public ResumeRegPerResultTo personResult;

    public OptionsPickerView yearPicker;
    /**
     * Years built together with the picker. The wheel index chosen in onYearSelected indexes this
     * list.
     */
    public List years;

    /**
     * Linear scan of rows by type. It returns -1 when there is no match or no adapter yet, and
     * callers hand the index to getItemOrNull and check for null.
     */
    private int indexOfType(String type) {
        if (adapter == null || TextUtils.isEmpty(type)) {
            return -1;
        }

        for (int i = 0; i < adapter.getData().size(); i++) {
            ResumeRegInputTo info = adapter.getItem(i);
            if (TextUtils.equals(type, info.getType())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Compares by string form. Returns -1 for no match, and showYearPicker treats -1 as no match.
     */
    private int indexOfValue(String value, List list) {
        if (list == null || TextUtils.isEmpty(value)) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(value, String.valueOf(list.get(i)))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the first option whose value equals value, or null for a null list, an empty value
     * or no match.
     */
    private PostJobKVTo findKvByValue(String value, List<PostJobKVTo> list) {
        if (list == null || TextUtils.isEmpty(value)) {
            return null;
        }

        for (PostJobKVTo info : list) {
            if (TextUtils.equals(value, info.getValue())) {
                return info;
            }
        }

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityResumeRegBinding.inflate(getLayoutInflater());
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickerResult
        );
        setContentView(binding.getRoot());

        initToolBar(binding.toolbarBinding.toolbar);

        binding.toolbarBinding.title.setText("基本信息");
        binding.toolbarBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.lightBackground));

        initView();
        requestFilter();
    }

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    /**
     * Re-serializing the rows and comparing with the snapshot detects any edit. For example,
     * picking a year changes the p_year content, so the JSON differs and the dialog asks first.
     * Its confirm button calls finish directly.
     */
    @Override
    public void doOnBackPressed() {
        if (initialSnapshot != null
                && !TextUtils.equals(JsonUtils.toJson(adapter.getData()), initialSnapshot)) {
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView(this, null, "退出将不保存已编辑的内容，确认要退出吗？", "退出", this::finish)
                            .setCancelColor(Color.BLACK)
                            .setConfirmColor(Color.BLACK))
                    .show();
        } else {
            super.doOnBackPressed();
        }
    }

    /**
     * Action 3 copies the session avatar into the name row's extra. Any other action opens the
     * image picker, passing whether action equals 1 as its flag.
     */
    public final void onPhotoActionSelected(int action) {
        if (action == 3) {
            int index = indexOfType("p_name");
            ResumeRegInputTo info = adapter.getItemOrNull(index);
            if (info != null) {
                info.setExtra(UserSession.getInstance().getAvatar());
                adapter.setData(index, info);
            }

            return;
        }

        MediaPickerHelper.openImageCameraOrGallery(
                this, action == 1,
                new PhotoPickCallback(this));
    }

    /**
     * Child clicks are registered only for the avatar image and its tip text, so every child click
     * opens the avatar dialog.
     */
    private void onItemChildClick(BaseQuickAdapter helper, View view, int position) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }

        showAvatarDialog(position);
    }

    private void onItemClick(BaseQuickAdapter helper, View view, int position) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }

        onItemSelected(position);
    }

    /**
     * Only the p_year row reacts to a row tap; other types match no case and do nothing.
     */
    private void onItemSelected(int position) {
        String type = adapter.getItem(position).getType();
        switch (type) {
            case "p_year": {
                // 出生年份Picker
                showYearPicker(position);
                break;
            }
        }
    }

    /**
     * returnData makes the picker report its current wheel positions to onYearSelected, the
     * listener given to the builder.
     */
    public final void onYearPickerConfirm(View view) {
        yearPicker.returnData();
    }

    public final void onYearPickerCancel(View view) {
        yearPicker.dismiss();
    }

    public final void onYearSelected(int o1, int o2, int o3, View view) {
        yearPicker.dismiss();

        // showYearPicker stored the row position as a tag on the dialog container, because one
        // picker instance serves every opening.
        int position = (int) yearPicker.getDialogContainerLayout().getTag(R.id.tag_param);
        ResumeRegInputTo info = adapter.getItem(position);
        // o1 indexes years. For a range starting at 1960, index 0 stores the text "1960".
        info.setContent(String.valueOf(years.get(o1)));
        adapter.setData(position, info);
    }

    private void onSubmit(View view) {
        if (!checkInput()) {
            // 未通过校验
            return;
        }

        // Rows with neither content nor extra are left out of the map.
        Map params = new HashMap();
        for (ResumeRegInputTo info : adapter.getData()) {
            // The name row's extra holds the avatar path, so its content is sent instead, and the
            // avatar travels separately as "face".
            if (TextUtils.equals("p_name", info.getType())) {
                params.put(info.getType(), info.getContent());
                continue;
            }

            // ASCII commas become full-width commas; for example, "a,b" is sent as "a，b".
            if (TextUtils.equals("toarea", info.getType())) {
                params.put("toarea", info.getContent().replace(",", "，"));
                continue;
            }

            // For choice rows, the extra holds the option value. Sex therefore sends the option's
            // value rather than its displayed name.
            if (!TextUtils.isEmpty(info.getExtra())) {
                params.put(info.getType(), info.getExtra());
                continue;
            }

            if (!TextUtils.isEmpty(info.getContent())) {
                params.put(info.getType(), info.getContent());
            }
        }

        Intent intent = new Intent(ResumeRegActivity.this, ResumeRegToJobActivity.class);
        intent.putExtra("filter", initInfo);
        intent.putExtra("regParams", JsonUtils.toJson(params));

        // The avatar (a picked path or the session avatar) is added only when the name row has
        // one.
        int index = indexOfType("p_name");
        ResumeRegInputTo info = adapter.getItemOrNull(index);
        if (info != null && !TextUtils.isEmpty(info.getExtra())) {
            intent.putExtra("face", info.getExtra());
        }
        if (personResult != null) {
            intent.putExtra("result", personResult);
        }

        resultLauncher.launch(intent);
    }

    /**
     * Rows are checked in order, and the check stops at the first required row with empty content.
     * Header views occupy the first adapter positions, so the header count is added to the index;
     * for example, row 1 with one header scrolls to position 2.
     */
    private boolean checkInput() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ResumeRegInputTo info = adapter.getData().get(i);
            if (info.isAllowEmpty()) {
                continue;
            }

            if (TextUtils.isEmpty(info.getContent())) {
                // 定位到第一个非法项
                adapter.setEditMode(true);
                RecyclerViewUtils.smoothScrollToPositionTop(
                        binding.recyclerView, i + adapter.getHeaderLayoutCount());
                return false;
            }
        }

        return true;
    }

    /**
     * The next screen returns one of two shapes. With isResultBack it carries person and table
     * ids; otherwise it carries an edited row as "result" text, its "position" and an optional
     * "extra".
     */
    private void onPickerResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }

        if (result.getData().getBooleanExtra("isResultBack", false)) {
            String tablesId = result.getData().getStringExtra("tablesId");
            String personId = result.getData().getStringExtra("personId");
            personResult = new ResumeRegPerResultTo();
            personResult.setPerson_id(personId);
            personResult.setTables_id(tablesId);
            return;
        }

        String content = result.getData().getStringExtra("result");
        int position = result.getData().getIntExtra("position", -1);
        String extra = result.getData().getStringExtra("extra");

        // A missing position defaults to -1, and getItemOrNull gives null for it, so such a result
        // is ignored.
        ResumeRegInputTo info = adapter.getItemOrNull(position);
        if (info == null) {
            return;
        }


        info.setContent(content);
        // The name row keeps its extra because that slot holds the avatar path, not a selected
        // value.
        if (!TextUtils.equals("p_name", info.getType())) {
            info.setExtra(extra);
        }

        adapter.setData(position, info);
    }

    /**
     * Sex is prefilled only when the user's stored sex matches one of initInfo's options. The year
     * is prefilled only when it is non-empty and not "0".
     */
    private void buildInitialItems() {
        List<ResumeRegInputTo> list = new ArrayList<>();

        // 姓名
        list.add(new ResumeRegInputTo("p_name", "姓名", "填写真实姓名"));

        // 性别
        PostJobKVTo kvTo = findKvByValue(
                UserSession.getInstance().getUser() == null ?
                        null :
                        UserSession.getInstance().getUser().getSex(),
                initInfo.getP_sex()
        );
        if (kvTo != null) {
            ResumeRegInputTo info =
                    new ResumeRegInputTo("p_sex", "性别", kvTo.getName(), "选择性别", kvTo.getValue());
            list.add(info);
        } else {
            list.add(new ResumeRegInputTo("p_sex", "性别", "选择性别"));
        }

        // 出生年份
        String year = UserSession.getInstance().getUser() == null ?
                null :
                UserSession.getInstance().getUser().getPyear();
        if (TextUtils.isEmpty(year) || TextUtils.equals("0", year)) {
            list.add(new ResumeRegInputTo("p_year", "出生年份", "选择出生年份"));
        } else {
            list.add(new ResumeRegInputTo("p_year", "出生年份", year, "选择出生年份"));
        }

        adapter.setList(list);

        // Taking the snapshot after prefilling means the prefilled values do not count as edits on
        // back.
        initialSnapshot = JsonUtils.toJson(adapter.getData());
    }

    /**
     * The rows depend on initInfo, so a failure or an unsuccessful reply closes the screen.
     * Success builds the rows.
     */
    private void requestFilter() {
        showLoading();

        // 获取初始化筛选项数据
        apiService.getPerInfoInit().enqueue(new Callback<MessageTo<ResumeRegInitTo>>() {
            @Override
            public void onFailure(Call<MessageTo<ResumeRegInitTo>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }

                closeLoading();
                showToast("请求错误！");
                finish();
            }

            @Override
            public void onResponse(Call<MessageTo<ResumeRegInitTo>> call,
                                   Response<MessageTo<ResumeRegInitTo>> response) {
                if (isFinish()) {
                    return;
                }

                closeLoading();

                if (response.body() == null || !response.body().isSuccess()) {
                    closeLoading();
                    showToastByResponseMsg(response);
                    finish();
                    return;
                }

                initInfo = response.body().getData();
                buildInitialItems();
            }
        });
    }

    private void showYearPicker(int position) {
        // The picker and its year list are built on first use only and reused afterwards. The
        // preselection below therefore also happens only on that first build.
        if (yearPicker == null) {
            yearPicker = new OptionsPickerBuilder(
                    ResumeRegActivity.this,
                    this::onYearSelected)
                    .setLayoutRes(R.layout.dialog_post_job_input_wheel, (view) -> {
                        TextView tvCancel = view.findViewById(R.id.tv_cancel);
                        TextView tvSubmit = view.findViewById(R.id.tv_confirm);
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        tvTitle.setText("出生年份");
                        tvTitle.setOnClickListener(null);
                        tvCancel.setOnClickListener(this::onYearPickerCancel);
                        tvSubmit.setOnClickListener(this::onYearPickerConfirm);
                    })
                    .isDialog(true)
                    .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
                    .setTextColorOut(ContextCompat.getColor(this, R.color.dialogBackground))
                    .setLabels("年", null, null)
                    .setLineSpacingMultiplier(2.5f)
                    .build();

            // p_year is read as an inclusive [start, end] pair; for example, [1960, 2006] gives 47
            // years. Unless it has exactly two entries, the picker gets no options.
            if (initInfo != null && initInfo.getP_year().size() == 2) {
                years = new ArrayList();
                for (int i = initInfo.getP_year().get(0); i <= initInfo.getP_year().get(1); i++) {
                    years.add(i);
                }
                yearPicker.setPicker(years);

                ResumeRegInputTo info = adapter.getItemOrNull(position);
                if (info != null && !TextUtils.isEmpty(info.getContent())) {
                    // Preselects the row's current year. An unknown year or an empty row falls
                    // back to the last entry, the end of the range.
                    int index = indexOfValue(info.getContent(), years);

                    if (index < 0) {
                        index = years.size() - 1;
                    }

                    yearPicker.setSelectOptions(index);
                } else {
                    yearPicker.setSelectOptions(years.size() - 1);
                }
            }
        }

        // The position is tagged on each show, so the shared picker updates the row it was opened
        // for.
        yearPicker.getDialogContainerLayout().setTag(R.id.tag_param, position);
        yearPicker.show();
    }

    private void initView() {
        adapter = new ResumeRegAdapter();
        // Only these two child views trigger onItemChildClick. Other taps on a row go to
        // onItemClick.
        adapter.addChildClickViewIds(
                R.id.iv_head,
                R.id.tv_head_tips
        );
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);

        binding.recyclerView.setAdapter(adapter);

        View header =
                LayoutInflater.from(this).inflate(R.layout.item_resume_reg_tips, binding.recyclerView, false);
        // The header shifts adapter positions by its count, which checkInput adds back when
        // scrolling.
        adapter.addHeaderView(header);

        binding.textView.setOnClickListener(this::onSubmit);
    }

    /**
     * 图片选择回调
     */
    private static class PhotoPickCallback implements OnResultCallbackListener {

        /**
         * Holds the activity until the picker returns. The first picked item's path is stored as
         * the name row's extra, which onSubmit later sends as "face".
         */
        private final ResumeRegActivity activity;

        PhotoPickCallback(ResumeRegActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(ArrayList result) {
            if (result != null && result.size() > 0) {
                LocalMedia media = (LocalMedia) result.get(0);
                String path = media.getAvailablePath();

                int index = activity.indexOfType("p_name");
                ResumeRegInputTo info = activity.adapter.getItemOrNull(index);
                if (info != null) {
                    info.setExtra(path);
                    activity.adapter.setData(index, info);
                }
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * The dialog reports the chosen action to onPhotoActionSelected, which always updates the name
     * row, whatever position was tapped.
     */
    public final void showAvatarDialog(int position) {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new ResumeRegUploadHeadDialog(this, this::onPhotoActionSelected))
                .show();
    }
}
