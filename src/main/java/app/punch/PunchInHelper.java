/*
 * Runs the automatic punch-in as a chain of steps. startAutoPunch checks the switch, permissions,
 * GPS, network and login, then fetches the punch-in config. autoPunch checks that config and
 * starts locating. submitPunchIn compares the fix with the target point and range before posting
 * the punch, whose reply AddPunchInCallback handles. A lazily created singleton owns the one
 * RongYunApi service used for both requests. Foreground state decides whether a message appears
 * in-app or as a system notification.
 */
package app.punch;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.syravio.base.MainApp;
import com.syravio.im.PunchInActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.ronyun.PunchInTo;
import com.syravio.module.ronyun.RongSystemPushExtra;
import com.syravio.widget.dialog.GlobalNotificationDialog;

import io.rong.imkit.notification.NotificationUtil;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import app.api.ApiClient;
import app.api.RongYunApi;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationManager2;
import app.common.LocationQueryUtil;
import app.common.SessionHelper;
import app.config.PrefKeys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the automatic punch-in. Each failure ends in one notification through showNotification.
 */
public class PunchInHelper {
    /**
     * Created once in the constructor and reused for the config fetch and the punch submission.
     */
    public RongYunApi api;
    public static volatile PunchInHelper instance;

    public PunchInHelper() {
        this.api = ApiClient.createService(RongYunApi.class);
    }

