/*
 * Shows a bottom sheet listing job groups that works in two modes, which toggleManageMode switches
 * between. In pick mode, the confirm label or a row's edit button hands one group to the
 * SelectionListener and closes the sheet. In manage mode, tapping a row's label or mark chooses a
 * candidate default. Confirm then saves that id to KvStore under a per-user key and moves the
 * group to the top of the list. Deleting a row calls the job API and then updates the adapter, the
 * selection and the stored default. The adapter and binding exist only after onCreate, and
 * showPopup builds the popup once and syncs the selection each time it is called.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.KvStore;
import app.common.RecyclerViewUtils;
import app.config.PrefKeys;
import app.punch.UserSession;
import app.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.databinding.DialogPostJobDepartmentBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.PostJobGroupTo;
import com.syravio.widget.LoadingDialogHelper;
import com.syravio.widget.adapter.PostJobDepartmentDialogAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostJobDepartmentDialog extends BottomPopupView {

    /**
     * Group list from the constructor, handed to the adapter in onCreate; findGroupById searches
     * this list, not the adapter's data.
     */
    public List<PostJobGroupTo> groups;
    public PostJobDepartmentDialogAdapter adapter;
    public DialogPostJobDepartmentBinding binding;
    /**
     * Built once by showPopup and reused by every later call.
     */
    public BasePopupView popup = null;
    public SelectionListener listener;
    /**
     * If set before onCreate, it is pushed into the new adapter there; showPopup replaces it on
     * each call.
     */
    public PostJobGroupTo selectedGroup;
    /**
     * Chooses which KvStore key holds the default group and relabels the header in onCreate; only
     * the five-argument constructor sets it.
     */
    public boolean interviewMode = false;

    /**
     * Supplies the company id for the delete request; while it is null, deleteGroup refuses to
     * run.
     */
    public CompanyEditResultTo companyEdit;

    public interface SelectionListener {
        void onGroupPicked(PostJobGroupTo group);
        void onGroupManaged(PostJobGroupTo group);
        void onGroupDeleted(String groupId);
    }

    /**
     * In manage mode, confirm saves the candidate as the new default instead of returning a group.
     * For example, with default "3" and candidate "5", "5" is stored, set on the adapter and moved
     * to the top. An empty candidate, or one equal to the current default, skips the save.
     */
    private void onConfirmClick(View view) {
        if (adapter.isMultiSelect()) {
            String selectedGroupId = adapter.getSelectedGroupId();
            String groupId = adapter.getGroupId();

            if (!TextUtils.isEmpty(selectedGroupId) && !TextUtils.equals(selectedGroupId, groupId)) {
                KvStore.putString(getDefaultKey(), selectedGroupId);
                adapter.setGroupId(selectedGroupId);
                moveGroupToTop(selectedGroupId);
            }
            // This branch runs only while multi-select is on, so this toggle always leaves manage
            // mode.
            toggleManageMode();
            return;
        }

        // Pick mode needs a selected group; without one a toast is shown and the sheet stays open.
        PostJobGroupTo selected = adapter.getSelectedGroup();

        if (selected == null) {
            ToastUtil.show("请先选择");
            return;
        }

        if (listener != null) {
            listener.onGroupPicked(selected);
        }
        this.dismiss();
    }

    /**
     * 移动到顶部
     */
    public final void moveGroupToTop(String groupId) {
        // Before onCreate both are null, so the call does nothing and the order is left unchanged.
        if (adapter == null || binding == null) {
            return;
        }

        // Only the first row with a matching id is moved, by removing it and reinserting it at
        // index 0. For example, ids [a, b, c] with groupId c become [c, a, b], and the list
        // scrolls to the top. An id that matches no row changes nothing.
        for (int i = 0; i < adapter.getData().size(); i++) {
            PostJobGroupTo group = adapter.getData().get(i);
            if (TextUtils.equals(groupId, group.getGroup_id())) {
                adapter.removeAt(i);
                adapter.addData(0, group);
                RecyclerViewUtils.smoothScrollToPositionTop(binding.recyclerView, 0);
                break;
            }
        }
    }

    /**
     * The adapter parameter is not used; every lookup goes through the field this.adapter.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final PostJobGroupTo group = this.adapter.getItemOrNull(position);
        if (group == null) {
            return;
        }

        switch (view.getId()) {
            // Deleting works only in manage mode and always goes through the confirmation popup
            // first.
            case R.id.deleteBtn:
                if (this.adapter.isMultiSelect()) {
                    confirmDelete(position);
                }
                break;
            // In manage mode, edit reports the group for managing and leaves the sheet open; in
            // pick mode it picks the group and dismisses.
            case R.id.editBtn:
                if (this.adapter.isMultiSelect()) {
                    if (this.listener != null) {
                        this.listener.onGroupManaged(group);
                    }
                } else {
                    if (this.listener != null) {
                        this.listener.onGroupPicked(group);
                    }
                    this.dismiss();
                }
                break;
            // Tapping the label or mark of the current candidate clears it to null; tapping
            // another row makes that row the candidate. In pick mode these taps do nothing here.
            case R.id.label_1:
            case R.id.mark:
                if (this.adapter.isMultiSelect()) {
                    if (TextUtils.equals(group.getGroup_id(), this.adapter.getSelectedGroupId())) {
                        this.adapter.setSelectedGroupId(null);
                    } else {
                        this.adapter.setSelectedGroupId(group.getGroup_id());
                    }
                }
                break;
        }
    }

    /**
     * The confirmation popup is destroyed when it is dismissed. The lambda passed to it calls
     * deleteGroup with the position captured at this moment.
     */
    public final void confirmDelete(int position) {
        (new XPopup.Builder(this.getContext()))
                .isDestroyOnDismiss(true)
                .asCustom(new JYConfirmPopupView(this.getContext(), "温馨提示", "是否确定删除该地址？", () -> {
                    deleteGroup(position);
                }, null)).show();
    }

    /**
     * 删除
     */
    public final void deleteGroup(int position) {
        // The row is looked up again by position; an out-of-range position gives null and ends in
        // the error toast.
        PostJobGroupTo group = adapter.getItemOrNull(position);

        if (group == null || companyEdit == null) {
            ToastUtil.show("数据错误，无法删除！");
            return;
        }

        // The loading dialog is closed in both callbacks, after each one first checks that this
        // sheet is still showing.
        LoadingDialogHelper.showLoading(this.getContext());

        ApiClient.createService(JobApiService.class).deleteCompanyGroup(companyEdit.getJob7733_id(), group.getGroup_id())
                .enqueue(new Callback<MessageTo<Object>>() {
                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        // When the sheet has already been dismissed, the response is ignored and
                        // the list is left untouched.
                        if (isDismiss()) return;

                        LoadingDialogHelper.dismissLoading(getContext());

                        // A non-empty server message is shown whether or not the request
                        // succeeded.
                        String msg = null;
                        if (response.body() != null) {
                            msg = response.body().getMsg();
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.show(msg);
                        }

                        // On success the listener is told first, then the row is removed. A
                        // selection that pointed at the removed group is cleared.
                        if (response.body() != null && response.body().isSuccess()) {
                            if (listener != null) {
                                listener.onGroupDeleted(group.getGroup_id());
                            }
                            adapter.removeAt(position);
                            if (adapter.getSelectedGroup() != null && TextUtils.equals(group.getGroup_id(), adapter.getSelectedGroup().getGroup_id())) {
                                adapter.setSelectedGroup(null);
                            }
                            // If the removed group was the stored default, the key is deleted, the
                            // default becomes "0", the remaining rows are rebound, and any group
                            // with id "0" is moved to the top.
                            if (TextUtils.equals(group.getGroup_id(), adapter.getGroupId())) {
                                KvStore.remove(getDefaultKey());
                                adapter.setGroupId("0");
                                // headerIndex counts the header rows plus one when the empty view is shown.
                                // With one header, no empty view and five groups, headerIndex is 1 and count
                                // is 4.
                                int headerIndex = adapter.getHeaderLayoutCount() + (adapter.hasEmptyView() ? 1 : 0);
                                int count = adapter.getData().size() - headerIndex;
                                adapter.notifyItemRangeChanged(headerIndex, count);
                                moveGroupToTop("0");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        if (isDismiss()) return;

                        LoadingDialogHelper.dismissLoading(getContext());
                        ToastUtil.show("删除失败，请重试！");
                    }
                });
    }

    /**
     * Reports null through onGroupManaged, leaves manage mode if it is on, and does not dismiss
     * the sheet.
     */
    private void onClearClick(View view) {
        // 选择“无”
        if (this.listener != null) {
            this.listener.onGroupManaged(null);
        }

        if (this.adapter.isMultiSelect()) {
            this.toggleManageMode();
        }
    }

    private void onManageClick(View view) {
        toggleManageMode();
    }

    /**
     * 开启/退出管理模式
     */
    public final void toggleManageMode() {
        // Both action labels change text with the mode, and the close label is hidden while manage
        // mode is on.
        adapter.setMultiSelect(!adapter.isMultiSelect());

        binding.fourthLabel.setText(adapter.isMultiSelect() ? "完成" : "管理");
        binding.thirdLabel.setText(adapter.isMultiSelect() ? "完成" : "确定");
        binding.secondLabel.setVisibility(adapter.isMultiSelect() ? View.GONE : View.VISIBLE);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_job_department;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 75% of the screen height; for example, 2000 px gives 1500.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .75f);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The binding must be created here first, because every later view access in this class
        // goes through it.
        binding = DialogPostJobDepartmentBinding.bind(getPopupImplView());

        if (interviewMode) {
            binding.fifthLabel.setText("面试地址");
        }

        // The stored default id, or null if none is stored, becomes the adapter's default group.
        String gid = KvStore.getStringOr(getDefaultKey(), null);

        adapter = new PostJobDepartmentDialogAdapter(gid);
        // Only these four child views send taps to onItemChildClick.
        adapter.addChildClickViewIds(R.id.editBtn, R.id.label_1, R.id.mark, R.id.deleteBtn);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        adapter.setNewInstance(groups);
        binding.recyclerView.setAdapter(adapter);

        // Applies a selection made before the views existed, for example through a constructor
        // caller setting the field.
        if (selectedGroup != null) {
            // 选中地址
            adapter.setSelectedGroup(selectedGroup);
        }

        binding.firstLabel.setOnClickListener(v -> {
            onClearClick(v);
        });
        binding.fourthLabel.setOnClickListener(v -> {
            onManageClick(v);
        });
        binding.secondLabel.setOnClickListener(v -> {
            onCloseClick(v);
        });
        binding.thirdLabel.setOnClickListener(v -> {
            onConfirmClick(v);
        });
    }

    /**
     * The key is a mode-specific prefix plus the user id, so each user keeps separate defaults for
     * interview and job posting.
     */
    private String getDefaultKey() {
        return interviewMode ? PrefKeys.inviteDefaultGroup + UserSession.getInstance().getUserId() : PrefKeys.postJobDefaultGroup + UserSession.getInstance().getUserId();
    }

    public PostJobDepartmentDialog(@NonNull Context context) {
        super(context);
    }

    public PostJobDepartmentDialog(Context context, List<PostJobGroupTo> groups, CompanyEditResultTo companyEdit, SelectionListener listener) {
        super(context);
        this.groups = groups;
        this.companyEdit = companyEdit;
        this.listener = listener;
    }

    public PostJobDepartmentDialog(Context context, List<PostJobGroupTo> groups, CompanyEditResultTo companyEdit, boolean interviewMode, SelectionListener listener) {
        super(context);
        this.groups = groups;
        this.companyEdit = companyEdit;
        this.listener = listener;
        this.interviewMode = interviewMode;
    }

    /**
     * The popup is created on the first call only. Each call resolves gid against the groups list,
     * giving null when nothing matches, and pushes it to the adapter if onCreate has run. The
     * popup is shown only when it is currently dismissed.
     */
    public void showPopup(String gid) {
        if (popup == null) {
            popup = (new XPopup.Builder(getContext()))
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.popup_mask_dark))
                    .asCustom(this);
        }

        selectedGroup = findGroupById(gid);

        if (adapter != null) {
            adapter.setSelectedGroup(selectedGroup);
        }

        if (popup.isDismiss()) {
            popup.show();
        }
    }

    /**
     * Returns the first non-null group whose id equals gid. An empty gid, or a null or empty list,
     * gives null.
     */
    public PostJobGroupTo findGroupById(String gid) {
        if (!TextUtils.isEmpty(gid) && groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                PostJobGroupTo group = groups.get(i);
                if (group == null) {
                    continue;
                }
                if (TextUtils.equals(group.getGroup_id(), gid)) {
                    return group;
                }
            }
        }

        return null;
    }

    /**
     * Uses the adapter directly, so it must run after onCreate. A group with a known id replaces
     * that row in place; a new id is appended.
     */
    public void addOrUpdateGroup(PostJobGroupTo group) {
        if (group == null) {
            return;
        }

        int pos = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            PostJobGroupTo item = adapter.getItem(i);
            if (item != null && TextUtils.equals(item.getGroup_id(), group.getGroup_id())) {
                pos = i;
                break;
            }
        }
        if (pos == -1) {
            adapter.addData(group);
        } else {
            adapter.setData(pos, group);
        }
        // 当前选中地址重置
        adapter.setSelectedGroup(group);
        // Reloads the stored default, using "0" when none is stored, into both the default and the
        // candidate id, then moves that group to the top.
        String gid = KvStore.getStringOr(getDefaultKey(), "0");
        adapter.setGroupId(gid);
        adapter.setSelectedGroupId(gid);
        moveGroupToTop(gid);
        adapter.notifyDataSetChanged();
    }
}
