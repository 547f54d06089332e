/*
 * Shows the account list in a RecyclerView and appends one extra "add" row while fewer than five
 * accounts are present. getItemCount and getItemViewType together decide whether that trailing row
 * exists. onCreateViewHolder inflates the binding that matches each view type, and the payload
 * variant of onBindViewHolder sends each holder to the add binder or the account binder by its
 * class. Clicks go to an optional AccountManagerListener, and every callback is skipped while no
 * listener is set.
 */
package com.syravio.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemAccountManagerAddBinding;
import com.syravio.databinding.ItemAccountManagerBinding;
import com.syravio.module.user.UserTo;

import java.util.List;

import app.common.SessionHelper;
import app.punch.UserSession;

public class AccountManagerAdapter extends BaseRecyclerViewAdapter<UserTo, RecyclerView.ViewHolder>  {

    public AccountManagerListener listener;

    public AccountManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The add row appears only below five entries: with 3 accounts the list shows 4 rows, and
        // with 5 or more it shows exactly the accounts.
        if (super.getItemCount() < 5) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 (the add row) is returned only for the last position, and only when the row count
        // exceeds items.size(), meaning getItemCount added the extra row. For example, 3 items
        // give a count of 4, so position 3 gets type 2.
        if (position == getItemCount() - 1 && items.size() != getItemCount()) {
            return 2;
        } else {
            return 1;
        }
    }

    public void setListener(AccountManagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Routes the plain bind through the payload overload so the holder-type dispatch lives in
        // one place.
        onBindViewHolder(holder,position,null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The value 2 must match what getItemViewType returns for the add row, or the add layout
        // is never inflated.
        if (viewType == 2) {
            ItemAccountManagerAddBinding binding = ItemAccountManagerAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new MyAddViewHolder(binding);
        } else {
            ItemAccountManagerBinding binding = ItemAccountManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new MyViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Dispatching by holder class rather than by position keeps binding consistent with the
        // layout chosen in onCreateViewHolder.
        if (holder instanceof MyAddViewHolder) {
            MyAddViewHolder viewHolder = (MyAddViewHolder) holder;
            bindAddViewHolder(viewHolder, position, payloads);
        } else {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            bindViewHolder(viewHolder,position,payloads);
        }
    }

    public final void bindAddViewHolder(MyAddViewHolder holder, int position, List<Object> payloads) {
        final ItemAccountManagerAddBinding binding = MyAddViewHolder.getBinding(holder);

        // The whole add row is the click target.
        binding.getRoot().setOnClickListener(view -> {
            if (listener != null) listener.onAddClick();
        });
    }

    public final void bindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        final ItemAccountManagerBinding binding = MyViewHolder.getBinding(holder);
        // Only positions before the add row reach this binder, so position stays within items.
        final UserTo to = items.get(position);


        // While the face URL loads, the placeholder is the role icon chosen from the user's sex.
        Glide.with(binding.faceImage)
                .load(to.getFace())
                .placeholder(SessionHelper.getRoleIconRes( to.getSex()))
                .into(binding.faceImage);

        binding.tvPhone.setText(to.getNicname());
        binding.tvRole.setText(to.getMobile());
        // The marker is shown only for the account whose user id equals the current session's user
        // id.
        boolean selected = TextUtils.equals(to.getUser_id(), UserSession.getInstance().getUserId());
        binding.select.setVisibility(selected ? View.VISIBLE : View.GONE);

        // Delete button
        binding.tvName.setOnClickListener(view -> {
            // Calls quickClose on the root layout before reporting the delete, passing the
            // position captured at bind time.
            binding.getRoot().quickClose();
            if (listener != null) listener.onItemDelete(position, to);
        });

        // Item click
        binding.contentLayout.setOnClickListener(view -> {
            if (listener != null) listener.onItemClick(position, to);
        });

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemAccountManagerBinding binding;

        public MyViewHolder(ItemAccountManagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ItemAccountManagerBinding getBinding(MyViewHolder holder) {
            return holder.binding;
        }
    }

    public static class MyAddViewHolder extends RecyclerView.ViewHolder {
        public ItemAccountManagerAddBinding binding;

        public MyAddViewHolder(ItemAccountManagerAddBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ItemAccountManagerAddBinding getBinding(MyAddViewHolder holder) {
            return holder.binding;
        }
    }


    /**
     * Callbacks for deleting an account row, opening one and tapping the add row.
     */
    public interface AccountManagerListener {

        void onItemDelete(int position,UserTo to);

        void onItemClick(int position,UserTo to);

        void onAddClick();
    }
}
