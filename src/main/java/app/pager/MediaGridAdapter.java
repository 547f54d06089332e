/*
 * Fills a grid with thumbnails of picked LocalMedia and, in every mode except 0, adds one extra
 * add tile until the list holds maxCount items. Each media cell loads its picture with Glide and
 * shows a video overlay for videos. The cell stores its LocalMedia as a tag on the action view,
 * and onItemClicked reads that tag back to pass the media to the MediaActionListener. Each cell is
 * square, and its side is a quarter of the screen width after 80dp is taken off.
 */
package app.pager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.syravio.R;

import app.common.ScreenUtil;

import app.config.ListAdapterBase;

public class MediaGridAdapter extends ListAdapterBase<LocalMedia> {

    public LayoutInflater inflater;
    /**
     * Item count at which getCount stops adding the add tile; defaults to 8.
     */
    public int maxCount = 8;
    /**
     * 0 hides the add tile; any other value shows it.
     */
    public int mode = 1;

    public MediaActionListener listener;

    public interface MediaActionListener {
        void onMediaAction(LocalMedia uri);
    }

    public MediaGridAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(MediaActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Mode 0 shows only the media; otherwise an add tile follows until the limit is reached
        if (mode == 0) {
            return items.size();
        }
        // Example: with maxCount 8, three items give four cells (three media plus the add tile),
        // and eight items give eight cells.
        return items.size() == maxCount ? items.size() : items.size() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated for every cell and convertView is not reused, so no visibility
        // or tag state carries over from another position.
        convertView = inflater.inflate(R.layout.item_image, null);
        AppCompatImageView action = convertView.findViewById(R.id.action);
        AppCompatImageView image = convertView.findViewById(R.id.image);
        AppCompatImageView video = convertView.findViewById(R.id.video);

        video.setVisibility(View.GONE);
        // Example: if the screen is 1080px wide and 80dp converts to 240px, each cell is (1080 -
        // 240) / 4 = 210px square.
        int size = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 80)) / 4;
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.width = size;
        p.height = size;
        // The cell after the last item is the add tile. It gets no tag or click listener, and its
        // image is hidden only when there are exactly maxCount items.
        if (position == items.size()) {
            image.setBackgroundResource(R.mipmap.ic_media_add);
            action.setVisibility(View.GONE);
            if (items.size() == maxCount) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
            }
        } else {
            image.setVisibility(View.VISIBLE);
            LocalMedia media = items.get(position);
            // onItemClicked reads this tag to find which media was acted on.
            action.setTag(media);
            // Videos show the overlay and load their thumbnail path. Other media load
            // getAvailablePath, falling back to getPath when that is empty.
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                action.setVisibility(View.VISIBLE);
                video.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(media.getVideoThumbnailPath())
                        .into(image);
            } else {
                action.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(media.getAvailablePath())) {
                    Glide.with(context).load(media.getAvailablePath()).into(image);
                } else {
                    Glide.with(context).load(media.getPath()).into(image);
                }
            }
            // Only the action view gets a listener; taps elsewhere in the cell are not handled
            // here.
            action.setOnClickListener(v -> {
                onItemClicked(v);
            });
        }
        // Applied to every cell, the add tile included, so all cells share the same square size.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(p);
        return convertView;
    }

    public final void onItemClicked(View view) {
        // With no listener set, clicks are dropped.
        if (listener == null) {
            return;
        }
        LocalMedia media = (LocalMedia) view.getTag();
        listener.onMediaAction(media);
    }
}
