/*
 * Shows resumes to pick one to send in chat, using three row layouts keyed by item type: 0 for an
 * attached resume with avatar, name and content text, -1 for an online resume with avatar and job
 * text, and -2 for a tip row that shows only the title. One selection is kept in selectedResume
 * and drawn as the selected state of each row's icon. Changing it redraws the previous row through
 * a partial-update payload instead of a full rebind.
 */
package com.syravio.widget.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemChatSendResumeBinding;
import com.syravio.databinding.ItemChatSendResumeOnlineBinding;
import com.syravio.module.user.ResumeAttachTo;

import java.util.ArrayList;
import java.util.List;

public class ChatSendResumeAdapter extends BaseMultiItemQuickAdapter<ResumeAttachTo, BaseViewHolder> {

    /**
     * Rows are compared with this by getId when drawn, but setSelectedResume finds the previous
     * row with indexOf, which relies on the item's equals.
     */
    public ResumeAttachTo selectedResume = null;

    public ChatSendResumeAdapter() {
        addItemType(0, R.layout.item_chat_send_resume);
        addItemType(-1, R.layout.item_chat_send_resume_online);
        addItemType(-2, R.layout.item_chat_send_resume_reg);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, ResumeAttachTo item) {
        // Delegates with an empty payload list so the full bind path below runs.
        convert(viewHolder, item, new ArrayList<>());
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, ResumeAttachTo item, @NonNull List<?> payloads) {
        super.convert(viewHolder, item, payloads);
        // A refresh_payload update only sets the icon's selected state and skips the avatar load
        // and text, so a selection change does not reload images; type -2 rows have no icon and
        // are left unchanged.
        if (!payloads.isEmpty() && payloads.contains("refresh_payload")) {
            if (item.getItemType() == 0) {
                ItemChatSendResumeBinding binding = ItemChatSendResumeBinding.bind(viewHolder.itemView);
                binding.iconView.setSelected(selectedResume != null && TextUtils.equals(selectedResume.getId(), item.getId()));
            } else if (item.getItemType() == -1) {
                ItemChatSendResumeOnlineBinding binding = ItemChatSendResumeOnlineBinding.bind(viewHolder.itemView);
                binding.iconView.setSelected(selectedResume != null && TextUtils.equals(selectedResume.getId(), item.getId()));
            }
            return;
        }

        if (item.getItemType() == 0) {
            ItemChatSendResumeBinding binding = ItemChatSendResumeBinding.bind(viewHolder.itemView);
            binding.iconView.setSelected(selectedResume != null && TextUtils.equals(selectedResume.getId(), item.getId()));

            Glide.with(binding.avatarView.getContext()).load(item.getImg()).centerInside().into(binding.avatarView);
            binding.nameText.setText(item.buildShowName());
            binding.timeText.setText(item.getContent());
        } else if (item.getItemType() == -1) {
            ItemChatSendResumeOnlineBinding binding = ItemChatSendResumeOnlineBinding.bind(viewHolder.itemView);
            binding.iconView.setSelected(selectedResume != null && TextUtils.equals(selectedResume.getId(), item.getId()));
            Glide.with(binding.avatarView.getContext()).load(item.getImg()).centerInside().into(binding.avatarView);
            binding.jobText.setText(item.buildShowName());
        } else if (item.getItemType() == -2) {
            viewHolder.setText(R.id.tv_tip, item.getTitle());
        }

    }

    public ResumeAttachTo getSelectedResume() {
        return selectedResume;
    }

    public void setSelectedResume(ResumeAttachTo selectedResume) {
        // The old index must be found before the field is replaced, because afterwards the
        // previous item is no longer known. Example: if A at index 2 was selected and B is chosen,
        // index 2 is notified with refresh_payload so A's icon is unset. If the old item is no
        // longer in the data, indexOf gives -1 and nothing is notified.
        int oldIndex;
        if (this.selectedResume != null) {
            oldIndex = getData().indexOf(this.selectedResume);
        } else {
            oldIndex = -1;
        }

        this.selectedResume = selectedResume;

        if (oldIndex >= 0) {
            notifyItemChanged(oldIndex, "refresh_payload");
        }
    }

}
