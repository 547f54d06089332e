// Stand-in for RongCloud IMKit's RouteUtils: opens the kit's screens, which the app replaces with its own.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    public static final String INDEX_MESSAGE_TIME = "indexMessageTime";

    public enum RongActivityType {
        ConversationListActivity, ConversationActivity, FilePreviewActivity, ForwardSelectConversationActivity, PicturePagerActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) { ACTIVITIES.put(type, activity); }

    public static Class<? extends Activity> getActivity(RongActivityType type) { return ACTIVITIES.get(type); }

    /** The conversation screen reads the type (by name) and the target id from these extras. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Intent intent = new Intent(context, ACTIVITIES.get(RongActivityType.ConversationActivity));
        if (bundle != null) intent.putExtras(bundle);
        intent.putExtra(CONVERSATION_TYPE, type.getName());
        intent.putExtra(TARGET_ID, targetId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void routeToWebActivity(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
