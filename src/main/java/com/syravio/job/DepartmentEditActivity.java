/*
 * Adds a new address group or edits an existing one. A group holds a name, contact person, phone,
 * detail address, optional map coordinates and a "default" flag, and the activity returns the
 * saved group to its caller. onCreate reads the intent extras and initView fills the form. The
 * location button checks permissions and GPS, then opens a map picker through resultLauncher; the
 * pick sets location and offers its address for the detail field. Saving checks the required
 * fields, may drop the coordinates when their area disagrees with the typed address, then posts
 * the form and finishes with RESULT_OK.
 */
package com.syravio.job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.punch.UserSession;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.permissions.XXPermissions;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.base.MainApp;
import com.syravio.databinding.ActivityDepartmentEditBinding;
import com.syravio.im.ChatLocationSelectActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.PostJobAddressTo;
import com.syravio.module.job.PostJobGroupTo;
import com.syravio.widget.dialog.JYConfirmPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lxj.xpopup.XPopup;

import app.common.JsonUtils;
import app.common.KvStore;
import app.common.RegionResolver;
import app.common.PermissionRationaleHelper;
import app.common.SessionHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.LocationQueryUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

import app.config.PrefKeys;

/**
 * @类描述：分账号编辑
 */
public class DepartmentEditActivity extends BaseActivity {

    public ActivityDepartmentEditBinding binding;
    /**
     * The group being edited; it stays null when adding a new one, which also decides the title
     * and whether group_id and group_mapid are sent.
     */
    public PostJobGroupTo group;
    /**
     * Supplies job7733_id for the save request; when no extra is passed, onCreate builds it from
     * the session's company job id and user id.
     */
    public CompanyEditResultTo userInfo;
    /**
     * Coordinates sent as zbx/zby on save. They come from the edited group or the map picker, and
     * onAreaChecked clears them on an area mismatch.
     */
    public LatLng location;
    public JobApiService api;
    /**
     * Chooses both the toolbar titles and the preference prefix used for the default-group key.
     */
    public boolean isInterview;
    public String address;
    public ActivityResultLauncher resultLauncher;
    /**
     * Candidate areas for the save-time area check; it stays null unless the first parsed entry of
     * listJson has a non-empty list.
     */
    public List areaList;

    public DepartmentEditActivity() {
        // The service is created in the constructor, so it exists before onCreate runs.
        api = ApiClient.createService(JobApiService.class);
    }

