package app.im.provider;

import android.widget.ImageView;

import com.syravio.R;

import io.rong.imkit.conversation.messgelist.provider.GIFMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.message.GIFMessage;

import java.util.List;

import app.common.ImagePreviewHelper;

/**
 * GIF 消息：点击时和图片消息一样用 ImagePreviewHelper 预览。
 */
public class GifMessageProvider extends GIFMessageItemProvider {

    @Override
    public boolean onItemClick(ViewHolder holder, GIFMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ImageView imageView = holder.getView(R.id.rc_img);
        ImagePreviewHelper.previewRongImage(holder.getContext(), imageView, message.getMessage());
        return true;
    }
}
