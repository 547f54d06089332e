// Stand-in for RongCloud IMKit's NotificationUtil: shows and clears the chat notifications.
package io.rong.imkit.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationUtil {
    private static final NotificationUtil INSTANCE = new NotificationUtil();
    private static final String CHANNEL = "rc_notification_id";

    public static NotificationUtil getInstance() { return INSTANCE; }

    public void showNotification(Context context, String title, String content, PendingIntent intent, int notificationId) {
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_HIGH));
        Notification n = new Notification.Builder(context, CHANNEL).setContentTitle(title).setContentText(content)
                .setSmallIcon(context.getApplicationInfo().icon).setContentIntent(intent).setAutoCancel(true).build();
        nm.notify(notificationId, n);
    }

    public void clearNotification(Context context, int notificationId) {
        context.getSystemService(NotificationManager.class).cancel(notificationId);
    }
}
