/*
 * Binds a RelativeLayout row holding an ImageView with id iv_tag and a TextView with id tv_name.
 * inflate builds it without attaching and adds it to the parent only when asked. It then delegates
 * to bind, which fails with a NullPointerException naming the missing id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemPostSearchBusinessTwoBinding implements ViewBinding {
    public final ImageView iconImage;
    public final TextView nameText;
    public final RelativeLayout rootLayout;

    public ItemPostSearchBusinessTwoBinding(RelativeLayout rootLayout, ImageView iconImage, TextView nameText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ItemPostSearchBusinessTwoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the row itself. The addView below attaches
        // it when requested, and throws if the parent is null.
        View root = inflater.inflate(R.layout.item_post_search_business_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPostSearchBusinessTwoBinding bind(View root) {
        // If iv_tag is missing, the error names iv_tag; if only tv_name is missing, id was moved
        // to tv_name first. The root is cast to RelativeLayout only after both are found.
        int id = R.id.iv_tag;
        ImageView iconImage = ViewBindings.findChildViewById(root, R.id.iv_tag);
        if (iconImage != null) {
            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(root, R.id.tv_name);
            if (nameText != null) {
                return new ItemPostSearchBusinessTwoBinding((RelativeLayout) root, iconImage, nameText);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
