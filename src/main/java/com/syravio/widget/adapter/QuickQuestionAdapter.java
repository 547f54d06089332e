/*
 * Fills each item_quick_question row from a QuickQuestionTo by putting its getWenti value into the
 * R.id.wenti text view; BaseQuickAdapter inflates the layout and calls convert once per bound row.
 */
package com.syravio.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.ronyun.QuickQuestionTo;

public class QuickQuestionAdapter extends BaseQuickAdapter<QuickQuestionTo, BaseViewHolder> {

    public QuickQuestionAdapter() {
        super(R.layout.item_quick_question);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, QuickQuestionTo item) {
        baseViewHolder.setText(R.id.wenti, item.getWenti());
    }

}
