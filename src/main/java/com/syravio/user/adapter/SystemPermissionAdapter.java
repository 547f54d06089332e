/*
 * Lists system permissions, each with a switch. The switch is set from whether those permissions
 * are granted right now. Each tap on a switch is forwarded to the registered listener with the row
 * position and the switch's new checked state.
 */
package com.syravio.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.permissions.XXPermissions;
import com.syravio.R;
import com.syravio.databinding.ItemSystemPermissionBinding;
import com.syravio.module.user.SystemPermissionInfo;

public class SystemPermissionAdapter extends BaseQuickAdapter<SystemPermissionInfo, BaseViewHolder> {

    public interface OnPermissionCheckedListener{
        void onPermissionChanged(int position, SystemPermissionInfo permissionInfo, boolean checked);
    }

    public OnPermissionCheckedListener listener;

    public SystemPermissionAdapter() {
        super(R.layout.item_system_permission);
    }

    public void setListener(OnPermissionCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SystemPermissionInfo permissionInfo) {
        ItemSystemPermissionBinding viewBinding = ItemSystemPermissionBinding.bind(baseViewHolder.itemView);

        // Captured at bind time and passed unchanged into the click handler, so it is the row's
        // position as of this bind.
        final int position = baseViewHolder.getBindingAdapterPosition();

        viewBinding.workplace.setText(permissionInfo.getName());
        viewBinding.workdiread.setText(permissionInfo.getDescription());
        // Read again on every bind, so a rebound row shows the current grant state rather than the
        // last tap.
        viewBinding.switchCompat.setChecked(XXPermissions.isGrantedPermissions(baseViewHolder.itemView.getContext(), permissionInfo.getPermissions()));

        viewBinding.switchCompat.setOnClickListener(v -> onCheckChanged(position, permissionInfo, viewBinding, v));

    }

    /**
     * isChecked is read after the click has toggled the switch, so the listener receives the new
     * state. With no listener set, a tap only toggles the switch on screen.
     */
    public final void onCheckChanged(int position, SystemPermissionInfo permissionInfo, ItemSystemPermissionBinding viewBinding, View v) {
        if (null != listener){
            listener.onPermissionChanged(position, permissionInfo, viewBinding.switchCompat.isChecked());
        }
    }
}
