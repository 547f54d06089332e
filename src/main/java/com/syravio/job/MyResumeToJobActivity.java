/*
 * Shows a job seeker's job intention as an editable list of four rows and saves it. onCreate
 * registers the result launcher and reads the ids passed in. requestFilter then loads the saved
 * values and option lists into resumeEdit, and buildInputList turns them into ResumeRegInputTo
 * rows in resumeAdapter. Tapping a row either launches an input activity, whose result
 * onEditResult writes back by position, or opens a salary or job-type picker that edits the row in
 * place. Tapping the title text submits: checkInput stops at the first empty required row,
 * onSubmitClick flattens the rows into a map, and submitResume posts it.
 */
package com.syravio.job;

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
import app.common.ClickThrottle;
import app.common.JsonUtils;
import app.common.PickerData;
import app.common.RecyclerViewUtils;
import app.punch.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMyResumeToJobBinding;
import com.syravio.job.adapter.MyResumeEditAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.MyResumeEditBaseTo;
import com.syravio.module.job.MyResumeEditTo;
import com.syravio.module.job.PostJobKVTo;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.widget.SalaryPickerBuilder;
import com.syravio.widget.dialog.SalaryInputDialog;
import com.lxj.xpopup.core.BasePopupView;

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

public class MyResumeToJobActivity extends BaseActivity {
    public ActivityMyResumeToJobBinding binding;
    public JobApiService api = ApiClient.createService(JobApiService.class);
    public MyResumeEditAdapter resumeAdapter;
    /**
     * Server response from requestFilter: holds the saved base values (getList), the job-type
     * options (getP_leixin) and the area tree passed to the address screen (getToarea); it stays
     * null until that request succeeds.
     */
    public MyResumeEditTo resumeEdit;
    /**
     * Ids passed in by the caller under "result"; when present, both the load and the save
     * requests are scoped to them.
     */
    public ResumeRegPerResultTo perResult;
    /**
     * Both pickers are built once on first use and then reused, so the wheel's starting selection
     * is only set at build time.
     */
    public OptionsPickerView salaryPicker, jobTypePicker;
    public BasePopupView salaryDialog;
    public PickerData salaryHelper;
    /**
     * Shared by the address and job input screens; their results arrive in onEditResult.
     */
    public ActivityResultLauncher resultLauncher;
    
    /**
     * Maps a stored option value to its key/value entry by exact value match; returns null for a
     * null list, an empty value or no match, which buildInputList treats as "nothing chosen".
     */
    private PostJobKVTo findPostJobKV(String value, List list) {
        if (list != null && !TextUtils.isEmpty(value)) {
            for (Object item : list) {
                PostJobKVTo to = (PostJobKVTo) item;
                if (TextUtils.equals(value, to.getValue())) {
                    return to;
                }
            }
        }
        return null;
    }
    
    /**
     * Unlike findPostJobKV, a missing value falls back to index 0, so the job-type wheel then
     * opens on the first option instead of failing.
     */
    private int indexOfPostJobKV(String value,List list){
        if(list!=null&&!TextUtils.isEmpty(value)){
            for(int i=0;i<list.size();i++){
                if(TextUtils.equals(value,((PostJobKVTo)list.get(i)).getValue())){
                    return i;
                }
            }
        }
        return 0;
    }
    
    /**
     * Returns -1 when the type is empty or no row has it, which buildInputList uses to skip
     * scrolling.
     */
    private int indexOfResumeType(String type) {
        if (resumeAdapter != null && !TextUtils.isEmpty(type)) {
            for (int i = 0; i < resumeAdapter.getData().size(); i++) {
                ResumeRegInputTo to = resumeAdapter.getItem(i);
                if (TextUtils.equals(type, to.getType())) {
                    return i;
                }
            }
        }
        return -1;
    }
    
