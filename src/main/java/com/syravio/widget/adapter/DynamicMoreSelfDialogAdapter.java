/*
 * Mixes two row kinds from one list of PostTo: items flagged isPromotePostPost become post rows
 * and the rest become resume rows. Both binders first paint the row background, with a blue border
 * for selectedPosition, a grey tint for rows already tapped and white otherwise, and then fill in
 * text, avatar and online status. A tap stores a key in KeyedFlagStore, and the next bind checks
 * that key to choose the grey tint, so the stored key and the checked key must be built the same
 * way.
 */
package com.syravio.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemDynamicPostBinding;
import com.syravio.databinding.ItemDynamicResumeBinding;
import com.syravio.module.post.PostTo;

import java.util.List;

import app.common.KeyedFlagStore;
import app.common.SessionHelper;

import onlinestatus.OnlineStatusHelper;

@Deprecated
public class DynamicMoreSelfDialogAdapter extends BaseRecyclerViewAdapter<PostTo, RecyclerView.ViewHolder> {

    /**
     * Passes null as the context, so the binders take their contexts from views instead.
     */
    protected DynamicMoreSelfDialogAdapter() {
        super(null);
    }

    /**
     * The index of the row drawn with the blue border. It defaults to 0, so the first row is
     * highlighted until this is changed.
     */
    public int selectedPosition;

    // region 事件处理

    private void onPostClick(PostTo item, int position, View view) {
        // Example: jobs id 12 and tables id 3 give post_resume_12_3, the same key that
        // bindPostViewHolder checks. Nothing is notified here, so the tint appears only after the
        // row is bound again.
        String key = "post_resume_" + item.getJobs_id() + "_" + item.getTables_id();
        KeyedFlagStore.getInstance().putDefault(key);
    }

    private void onResumeClick(PostTo item, int position, View view) {
        // Resume rows use the job URL itself as the visited key, matching the check in
        // bindResumeViewHolder.
        String key = item.getJob_url();
        KeyedFlagStore.getInstance().putDefault(key);
    }

    // endregion

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions get -1, which onCreateViewHolder treats like any type other than
        // 1 and turns into a resume holder.
        if (position >= getItemCount())
            return -1;

