/*
 * Binds one row layout: inflate builds item_my_resume_optimize, and bind looks up four TextView
 * children of its ConstraintLayout root by id, in order, storing them in final fields. Both paths
 * end in bind, so inflated views and existing views get the same missing-view check. A missing
 * child raises NullPointerException naming the id that failed.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/** Вид строки оптимизации резюме. */
public final class ItemMyResumeOptimizeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView countText;

    public ItemMyResumeOptimizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView contentText, @NonNull TextView tipText, @NonNull TextView countText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.tipText = tipText;
        this.countText = countText;
    }

    public static ItemMyResumeOptimizeBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and id is overwritten before each one, so after a failure
        // it holds exactly the id that returned null. For example, it is R.id.tv_title when the
        // first two were found.
        int id = R.id.tv_opt;
        TextView titleText = ViewBindings.findChildViewById(view, id);

        if (titleText != null) {
            id = R.id.tv_score;
            TextView contentText = ViewBindings.findChildViewById(view, id);

            if (contentText != null) {
                id = R.id.tv_title;
                TextView tipText = ViewBindings.findChildViewById(view, id);

                if (tipText != null) {
                    id = R.id.tv_tv_content;
                    TextView countText = ViewBindings.findChildViewById(view, id);

                    if (countText != null) {
                        return new ItemMyResumeOptimizeBinding((ConstraintLayout) view, titleText, contentText, tipText,
                                countText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemMyResumeOptimizeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {

        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than parent, which bind needs for its cast; attaching is then done by hand below.
        final View root = inflater.inflate(R.layout.item_my_resume_optimize, parent, false);

        if (attachToParent) {
            // With attachToParent true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
