package app.common;

import android.text.TextUtils;

import app.punch.UserSession;

import com.syravio.module.ronyun.ConversationListTipTo;

/**
 * Tips are stored per user under "conversation_list_tip_" + userId + "_" + key.
 */
public abstract class ConversationListTipCache {
    public static void put(String str, ConversationListTipTo conversationListTipTo) {
        // Calls while logged out or with an empty key do nothing.
        if (UserSession.getInstance().isLoggedIn() && !TextUtils.isEmpty(str)) {
            str = "conversation_list_tip_" + UserSession.getInstance().getUserId() + "_" + str;
            // A null tip, or one whose checkNull() is true, removes the entry instead of storing
            // it.
            if (conversationListTipTo == null || conversationListTipTo.checkNull()) {
                KvStore.remove(str);
            } else {
                KvStore.putObject(str, conversationListTipTo);
            }
        }
    }

    public static ConversationListTipTo get(String common) {
        return KvStore.getObject("conversation_list_tip_" + UserSession.getInstance().getUserId() + "_" + common, ConversationListTipTo.class);
    }
}
