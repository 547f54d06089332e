/*
 * Binds complaint options to rows, showing each option's text and marking the row selected when
 * the entity is checked.
 */
package com.syravio.home.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.user.ComplainEntity;

public class ComplainAdapter  extends BaseQuickAdapter<ComplainEntity, BaseViewHolder> {


    public ComplainAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, ComplainEntity complainEntity) {
        // The layout given to the constructor must contain content_text. Its selected state lets
        // the row's drawables show the checked look.
        holder.setText(R.id.content_text,complainEntity.getContent());
        TextView textView = holder.getView(R.id.content_text);
        textView.setSelected(complainEntity.isIscheck());
    }
}
