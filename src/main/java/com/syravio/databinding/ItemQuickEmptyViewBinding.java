/*
 * Binds an empty-state row: a ConstraintLayout root holding a TextView with id tv_tips. inflate
 * creates the row, attaches it to the parent only when asked, and then calls bind to find the text
 * view.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemQuickEmptyViewBinding implements ViewBinding {
    public final TextView emptyText;
    public final ConstraintLayout rootLayout;

    public ItemQuickEmptyViewBinding(ConstraintLayout rootLayout, TextView emptyText) {
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ItemQuickEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so inflate returns the row rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_quick_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemQuickEmptyViewBinding bind(View view) {
        // A missing tv_tips throws a NullPointerException naming that id. The root is cast to
        // ConstraintLayout only after the lookup succeeds.
        TextView emptyText = ViewBindings.findChildViewById(view, R.id.tv_tips);
        if (emptyText == null) {
            String missingId = view.getResources().getResourceName(R.id.tv_tips);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemQuickEmptyViewBinding((ConstraintLayout) view, emptyText);
    }
}
