/*
 * Shows resume attachments in a multi-type list. The constructor registers type 0 for the
 * attachment layout and type -1 for the one-click generation layout. convert binds title, subtitle
 * and image the same way for both, differing only in the binding class.
 */
package com.syravio.user.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemResumeAttachManagerBinding;
import com.syravio.databinding.ItemResumeAttachOneClickGenerationBinding;
import com.syravio.module.user.ResumeAttachTo;

public class ResumeAttachManagerAdapter extends BaseMultiItemQuickAdapter<ResumeAttachTo, BaseViewHolder> {

    public ResumeAttachManagerAdapter() {
        // The values returned by ResumeAttachTo.getItemType need to be one of these registered
        // types; convert binds nothing for any other value.
        addItemType(0, R.layout.item_resume_attach_manager);
        addItemType(-1, R.layout.item_resume_attach_one_click_generation);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ResumeAttachTo item) {
        if (item.getItemType() == 0) {
            ItemResumeAttachManagerBinding binding = ItemResumeAttachManagerBinding.bind(holder.itemView);
            binding.title.setText(item.buildShowName());
            binding.subtitle.setText(item.getContent());
            // centerInside scales the image to fit the action view without cropping.
            Glide.with(binding.action.getContext())
                    .load(item.getImg())
                    .centerInside()
                    .into(binding.action);

        } else if (item.getItemType() == -1) {
            // 一键生成
            ItemResumeAttachOneClickGenerationBinding binding = ItemResumeAttachOneClickGenerationBinding.bind(holder.itemView);
            binding.title.setText(item.buildShowName());
            binding.subtitle.setText(item.getContent());
            Glide.with(binding.action.getContext())
                    .load(item.getImg())
                    .centerInside()
                    .into(binding.action);
        }
    }

}
