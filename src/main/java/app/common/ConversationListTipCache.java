/*
 * Keeps conversation-list tips in KvStore under keys that include the current user's id. put does
 * nothing when logged out or for an empty key, and it deletes the entry for a null tip or one that
 * checkNull flags.
 */
package app.common;

import android.text.TextUtils;

import app.punch.UserSession;

import com.syravio.module.ronyun.ConversationListTipTo;

public abstract class ConversationListTipCache {
    public static void put(String key, ConversationListTipTo conversationListTipTo) {
        if (UserSession.getInstance().isLoggedIn() && !TextUtils.isEmpty(key)) {
            key = "conversation_list_tip_" + UserSession.getInstance().getUserId() + "_" + key;
            if (conversationListTipTo == null || conversationListTipTo.checkNull()) {
                KvStore.remove(key);
            } else {
                KvStore.putObject(key, conversationListTipTo);
            }
        }
    }

    public static ConversationListTipTo get(String key) {
        return KvStore.getObject("conversation_list_tip_" + UserSession.getInstance().getUserId() + "_" + key, ConversationListTipTo.class);
    }
}
