// Stand-in for RongCloud IMKit's PicturePagerActivity: the full-screen viewer of a conversation's
// pictures. It pages through the conversation's image messages (ImageViews loaded with Glide),
// starting at the one in the extra "message"; a long press goes to onLongClick.
package io.rong.imkit.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class PicturePagerActivity extends RongBaseNoActionbarActivity implements View.OnLongClickListener {
    /** One page: the message, its thumbnail and its full picture. */
    public static class ImageInfo {
        private final Message message;
        private final Uri thumbUri;
        private final Uri largeImageUri;

        public ImageInfo(Message message, Uri thumbUri, Uri largeImageUri) {
            this.message = message;
            this.thumbUri = thumbUri;
            this.largeImageUri = largeImageUri;
        }

        public Message getMessage() { return message; }

        public Uri getThumbUri() { return thumbUri; }

        public Uri getLargeImageUri() { return largeImageUri; }

        /** The full picture can be had: a web address, or a file that is still on this device. */
        public boolean isDownload() {
            if (largeImageUri == null) return false;
            String scheme = largeImageUri.getScheme();
            if (scheme != null && !"file".equals(scheme)) return true;
            return largeImageUri.getPath() != null && new File(largeImageUri.getPath()).exists();
        }
    }

    protected class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ImageInfo> items = new ArrayList<>();

        public ImageInfo getItem(int position) { return position >= 0 && position < items.size() ? items.get(position) : null; }

        @Override
        public int getItemCount() { return items.size(); }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnLongClickListener(PicturePagerActivity.this);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageInfo info = items.get(position);
            Glide.with(holder.itemView).load(info.getLargeImageUri() != null ? info.getLargeImageUri() : info.getThumbUri())
                    .into((ImageView) holder.itemView);
        }
    }

    protected ViewPager2 mViewPager;
    protected ImageAdapter mImageAdapter;
    protected Message mMessage;
    protected ImageMessage mCurrentImageMessage;
    protected String mTargetId;
    protected Conversation.ConversationType mConversationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessage = getIntent().getParcelableExtra("message");
        if (mMessage == null || !(mMessage.getContent() instanceof ImageMessage)) {
            finish();
            return;
        }
        mCurrentImageMessage = (ImageMessage) mMessage.getContent();
        mTargetId = mMessage.getTargetId();
        mConversationType = mMessage.getConversationType();
        mViewPager = new ViewPager2(this);
        mViewPager.setBackgroundColor(Color.BLACK);
        mImageAdapter = new ImageAdapter();
        int current = 0;
        for (Message m : RongIMClient.getInstance().messagesOf(mConversationType, mTargetId)) {
            if (!(m.getContent() instanceof ImageMessage)) continue;
            if (m.getMessageId() == mMessage.getMessageId()) current = mImageAdapter.items.size();
            ImageMessage image = (ImageMessage) m.getContent();
            mImageAdapter.items.add(new ImageInfo(m, image.getThumUri(), image.getLocalUri() != null ? image.getLocalUri() : image.getRemoteUri()));
        }
        if (mImageAdapter.items.isEmpty()) {
            mImageAdapter.items.add(new ImageInfo(mMessage, mCurrentImageMessage.getThumUri(), mCurrentImageMessage.getRemoteUri()));
        }
        mViewPager.setAdapter(mImageAdapter);
        mViewPager.setCurrentItem(current, false);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mCurrentImageMessage = (ImageMessage) mImageAdapter.getItem(position).getMessage().getContent();
            }
        });
        setContentView(mViewPager);
    }

    /** A subclass may take the long press first; true means it did. */
    protected boolean onPictureLongClick(View v, Uri thumbUri, Uri largeImageUri) { return false; }

    @Override
    public boolean onLongClick(View v) {
        ImageInfo info = mImageAdapter.getItem(mViewPager.getCurrentItem());
        return info != null && onPictureLongClick(v, info.getThumbUri(), info.getLargeImageUri());
    }
}
