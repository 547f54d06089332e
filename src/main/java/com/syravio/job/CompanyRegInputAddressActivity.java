/*
 * Lets the user enter a company address by typing it or by picking a point on a map screen, and
 * returns it to the caller. The caller supplies an existing value ("default") and an area list as
 * JSON; a map pick stores "longitude,latitude" in locationVal and fills the address, directly or
 * after a confirm dialog. Every exit goes through the overridden finish, which checks that the
 * district named in the typed text matches the district of the stored coordinates and drops the
 * coordinates on a mismatch. The typed text and coordinates then go back with RESULT_OK.
 */
package com.syravio.job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.base.MainApp;
import com.syravio.databinding.ActivityCompanyRegInputAddressBinding;
import com.syravio.im.ChatLocationSelectActivity;
import com.syravio.module.job.CompanyRegInputTo;
import com.syravio.module.job.PostJobAddressTo;
import com.syravio.widget.dialog.JYConfirmPopupView;

import java.util.List;

import com.lxj.xpopup.XPopup;

import app.common.JsonUtils;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.LocationQueryUtil;
import app.common.RegionResolver;
import app.common.SessionHelper;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import timber.log.Timber;

public class CompanyRegInputAddressActivity extends BaseActivity {

    private ActivityCompanyRegInputAddressBinding binding;
    /**
     * Registered in onCreate because the Activity Result API needs registration before the
     * activity is started.
     */
    private ActivityResultLauncher locationLauncher;
    /**
     * Holds "longitude,latitude", or null when unknown or invalidated; returned under "extra".
     */
    private String locationVal;
    /**
     * Inner list of the first entry of listJson; stays null when that data is missing or empty,
     * which makes checkAreaAndConfirm skip the district check.
     */
    private List areaList;

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCompanyRegInputAddressBinding.inflate(getLayoutInflater());
        locationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLocationPicked);
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.addressContainer);
        initView();
        // Prefills only when the default has non-empty content, placing the cursor at the end and
        // keeping its extra as the coordinates.
        CompanyRegInputTo to = getIntent().getParcelableExtra("default");
        if (to != null && !TextUtils.isEmpty(to.getContent())) {
            locationVal = to.getExtra();
            binding.addressInput.setText(to.getContent());
            binding.addressInput.setSelection(to.getContent().length());
        }
        List<PostJobAddressTo> addressList = JsonUtils.parseList(getIntent().getStringExtra("listJson"), PostJobAddressTo.class);
        if (addressList == null || addressList.size() <= 0 || addressList.get(0).getList() == null
                || addressList.get(0).getList().size() <= 0) {
            return;
        }
        areaList = addressList.get(0).getList();
    }

    private void initView() {
        binding.backButton.setOnClickListener(this::onCloseClick);
        binding.cancelText.setOnClickListener(this::onBackClick);
        // Cancel and confirm both call the overridden finish, so both return the current text.
        binding.confirmText.setOnClickListener(this::onBackClick);
        binding.clearButton.setOnClickListener(this::onClearClick);
        binding.searchIcon.setOnClickListener(this::onLocateClick);
        binding.addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onClearClick(View v) {
        binding.addressInput.setText("");
        binding.addressInput.requestFocus();
    }

    private void onLocateClick(View v) {
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        // The callback acts only when no permission was denied; with any denial nothing happens.
        XXPermissions.with(this)
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permissions(LocationQueryUtil.locationPermissions)
                .request((permissions, deniedPermissions) -> {
                    if (deniedPermissions.isEmpty()) {
                        // GPS must be on before the map opens; if it is off, a dialog offers to
                        // open the system location settings and has no cancel action.
                        if (SessionHelper.isGpsEnabled(MainApp.getInstance())) {
                            Intent i = new Intent(CompanyRegInputAddressActivity.this, ChatLocationSelectActivity.class);
                            i.putExtra("formType", 1);
                            i.putExtra("isMarkDetail", true);
                            // Earlier coordinates are passed to the map screen only when known.
                            if (!TextUtils.isEmpty(locationVal)) {
                                i.putExtra("locationVal", locationVal);
                            }
                            locationLauncher.launch(i);
                        } else {
                            new XPopup.Builder(this)
                                    .isDestroyOnDismiss(true)
                                    .asCustom(
                                            new JYConfirmPopupView(this,
                                                    "温馨提示",
                                                    "当前未打开GPS定位，无法获取位置信息，去打开？",
                                                    this::openLocationSettings,
                                                    null)
                                    )
                                    .show();
                        }
                    }
                });
    }

    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    private void onLocationPicked(ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        // Only result code 120 with data is handled; any other result leaves the screen unchanged.
        if (resultCode == 120 && data != null) {
            String longitude = data.getStringExtra("longitude");
            String latitude = data.getStringExtra("latitude");
            // The "detail" extra is preferred and "address" is the fallback.
            detailAddress = data.getStringExtra("detail");
            if (TextUtils.isEmpty(detailAddress)) {
                detailAddress = data.getStringExtra("address");
            }
            // The coordinates are kept even when no address came back; in that case no lookup runs
            // and the text stays as it was.
            locationVal = longitude + "," + latitude;

            if (!TextUtils.isEmpty(detailAddress)) {
                showLoading();
                // The loading shown here is closed in onGeocodeResult.
                RegionResolver.getInstance().fetchSpecialZone(longitude, latitude, this::onGeocodeResult);
            }
        }
    }

    /**
     * Address from the last map pick, read by onGeocodeResult after the asynchronous lookup.
     */
    private String detailAddress;

    private void onGeocodeResult(String street) {
        closeLoading();
        String detail = binding.addressInput.getText().toString().trim();

        // 地址含章贡区或南康区时，替换为查询返回的名称
        if (detailAddress.contains("章贡区")) {
            // Because of the else branch, an address holding both district names gets only the
            // first one replaced; replace swaps every occurrence of that name. An empty street
            // leaves the address as it is.
            if (!TextUtils.isEmpty(street)) {
                detailAddress = detailAddress.replace("章贡区", street);
            }
        } else {
            if (detailAddress.contains("南康区")) {
                if (!TextUtils.isEmpty(street)) {
                    detailAddress = detailAddress.replace("南康区", street);
                }
            }
        }

        // Same text as the pick: nothing changes. Empty field: the pick is filled in directly.
        // Other text: the user is asked before it is replaced.
        if (!TextUtils.equals(detail, detailAddress)) {
            if (TextUtils.isEmpty(detail)) {
                setAddressText(detailAddress);
            } else {
                showReplaceAddressDialog(detailAddress);
            }
        }
    }

    /**
     * Overridden so the back, cancel, close and save buttons all run the area check before a result
     * is set.
     */
    @Override
    public void finish() {
        // The loading stays up while the possibly asynchronous area check runs; finishWithResult
        // closes it.
        showLoading();
        String detail = binding.addressInput.getText().toString().trim();
        // The text is captured once, so the result is what the field held when the exit began.
        checkAreaAndConfirm(detail, () -> finishWithResult(detail));
    }

    private void finishWithResult(String result) {
        closeLoading();
        Intent i = getIntent();
        // With empty text neither "result" nor "extra" is added, yet RESULT_OK is still set; the
        // launching intent is reused, so its incoming extras go back too.
        if (!TextUtils.isEmpty(result)) {
            i.putExtra("result", result);
            i.putExtra("extra", locationVal);
        }
        setResult(Activity.RESULT_OK, i);
        // super.finish is what closes the screen; calling this.finish would start the area check
        // again.
        super.finish();
    }

    private void checkAreaAndConfirm(String detail, OnConfirmListener callback) {
        // With a null callback nothing happens and the screen stays open.
        if (callback == null) return;
        if (areaList == null || areaList.size() == 0 || TextUtils.isEmpty(locationVal)) {
            callback.onConfirm();
            return;
        }
        // "115.9,25.8" splits into two parts and goes on to the check; any other shape, such as
        // "a,b,c", clears the coordinates and exits.
        String[] accords = locationVal.split(",");
        if (accords.length != 2) {
            locationVal = null;
            callback.onConfirm();
            return;
        }
        // locateArea resolves the coordinates to a district from areaList and reports it through
        // the callback.
        RegionResolver.getInstance().locateArea(accords[0], accords[1], this.areaList, district ->
                onAreaVerified(detail, callback, district));
    }

    private void onAreaVerified(String detail, OnConfirmListener callback, String district) {
        // Example: the map point lies in one district but the user edited the text to name
        // another; the districts differ, so the coordinates are dropped while the typed text is
        // still returned.
        String typedDistrict = RegionResolver.getInstance().resolveDistrict(detail, areaList);
        if (!TextUtils.equals(typedDistrict, district)) {
            locationVal = null;
            Timber.i("Area change,remove locationVal");
        }
        callback.onConfirm();
    }

    private void showReplaceAddressDialog(String addressContent) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("是否替换公司地址为“");
        // len marks where the address starts, so only the address part is drawn in black.
        int len = ssb.length();
        ssb.append(addressContent);
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), len, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("”？");

        JYConfirmPopupView view = new JYConfirmPopupView(this,
                null,
                ssb,
                "是", () -> setAddressText(addressContent),
                "否", () -> {
        }
        );
        view.setCancelColor(Color.BLACK);
        view.setConfirmColor(0xFFF6405C);
        view.setContentColor(0xFF666666);
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(
                        view
                )
                .show();
    }

    private void setAddressText(String addressContent) {
        binding.addressInput.setText(addressContent);
        // Cursor moves to the end of the new text.
        binding.addressInput.setSelection(addressContent.length());
    }

}
