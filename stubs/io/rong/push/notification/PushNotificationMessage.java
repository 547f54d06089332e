// Stand-in for RongCloud Push's PushNotificationMessage: a pushed notification.
package io.rong.push.notification;

import io.rong.push.RongPushClient;

public class PushNotificationMessage {
    private RongPushClient.ConversationType conversationType;
    private String targetId;
    private String pushContent;
    private String pushData;

    public RongPushClient.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public String getPushContent() { return pushContent; }

    public String getPushData() { return pushData; }
}
