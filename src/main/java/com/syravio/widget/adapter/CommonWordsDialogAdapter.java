/*
 * Lists common phrases in a dialog and, when an address is given, appends one extra row after them
 * for an interview address. Every row uses the same layout: thirdText holds the text, firstText is
 * the phrase delete control shown only in edit mode, and secondText is the address delete control
 * shown only when addressActionVisible is true. Taps on a row or its delete control go through the
 * onXxx methods to the optional WordActionListener, and selectedPosition colours one row's text
 * blue.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemCommonWordsDialogBinding;
import com.syravio.module.ronyun.AddMapTo;

public class CommonWordsDialogAdapter extends BaseRecyclerViewAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Toggled by enterEditMode and exitEditMode, which rebind every row because each row's delete
     * control depends on it.
     */
    public boolean editable = false;

    /**
     * -1 means nothing is selected; the address row shares the same position range, so it can be
     * selected too.
     */
    public int selectedPosition = -1;
    public AddMapTo address;
    public boolean addressActionVisible;

    public WordActionListener listener;

    public CommonWordsDialogAdapter(Context context) {
        super(context);
    }

    public CommonWordsDialogAdapter(Context context, AddMapTo address, boolean addressActionVisible) {
        super(context);
        this.address = address;
        this.addressActionVisible = addressActionVisible;
    }

    @Override
    public int getItemCount() {
        // The address adds one row after the phrases. Example: 3 phrases plus an address give a
        // count of 4, and position 3 is the address row.
        if (address == null) {
            return super.getItemCount();
        } else {
            return super.getItemCount() + 1;
        }
    }

    public void enterEditMode() {
        editable = true;
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        editable = false;
        notifyDataSetChanged();
    }

    // region 事件处理

    public final void onAddressItemClick(int position, View view) {
        if (listener != null) {
            listener.onAddressClick(position, address);
        }
    }

    public final void onAddressDeleteClick(int position, View view) {
        if (listener != null) {
            listener.onAddressDelete(position);
        }
    }

    public final void onWordItemClick(int position, String word, View view) {
        if (listener != null) {
            listener.onWordClick(position, word);
        }
    }

    public final void onWordDeleteClick(int position, String word, View view) {
        if (listener != null) {
            listener.onWordDelete(position, word);
        }
    }

    // endregion

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        ItemCommonWordsDialogBinding binding = holder.binding;
        binding.thirdText.setTextColor(ContextCompat.getColor(context, position == selectedPosition ? R.color.text_blue : R.color.text_title));

        // the interview address, if any, is shown as an extra last row
        boolean addressPosition = address != null && position == getItemCount() - 1;

        // The address delete control appears only on the address row, and only when the caller
        // asked for it.
        binding.secondText.setVisibility(addressPosition && addressActionVisible ? View.VISIBLE : View.GONE);

        if (addressPosition) {
            binding.thirdText.setText("面试地址：" + address.getAddress());
            binding.firstText.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(view -> {
                onAddressItemClick(position, view);
            });
            binding.secondText.setOnClickListener(view -> {
                onAddressDeleteClick(position, view);
            });
        } else {
            // Positions before the last one map directly to items, because the address row, when
            // present, always comes after all the phrases.
            String word = items.get(position);
            binding.thirdText.setText(word);
            binding.firstText.setVisibility(editable ? View.VISIBLE : View.GONE);
            // Listeners are set again on each bind because holders are reused; each lambda
            // captures the position and word of this bind.
            binding.getRoot().setOnClickListener(view -> {
                onWordItemClick(position, word, view);
            });
            binding.firstText.setOnClickListener(view -> {
                onWordDeleteClick(position, word, view);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCommonWordsDialogBinding binding = ItemCommonWordsDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public void setListener(WordActionListener listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemCommonWordsDialogBinding binding;

        public MyViewHolder(ItemCommonWordsDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Redraws the previous row, if there was one and it differs, and then the new row, so only
     * those text colours change. Example: moving from 2 to 5 notifies 2 and then 5, while choosing
     * 5 again notifies only 5.
     */
    public void setSelectPosition(int selectedPosition) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        if (oldPosition != -1 && oldPosition != selectedPosition) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(this.selectedPosition);
    }

    /**
     * For the address row, the position passed to these callbacks is its list index, which equals
     * the phrase count.
     */
    public interface WordActionListener {

        void onAddressClick(int position, AddMapTo address);

        void onAddressDelete(int position);

        void onWordClick(int position, String word);

        void onWordDelete(int position, String word);

    }

}
