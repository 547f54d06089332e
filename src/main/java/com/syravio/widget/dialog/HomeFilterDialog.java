/*
 * Bottom popup that lets the user pick a home-feed area from a wrapped grid of options, with a
 * banner shown when location permission or GPS is missing. Callers use setData, which builds the
 * XPopup wrapper on first use and refreshes the adapter on later calls; onCreate reads the items
 * and selectedValue stored there. Confirming saves the adapter's selection as JSON under a key
 * chosen by account type, reports ids and names to the SelectListener, and dismisses. The banner
 * button steps through a permission request and then the system location settings, while
 * refreshLocationState decides what the banner shows.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ClickThrottle;
import app.common.KvStore;
import app.common.LocationQueryUtil;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.SessionHelper;
import app.config.PrefKeys;
import app.punch.UserSession;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.permissions.XXPermissions;
import com.syravio.R;
import com.syravio.home.adapter.HomeFilterMenuAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ToastUtil;

import java.util.List;

import com.lxj.xpopup.XPopup;

public class HomeFilterDialog extends BottomPopupView {

    public TextView permissionTip;
    public TextView settingsButton;
    public View divider;
    public List items;
    public String selectedValue;
    /**
     * Null until the first setData call, which wraps this view with XPopup.Builder.asCustom; later
     * calls reuse it.
     */
    public BasePopupView popupView = null;

    public TextView confirmButton;
    public HomeFilterMenuAdapter menuAdapter;

    public RecyclerView menuRecycler;
    public SelectListener callBack;

    public HomeFilterDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Company accounts and other accounts keep their saved area selection under separate keys, so
     * one account type never restores the other type's choice.
     */
    private String getLookKey() {
        return UserSession.getInstance().isCompanyType() ? PrefKeys.homeLookAreaCompanyV2 : PrefKeys.homeLookAreaV2;
    }

    private void onConfirmClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        // An empty id string means nothing is selected; the dialog stays open and nothing is
        // saved.
        if (TextUtils.isEmpty(menuAdapter.getSelectedIds())) {
            ToastUtil.show("请选择地区");
            return;
        }
        // Saved before the callback so that onCreate and later setData calls can bring this
        // selection back through restoreSelection.
        KvStore.putString(getLookKey(), menuAdapter.getSelectedJson());
        if (callBack != null) {
            callBack.onSelected(menuAdapter.getSelectedIds(), menuAdapter.getSelectedName());
        }
        dismiss();
    }

    private void onSettingsClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        // The popup closes first, so the permission request or the settings screen opens over the
        // underlying page.
        dismiss();
        checkLocationSettings();
    }

    @Override
    public void beforeShow() {
        super.beforeShow();
        // Permission or GPS state may have changed while the popup was hidden, so the banner is
        // recomputed on every show.
        refreshLocationState();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_home_filter_view;
    }

    public final void requestLocationPermission() {
        XXPermissions
                .with(getContext())
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permissions(LocationQueryUtil.LOCATION_PERMISSIONS)
                .request((permissions, deniedList) -> onPermissionResult(permissions, deniedList));
    }

    /**
     * Handles one missing requirement per tap, permission first and then GPS; the toast and the
     * hiding happen only when both are already satisfied.
     */
    public final void checkLocationSettings() {
        if (!XXPermissions.isGrantedPermissions(getContext(), LocationQueryUtil.LOCATION_PERMISSIONS)) {
            requestLocationPermission();
            return;
        }
        if (!SessionHelper.isGpsEnabled(getContext())) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            getContext().startActivity(intent);
            return;
        }
        ToastUtil.show("已获取定位权限并打开GPS！");
        permissionTip.setVisibility(GONE);
        settingsButton.setVisibility(GONE);
    }

    public final void onPermissionResult(List permissions, List deniedList) {
        // A partial grant leaves the banner as it is; only a result with nothing denied recomputes
        // it.
        if (deniedList.isEmpty()) {
            refreshLocationState();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        menuRecycler = findViewById(R.id.menuRecycler);
        confirmButton = findViewById(R.id.confirm_view);
        menuAdapter = new HomeFilterMenuAdapter(selectedValue);
        if (items != null) {
            menuAdapter.setList(items);
        }
        // Reapplies the selection saved for this account type on top of the adapter built from
        // selectedValue.
        menuAdapter.restoreSelection(KvStore.getString(getLookKey()));
        confirmButton.setOnClickListener(this::onConfirmClick);
        menuRecycler.setAdapter(menuAdapter);
        // Row direction with wrapping lets the option chips flow left to right and break onto new
        // lines, with flex_divider drawn between both rows and columns.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(getContext());
        itemDecoration.setOrientation(FlexboxItemDecoration.BOTH);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.flex_divider));
        menuRecycler.addItemDecoration(itemDecoration);
        menuRecycler.setLayoutManager(layoutManager);
        permissionTip = findViewById(R.id.permission_view);
        settingsButton = findViewById(R.id.goSetting);
        divider = findViewById(com.syravio.R.id.line);
        settingsButton.setOnClickListener(this::onSettingsClick);
    }

    public final void refreshLocationState() {
        // Returns early until onCreate has looked up the banner views, for example when a
        // permission result arrives before the view is built.
        if (permissionTip == null) {
            return;
        }
        // Permission is checked before GPS, so when both are missing only the permission message
        // is shown.
        if (!XXPermissions.isGrantedPermissions(getContext(), LocationQueryUtil.LOCATION_PERMISSIONS)) {
            permissionTip.setVisibility(VISIBLE);
            settingsButton.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
            permissionTip.setText("当前无位置权限，无法定位");
            settingsButton.setText("去开启");
            return;
        }
        if (!SessionHelper.isGpsEnabled(getContext())) {
            permissionTip.setVisibility(VISIBLE);
            settingsButton.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
            permissionTip.setText("当前未打开GPS，无法定位");
            settingsButton.setText("去打开");
            return;
        }
        permissionTip.setVisibility(GONE);
        settingsButton.setVisibility(GONE);
        divider.setVisibility(GONE);
    }

    public void setData(List items, String selectedValue) {
        this.items = items;
        this.selectedValue = selectedValue;
        // On the first call items and selectedValue are only stored for onCreate to read; on later
        // calls they are pushed into the existing adapter, the saved selection is restored, the
        // title is reset and the list scrolls to the top.
        if (popupView == null) {
            popupView = new XPopup.Builder(getContext())
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.dialogBackground))
                    .asCustom(this);
        } else {
            if (items != null && menuAdapter != null) {
                menuAdapter.setList(items);
            }
            if (menuAdapter != null) {
                menuAdapter.restoreSelection(KvStore.getString(getLookKey()));
                menuAdapter.setTitle(this.selectedValue);
            }
            if (menuRecycler != null) {
                menuRecycler.scrollToPosition(0);
            }
        }
        // Showing only when dismissed turns a repeated call while visible into a pure content
        // refresh.
        if (popupView.isDismiss()) {
            popupView.show();
        }
    }

    public void setCallBack(SelectListener callBack) {
        this.callBack = callBack;
    }

    public interface SelectListener {
        void onSelected(String ids, String names);
    }
}
