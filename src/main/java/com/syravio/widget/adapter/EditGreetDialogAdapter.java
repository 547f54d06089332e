/*
 * Lists greeting messages in a dialog, one GreetTo per row showing its content, and passes a
 * tapped greeting with its position to GreetSelectListener. Taps first go through
 * ClickThrottle.isRepeatClick, and when it returns true the tap is dropped before the listener is
 * reached. With no listener set, taps are ignored.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemEditGreetBinding;
import com.syravio.module.ronyun.GreetTo;

import app.common.ClickThrottle;

@Deprecated
public class EditGreetDialogAdapter extends BaseRecyclerViewAdapter<GreetTo, RecyclerView.ViewHolder> {

    public GreetSelectListener listener;

    public EditGreetDialogAdapter(Context context) {
        super(context);
    }

    // region 事件处理

    public final void onGreetClick(int position, GreetTo item, View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        if (listener != null) {
            listener.onGreetSelected(position, item);
        }
    }

    // endregion

    public void setListener(GreetSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        GreetTo item = items.get(position);

        ItemEditGreetBinding binding = holder.binding;

        binding.greetText.setText(item.getContent());

        // The lambda captures the position and item of this bind; rebinding a reused holder
        // replaces it, so taps always report the row's current data.
        binding.getRoot().setOnClickListener(view -> {
            onGreetClick(position, item, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEditGreetBinding binding = ItemEditGreetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemEditGreetBinding binding;

        public MyViewHolder(ItemEditGreetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the hosting dialog to receive the chosen greeting and its row index.
     */
    public interface GreetSelectListener {
        void onGreetSelected(int position, GreetTo item);
    }

}
