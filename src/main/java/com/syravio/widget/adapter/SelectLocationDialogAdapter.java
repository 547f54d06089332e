/*
 * Lists CheckareaTo entries by area name and passes the clicked entry to AreaSelectListener; with
 * no listener set, clicks do nothing.
 */
package com.syravio.widget.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.post.CheckareaTo;

public class SelectLocationDialogAdapter extends BaseQuickAdapter<CheckareaTo, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

    public AreaSelectListener listener;

    public SelectLocationDialogAdapter() {
        super(R.layout.item_select_location_dialog);
    }

    @Override
    public void convert(@NonNull com.chad.library.adapter.base.viewholder.BaseViewHolder holder, CheckareaTo checkareaTo) {
        TextView tv = holder.getView(R.id.labelTextView);
        tv.setText(checkareaTo.getArea());
        // The entry is also stored as the label's tag, so the view carries the object it shows.
        tv.setTag(checkareaTo);
        // The click closes over the entry bound here, not over a position.
        tv.setOnClickListener(v -> onAreaClick(checkareaTo, v));
    }

    public final void onAreaClick(CheckareaTo item, View view) {
        if (null == listener) {
            return;
        }
        listener.onAreaSelected(item);
    }

    public void setAreaSelectListener(AreaSelectListener listener) {
        this.listener = listener;
    }

    public interface AreaSelectListener {
        void onAreaSelected(CheckareaTo item);
    }
}
