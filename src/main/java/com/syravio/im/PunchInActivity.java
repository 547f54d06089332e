/*
 * Drives an attendance punch-in screen: it loads the user's punch record from the server, locates
 * the device, compares the fix with the company point, and enables the punch button only when the
 * user is inside the allowed radius and has not yet punched. onResume starts the location check
 * and, while punchInTo is still null, the record and reminder-status requests. showPunchInInfo
 * then starts a clock based on server time and a fresh location, and each fix flows through
 * onLocationReceived. doPunchIn uploads only once both punchInTo and location are set. Two
 * switches control auto punch-in (a local flag plus location permissions) and server reminders,
 * and a toolbar icon offers a pinned launcher shortcut.
 */
package com.syravio.im;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.base.MainApp;
import com.syravio.databinding.ActivityPunchInBinding;
import com.syravio.home.MapActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.login.SchemeFilterActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.ronyun.AddPunchIn;
import com.syravio.module.ronyun.PunchInNotifyTo;
import com.syravio.module.ronyun.PunchInTo;
import com.syravio.widget.dialog.JYConfirmPopupView;

import app.api.ApiClient;
import app.api.RongYunApi;
import app.common.KvStore;
import app.common.LocationManager2;
import app.common.LocationQueryUtil;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.SessionHelper;
import app.config.PrefKeys;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import com.lxj.xpopup.XPopup;
import app.punch.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.rong.imkit.notification.NotificationUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PunchInActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Latest successful fix. doPunchIn refuses to upload while it is null, and the uploaded
     * address is built from this same fix.
     */
    public BDLocation location;
    public ActivityPunchInBinding binding;
    /**
     * Retrofit service created once per activity instance and shared by every request below.
     */
    public RongYunApi api = ApiClient.createService(RongYunApi.class);
    /**
     * Ticker for the on-screen clock. startClock replaces it and onDestroy disposes it, so no tick
     * reaches a destroyed view.
     */
    public Disposable timerDisposable;
    /**
     * Server punch record, null until requestPunchInInfo succeeds. Every handler that reads
     * company data returns early or shows a toast while it is null.
     */
    public PunchInTo punchInTo;

    /**
     * Counts automatic re-locate attempts after an out-of-range fix; retryLocating stops once it
     * reaches 2.
     */
    public int retryCount = 0;

    private void startLoadingAnimation() {
        // 创建一个旋转动画
        if (null != binding.photoView.getAnimation()) return;
        // Pivots at 0.5 of the view's own width and height, so the icon turns around its centre.
        Animation anim = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500); // 设置动画时长为500ms
        anim.setRepeatCount(Animation.INFINITE); // 设置动画重复无限次
        // 将动画应用到ImageView上
        binding.photoView.startAnimation(anim);
    }

    private void stopLoadingAnimation() {
        binding.photoView.clearAnimation();
    }

    /**
     * Applies a fixed offset to the Baidu fix, converts it to a radius and an angle, subtracts
     * small sine and cosine corrections scaled by x_pi (pi times 3000 over 180), and converts
     * back. Only doPunchIn uses it, so the server receives the corrected coordinates rather than
     * the raw fix.
     */
    private LatLng convertBd09ToGcj02(LatLng bd09) {
        final double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd09.longitude - 0.0065;
        double y = bd09.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    private void initView() {
        IPermission[] locationPermissions = new IPermission[]{
                PermissionLists.getAccessCoarseLocationPermission(),
                PermissionLists.getAccessFineLocationPermission(),
                PermissionLists.getAccessBackgroundLocationPermission()};
        // The switch shows on only if the stored flag is set and all three location permissions,
        // background included, are still granted. A revoked permission therefore shows it off
        // without rewriting the flag.
        boolean autoPunchInSwitch = KvStore.getBoolean(PrefKeys.autoPunchInSwitch, false);
        boolean granted = XXPermissions.isGrantedPermissions(this, locationPermissions);
        binding.firstSwitch.setChecked(autoPunchInSwitch && granted);
        // The listener is attached after setChecked, so restoring the saved state doesn't trigger
        // a permission request.
        binding.firstSwitch.setOnCheckedChangeListener(this);
        binding.photoView.setOnClickListener(this::onLocateClick);
        binding.labelText.setOnClickListener(this::onPunchClick);
        binding.statusText.setOnClickListener(this::onMapClick);
        binding.valueText.setOnClickListener(this::onAttendanceRecordClick);
        binding.remarkText.setOnClickListener(this::onLeaveClick);
        binding.backIcon.setOnClickListener(this::onBackClick);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when pinning is
        // unsupported.
        binding.shareIcon.setVisibility(isShortcutSupported() ? View.VISIBLE : View.INVISIBLE);
        binding.shareIcon.setOnClickListener(this::onShortcutClick);
    }

    private void onLocateClick(View view) {
        startLocating();
    }

    private void onPunchClick(View view) {
        doPunchIn();
    }

    private void onMapClick(View view) {
        if (punchInTo == null) {
            showToast("暂未获取到信息，请稍后");
            return;
        }
        Intent intent = new Intent(mContext, MapActivity.class);
        intent.putExtra("address", punchInTo.getComname());
        // Server coordinates arrive as strings, with com_y as latitude and com_x as longitude.
        // Double.valueOf throws NumberFormatException if either is not numeric.
        LatLng latLng = convertCommonToBaidu(new LatLng(Double.valueOf(punchInTo.getCom_y()), Double.valueOf(punchInTo.getCom_x())));
        intent.putExtra("lng", String.valueOf(latLng.longitude));
        intent.putExtra("lat", String.valueOf(latLng.latitude));
        startActivity(intent);
    }

    private void onAttendanceRecordClick(View view) {
        if (punchInTo == null) {
            showToast("暂未获取到信息，请稍后");
            return;
        }
        // Picks the first link whose label equals the attendance-record text. An empty list or no
        // match leaves link null and shows the administrator toast.
        List<PunchInTo.LinkTo> to = punchInTo.getLink();
        String link = null;
        for (PunchInTo.LinkTo linkTo : to) {
            if (TextUtils.equals("考勤记录", linkTo.getTxt())) {
                link = linkTo.getUrl();
                break;
            }
        }
        if (TextUtils.isEmpty(link)) {
            showToast("未匹配到访问地址，请联系管理员！");
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", link);
        intent.putExtra("isFullScreen", true);
        startActivity(intent);
    }

    private void onLeaveClick(View view) {
        if (punchInTo == null) {
            showToast("暂未获取到信息，请稍后");
            return;
        }
        // Same lookup as the attendance handler, matching the leave label instead.
        List<PunchInTo.LinkTo> to = punchInTo.getLink();
        String link = null;
        for (PunchInTo.LinkTo linkTo : to) {
            if (TextUtils.equals("请假", linkTo.getTxt())) {
                link = linkTo.getUrl();
                break;
            }
        }
        if (TextUtils.isEmpty(link)) {
            showToast("未匹配到访问地址，请联系管理员！");
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", link);
        intent.putExtra("isFullScreen", true);
        startActivity(intent);
    }

    private void onBackClick(View view) {
        doOnBackPressed();
    }

    private void addPunchInShortcut() {
        addPunchInShortcut(this);
    }

    private void onShortcutClick(View view) {
        // The confirm button calls the no-argument addPunchInShortcut, which passes this activity
        // as the context.
        new XPopup.Builder(this)
                .asCustom(new JYConfirmPopupView(this, "温馨提示", "是否添加星河打卡快捷方式？", "添加", this::addPunchInShortcut))
                .show();
    }

    public final void requestLocationPermission() {
        // The interceptor and description explain the request to the user. The result goes to
        // onLocatePermissionResult, which locates only if nothing was denied.
        XXPermissions.with(this)
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permissions(LocationQueryUtil.locationPermissions)
                .request(this::onLocatePermissionResult);
    }

    public final void startLocating() {
        startLoadingAnimation();
        binding.statusText.setText("正在获取位置信息...");
        // The result arrives in onFirstLocationResult, which stops the spinner and shows a toast
        // on a null fix.
        LocationManager2.getInstance().startLocating(this, 0, true, this::onFirstLocationResult);
    }

    public final void onLocationReceived(BDLocation location) {
        this.location = location;
        binding.statusText.setText(formatLocationAddress(location));
        if (punchInTo == null) return;
        // The user fix is used as delivered, while the company point is converted from the common
        // system into Baidu's, so both ends of the distance are in the same system.
        LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng companyLatLng = convertCommonToBaidu(new LatLng(Double.valueOf(punchInTo.getCom_y()), Double.valueOf(punchInTo.getCom_x())));
        double distance = LocationManager2.getInstance().safeDistance(userLatLng, companyLatLng);
        // safeDistance signals failure with -1, which counts as out of range; otherwise distance
        // is compared directly with getDakadis. Example: distance 120 with radius 200 is in range,
        // while distance 250 is not.
        boolean inArea = distance != -1 && distance <= punchInTo.getDakadis();
        // formatDistance returns null for -1, which clears the text.
        binding.nameText.setText(formatDistance(distance));
        if (inArea) {
            binding.nameText.setTextColor(0xFF9D9D9D);
        } else {
            binding.nameText.setTextColor(0xFFF6405C);
        }
        // The button is enabled only when the record is unpunched and the fix is inside the
        // radius. An unpunched, out-of-range fix triggers another locate, bounded by retryCount.
        boolean alreadySign = punchInTo.getIsdaka() == 1;
        binding.labelText.setEnabled(!alreadySign && inArea);
        if (!alreadySign && !inArea) {
            retryLocating();
        }
    }

    public final void showPunchInInfo(PunchInTo to) {
        // Ignores a null record, so punchInTo keeps its previous value.
        if (binding == null || to == null) return;
        this.punchInTo = to;
        // startClock reads punchInTo, so the field must be set first.
        startClock();
        Glide
                .with(this)
                .load(UserSession.getInstance().getAvatar())
                .placeholder(R.mipmap.gt_default_avatar)
                .error(R.mipmap.gt_default_avatar)
                .into(binding.avatarView);
        binding.countText.setText(to.getPname());
        binding.timeText.setText(to.getComname());
        binding.addressText.setText("ID：" + to.getCom_id());
        if (to.getIsdaka() == 1) {
            // dktimelast holds seconds as a string and is multiplied by 1000 for TimeUtils. A
            // non-numeric value makes Long.valueOf throw.
            if (TextUtils.isEmpty(to.getDktimelast())) {
                binding.labelText.setText("已打卡");
            } else {
                String formatTime = TimeUtils.millis2String(Long.valueOf(to.getDktimelast()) * 1000L);
                binding.labelText.setText("已打卡\u2002" + formatTime);
            }
        }
        // Locating again lets onLocationReceived evaluate the distance now that the company point
        // is known. An earlier fix only updated the address text.
        startLocating();
    }

    public final void requestPunchInInfo() {
        api.getPunchInIndex(UserSession.getInstance().getMobile()).enqueue(new Callback<>() {

            @Override
            public void onResponse(Call<MessageTo<PunchInTo>> call, Response<MessageTo<PunchInTo>> response) {
                // Callbacks can arrive after the screen closes, so the views are not touched once
                // the activity is finishing or unbound.
                if (isFinish() || binding == null) return;
                // A missing body or unsuccessful flag shows the server message and leaves
                // punchInTo null, so the next onResume asks again.
                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                    return;
                }
                PunchInActivity.this.showPunchInInfo(response.body().getData());
            }

            private void retry() {
                requestPunchInInfo();
            }

            private void exit() {
                finish();
            }

            @Override
            public void onFailure(Call<MessageTo<PunchInTo>> call, Throwable t) {
                if (isFinish() || binding == null) return;
                // The dialog can't be dismissed by back or an outside touch, which forces a
                // choice: retry re-enters requestPunchInInfo, and exit finishes the screen.
                new XPopup.Builder(PunchInActivity.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(new JYConfirmPopupView(PunchInActivity.this, "温馨提示", "获取打卡信息失败，是否重试？", this::retry, this::exit))
                        .show();
            }
        });
    }

    public final void requestNotifyStatus() {
        api.getPunchInNotify(UserSession.getInstance().getMobile()).enqueue(new Callback<>() {

            @Override
            public void onResponse(Call<MessageTo<PunchInNotifyTo>> call, Response<MessageTo<PunchInNotifyTo>> response) {
                if (isFinish() || binding == null) return;
                if (response.body() == null || !response.body().isSuccess()) {
                    // The listener is attached only after the server state is applied, so setting
                    // the initial checked state does not call updateNotifySetting. On failure the
                    // switch keeps its layout state but still becomes interactive.
                    binding.secondSwitch.setOnCheckedChangeListener(PunchInActivity.this);
                    return;
                }
                PunchInNotifyTo data = response.body().getData();
                // A gettuisong value of 1 checks the switch and also shows dateText and the auto
                // punch-in switch; null data counts as off.
                binding.secondSwitch.setChecked(data != null && data.getGettuisong() == 1);
                binding.secondSwitch.setOnCheckedChangeListener(PunchInActivity.this);
                setPunchInViewsVisible(data != null && data.getGettuisong() == 1);
            }

            @Override
            public void onFailure(Call<MessageTo<PunchInNotifyTo>> call, Throwable t) {
                if (isFinish() || binding == null) return;
                showToast("获取提醒状态失败！");
                binding.secondSwitch.setOnCheckedChangeListener(PunchInActivity.this);
            }
        });
    }

    public final void retryLocating() {
        // Allows at most two extra attempts per activity instance: counts 0 and 1 pass, and the
        // third call returns.
        if (retryCount >= 2) return;
        retryCount++;
        startLoadingAnimation();
        // Uses onRetryLocationResult, which drops a null fix silently instead of showing a toast.
        // A good fix goes back into onLocationReceived, which may call this method again.
        LocationManager2.getInstance().startLocating(this, 0, true, this::onRetryLocationResult);
    }

    public final void setPunchInViewsVisible(boolean visible) {
        binding.dateText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.firstSwitch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void updateNotifySetting(int status) {
        // Disabling the switch and removing its listener stops a second toggle and keeps the
        // setChecked calls in the callbacks from re-entering this method.
        binding.secondSwitch.setEnabled(false);
        binding.secondSwitch.setOnCheckedChangeListener(null);
        api.setPunchInNotify(UserSession.getInstance().getMobile(), status).enqueue(new Callback<>() {

            @Override
            public void onResponse(Call<MessageTo<PunchInNotifyTo>> call, Response<MessageTo<PunchInNotifyTo>> response) {
                if (isFinish() || binding == null) return;
                if (response.body() != null && response.body().isSuccess()) {
                    PunchInNotifyTo data = response.body().getData();
                    // On success the switch and the auto punch-in row follow the server's value.
                    // On an unsuccessful body the switch keeps whatever the user set.
                    binding.secondSwitch.setChecked(data != null && data.getGettuisong() == 1);
                    setPunchInViewsVisible(data != null && data.getGettuisong() == 1);
                }
                binding.secondSwitch.setEnabled(true);
                binding.secondSwitch.setOnCheckedChangeListener(PunchInActivity.this);
            }

            @Override
            public void onFailure(Call<MessageTo<PunchInNotifyTo>> call, Throwable t) {
                if (isFinish() || binding == null) return;
                showToast("设置失败，请重试！");
                binding.secondSwitch.setEnabled(true);
                // On failure the switch is set from the status that was sent. The listener is
                // still detached, so this does not send another request.
                binding.secondSwitch.setChecked(status == 1);
                binding.secondSwitch.setOnCheckedChangeListener(PunchInActivity.this);
            }
        });
    }

    public final void startClock() {
        // ctime is the server time in seconds, so the clock starts from it rather than from the
        // device clock.
        long ctime = punchInTo.getCtime() * 1000L;
        binding.footerText.setText(TimeUtils.millis2String(ctime, "HH:mm:ss"));
        // Any previous ticker is disposed first, so repeated showPunchInInfo calls don't stack
        // timers.
        if (null != timerDisposable && !timerDisposable.isDisposed()) timerDisposable.dispose();
        // interval emits 0, 1, 2 and so on every second, starting immediately, on a background
        // scheduler. observeOn moves each tick to the main thread because updateClockTime writes
        // to a view.
        timerDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateClockTime, Throwable::printStackTrace);
    }

    public final void doPunchIn() {
        // Both the server record and a fix are required; otherwise the tap does nothing.
        if (punchInTo == null) return;
        if (location == null) return;
        LatLng latLng = convertBd09ToGcj02(new LatLng(location.getLatitude(), location.getLongitude()));
        // Uploads the address of the stored fix.
        String address = formatLocationAddress(location);
        showLoading();
        // Sends the record id, then the corrected coordinates as decimal strings with longitude
        // first, then the address text.
        api.punchIn(punchInTo.getId(), String.valueOf(latLng.longitude),
                String.valueOf(latLng.latitude),
                address, 0).enqueue(new Callback<>() {

            @Override
            public void onResponse(Call<AddPunchIn<Object>> call, Response<AddPunchIn<Object>> response) {
                if (isFinish()) return;
                // showToastByResponseMsg runs for success and failure alike, so the server message
                // is always shown.
                closeLoading();
                showToastByResponseMsg(response);
                if (response.body() == null || !response.body().isSuccess()) return;
                // Marking the local record as punched keeps later location results from
                // re-enabling the button. dtime is in seconds and is stored and shown the same way
                // as dktimelast.
                punchInTo.setIsdaka(1);
                punchInTo.setDktimelast(String.valueOf(response.body().getDtime()));
                binding.labelText.setEnabled(false);
                binding.labelText.setText("已打卡\u2002（" + TimeUtils.millis2String(response.body().getDtime() * 1000L) + "）");
            }

            @Override
            public void onFailure(Call<AddPunchIn<Object>> call, Throwable t) {
                if (isFinish()) return;
                closeLoading();
                showToast("打卡失败，请重试！");
            }
        });
    }

    public final void updateClockTime(Long aLong) {
        // Adds the tick count, in seconds, to the server time. Example: ctime 3600 and tick 5 give
        // 3605000 ms, which is then formatted as HH:mm:ss.
        long ctime = (punchInTo.getCtime() + aLong) * 1000L;
        binding.footerText.setText(TimeUtils.millis2String(ctime, "HH:mm:ss"));
    }

    /**
     * Used for the company point before it is compared with the fix or passed to the map screen.
     */
    public final LatLng convertCommonToBaidu(LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        // CoordType.COMMON 来自高德，搜狗，google地图等坐标
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(sourceLatLng);
        return converter.convert();
    }

    public final void requestBackgroundLocationPermission() {
        // From Android 10 (Q), background location is a separate permission, so it is requested
        // there together with coarse and fine; older versions use the shared list.
        // onLocationPermissionResult then decides the auto punch-in flag.
        IPermission[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                new IPermission[]{PermissionLists.getAccessCoarseLocationPermission(),
                        PermissionLists.getAccessFineLocationPermission(),
                        PermissionLists.getAccessBackgroundLocationPermission()} : LocationQueryUtil.locationPermissions;
        XXPermissions.with(this)
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permissions(permissions)
                .request(this::onLocationPermissionResult);
    }

    public void addPunchInShortcut(Context context) {
        // Checked again here because the method is public and can be reached without the icon.
        if (!isShortcutSupported()) {
            showToast("无权限或当前设备不支持添加快捷方式");
            return;
        }
        ShortcutManager manager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
        Intent shortcutIntent = new Intent(context, SchemeFilterActivity.class);
        shortcutIntent.putExtra("isPunchIn", true);
        // Shortcut intents must carry an action, so ACTION_VIEW is set. The launched activity
        // receives isPunchIn set to true.
        shortcutIntent.setAction(Intent.ACTION_VIEW);

        // Built with the fixed id PunchIn, so every request describes the same shortcut.
        ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "PunchIn")
                .setIcon(Icon.createWithResource(context, R.drawable.gt_icon_punch_in))
                .setShortLabel("星河打卡")
                .setLongLabel("星河打卡")
                .setIntent(shortcutIntent)
                .build();
        if (manager.requestPinShortcut(shortcut, null)) {
            showToast("已添加快捷方式");
        } else {
            showToast("添加失败，请检查权限！");
        }
    }

    public final String formatLocationAddress(BDLocation location) {
        if (location == null) return "";
        String address;
        // With a POI name, the text is the district plus the POI name. Otherwise the location
        // description is used, with a leading 在 removed. If that result is empty, the full address
        // string is returned alone; if not, the street and number are appended in full-width
        // parentheses. Example: district A, POI B, street C and number 5 give AB（C5）.
        if (location.getPoiRegion() != null && !TextUtils.isEmpty(location.getPoiRegion().getName())) {
            address = location.getDistrict() +
                    location.getPoiRegion().getName();
        } else {
            address = location.getLocationDescribe();
            if (address != null && address.startsWith("在")) {
                address = address.substring(1);
            }
        }
        if (TextUtils.isEmpty(address)) return location.getAddrStr();
        return address + "（" + location.getStreet() + location.getStreetNumber() + "）";
    }

    public final void checkLocationPermissionAndLocate() {
        // Permission is checked before GPS, so a user missing both sees the permission request
        // first and the GPS dialog only after granting.
        boolean granted = XXPermissions.isGrantedPermissions(this, LocationQueryUtil.locationPermissions);
        boolean gpsEnabled = SessionHelper.isGpsEnabled(this);
        if (granted && gpsEnabled) {
            startLocating();
            return;
        }
        if (!granted) {
            requestLocationPermission();
        } else if (!gpsEnabled) {
            showGpsDialog();
        }
    }

    public final String formatDistance(double distance) {
        // -1 is the distance failure value and yields null. Example: 1534 becomes 1.534 and is
        // shown as 1.5公里, while 850 is shown as 850米.
        if (distance != -1) {
            if (distance >= 1000) {
                distance /= 1000;
                return NumberUtils.format(distance, 1) + "公里";
            }
            return NumberUtils.format(distance, 0) + "米";
        }
        return null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the first switch on only requests permissions, and the flag is stored as true
        // once they are granted; turning it off clears the flag at once. The second switch sends 0
        // when checked and 1 when unchecked.
        if (buttonView == binding.firstSwitch) {
            if (isChecked) {
                requestBackgroundLocationPermission();
            } else {
                KvStore.putBoolean(PrefKeys.autoPunchInSwitch, false);
            }
        } else if (buttonView == binding.secondSwitch) updateNotifySetting(isChecked ? 0 : 1);
    }

    public final boolean isShortcutSupported() {
        // Returns false when the service is unavailable, which also hides the icon in initView.
        ShortcutManager shortcutManager = (ShortcutManager) getSystemService(SHORTCUT_SERVICE);
        if (shortcutManager == null) return false;
        return shortcutManager.isRequestPinShortcutSupported();
    }

    public final void showGpsDialog() {
        // The second button re-runs the full check, so claiming GPS is on while it is still off
        // shows this dialog again.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new JYConfirmPopupView(this, "温馨提示", "当前未打开GPS定位，无法获取位置信息，去打开？",
                        "去打开", this::openLocationSettings, "我已打开", this::checkLocationPermissionAndLocate))
                .show();
    }

    public final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Returning from settings passes through onResume, which runs
        // checkLocationPermissionAndLocate again.
        startActivityForResult(intent, LocationQueryUtil.gpsRequestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationUtil.getInstance().clearNotification(this, 10010);
        // binding is assigned before initView, which dereferences it for every view.
        binding = ActivityPunchInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.contentLayout);
        initView();
        SessionHelper.requireLoginActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the ticker stops it from writing to the views after destruction.
        if (null != timerDisposable && !timerDisposable.isDisposed()) timerDisposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        //检查定位状态
        checkLocationPermissionAndLocate();
        // The record is fetched only while punchInTo is null, so after a success later resumes
        // just relocate. Until then, each resume also requests the reminder status again.
        if (punchInTo == null) {
            //尚未获取打卡信息时请求
            requestPunchInInfo();
            requestNotifyStatus();
        }
    }

    public final void onLocatePermissionResult(List<IPermission> success, List<IPermission> failure) {
        // Any denied permission ends here with no message; a full grant proceeds to the GPS check.
        if (!failure.isEmpty()) return;
        if (SessionHelper.isGpsEnabled(MainApp.getInstance())) {
            startLocating();
        } else {
            showGpsDialog();
        }
    }

    public final void onLocationPermissionResult(List<IPermission> success, List<IPermission> failure) {
        // Only a full grant stores the flag. On any denial the switch is unchecked with its
        // listener detached, so onCheckedChanged does not run, and the flag is cleared explicitly.
        if (failure.isEmpty()) {
            KvStore.putBoolean(PrefKeys.autoPunchInSwitch, true);
        } else {
            showToast("未获取到位置权限，开启自动打卡失败！");
            binding.firstSwitch.setOnCheckedChangeListener(null);
            binding.firstSwitch.setChecked(false);
            binding.firstSwitch.setOnCheckedChangeListener(this);
            KvStore.putBoolean(PrefKeys.autoPunchInSwitch, false);
        }
    }

    public final void onFirstLocationResult(BDLocation location) {
        if (isFinish()) return;
        // The spinner is stopped before the null check, so a failed fix doesn't leave it spinning.
        stopLoadingAnimation();
        if (location == null) {
            showToast("定位失败，请重试！");
            binding.statusText.setText("定位失败，请重试!");
            return;
        }
        onLocationReceived(location);
    }

    public final void onRetryLocationResult(BDLocation location) {
        if (isFinish()) return;
        stopLoadingAnimation();
        if (location == null) return;
        onLocationReceived(location);
    }
}
