/*
 * Keeps the kit's image bubble rendering unchanged and replaces its click handling with the app's
 * own image preview.
 */
package app.im.provider;

import android.widget.ImageView;

import com.syravio.R;

import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.message.ImageMessage;

import java.util.List;

import app.common.ImagePreviewHelper;

public class ImageMessageProvider extends ImageMessageItemProvider {

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, ImageMessage imageMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        super.bindMessageContentViewHolder(viewHolder, viewHolder1, imageMessage, uiMessage, i, list, iViewProviderListener);
    }

    @Override
    public boolean onItemClick(ViewHolder holder, ImageMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Passes the bubble's rc_image view and the full message to the preview helper. Returning
        // true reports the click as handled, and the base provider's click handler is never
        // called.
        ImageView imageView = holder.getView(R.id.rc_image);
        ImagePreviewHelper.previewRongImage(holder.getContext(), imageView, message.getMessage());
        return true;
    }
}
