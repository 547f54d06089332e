// Stand-in for RongCloud Push's RongPushClient. There is no push service here: the listener is
// kept, and no push ever arrives.
package io.rong.push;

public class RongPushClient {
    public enum ConversationType { NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM, APP_PUBLIC_SERVICE, PUBLIC_SERVICE, PUSH_SERVICE }

    private static PushEventListener listener;

    public static void setPushEventListener(PushEventListener l) { listener = l; }
}
