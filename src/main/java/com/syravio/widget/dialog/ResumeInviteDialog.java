/*
 * Builds a centered interview-invite popup for one candidate, with a job spinner and a date
 * spinner filled from ResumeInviteOptTo, a job group picked in a lazily built
 * PostJobDepartmentDialog, a time picked from a two-column wheel picker, and a note. Choosing a
 * job selects that job's group. The group's phone, contact and address are shown in labelText
 * through postJobGroup, which several callbacks replace or clear. The note and the chosen time are
 * read from KvStore when the popup opens. On submit they are saved, joined with the address and
 * phone into one text, and passed to ResumeInviteListener.onInviteConfirmed.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.punch.UserSession;
import app.config.PrefKeys;
import app.common.KvStore;
import app.common.PickerData;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogResumeInviteBinding;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.PostJobGroupTo;
import com.syravio.module.search.ResumeInviteOptTo;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 面试邀请弹窗。
 */
public class ResumeInviteDialog extends CenterPopupView {

    public DialogResumeInviteBinding binding;
    public String candidateName;
    public String jobsId;
    public ResumeInviteOptTo options;
    public ResumeInviteListener listener;
    /**
     * Currently chosen job group. When it is null, labelText shows "请选择" and the submitted text
     * leaves out the address and phone.
     */
    public PostJobGroupTo postJobGroup;
    public CompanyEditResultTo companyEdit;
    public PostJobDepartmentDialog departmentDialog;
    /**
     * Time chosen in the wheel picker, stored as "first:second" such as "10:30". It is restored
     * from KvStore in onCreate and appended after the date text on submit.
     */
    public String interviewTimeKey;

    /**
     * Created together with the picker in showPicker, and findKeyIndex and findTimeIndex are only
     * called from there, after it exists.
     */
    public PickerData pickerData;
    public OptionsPickerView pickerPopup;

    /**
     * onGroupUpdated reports groups managed in the department popup. onInviteConfirmed receives
     * the chosen job and date, the assembled invite text, and the group, which may be null.
     */
    public interface ResumeInviteListener{
        void onGroupUpdated(PostJobGroupTo group);
        void onInviteConfirmed(ResumeInviteOptTo.ResumeInviteJob inviteJob,ResumeInviteOptTo.ResumeInviteDate inviteDate,
                               String note,PostJobGroupTo postJobGroup);
    }

    public ResumeInviteDialog(Context context,String name, String jobsId, ResumeInviteOptTo options,CompanyEditResultTo companyEdit,
                              ResumeInviteListener listener) {
        super(context);
        this.candidateName = name;
        this.jobsId = jobsId;
        this.options = options;
        this.companyEdit = companyEdit;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_invite;
    }

    @Override
    public int getMaxWidth() {
        // Limits the popup to 85% of the screen width, e.g. 918 px on a 1080 px screen.
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogResumeInviteBinding.bind(getPopupImplView());

        // The bold span starts after "邀请" and the en space, at index 3, and covers the bracketed
        // name, so for the name "Wang" it spans indices 3 to 9.
        SpannableStringBuilder builder = new SpannableStringBuilder("邀请\u2002");
        int len = builder.length();
        builder.append("【").append(candidateName).append("】");
        builder.setSpan(new StyleSpan(Typeface.BOLD),len,builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("\u2002面试");
        binding.hintText.setText(builder);

        // An empty send_date hides actionText instead of showing a blank line.
        if(TextUtils.isEmpty(options.getSend_date())){
            binding.actionText.setVisibility(GONE);
        }else {
            binding.actionText.setText(options.getSend_date());
            binding.actionText.setVisibility(VISIBLE);
        }

        // A locally saved note takes precedence over the server default beizhu, and the cursor is
        // placed at the end of whichever text is shown.
        String text = KvStore.getString(PrefKeys.resumeInputContentV2);
        if(!TextUtils.isEmpty(text)){
            binding.editText.setText(text);
            binding.editText.setSelection(text.length());
        }else if(!TextUtils.isEmpty(options.getBeizhu())){
            binding.editText.setText(options.getBeizhu());
            binding.editText.setSelection(options.getBeizhu().length());
        }

        // A time saved by an earlier submit is restored as the current choice and shown in
        // badgeText with the recolored text.
        text = KvStore.getString(PrefKeys.resumeInviteTime);
        if(!TextUtils.isEmpty(text)){
            interviewTimeKey = text;
            binding.badgeText.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FF000000));
            binding.badgeText.setText(text);
        }