    public static PunchInHelper getInstance() {
        if (instance == null) {
            synchronized (PunchInHelper.class) {
                if (instance == null) {
                    instance = new PunchInHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Subtracts fixed offsets from longitude (x) and latitude (y), applies small sine and cosine
     * corrections to the polar radius and angle, and converts back with latitude r·sin θ and
     * longitude r·cos θ. Example: input longitude 0.0065 and latitude 0.006 gives x = y = 0 and
     * radius 0, so the result is (0, 0).
     */
    public final LatLng convertBdToGcj(LatLng latLng) {
        double x = latLng.longitude - 0.0065;
        double y = latLng.latitude - 0.006;
        double radius = Math.sqrt((y * y) + (x * x)) - (Math.sin(y * 52.35987755982988d) * 2.0E-5d);
        double theta = Math.atan2(y, x) - (Math.cos(x * 52.35987755982988d) * 3.0E-6d);
        return new LatLng(radius * Math.sin(theta), radius * Math.cos(theta));
    }

    /**
     * Converts a COMMON-type point to the map SDK's coordinates, so the target can be compared
     * with the located fix.
     */
    public final LatLng convertFromCommon(LatLng latLng) {
        return new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(latLng).convert();
    }

    public void autoPunch(PunchInTo config) {
        // A null config reports failure and getIsdaka 1 reports that a punch already exists;
        // neither case requests a location.
        if (config == null) {
            showNotification("无法获取打卡信息，自动打卡失败！");
        } else if (config.getIsdaka() == 1) {
            showNotification("你已打卡，无需自动打卡！");
        } else {
            // Locating is asynchronous; the lambda captures config so the submit step gets both
            // values when the fix arrives.
            LocationManager2.getInstance().startLocating(MainApp.getInstance(), 0, true, (bdLocation) -> submitPunchIn(config, bdLocation));
        }
    }

    public final void submitPunchIn(final PunchInTo config, final BDLocation bdLocation) {
        if (bdLocation == null) {
            showNotification("无法定位，自动打卡失败！");
            return;
        }
        LatLng current = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        //目标点
        LatLng dest = convertFromCommon(new LatLng(Double.valueOf(config.getCom_y()), Double.valueOf(config.getCom_x())));
        double distance = LocationManager2.getInstance().safeDistance(current, dest);
        // A negative distance from safeDistance is treated as a location failure, not as being in
        // range.
        if (distance < 0) {
            showNotification("无法定位，自动打卡失败！");
            return;
        }
        // The range check is inclusive: with getDakadis 300, a distance of 300 passes and 300.1
        // fails.
        if (distance > config.getDakadis()) {
            showNotification("超出打卡范围，自动打卡失败！");
            return;
        }
        // The coordinates sent come from the raw fix, not from the target point.
        LatLng gcj = convertBdToGcj(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        String address = bdLocation.getLocationDescribe();
        if (address == null) {
            address = "";
        }
        // A leading "在" is dropped, so "在X附近" becomes "X附近". Street and number are then appended
        // in full-width brackets, and a null street appears as the text "null" through string
        // concatenation.
        if (address != null && address.startsWith("在")) {
            address = address.substring(1);
        }
        address += "（" + bdLocation.getStreet() + bdLocation.getStreetNumber() + "）";
        // Longitude is passed before latitude; the reply goes to AddPunchInCallback.
        api.punchIn(config.getId(), String.valueOf(gcj.longitude), String.valueOf(gcj.latitude), address, 1)
                .enqueue(new AddPunchInCallback(this));
    }

    public void startAutoPunch() {
        // With the switch off it returns silently; every later failed check sends a notification.
        if (!KvStore.getBoolean(PrefKeys.autoPunchInSwitch, false)) {
            return;
        }
        if (!XXPermissions.isGrantedPermissions(MainApp.getInstance(), LocationQueryUtil.locationPermissions)) {
            showNotification("无定位权限，自动打卡失败！");
            return;
        }
        // Background location permission is required only when the app is not in the foreground.
        if (!AppUtils.isAppForeground() && !XXPermissions.isGrantedPermission(MainApp.getInstance(), PermissionLists.getAccessBackgroundLocationPermission())) {
            showNotification("无后台定位权限，自动打卡失败！");
            return;
        }
        if (!SessionHelper.isGpsEnabled(MainApp.getInstance())) {
            showNotification("未打开GPS，自动打卡失败！");
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showNotification("无网络连接，自动打卡失败！");
            return;
        }
        if (!UserSession.getInstance().isLoggedIn()) {
            showNotification("未登录账号，自动打卡失败！");
            return;
        }
        // The config is looked up by the logged-in user's mobile number.
        api.getPunchInIndex(UserSession.getInstance().getMobile())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        sendMessage(PunchInHelper.this, "无法获取打卡信息，自动打卡失败！");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Uses the same "msg,自动打卡失败！" format as AddPunchInCallback when the server
                        // sends a message.
                        if (response.body() == null || !((MessageTo) response.body()).isSuccess()) {
                            String message = "无法获取打卡信息，自动打卡失败！";
                            if (response.body() != null && !TextUtils.isEmpty(((MessageTo) response.body()).getMsg())) {
                                message = ((MessageTo) response.body()).getMsg() + ",自动打卡失败！";
                            }
                            sendMessage(PunchInHelper.this, message);
                        } else {
                            // Null data reaches autoPunch's null branch and is reported there.
                            autoPunch((PunchInTo) ((MessageTo) response.body()).getData());
                        }
                    }
                });
    }

    /**
     * Static entry point that the callbacks use to reach showNotification.
     */
    public static void sendMessage(PunchInHelper helper, String message) {
        helper.showNotification(message);
    }

    /**
     * When AppUtils.isAppForeground() is true, the message is shown in-app as a system conversation message. Otherwise
     * it is posted as a notification that opens PunchInActivity.
     */
    public final void showNotification(String message) {
        if (AppUtils.isAppForeground()) {
            // In the foreground the text becomes a message whose extra carries the serialized
            // RongSystemPushExtra, set to types 3.
            MessageContent content = TextMessage.obtain(message);
            RongSystemPushExtra systemPushExtra = new RongSystemPushExtra();
            systemPushExtra.setTypes(3);
            content.setExtra(JsonUtils.toJson(systemPushExtra));
            // Addressed to the current user in a SYSTEM conversation with a fixed sender id.
            Message msg = Message.obtain(UserSession.getInstance().getUserId(), Conversation.ConversationType.SYSTEM, content);
            msg.setSenderUserId("1202683558");
            GlobalNotificationDialog.showNotification(msg);
        } else {
            Intent intent = new Intent(MainApp.getInstance(), PunchInActivity.class);
            // Request code 0 and FLAG_IMMUTABLE; tapping the notification opens PunchInActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(MainApp.getInstance(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
            NotificationUtil notificationUtil = NotificationUtil.getInstance();
            // Every punch-in notification uses the same title "考勤打卡" and id 10010.
            notificationUtil.showNotification(MainApp.getInstance(), "考勤打卡", message, pendingIntent, 10010);
        }
    }
}
