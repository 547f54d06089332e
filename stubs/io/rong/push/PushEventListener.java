// Stand-in for RongCloud Push's PushEventListener: push events the app may handle.
package io.rong.push;

import android.content.Context;

import java.util.List;

import io.rong.push.notification.PushNotificationMessage;

public interface PushEventListener {
    boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    void onThirdPartyPushState(PushType pushType, String action, long resultCode);

    void onTokenReportResult(PushType reportType, int code, PushType finalType, String finalToken);

    void onTokenReceived(PushType pushType, String token);

    void onPreferPushType(List<PushType> types);
}
