/*
 * Shows department groups with three kinds of marking. The group in use (groupId) gets the
 * selected_text_view label. The group being chosen (selectedGroup) gets the background and, in
 * single-select mode, the iv_opt check. The group chosen for a single post (selectedGroupId) gets
 * iv_default. The setters for the last two refresh the data rows with the "payload_click_bg"
 * payload, so convert redraws only backgrounds and check icons. setMultiSelect refreshes without a
 * payload, and setGroupId makes no refresh.
 */
package com.syravio.widget.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.job.PostJobGroupTo;

import java.util.ArrayList;
import java.util.List;

public class PostJobDepartmentDialogAdapter extends BaseQuickAdapter<PostJobGroupTo, BaseViewHolder> {

    /**
     * 是否多选，默认单选
     */
    public boolean multiSelect = false;
    /**
     * 当前使用的分组id
     */
    public String groupId;
    /**
     * 当前选择的项目
     */
    public PostJobGroupTo selectedGroup;
    /**
     * 岗位选中的项目
     */
    public String selectedGroupId;

    public PostJobDepartmentDialogAdapter(String groupId) {
        super(R.layout.item_dialog_post_job_department);
        this.groupId = groupId;
    }

    /**
     * 更新 UI
     */
    @Override
    public void convert(BaseViewHolder helper, PostJobGroupTo item, List payloads) {
        super.convert(helper, item, payloads);

        // selected matches by group id rather than by object, and is false while selectedGroup is
        // null.
        boolean isAdminGroup = TextUtils.equals(item.getGroup_id(), groupId);
        boolean selected = selectedGroup != null && TextUtils.equals(item.getGroup_id(), selectedGroup.getGroup_id());

        int defChek;
        // In multi-select mode, iv_opt shows the multi-select icon whatever the selection is. In
        // single-select mode, it reflects selected.
        if (multiSelect) {
            // 多选
            defChek = R.mipmap.ic_check_multi;
        } else {
            defChek = selected ? R.mipmap.ic_check_selected : R.mipmap.ic_check_normal;
        }

        helper.setBackgroundResource(R.id.collect_department_root, selected ? R.drawable.bg_department_select_current : R.drawable.bg_department_normal)
                .setImageResource(R.id.iv_default, TextUtils.equals(selectedGroupId, item.getGroup_id()) ?
                        R.mipmap.ic_check_selected : R.mipmap.ic_check_normal)
                .setImageResource(R.id.iv_opt, defChek);

        // A "payload_click_bg" refresh stops here, after the background and icons above are
        // updated, and leaves text and visibility as last bound. An empty payload list, or any
        // other payload, goes on to the full bind.
        if (payloads != null && !payloads.isEmpty()) {
            if (payloads.contains("payload_click_bg")) {
                return;
            }
        }

        helper.setText(R.id.title_text_view, item.getGroup_name())
                .setText(R.id.is_service_type_text_view, item.getGroup_tel())
                .setText(R.id.linkman_text_view, item.getGroup_linkman())
                .setGone(R.id.is_service_type_text_view, TextUtils.isEmpty(item.getGroup_tel()))
                .setGone(R.id.linkman_text_view, TextUtils.isEmpty(item.getGroup_linkman()))
                .setText(R.id.address_text_view, item.getGroup_add())
                .setGone(R.id.is_admin_text_view, item.getIs_main() != 1)/*是否子账号*/
                .setGone(R.id.selected_text_view, !isAdminGroup)/*是否展示当前使用*/
                .setGone(R.id.group_bottom, !multiSelect)
                .setGone(R.id.tv_delete, !(multiSelect && item.getIs_main() != 1));
    }

    /**
     * Gives a full bind, because the empty payload list never triggers the early return.
     */
    @Override
    public void convert(BaseViewHolder helper, PostJobGroupTo item) {
        convert(helper, item, new ArrayList(0));
    }

    public PostJobGroupTo getSelectedGroup() {
        return selectedGroup;
    }

    public void setSelectedGroup(PostJobGroupTo selectedGroup) {
        this.selectedGroup = selectedGroup;
        // Data rows start after the header views, counting one more when the empty view is shown.
        // For example, one header and no empty view give headerIndex 1, and the range runs
        // getDefItemCount() - 1 rows from there.
        int headerIndex = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        notifyItemRangeChanged(headerIndex, getDefItemCount() - headerIndex, "payload_click_bg");
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        /**
         * 刷新列表
         */
        int headerIndex = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        // No payload is passed, because the visibility of group_bottom and tv_delete depends on
        // multiSelect and is set only in the full part of convert.
        notifyItemRangeChanged(headerIndex, getDefItemCount() - headerIndex);
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSelectedGroupId() {
        return selectedGroupId;
    }

    /**
     * 设置发布单个岗位账号id
     */
    public void setSelectedGroupId(String selectedGroupId) {
        this.selectedGroupId = selectedGroupId;
        int headerIndex = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        notifyItemRangeChanged(headerIndex, getDefItemCount() - headerIndex, "payload_click_bg");
    }
}
