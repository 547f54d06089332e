// Stand-in for RongCloud IMKit's ImagePlugin: picks pictures (and videos where
// RongConfigCenter.conversationConfig().rc_media_selector_contain_video allows) with the system
// picker and sends them, pictures through SendImageManager and videos as sight messages.
package io.rong.imkit.conversation.extension.component.plugin;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class ImagePlugin implements IPluginModule {
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) { return context.getDrawable(android.R.drawable.ic_menu_gallery); }

    @Override
    public String obtainTitle(Context context) { return "图片"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        this.extension = extension;
        boolean video = RongConfigCenter.conversationConfig().rc_media_selector_contain_video;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "*/*" : "image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        if (video) pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        extension.startActivityForPluginResult(pick, 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return;
        ClipData clip = data.getClipData();
        int count = clip != null ? clip.getItemCount() : data.getData() != null ? 1 : 0;
        for (int i = 0; i < count; i++) send(clip != null ? clip.getItemAt(i).getUri() : data.getData());
    }

    private void send(Uri uri) {
        Context c = extension.getContext();
        String type = c.getContentResolver().getType(uri);
        if (type != null && type.startsWith("video")) {
            int seconds = 0;
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(c, uri);
                String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                seconds = ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
            } catch (RuntimeException ignored) {
            } finally {
                try {
                    r.release();
                } catch (Exception ignored) {
                }
            }
            Message m = Message.obtain(extension.getTargetId(), extension.getConversationType(), SightMessage.obtain(uri, seconds));
            IMCenter.getInstance().sendMediaMessage(m, null, null, null);
        } else {
            LocalMedia media = new LocalMedia(uri.toString(), 0, 0, type, 0, 0, 0);
            SendImageManager.getInstance().sendImage(new ConversationIdentifier(extension.getConversationType(), extension.getTargetId()), media, false);
        }
    }
}
