// Stand-in for RongCloud IMKit's DefaultInterceptor: decides whether a received message shows a notification.
package io.rong.imkit.notification;

import io.rong.imlib.model.Message;

public class DefaultInterceptor {
    public boolean isNotificationIntercepted(Message message) { return false; }
}
