/*
 * Shows the app's runtime permission groups as switchable rows and lets the user grant or withdraw
 * each group. buildPermissionList chooses the groups for the running SDK level. Turning a switch
 * on requests that group through XXPermissions with a rationale interceptor and description.
 * Turning it off opens the system permission page. Each result callback, and every onResume,
 * refreshes the rows so the switches can follow the current grant state.
 */
package com.syravio.user;

import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.tools.PermissionUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivitySystemPermissionBinding;
import com.syravio.module.user.SystemPermissionInfo;
import com.syravio.user.adapter.SystemPermissionAdapter;

import java.util.ArrayList;
import java.util.List;

import app.common.LocationQueryUtil;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.PermissionTexts;

public class SystemPermissionActivity extends BaseActivity {

    public ActivitySystemPermissionBinding binding;
    /**
     * Created in initView; the switch listener routes every toggle to onSwitchChanged with the row
     * position.
     */
    public SystemPermissionAdapter adapter;

    private void initView() {
        adapter = new SystemPermissionAdapter();
        adapter.setList(buildPermissionList());
        adapter.setListener(this::onSwitchChanged);
        binding.rvPermission.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_divider));
        binding.rvPermission.addItemDecoration(decoration);
    }

    /**
     * The interceptor and description helpers handle the explanation shown around the system
     * prompt; the callback refreshes the row whatever the outcome.
     */
    public final void requestPermission(int position, SystemPermissionInfo info) {
        XXPermissions.with(this)
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permissions(info.getPermissions())
                .request((permissions, all) -> onRequestResult(position, permissions, all));
    }

    /**
     * Location, camera and microphone are always listed. Storage appears only up to SDK 29, and
     * images and videos from SDK 33, so SDK 30 to 32 shows three rows while 29 and 33 show four.
     */
    public final List buildPermissionList() {
        List list = new ArrayList<>();
        int sdkInt = Build.VERSION.SDK_INT;

        ArrayList<IPermission> locationPermissions = PermissionUtils.asArrayList(LocationQueryUtil.locationPermissions);
        SystemPermissionInfo locationInfo = new SystemPermissionInfo("位置", locationPermissions);
        // Each row's description is built from the texts of its own permissions, so a group's
        // subtitle changes with the permissions added to it.
        locationInfo.setDescription(PermissionTexts.joinPermissionTexts(this, locationInfo.getPermissions()));
        list.add(locationInfo);

        ArrayList<IPermission> cameraPermissions = PermissionUtils.asArrayList(
            PermissionLists.getCameraPermission()
        );
        SystemPermissionInfo cameraInfo = new SystemPermissionInfo("相机", cameraPermissions);
        cameraInfo.setDescription(PermissionTexts.joinPermissionTexts(this, cameraInfo.getPermissions()));
        list.add(cameraInfo);

        ArrayList<IPermission> microphonePermissions = PermissionUtils.asArrayList(
            PermissionLists.getRecordAudioPermission()
        );
        SystemPermissionInfo microphoneInfo = new SystemPermissionInfo("麦克风", microphonePermissions);
        microphoneInfo.setDescription(PermissionTexts.joinPermissionTexts(this, microphoneInfo.getPermissions()));
        list.add(microphoneInfo);

        // Read and write external storage are grouped only on SDK 29 and below.
        if (sdkInt <= 29) {
            ArrayList<IPermission> storagePermissions = PermissionUtils.asArrayList(
                PermissionLists.getReadExternalStoragePermission(),
                PermissionLists.getWriteExternalStoragePermission()
            );
            SystemPermissionInfo storageInfo = new SystemPermissionInfo("存储", storagePermissions);
            storageInfo.setDescription(PermissionTexts.joinPermissionTexts(this, storageInfo.getPermissions()));
            list.add(storageInfo);
        }

        if (sdkInt >= 33) {
            ArrayList<IPermission> mediaPermissions = PermissionUtils.asArrayList(
                PermissionLists.getReadMediaImagesPermission(),
                PermissionLists.getReadMediaVideoPermission()
            );
            // From SDK 34, the group also asks for the user-selected visual media permission,
            // giving three permissions instead of two.
            if (sdkInt >= 34) {
                mediaPermissions.add(PermissionLists.getReadMediaVisualUserSelectedPermission());
            }
            SystemPermissionInfo mediaInfo = new SystemPermissionInfo("访问图片、视频", mediaPermissions);
            mediaInfo.setDescription(PermissionTexts.joinPermissionTexts(this, mediaInfo.getPermissions()));
            list.add(mediaInfo);
        }

        return list;
    }

    /**
     * The permission lists are not read; rebinding the row lets the switch show whatever was
     * granted or denied.
     */
    public final void onRequestResult(int position, List permissions, List all) {
        adapter.notifyItemChanged(position);
    }

    public final void onSettingsResult(int position, List permissions, List all) {
        adapter.notifyItemChanged(position);
    }

    /**
     * Turning on asks for the group directly; turning off cannot withdraw the grant in-app, so it
     * opens the system permission page for the group and refreshes the row when the user returns.
     */
    public final void onSwitchChanged(int position, SystemPermissionInfo info, boolean checked) {
        if (checked) {
            requestPermission(position, info);
        }
        else {
            XXPermissions.startPermissionActivity(this, info.getPermissions(), (permissions, all) -> onSettingsResult(position, permissions, all));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySystemPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.title.setText("系统权限");
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The grant state can change on a settings page while this screen is paused, so all rows
        // are rebound when it comes back.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
