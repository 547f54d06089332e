/*
 * Wraps an item view and binds nothing. The protected constructor limits creation to subclasses
 * and this package.
 */
package com.syravio.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于RecyclerView，类型未知时处理
 */
public class UnknownViewHolder extends RecyclerView.ViewHolder {
    protected UnknownViewHolder(View itemView) {
        super(itemView);
    }
}
