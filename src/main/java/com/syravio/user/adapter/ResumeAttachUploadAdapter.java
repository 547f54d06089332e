/*
 * Binds a list of resume attachment rows in two layouts chosen by item type. Type 0 shows an
 * uploaded file with its name and an icon picked from its file type. Type -1 shows a one-click
 * generation entry whose title, text and image come from the separately set resumeAttach, not from
 * the row item. setResumeAttach must be called before a type -1 row is bound, or that row keeps
 * its layout defaults.
 */
package com.syravio.user.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemResumeAttachOneClickGenerationBinding;
import com.syravio.databinding.ItemResumeAttachUploadBinding;
import com.syravio.module.user.ResumeAttachTo;
import com.syravio.module.user.ResumeAttachUploadTo;

public class ResumeAttachUploadAdapter extends BaseMultiItemQuickAdapter<ResumeAttachUploadTo, BaseViewHolder> {

    /**
     * Shared data source for every type -1 row; while it is null those rows are not filled in.
     */
    public ResumeAttachTo resumeAttach;

    public ResumeAttachUploadAdapter(){
        addItemType(0, R.layout.item_resume_attach_upload);
        addItemType(-1, R.layout.item_resume_attach_one_click_generation);
    }

    public void setResumeAttach(ResumeAttachTo item) {
        this.resumeAttach = item;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ResumeAttachUploadTo resumeAttachUploadTo) {
        if (resumeAttachUploadTo.getItemType() == 0) {
            ItemResumeAttachUploadBinding viewBinding = ItemResumeAttachUploadBinding.bind(baseViewHolder.itemView);

            viewBinding.title.setText(resumeAttachUploadTo.getName());
            // The subtitle shows only for file type 1 and is hidden for every other type.
            viewBinding.subtitle.setVisibility(resumeAttachUploadTo.getFileType() == 1 ? View.VISIBLE : View.GONE);
            viewBinding.action.setImageResource(getFileIconRes(resumeAttachUploadTo.getFileType()));
        }else if (resumeAttachUploadTo.getItemType() == -1 && resumeAttach != null) {
            ItemResumeAttachOneClickGenerationBinding viewBinding = ItemResumeAttachOneClickGenerationBinding.bind(baseViewHolder.itemView);
            viewBinding.title.setText(resumeAttach.buildShowName());
            viewBinding.subtitle.setText(resumeAttach.getContent());
            ((RequestBuilder) Glide.with(viewBinding.action.getContext())
                    .load(resumeAttach.getImg())
                    .centerInside())
                    .into(viewBinding.action);
        }
    }

    /**
     * Maps a file type code to its icon. Codes 1, 2 and 3 each get their own icon, and any other
     * value, such as 0 or 4, falls back to the type 1 icon.
     */
    public final int getFileIconRes(int type){
        switch (type){
            case 1:
                return R.mipmap.ic_attach_type_1;
            case 2:
                return R.mipmap.ic_attach_type_2;
            case 3:
                return R.mipmap.ic_attach_type_3;
            default:
                return R.mipmap.ic_attach_type_1;
        }
    }

}
