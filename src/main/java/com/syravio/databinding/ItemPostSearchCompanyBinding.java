/*
 * Binds a LinearLayoutCompat row with a divider view and an AppCompatTextView with id tv_tip,
 * using the root as both rootLayout and contentLayout. bind looks up divider first and tv_tip
 * second. It throws a NullPointerException naming whichever is missing.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemPostSearchCompanyBinding implements ViewBinding {
    public final LinearLayoutCompat contentLayout;
    public final View dividerView;
    public final AppCompatTextView nameText;
    public final LinearLayoutCompat rootLayout;

    public ItemPostSearchCompanyBinding(LinearLayoutCompat rootLayout, View dividerView,
            LinearLayoutCompat contentLayout, AppCompatTextView nameText) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    public static ItemPostSearchCompanyBinding bind(View root) {
        int id = R.id.divider;
        View dividerView = ViewBindings.findChildViewById(root, R.id.divider);
        if (dividerView != null) {
            // The cast happens after divider is found but before tv_tip is looked up, so a wrong
            // root type throws ClassCastException ahead of any tv_tip check.
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) root;
            AppCompatTextView nameText = ViewBindings.findChildViewById(root, R.id.tv_tip);
            if (nameText != null) {
                return new ItemPostSearchCompanyBinding(contentLayout, dividerView, contentLayout, nameText);
            }
            // id is updated after the failed tv_tip lookup instead of before it, which still
            // leaves it naming tv_tip when the throw runs. If divider was the one missing, id
            // still names divider.
            id = R.id.tv_tip;
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
