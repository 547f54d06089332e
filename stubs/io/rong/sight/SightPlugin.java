// Stand-in for RongCloud Sight's SightPlugin: records a short video with the system camera and sends it
// with its first frame as the thumbnail.
package io.rong.sight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SightPlugin implements IPluginModule {
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) { return context.getDrawable(android.R.drawable.ic_menu_camera); }

    @Override
    public String obtainTitle(Context context) { return "小视频"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        this.extension = extension;
        extension.startActivityForPluginResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10), 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        int seconds = 0;
        Uri thumb = null;
        try (MediaMetadataRetriever r = new MediaMetadataRetriever()) {
            r.setDataSource(extension.getContext(), data.getData());
            seconds = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            // The first frame is the message's thumbnail, as the kit's recorder keeps it.
            File file = new File(extension.getContext().getCacheDir(), "sight_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                r.getFrameAtTime(0).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            thumb = Uri.fromFile(file);
        } catch (Exception ignored) {
        }
        SightMessage sight = SightMessage.obtain(data.getData(), seconds);
        sight.setThumbUri(thumb);
        IMCenter.getInstance().sendMediaMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(), sight), null, null, null);
    }
}
