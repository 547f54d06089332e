// Stand-in for RongCloud IMKit's SendImageManager: sends picked pictures into a conversation as
// image messages through IMCenter. The picture is sent as it is (no compressed copy is made).
package io.rong.imkit.manager;

import android.net.Uri;

import java.io.File;

import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() { return INSTANCE; }

    public void sendImage(ConversationIdentifier conversation, LocalMedia media, boolean isFull) {
        String path = media.getPath();
        if (path == null) return;
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Message message = Message.obtain(conversation.getTargetId(), conversation.getType(), ImageMessage.obtain(uri, uri, isFull));
        IMCenter.getInstance().sendMediaMessage(message, null, null, null);
    }
}