        if (items.get(position).isPromotePostPost()) {
            return 1;
        } else {
            return 2;
        }
    }

    public final void bindPostViewHolder(PostViewHolder postViewHolder, int position, @Nullable List<Object> payloads) {
        ItemDynamicPostBinding binding = postViewHolder.binding;
        PostTo item = items.get(position);

        // The selected row's border takes priority over the visited tint.
        if (position == selectedPosition) {
            binding.contentLayout.setBackgroundResource(R.drawable.shape_item_border_blue);
        } else {
            if (KeyedFlagStore.getInstance().containsDefault("post_resume_" + item.getJobs_id() + "_" + item.getTables_id())) {
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(postViewHolder.itemView.getContext(), R.color.bg_item));
            } else {
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(postViewHolder.itemView.getContext(), R.color.bg_white));
            }
        }

        // With the payload_click_bg payload, only the background set above is refreshed; margins,
        // text, images and listeners are kept.
        if (payloads != null && !payloads.isEmpty() && payloads.contains("payload_click_bg")) {
            return;
        }

        // region Headers

        ViewGroup.MarginLayoutParams moreLayoutParams = (ViewGroup.MarginLayoutParams) binding.moreText.getLayoutParams();
        // Margins are set in code and converted from dp to pixels for the screen density.
        moreLayoutParams.topMargin = ConvertUtils.dp2px(28f);
        binding.moreText.setLayoutParams(moreLayoutParams);

        ViewGroup.MarginLayoutParams headerImageParams = ((ViewGroup.MarginLayoutParams) binding.avatarImage.getLayoutParams());
        headerImageParams.bottomMargin = ConvertUtils.dp2px(23f);
        binding.avatarImage.setLayoutParams(headerImageParams);

        // Example: with 5 rows, the divider is hidden on row 4, the last one, and on the selected
        // row.
        boolean headerLine = position != getItemCount() - 1 && position != selectedPosition;
        binding.headerDivider.setVisibility(headerLine ? View.VISIBLE : View.GONE);

        // endregion

        // 适配大字号
        if (RomUtils.isXiaomi()) {
            binding.moreText.setTextSize(18);
            binding.timeText.setTextSize(15);
            binding.titleText.setTextSize(15);
            binding.likeText.setTextSize(14);
            binding.commentText.setTextSize(15);
        } else {
            binding.moreText.setTextSize(17);
        }

        // The placeholder and error icon depend on the poster's sex, as chosen by SessionHelper.
        int defaultIcon = SessionHelper.getRoleIconRes(item.getSex());
        Glide.with(binding.avatarImage.getContext()).load(item.getNicface()).placeholder(defaultIcon).error(defaultIcon).into(binding.avatarImage);

        binding.commentText.setText(item.getNicname());
        binding.likeText.setText(item.getMoney());

        binding.titleText.setText(item.getJob_area());

        binding.moreText.setText(item.getApply_post());
        binding.timeText.setText(item.getTxtmem_name());

        OnlineStatusHelper.getInstance().showStatusBadge(item.getUser_id(), item.getApp_status(), false, binding.shareText, binding.bottomDivider);

        binding.getRoot().setOnClickListener(view -> {
            onPostClick(item, position, view);
        });
    }

    public final void bindResumeViewHolder(ResumeViewHolder resumeViewHolder, int position, List<Object> payloads) {
        ItemDynamicResumeBinding binding = resumeViewHolder.binding;
        PostTo item = items.get(position);

        if (position == selectedPosition) {
            binding.contentLayout.setBackgroundResource(R.drawable.shape_item_border_blue);
        } else {
            // The visited key for resume rows is the job URL, the same key onResumeClick stores.
            if (KeyedFlagStore.getInstance().containsDefault(item.getJob_url())) {
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(resumeViewHolder.itemView.getContext(), R.color.bg_item));
            } else {
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(resumeViewHolder.itemView.getContext(), R.color.bg_white));
            }
        }

        if (payloads != null && !payloads.isEmpty() && payloads.contains("payload_click_bg")) {
            return;
        }

        // 适配大字号
        if (RomUtils.isXiaomi()) {
            binding.cityText.setTextSize(18);
            binding.timeText.setTextSize(15);
            binding.titleText.setTextSize(15);
        } else {
            binding.cityText.setTextSize(17);
        }

        binding.cityText.setText(item.getApply_post());
        binding.timeText.setText(item.getTxtmem_name());
        binding.titleText.setText(item.getJob_area());

        int defaultIcon = SessionHelper.getRoleIconRes(item.getSex());
        Glide.with(binding.avatarImage.getContext()).load(item.getTab_face_url()).placeholder(defaultIcon).error(defaultIcon).into(binding.avatarImage);

        OnlineStatusHelper.getInstance().showOnlineStatus(item.getUser_id(), binding.detailText, binding.bottomDivider);

        binding.getRoot().setOnClickListener(view -> {
            onResumeClick(item, position, view);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Forwards with null payloads, and the payload variant also passes null to both binders,
        // so every bind runs to the end.
        onBindViewHolder(viewHolder, position, null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 builds a post holder; every other type, including 2 and -1, builds a resume
        // holder.
        if (viewType == 1) {
            ItemDynamicPostBinding dynamicPostBinding = ItemDynamicPostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PostViewHolder(dynamicPostBinding);
        } else {
            ItemDynamicResumeBinding dynamicResumeBinding = ItemDynamicResumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ResumeViewHolder(dynamicResumeBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Dispatches on the holder class rather than the view type, so a holder built for one kind
        // always gets that kind's binder.
        if (holder instanceof PostViewHolder) {
            PostViewHolder homePostViewHolder = (PostViewHolder) holder;
            bindPostViewHolder(homePostViewHolder, position, null);
        } else {
            ResumeViewHolder homeResumeViewHolder = (ResumeViewHolder) holder;
            bindResumeViewHolder(homeResumeViewHolder, position, null);
        }
    }

    public static class PostViewHolder extends RecyclerView.ViewHolder {
        public ItemDynamicPostBinding binding;

        public PostViewHolder(ItemDynamicPostBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ItemDynamicPostBinding getBinding(PostViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }

    public static class ResumeViewHolder extends RecyclerView.ViewHolder {
        public ItemDynamicResumeBinding binding;

        public ResumeViewHolder(ItemDynamicResumeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ItemDynamicResumeBinding getBinding(ResumeViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }

}