    @Override
    public int navigationBarColor() {
        return R.color.c_ffffff;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDepartmentEditBinding.inflate(getLayoutInflater());
        // The launcher is registered during onCreate, before the activity starts, as the Activity
        // Result API requires. Only result code 120 with a data intent is handled.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 120 && result.getData() != null) {
                String longitude = result.getData().getStringExtra("longitude");
                String latitude = result.getData().getStringExtra("latitude");
                // The picker's "detail" extra is preferred, and "address" is used only when
                // "detail" is empty.
                address = result.getData().getStringExtra("detail");
                if (TextUtils.isEmpty(address)) {
                    address = result.getData().getStringExtra("address");
                }
                // LatLng takes latitude first, so the two strings are passed in swapped order
                // relative to how they were read.
                location = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                if (!TextUtils.isEmpty(address)) {
                    // Loading stays visible until the zone lookup calls back and closes it.
                    showLoading();
                    RegionResolver.getInstance().fetchSpecialZone(longitude, latitude, detail -> {
                        closeLoading();
                        // The field is read inside the callback so the comparison uses whatever
                        // the user has typed by then.
                        String locateAddress = binding.nameEdit.getText().toString().trim();
                        // Replace the district name with the zone resolved for the picked coordinates
                        if (address.contains("章贡区")) {
                            if (!TextUtils.isEmpty(detail)) {
                                address = address.replace("章贡区", detail);
                            }
                        } else if (address.contains("南康区")) {
                            if (!TextUtils.isEmpty(detail)) {
                                address = address.replace("南康区", detail);
                            }
                        }
                        // If the field already equals the address, nothing changes. If the field
                        // is empty, it is filled directly with the cursor at the end. Otherwise
                        // the user is asked before anything is overwritten.
                        if (!TextUtils.equals(locateAddress, address)) {
                            if (TextUtils.isEmpty(locateAddress)) {
                                binding.nameEdit.setText(address);
                                binding.nameEdit.setSelection(address.length());
                            } else {
                                showReplaceAddressDialog(address);
                            }
                        }
                    });
                }
            }
        });
        setContentView(binding.getRoot());
        initToolBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.c_ffffff));
        if (getIntent() != null && getIntent().getExtras() != null) {
            group = (PostJobGroupTo) getIntent().getExtras().getSerializable("edit");
            userInfo = (CompanyEditResultTo) getIntent().getSerializableExtra("user_info");
            isInterview = getIntent().getBooleanExtra("isInterview", false);
            String listJson = getIntent().getStringExtra("listJson");
            // Only the first parsed entry's inner list is kept; the remaining entries are ignored.
            List<PostJobAddressTo> parsed = JsonUtils.parseList(listJson, PostJobAddressTo.class);
            if (parsed != null && parsed.size() > 0 && parsed.get(0).getList() != null && parsed.get(0).getList().size() > 0) {
                areaList = parsed.get(0).getList();
            }
        }
        if (userInfo == null) {
            String jobId = UserSession.getInstance().getCompanyJobId();
            userInfo = new CompanyEditResultTo(jobId, UserSession.getInstance().getUserId());
        }
        initView();
    }

    private void initView() {
        if (group != null) {
            binding.codeEdit.setText(group.getGroup_name());
            binding.remarkEdit.setText(group.getGroup_linkman());
            binding.descriptionEdit.setText(group.getGroup_tel());
            binding.nameEdit.setText(group.getGroup_add());
            binding.toolbar.title.setText(isInterview ? "修改面试地址" : "修改上班地址");

            // zbx is read as longitude and zby as latitude, matching the zbx/zby keys written in
            // requestSave. The coordinates are restored only when both are present.
            if (!TextUtils.isEmpty(group.getGroup_zbx()) && !TextUtils.isEmpty(group.getGroup_zby())) {
                location = new LatLng(Double.parseDouble(group.getGroup_zby()), Double.parseDouble(group.getGroup_zbx()));
            }

            // The switch starts checked only when the stored default id equals this group's id;
            // with nothing stored, the fallback "0" is compared instead.
            binding.switchView.setChecked(TextUtils.equals(group.getGroup_id(), KvStore.getStringOr(buildCacheKey(), "0")));
        } else {
            binding.toolbar.title.setText(isInterview ? "添加面试地址" : "添加上班地址");
        }

        binding.imageFirst.setOnClickListener(this::clearAddress);
        binding.imageSecond.setOnClickListener(this::onLocationClick);
        // Sets the clear icon's first visibility; the watcher below keeps it showing only while
        // the address field has text.
        binding.imageFirst.setVisibility(TextUtils.isEmpty(binding.nameEdit.getText()) ? View.GONE : View.VISIBLE);
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.imageFirst.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        binding.saveText.setOnClickListener(this::onSubmitClick);
    }

    /**
     * The key is a prefix plus the user id, with separate prefixes for interview and work
     * addresses, so each user keeps one default per kind.
     */
    public final String buildCacheKey() {
        return isInterview ? PrefKeys.inviteDefaultGroup + UserSession.getInstance().getUserId() :
                PrefKeys.postJobDefaultGroup + UserSession.getInstance().getUserId();
    }

    private void clearAddress(View view) {
        binding.nameEdit.setText("");
        binding.nameEdit.requestFocus();
    }

    private void onLocationClick(View view) {
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        XXPermissions.with(this)
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permissions(LocationQueryUtil.locationPermissions)
                .request((grantedList, deniedList) -> onPermissionResult(grantedList, deniedList));
    }

    /**
     * Acts only when no permission was denied; any denial leaves the screen unchanged. With GPS
     * off, a confirm popup whose confirm action opens the location settings is shown instead of
     * the picker.
     */
    public final void onPermissionResult(List grantedList, List deniedList) {
        if (deniedList.isEmpty()) {
            if (SessionHelper.isGpsEnabled(MainApp.getInstance())) {
                Intent intent = new Intent(DepartmentEditActivity.this, ChatLocationSelectActivity.class);
                intent.putExtra("formType", 1);
                intent.putExtra("isMarkDetail", true);
                if (location != null) {
                    // Passes the current point as "longitude,latitude"; for example, longitude
                    // 120.5 and latitude 30.25 become "120.5,30.25".
                    intent.putExtra("locationVal", location.longitude + "," + location.latitude);
                }
                resultLauncher.launch(intent);
            } else {
                new XPopup.Builder(DepartmentEditActivity.this).isDestroyOnDismiss(true)
                        .asCustom(new JYConfirmPopupView(DepartmentEditActivity.this, "温馨提示", "当前未打开GPS定位，无法获取位置信息，去打开？", this::openLocationSettings, null)).show();
            }
        }
    }

    /**
     * The name is checked before the address, so only the first empty field gets focus, the
     * keyboard and a toast.
     */
    private void onSubmitClick(View view) {
        String groupName = binding.codeEdit.getText().toString().trim();
        String detailAddress = binding.nameEdit.getText().toString().trim();
        if (groupName.isEmpty()) {
            binding.codeEdit.requestFocus();
            KeyboardUtils.showSoftInput(binding.codeEdit);
            showToast("请输入分账号名称");
            return;
        }

        if (detailAddress.isEmpty()) {
            binding.nameEdit.requestFocus();
            KeyboardUtils.showSoftInput(binding.nameEdit);
            showToast("请输入详细地址");
            return;
        }

        showLoading();
        // The loading shown here is closed by requestSave's network callbacks once the area check
        // has passed.
        verifyAreaThen(detailAddress, this::requestSave);
    }

    private void verifyAreaThen(String addressText, OnConfirmListener callback) {
        if (callback == null) {
            return;
        }
        // The area check runs only with a non-empty area list and known coordinates; otherwise
        // saving continues at once.
        if (areaList != null && areaList.size() != 0 && location != null) {
            RegionResolver.getInstance().locateArea(String.valueOf(location.longitude), String.valueOf(location.latitude), areaList, area -> onAreaChecked(addressText, callback, area));
        } else {
            callback.onConfirm();
        }
    }

    /**
     * Compares the district resolved from the typed address against the area located from the
     * coordinates. For example, if the text resolves to one district and the point to another,
     * location becomes null and the save carries no zbx/zby. The callback runs whether or not they
     * match.
     */
    public final void onAreaChecked(String addressText, OnConfirmListener callback, String locatedArea) {
        String targetAddressArea = RegionResolver.getInstance().resolveDistrict(addressText, areaList);
        if (!TextUtils.equals(targetAddressArea, locatedArea)) {
            location = null;
            Timber.i("Area change,remove locationVal");
        }
        callback.onConfirm();
    }

    /**
     * Reads the fields again at send time; the local address shadows the picker field. zbx/zby are
     * added only with coordinates, and group_id and group_mapid only when editing.
     */
    public final void requestSave() {
        String groupName = binding.codeEdit.getText().toString().trim();
        String linkman = binding.remarkEdit.getText().toString().trim();
        String tel = binding.descriptionEdit.getText().toString().trim();
        String address = binding.nameEdit.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("job7733_id", userInfo.getJob7733_id());
        params.put("group_linkman", linkman);
        params.put("group_tel", tel);
        params.put("group_add", address);
        params.put("group_name", groupName);
        if (location != null) {
            params.put("zbx", String.valueOf(location.longitude));
            params.put("zby", String.valueOf(location.latitude));
        }
        if (group != null) {
            params.put("group_id", group.getGroup_id());
            params.put("group_mapid", group.getGroup_mapid());
        }

        api.actCompanyGroup(params).enqueue(new Callback<MessageTo<PostJobGroupTo>>() {
            @Override
            public void onFailure(Call<MessageTo<PostJobGroupTo>> call, Throwable t) {
                // The isFinish guard keeps the callback from touching views or dialogs after the
                // activity has closed.
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("提交失败，请重试！");
            }

            @Override
            public void onResponse(Call<MessageTo<PostJobGroupTo>> call, Response<MessageTo<PostJobGroupTo>> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                // The server's message is shown before the success check, so failures also display
                // it.
                showToastByResponseMsg(response);
                if (response.body() == null || !response.body().isSuccess()) {
                    return;
                }
                PostJobGroupTo data = response.body().getData();
                if (data == null) {
                    return;
                }
                // The id is stored as the default only while the switch is checked; unchecking
                // does not remove a default stored earlier.
                if (binding.switchView.isChecked()) {
                    KvStore.putString(buildCacheKey(), data.getGroup_id());
                }
                // The caller receives the saved group under "result" along with an isEditGroup
                // flag set to true.
                Intent intent = new Intent();
                intent.putExtra("result", data);
                intent.putExtra("isEditGroup", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    public final void openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private void showReplaceAddressDialog(String address) {
        // Builds the prompt with the address wrapped in quotes and colored black through a span
        // placed between the quote marks.
        SpannableStringBuilder builder = new SpannableStringBuilder("是否替换详细地址为“");
        int start = builder.length();
        builder.append(address);
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("”？");
        new XPopup.Builder(DepartmentEditActivity.this)
                .isDestroyOnDismiss(true)
                .asCustom(new JYConfirmPopupView(DepartmentEditActivity.this, null, builder, "是", () -> setAddressText(address), "否", () -> {})
                        .setCancelColor(Color.BLACK)
                        .setConfirmColor(0xFFF6405C)
                        .setContentColor(0xFF666666))
                .show();
    }

    /**
     * Places the cursor after the new text so further typing appends to it.
     */
    public final void setAddressText(String text) {
        binding.nameEdit.setText(text);
        binding.nameEdit.setSelection(text.length());
    }
}