    private void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Drops repeated taps on the same view so one row cannot open two pickers or launch two
        // screens at once.
        if (ClickThrottle.isRepeatClick(view)) return;
        onEditItemClick(position);
    }
    
    private void onSubmitClick(View v) {
        // Nothing is sent while a required row is still empty; checkInput has already scrolled to
        // it.
        if (!checkInput()) return;
        Map params = new HashMap();
        // Per row, the work-place text is always sent as content with ASCII commas turned into
        // full-width ones; for other rows a non-empty extra (an option value) wins over the
        // display content, and rows with both empty are left out. Example: a job-type row with
        // content "全职" and extra "1" sends p_leixin=1.
        for (ResumeRegInputTo to : resumeAdapter.getData()) {
            if (TextUtils.equals("toarea", to.getType())) {
                params.put("toarea", to.getContent().replace(",", "，"));
            } else if (!TextUtils.isEmpty(to.getExtra())) {
                params.put(to.getType(), to.getExtra());
            } else if (!TextUtils.isEmpty(to.getContent())) {
                params.put(to.getType(), to.getContent());
            }
        }
        submitResume(params);
    }
    
    private boolean checkInput() {
        // Walks the rows in order and stops at the first required one with empty content, so only
        // that row is shown to the user.
        for (int i = 0; i < resumeAdapter.getData().size(); i++) {
            ResumeRegInputTo to = resumeAdapter.getData().get(i);
            if (!to.isAllowEmpty() && TextUtils.isEmpty(to.getContent())) {
                resumeAdapter.setEditable(true);
                // The row index is shifted by the header count because the RecyclerView position
                // includes adapter headers.
                RecyclerViewUtils.smoothScrollToPositionTop(binding.recyclerView, i + resumeAdapter.getHeaderLayoutCount());
                return false;
            }
        }
        return true;
    }
    
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String content = result.getData().getStringExtra("result");
            // The position comes back in the result data; -1 when absent, in which case
            // getItemOrNull finds no row and the result is ignored.
            int position = result.getData().getIntExtra("position", -1);
            String extra = result.getData().getStringExtra("extra");
            ResumeRegInputTo to = resumeAdapter.getItemOrNull(position);
            if (to != null) {
                to.setContent(content);
                // Extra is overwritten even when the result carries none, so an earlier option
                // value is cleared to null.
                to.setExtra(extra);
                resumeAdapter.setData(position, to);
            }
        }
    }
    
    private void onEditItemClick(int position) {
        ResumeRegInputTo to = resumeAdapter.getItem(position);
        // Dispatches on the row type set in buildInputList; other types do nothing when tapped.
        switch (to.getType()) {
            case "toarea":
                Intent intent = new Intent(this, ResumeRegInputAddressActivity.class);
                // The row itself goes along as the default, and its position is added so
                // onEditResult can tell which row to update.
                intent.putExtra("default", to);
                intent.putExtra("listJson", JsonUtils.toJson(resumeEdit.getToarea()));
                intent.putExtra("position", position);
                resultLauncher.launch(intent);
                break;
            case "tojob":
                Intent jobIntent = new Intent(this, ResumeRegInputJobActivity.class);
                jobIntent.putExtra("default", to);
                jobIntent.putExtra("position", position);
                // The job screen is given an upper limit of 3 on the jobs it will accept.
                jobIntent.putExtra("maxLimit", 3);
                resultLauncher.launch(jobIntent);
                break;
            case "tosalary":
                // Salary and job type are edited in place through pickers rather than a separate
                // screen.
                onSalaryClick(position);
                break;
            case "p_leixin":
                showJobTypePicker(position);
                break;
            default:
                break;
        }
    }
    
    private void initData() {
        // Without any extras the screen cannot know which resume to edit, so it closes; onCreate
        // checks isFinish afterwards and skips the rest of setup.
        if (getIntent() == null || getIntent().getExtras() == null) {
            showToast("参数错误");
            finish();
            return;
        }
        // perResult may stay null here. submitResume then sends only user_id, and requestFilter
        // sends no person or table id.
        perResult = (ResumeRegPerResultTo) getIntent().getSerializableExtra("result");
        // Supplies the two-level salary wheel data and parses existing salary text back into wheel
        // indices.
        salaryHelper = new PickerData();
    }
    
    private void initView() {
        resumeAdapter = new MyResumeEditAdapter();
        resumeAdapter.setOnItemClickListener(this::onAdapterItemClick);
        binding.recyclerView.setAdapter(resumeAdapter);
        // The title text acts as the submit button.
        binding.titleText.setOnClickListener(this::onSubmitClick);
    }
    
    private void submitResume(Map params) {
        showLoading();
        // user_id is always sent; the two ids are added only when the caller supplied them.
        params.put("user_id", UserSession.getInstance().getUserId());
        if (perResult != null) {
            params.put("tables_id", perResult.getTables_id());
            params.put("person_id", perResult.getPerson_id());
        }
        api.saveJobIntention(params).enqueue(new Callback<MessageTo>() {
            @Override
            public void onResponse(Call<MessageTo> call, Response<MessageTo> response) {
                // The callback can arrive after the screen has closed; returning early avoids
                // touching a finished activity.
                if (isFinish()) return;
                closeLoading();
                if (response.body() != null && response.body().isSuccess()) {
                    Intent intent = new Intent();
                    // An empty result intent: callers only learn that the save succeeded and must
                    // reload to see the new values.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToastByResponseMsg(response);
                }
            }
            
            @Override
            public void onFailure(Call<MessageTo> call, Throwable t) {
                if (isFinish()) return;
                closeLoading();
                showToast("提交失败，请重试！");
            }
        });
    }
    
    private void buildInputList() {
        // Rows are built only after requestFilter has stored a response that carries base values;
        // otherwise the list stays empty.
        if (resumeEdit != null && resumeEdit.getList() != null) {
            MyResumeEditBaseTo base = resumeEdit.getList();
            List inputs = new ArrayList();
            // Rows are added in a fixed order: job, place, salary, job type.
            inputs.add(new ResumeRegInputTo("tojob", "期望职位", base.getTojob(), "如：司机，销售"));
            if (TextUtils.isEmpty(base.getToarea())) {
                inputs.add(new ResumeRegInputTo("toarea", "工作地点", base.getToarea(), "如：赣州"));
            } else {
                // The stored place text uses full-width commas; they are turned back into ASCII
                // commas for display and editing, and onSubmitClick reverses this on save.
                inputs.add(new ResumeRegInputTo("toarea", "工作地点", base.getToarea().replace("，", ","), "如：赣州"));
            }
            inputs.add(new ResumeRegInputTo("tosalary", "期望月薪", base.getTosalary(), "如：10000"));
            // The job type is stored as an option value; it is matched against the option list to
            // show its name, with the value kept as extra.
            PostJobKVTo to = findPostJobKV(base.getP_leixin(), resumeEdit.getP_leixin());
            if (to != null) {
                inputs.add(new ResumeRegInputTo("p_leixin", "求职类型", to.getName(), "如：全职", to.getValue()));
            } else {
                // With no match the row gets only a hint and no content or extra.
                inputs.add(new ResumeRegInputTo("p_leixin", "求职类型", "如：全职"));
            }
            resumeAdapter.setList(inputs);
            // A caller can pass "toType" to open the screen scrolled to one row, for example
            // "tosalary".
            int position = indexOfResumeType(getIntent().getStringExtra("toType"));
            if (position != -1) {
                RecyclerViewUtils.smoothScrollToPositionTop(binding.recyclerView, position);
            }
        }
    }
    
    private void showSalaryInputDialog(final int position) {
        // The dialog is built once; the salary text used to prefill it is taken from the row only
        // at that first build.
        if (salaryDialog == null) {
            ResumeRegInputTo to = resumeAdapter.getItem(position);
            String salary = null;
            // Only text that is not a wheel range, i.e. a hand-typed amount, prefills the input
            // box.
            if (salaryHelper.parseRange(to.getContent()) == null) {
                salary = to.getContent();
            }
            SalaryInputDialog dialog = new SalaryInputDialog(this, "提供月薪", "请输入月薪", salary, new SalaryInputDialog.SalaryInputListener() {
                @Override
                public void onCancel() {
                    // The row position is read from the view tag set on each show, not from the
                    // captured parameter, so the reused dialog always edits the row it was last
                    // opened for.
                    int position = (int) salaryDialog.getPopupContentView().getTag(R.id.dataView);
                    // Cancelling the typed input falls back to the range wheel for the same row.
                    showSalaryRangePicker(position);
                }
                
                @Override
                public void onConfirm(String salary) {
                    int position = (int) salaryDialog.getPopupContentView().getTag(R.id.dataView);
                    ResumeRegInputTo to = resumeAdapter.getItem(position);
                    to.setContent(salary);
                    resumeAdapter.setData(position, to);
                }
            });
            salaryDialog = new XPopup.Builder(this).navigationBarColor(ContextCompat.getColor(this, R.color.black_color)).asCustom(dialog);
        }
        // Stores the current row in the tag before showing, which the callbacks read back.
        salaryDialog.getPopupContentView().setTag(R.id.dataView, position);
        salaryDialog.show();
    }
    
    private void onSalaryClick(int position) {
        ResumeRegInputTo to = resumeAdapter.getItem(position);
        // Non-empty text that does not parse as a wheel range is a hand-typed amount, so it
        // reopens the typed input; empty text or a known range opens the wheel.
        if (salaryHelper.parseRange(to.getContent()) == null && !TextUtils.isEmpty(to.getContent())) {
            showSalaryInputDialog(position);
        } else {
            showSalaryRangePicker(position);
        }
    }
    
    private void showSalaryRangePicker(int position) {
        if (salaryPicker == null) {
            ResumeRegInputTo to = resumeAdapter.getItem(position);
            // A parsed range gives the first and second wheel indices used as the initial
            // selection below.
            Pair range = salaryHelper.parseRange(to.getContent());
            salaryPicker = new SalaryPickerBuilder(this, "期望月薪", "手动输入薪资", new SalaryPickerBuilder.Listener() {
                @Override
                public void onManualInput() {
                    //手动输入薪资
                    salaryPicker.dismiss();
                    // Switching to typed input keeps the same row via the tag.
                    int position = (int) salaryPicker.getDialogContainerLayout().getTag(R.id.dataView);
                    showSalaryInputDialog(position);
                }
                
                @Override
                public void onOptionsSelected(int firstIndex, int secondIndex, int thirdIndex) {
                    salaryPicker.dismiss();
                    int position = (int) salaryPicker.getDialogContainerLayout().getTag(R.id.dataView);
                    ResumeRegInputTo to = resumeAdapter.getItem(position);
                    String minSalary = salaryHelper.getFirstLevel().get(firstIndex);
                    // The second level depends on the first, so it is indexed by the first choice
                    // before the second. Example: minimum "5000" and maximum "8000" become
                    // "5000-8000".
                    String maxSalary = salaryHelper.getSecondLevel().get(firstIndex).get(secondIndex);
                    // This open-ended entry is appended directly after the minimum with no dash.
                    if (TextUtils.equals("以上", maxSalary)) {
                        to.setContent(minSalary + maxSalary);
                    } else {
                        to.setContent(minSalary + "-" + maxSalary);
                    }
                    resumeAdapter.setData(position, to);
                }
                
                @Override
                public void cancel() {
                    salaryPicker.dismiss();
                }
                
                @Override
                public void confirm() {
                    // returnData hands the current wheel indices to onOptionsSelected above.
                    salaryPicker.returnData();
                }
            }).build();
            salaryPicker.setPicker(salaryHelper.getFirstLevel(), salaryHelper.getSecondLevel());
            if (range != null) {
                salaryPicker.setSelectOptions((Integer) range.first, (Integer) range.second);
            }
        }
        salaryPicker.getDialogContainerLayout().setTag(R.id.dataView, position);
        salaryPicker.show();
    }
    
    private void showJobTypePicker(final int position) {
        if (jobTypePicker == null) {
            jobTypePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                // The row position is the one captured when the picker is first built.
                jobTypePicker.dismiss();
                ResumeRegInputTo to = resumeAdapter.getItem(position);
                PostJobKVTo kto = resumeEdit.getP_leixin().get(options1);
                to.setContent(kto.getName());
                // The option name is shown and its value is kept as extra, which onSubmitClick
                // then sends instead of the name.
                to.setExtra(kto.getValue());
                resumeAdapter.setData(position, to);
            }).setLayoutRes(R.layout.dialog_address_picker, v -> {
                TextView cancelView = v.findViewById(R.id.cancelView);
                TextView confirmView = v.findViewById(R.id.confirmView);
                TextView titleView = v.findViewById(R.id.titleView);
                titleView.setText("求职类型");
                titleView.setOnClickListener(null);
                cancelView.setOnClickListener(view -> {
                    jobTypePicker.dismiss();
                });
                confirmView.setOnClickListener(view -> {
                    // returnData passes the current wheel index to the select listener above.
                    jobTypePicker.returnData();
                });
            }).isDialog(true)
                    .setTextColorOut(ContextCompat.getColor(this, R.color.text_color_gray2))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.text_color_black))
                    .setBgColor(ContextCompat.getColor(this, R.color.white_color2))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.black_color))
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            // Job types form a single-level wheel built from the server's option list.
            jobTypePicker.setPicker(resumeEdit.getP_leixin());
            if (resumeEdit != null && resumeEdit.getList() != null && !TextUtils.isEmpty(resumeEdit.getList().getP_leixin())) {
                // Starts the wheel on the saved job type, or on the first option when it is not
                // found.
                int index=indexOfPostJobKV(resumeEdit.getList().getP_leixin(),resumeEdit.getP_leixin());
                jobTypePicker.setSelectOptions(index);
            }
        }
        jobTypePicker.show();
    }
    
    private void requestFilter() {
        showLoading();
        // Person and table ids are sent as null when no ids were passed in.
        api.getBaseResume(UserSession.getInstance().getUserId(), perResult == null ? null : perResult.getPerson_id(), perResult == null ? null : perResult.getTables_id()).enqueue(new Callback<MessageTo<MyResumeEditTo>>() {
            @Override
            public void onResponse(Call<MessageTo<MyResumeEditTo>> call, Response<MessageTo<MyResumeEditTo>> response) {
                if (isFinish()) return;
                closeLoading();
                if (response.body() != null && response.body().isSuccess()) {
                    // A response that fails the success check only closes the loading state and
                    // leaves the list empty.
                    resumeEdit = response.body().getData();
                    buildInputList();
                }
            }
            
            @Override
            public void onFailure(Call<MessageTo<MyResumeEditTo>> call, Throwable t) {
                if (isFinish()) return;
                closeLoading();
                showToast("请求错误！");
                // A network failure closes the screen, since there is nothing to edit.
                finish();
            }
        });
    }
    
    @Override
    public int navigationBarColor() {
        return R.color.yellow_color2;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyResumeToJobBinding.inflate(getLayoutInflater());
        // Registered before the activity starts, as the Activity Result API requires.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
        setContentView(binding.getRoot());
        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.title.setText("求职意向");
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow_color2));
        initData();
        // initData may already have called finish; stop before building views or sending the
        // request.
        if (isFinish()) return;
        initView();
        requestFilter();
    }
    
}
