/*
 * Renders a paged list of like notifications. Each row is worded either as the current user liking
 * something or as another user liking the current user's content. isSelfLike decides that wording
 * and is shared by convert, which uses it for avatar visibility, and buildZanText, which uses it
 * for word order. A likeMode set through setLikeMode overrides the per-item user-id check. Unread
 * rows get their own background, and clicks on the count text or the row go to an optional
 * listener.
 */
package com.syravio.user.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemDynamicZanTabBinding;
import com.syravio.module.user.MyDynamicZanItemTo;

import app.common.SessionHelper;
import app.punch.UserSession;

public class DynamicZanTabAdapter extends BaseQuickAdapter<MyDynamicZanItemTo, BaseViewHolder> implements LoadMoreModule {
    /**
     * -1 decides per item, 1 makes every row a self-like and 2 makes every row another user's
     * like.
     */
    public int likeMode = -1;

    public DynamicZanTabAdapter() {
        super(R.layout.item_dynamic_zan_tab);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MyDynamicZanItemTo item) {
        final ItemDynamicZanTabBinding binding = ItemDynamicZanTabBinding.bind(holder.itemView);
        // The position is captured at bind time and used both by the click callbacks and by the
        // divider check.
        final int position = holder.getBindingAdapterPosition();
        // head icon
        if (isSelfLike(item)) {
            // Self-like rows hide the avatar.
            binding.avatarImage.setVisibility(View.GONE);
        } else {
            binding.avatarImage.setVisibility(View.VISIBLE);
            // The same resource serves as placeholder and error image, so a failed load still
            // shows the role icon.
            int avatarId = SessionHelper.getRoleIconRes( item.getSex());
            Glide.with(getContext())
                    .load(item.getFace())
                    .placeholder(avatarId)
                    .error(avatarId)
                    .into(binding.avatarImage);
        }
        // Item bg color
        if ("0".equals(item.getIsview())) { // Unread items
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dynamicMyReplyItemUnReadBg));
        } else {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lightOverBackground));
        }
        binding.nameText.setText(buildZanText(item));
        binding.timeText.setText(item.getFriendaddtime());
        binding.statusText.setText(item.getHtcontent());
        // The divider is hidden on the last row counted by getItemCount.
        binding.lineView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        binding.countText.setOnClickListener(view -> handleUserClick(position, item, view));
        binding.getRoot().setOnClickListener(view -> handleItemClick(position, item, view));
    }

    /**
     * Builds the like text with the nickname highlighted
     */
    public final SpannableStringBuilder buildZanText(MyDynamicZanItemTo item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Self form is the prefix followed by the highlighted nickname; the other form is the
        // highlighted nickname followed by the suffix. Both spans cover exactly the nickname range
        // from start to the current length.
        if (isSelfLike(item)) {
            builder.append("你点赞了 ");
        }
        int start = builder.length();
        builder.append(item.getNicname());
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the suffix appended afterwards outside the color and bold
        // styles.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2F569A")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!isSelfLike(item)) {
            builder.append(" 点赞了");
        }
        return builder;
    }

    public boolean isSelfLike(MyDynamicZanItemTo item) {
        // The mode is checked before the ids, so a fixed mode ignores the session user entirely.
        return likeMode == 1 ? true : (likeMode == 2 ? false : TextUtils.equals(item.getUser_id(), UserSession.getInstance().getUserId()));
    }

    public final void handleUserClick(int position, MyDynamicZanItemTo item, View view) {
        if (listener == null) return;
        listener.onUserClick(position, item);
    }

    public final void handleItemClick(int position, MyDynamicZanItemTo item, View view) {
        if (listener == null) return;
        listener.onItemClick(position, item);
    }

    public void setLikeMode(int likeMode) {
        this.likeMode = likeMode;
    }

    public DynamicZanTabListener listener;

    public void setListener(DynamicZanTabListener listener) {
        this.listener = listener;
    }

    public interface DynamicZanTabListener {

        void onUserClick(int position, MyDynamicZanItemTo item);

        void onItemClick(int position, MyDynamicZanItemTo item);
    }
}