        // Must run after binding is set, because it fills both spinners and may set postJobGroup
        // and its label.
        setupPickers(options);

        binding.labelText.setOnClickListener(this::onDepartmentClick);
        binding.badgeText.setOnClickListener(this::onPickerClick);
        binding.noteText.setOnClickListener(this::onCloseClick);
        binding.statusText.setOnClickListener(this::onSubmitClick);
    }

    /**
     * 部门组被编辑后同步到部门选择弹窗，并刷新当前选中的职位组。
     *
     * @param group 最新部门选择结果
     */
    public void onGroupEdited(PostJobGroupTo group) {
        if (departmentDialog != null) {
            departmentDialog.addOrUpdateGroup(group);
            if (postJobGroup != null && TextUtils.equals(postJobGroup.getGroup_id(), group.getGroup_id())) {
                postJobGroup = group;
                updateGroupLabel();
            }
        }
    }

    /**
     * 初始化职位与面试日期下拉框，并选中默认职位和默认日期。
     *
     * @param inviteOptions 面试邀请选项
     */
    public final void setupPickers(ResumeInviteOptTo inviteOptions) {
        // Both spinners are backed directly by the option lists, so a spinner position is also an
        // index into getJoblist or getDatelist, which onSubmitClick relies on.
        ArrayAdapter<ResumeInviteOptTo.ResumeInviteJob> jobAdapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_resume_invite, inviteOptions.getJoblist());
        binding.spinner2.setAdapter(jobAdapter);
        binding.spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ResumeInviteOptTo.ResumeInviteJob job = inviteOptions.getJoblist().get(position);
                // Selecting a job switches postJobGroup to that job's group. If no group id
                // matches, the previous group stays.
                selectGroupById(job.getJob_group());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // selectGroupById is also called directly here so the default job's group and label are
        // set at once. When no job matches jobsId, the spinner keeps its default position and no
        // group is set here.
        int index = findJobIndex(inviteOptions.getJoblist());
        if(index != -1){
            binding.spinner2.setSelection(index);
            selectGroupById(inviteOptions.getJoblist().get(index).getJob_group());
        }

        ArrayAdapter<ResumeInviteOptTo.ResumeInviteDate> timeAdapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_resume_invite, inviteOptions.getDatelist());
        binding.spinner.setAdapter(timeAdapter);
        // The first date whose checked flag equals 1 becomes the initial date.
        index = findCheckedDateIndex(inviteOptions.getDatelist());
        if(index != -1){
            binding.spinner.setSelection(index);
        }
    }

    /**
     * 选中某个职位组并刷新联系方式展示。
     *
     * @param groupId 职位组 ID
     */
    public final void selectGroupById(String groupId) {
        // A null group list leaves postJobGroup unchanged.
        if (options.getJob_group() == null) {
            return;
        }
        for (PostJobGroupTo group : options.getJob_group()) {
            if (TextUtils.equals(group.getGroup_id(), groupId)) {
                postJobGroup = group;
                updateGroupLabel();
                return;
            }
        }
    }

    /**
     * 根据面试日期的默认勾选值，决定初始选中项。
     */
    public final int findCheckedDateIndex(List<ResumeInviteOptTo.ResumeInviteDate> items){
        // Returns -1 for a null or empty list, or when no item has checked equal to 1.
        if(items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                ResumeInviteOptTo.ResumeInviteDate item = items.get(i);
                if(item.getChecked() == 1){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 根据 jobs_id 找到默认岗位对应的索引。
     */
    private int findJobIndex(List<ResumeInviteOptTo.ResumeInviteJob> items){
        // Compares the constructor's jobsId with each job's jobs_id. An empty jobsId always yields
        // -1.
        if(items != null && items.size() > 0){
            if(!TextUtils.isEmpty(jobsId)) {
                for (int i = 0; i < items.size(); i++) {
                    ResumeInviteOptTo.ResumeInviteJob item = items.get(i);
                    if(TextUtils.equals(jobsId, item.getJobs_id())){
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 查找已选面试时间在选择器第一列中的位置。
     */
    public final int findKeyIndex(String key){
        // Uses only the text before the first colon, so "10:30" gives "10", which is matched
        // against the first picker column. A value without a colon gives -1.
        if(TextUtils.isEmpty(key) || !key.contains(":")){
            return -1;
        }
        String mathKey = key.split(":")[0];
        for (int i = 0; i < pickerData.getKeys().size(); i++) {
            String pickerKey = pickerData.getKeys().get(i);
            if(TextUtils.equals(mathKey,pickerKey)){
                return i;
            }
        }
        return -1;
    }

    /**
     * 查找已选面试时间在选择器第二列中的位置。
     */
    public final int findTimeIndex(int keyIndex,String key) {
        if(TextUtils.isEmpty(key) || !key.contains(":")){
            return -1;
        }
        // Takes the second colon-separated part, so "10:30" gives "30", and searches only the
        // value list of column keyIndex. The caller may pass its fallback index here when the key
        // itself was not found.
        String mathKey = key.split(":")[1];
        for (int i = 0; i < pickerData.getValues().get(keyIndex).size(); i++) {
            String pickerValue = pickerData.getValues().get(keyIndex).get(i);
            if(TextUtils.equals(mathKey,pickerValue)){
                return i;
            }
        }
        return -1;
    }

    /**
     * 将本地保存的默认职位组移到列表首位。
     */
    public final void prioritizeSavedGroup() {
        // Reorders the shared job group list in place. The group whose id equals the per-user
        // value stored under inviteDefaultGroup plus the user id is moved to index 0, e.g. [A, B,
        // C] with B saved becomes [B, A, C]. Only the first match moves.
        if (options == null || options.getJob_group() == null || options.getJob_group().isEmpty()) {
            return;
        }
        String savedGroupId = KvStore.getString(PrefKeys.inviteDefaultGroup + UserSession.getInstance().getUserId());
        if (TextUtils.isEmpty(savedGroupId)) {
            return;
        }
        for (int i = 0; i < options.getJob_group().size(); i++) {
            PostJobGroupTo group = options.getJob_group().get(i);
            if (TextUtils.equals(savedGroupId, group.getGroup_id())) {
                options.getJob_group().remove(i);
                options.getJob_group().add(0, group);
                break;
            }
        }
    }

    /**
     * 职位面试分组选择。
     */
    private void onDepartmentClick(View view) {
        showDepartmentDialog();
    }

    /**
     * 打开面试时间选择器。
     */
    private void onPickerClick(View view) {
        showPicker();
    }

    /**
     * 关闭邀请面试弹窗。
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * 校验所选职位和日期，拼接邀请内容后回调给调用方。
     */
    private void onSubmitClick(View view) {

        // getSelectedItemPosition returns -1 when the spinner has no selection, for example when
        // its list is empty.
        if(binding.spinner2.getSelectedItemPosition() == -1){
            ToastUtil.show("请选择面试职位");
            return;
        }
        if(binding.spinner.getSelectedItemPosition() == -1){
            ToastUtil.show("请选择面试日期");
            return;
        }
        // The popup is dismissed before the listener runs. When there is no listener, nothing is
        // saved or reported.
        dismiss();

        if(listener != null){
            ResumeInviteOptTo.ResumeInviteJob inviteJob = options.getJoblist().get(binding.spinner2.getSelectedItemPosition());
            ResumeInviteOptTo.ResumeInviteDate inviteDate = options.getDatelist().get(binding.spinner.getSelectedItemPosition());
            String note = binding.editText.getText().toString().trim();
            // A note equal to the server default is saved as empty, so a later open shows the
            // default. Any other note is saved, so a later open shows the user's own text.
            KvStore.putString(PrefKeys.resumeInputContentV2,
                    TextUtils.equals(note,options.getBeizhu()) ? "" : note);
            // Each present part goes on its own line. For example, note "Bring ID", address "Room
            // 3", date "Monday", time "10:30", phone "123" and contact "Li" give "Bring
            // ID\n面试地址：Room 3\n面试时间：Monday10:30\n电话：123（Li）".
            StringBuilder stringBuilder = new StringBuilder(note);
            if(postJobGroup != null && !TextUtils.isEmpty(postJobGroup.getGroup_add())) {
                if (stringBuilder.length() > 0) stringBuilder.append("\n");
                stringBuilder.append("面试地址：").append(postJobGroup.getGroup_add());
            }
            if(inviteDate != null && inviteDate.getTxt() != null) {
                if (stringBuilder.length() > 0) stringBuilder.append("\n");
                stringBuilder.append("面试时间：").append(inviteDate.getTxt());
                // The picked time is appended directly after the date text and saved for the next
                // open only at this point, so it is not saved when the date has no text.
                if(!TextUtils.isEmpty(interviewTimeKey)) {
                    stringBuilder.append(interviewTimeKey);
                    KvStore.putString(PrefKeys.resumeInviteTime,interviewTimeKey);
                }
            }
            if(postJobGroup != null && !TextUtils.isEmpty(postJobGroup.getGroup_tel())) {
                if (stringBuilder.length() > 0) stringBuilder.append("\n");
                stringBuilder.append("电话：").append(postJobGroup.getGroup_tel());
                // The contact name is added only together with a phone number.
                if(!TextUtils.isEmpty(postJobGroup.getGroup_linkman())){
                    stringBuilder.append("（").append(postJobGroup.getGroup_linkman()).append("）");
                }
            }
            listener.onInviteConfirmed(inviteJob,inviteDate,stringBuilder.toString(),postJobGroup);
        }
    }

    /**
     * 显示选择部门
     */
    public final void showDepartmentDialog() {
        // The department popup is built once, after the saved default group is moved to the front.
        // Later calls reuse the same popup and its list.
        if (departmentDialog == null) {
            prioritizeSavedGroup();
            departmentDialog = new PostJobDepartmentDialog(getContext(),options.getJob_group(), companyEdit,true, new PostJobDepartmentDialog.SelectionListener() {
                @Override
                public void onGroupPicked(PostJobGroupTo group) {
                    // Picking, deleting or managing a group in that popup keeps postJobGroup and
                    // the label in step. A deletion clears the choice only when the deleted group
                    // is the current one.
                    postJobGroup = group;
                    updateGroupLabel();
                }

                @Override
                public void onGroupDeleted(String groupId) {
                    if (postJobGroup != null && TextUtils.equals(postJobGroup.getGroup_id(), groupId)) {
                        postJobGroup = null;
                        updateGroupLabel();
                    }
                }

                @Override
                public void onGroupManaged(PostJobGroupTo group) {
                    if (listener != null) listener.onGroupUpdated(group);
                }
            });
        }
        {
            // Opens with the current group's id preselected, or null when no group is chosen.
            departmentDialog.showPopup(postJobGroup == null ? null : postJobGroup.getGroup_id());
        }
    }

    /**
     * Builds the two-column picker once as a dialog pinned to the bottom, at full display width,
     * with no side margins. Before each show it positions the wheels from interviewTimeKey.
     */
    public final void showPicker() {

        if(pickerPopup == null){
            pickerData = new PickerData();
            pickerPopup = new OptionsPickerBuilder(getContext(), this::onPickerSelected)
                    .setLayoutRes(R.layout.dialog_picker_options,this::setupPickerView)
                    .isDialog(true)
                    .setTextColorCenter(ContextCompat.getColor(getContext(),R.color.wheelViewTextColorCenter))
                    .setTextColorOut(ContextCompat.getColor(getContext(),R.color.wheelViewTextColorOut))
                    .setDividerColor(ContextCompat.getColor(getContext(),R.color.wheelViewDividerColor))
                    .setBgColor(ContextCompat.getColor(getContext(),R.color.color_8090A2))
                    .setLineSpacingMultiplier(2.5F)
                    .isAlphaGradient(true)
                    .build();
            Window window = pickerPopup.getDialog().getWindow();
            //get screen height and width
            Display display = window.getWindowManager().getDefaultDisplay();
            //set width of dialog
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            lp.width = display.getWidth();
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.AnimalBottomToTop);

            // 去掉选择器内容区域的左右边距
            View contentView = pickerPopup.getDialogContainerLayout();
            if (contentView != null && contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.rightMargin = 0;
                contentView.setLayoutParams(marginLayoutParams);
            }
            // The third column is passed as null, so only two wheels are filled.
            pickerPopup.setPicker(pickerData.getKeys(),pickerData.getValues(),null);
        }

        // Without a stored time, or when parts of the stored time are not found, the wheels fall
        // back to first-column index 8 and second-column index 0.
        int keyIndex = 8;
        int valueIndex = 0;
        if(!TextUtils.isEmpty(interviewTimeKey)){
            int index = findKeyIndex(interviewTimeKey);
            if(index != -1){
                keyIndex = index;
            }
            index = findTimeIndex(keyIndex,interviewTimeKey);
            if(index != -1){
                valueIndex = index;
            }
            pickerPopup.setSelectOptions(keyIndex,valueIndex);
        }
        else{
            pickerPopup.setSelectOptions(8,0);
        }

        pickerPopup.show();
    }

    /**
     * Runs with the wheel positions when the picker is confirmed, and ignores the third index. The
     * result, e.g. key "10" with value "30" giving "10:30", is only held in memory and shown until
     * a submit saves it.
     */
    public final void onPickerSelected(int keyIndex,int valueIndex,int options3,View view){

        String key = pickerData.getKeys().get(keyIndex) + ":" + pickerData.getValues().get(keyIndex).get(valueIndex);

        interviewTimeKey = key;
        binding.badgeText.setText(key);
        binding.badgeText.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FF000000));

        pickerPopup.dismiss();
    }

    public final void onPickerCancel(View view){
        pickerPopup.dismiss();
    }

    /**
     * returnData hands the current wheel positions to onPickerSelected, the select listener given
     * to the builder.
     */
    public final void onPickerConfirm(View view){
        pickerPopup.returnData();
    }

    /**
     * Wires the custom picker layout. The view with id acceptText acts as cancel, confirmButton
     * acts as confirm, and a visible colon sits between the two wheels.
     */
    public final void setupPickerView(View view){

        TextView cancelText = view.findViewById(R.id.acceptText);
        TextView confirmText = view.findViewById(R.id.confirmButton);
        TextView titleText = view.findViewById(R.id.titleText);
        TextView splitText = view.findViewById(R.id.splitText);

        splitText.setVisibility(VISIBLE);
        splitText.setText(":");

        titleText.setText("面试时间");
        cancelText.setOnClickListener(this::onPickerCancel);
        confirmText.setOnClickListener(this::onPickerConfirm);
    }

    /**
     * 刷新当前职位组的联系方式与地址展示。
     */
    public final void updateGroupLabel() {
        if (postJobGroup == null) {
            binding.labelText.setText("请选择");
        } else {
            StringBuilder label = new StringBuilder();
            if(!TextUtils.isEmpty(postJobGroup.getGroup_tel())) {
                label.append(postJobGroup.getGroup_tel());
                if(!TextUtils.isEmpty(postJobGroup.getGroup_linkman())){
                    label.append("（").append(postJobGroup.getGroup_linkman()).append("）");
                }
            }
            if(!TextUtils.isEmpty(postJobGroup.getGroup_add())) {
                if(label.length() > 0) label.append("\n");
                label.append(postJobGroup.getGroup_add());
            }
            binding.labelText.setText(label.toString());
        }
    }
}
