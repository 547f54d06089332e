/*
 * Binds the views of one row layout to typed fields. bind looks up six children of a
 * ConstraintLayout root by resource id, in a fixed order, and passes them with the root to the
 * constructor only when every lookup succeeds. The first lookup that returns null stops the chain,
 * and the id of that lookup becomes the resource name in the exception message. getRoot hands back
 * the root stored at construction, so a caller attaches or reuses the row through that view.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

/** Вид строки для экрана деталей резюме — опыт работы. */
public final class ItemMyResumeDetailWorkBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View line;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView logoView;

    /**
     * Stores the views as given; bind is the shown caller, and it passes only non-null results.
     */
    public ItemMyResumeDetailWorkBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
            @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView dateText, @NonNull ImageView logoView) {
        this.rootView = rootView;
        this.line = line;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.logoView = logoView;
    }

    /**
     * Precondition: view must be a ConstraintLayout holding children with all six ids, or this
     * throws. It never returns null.
     */
    public static ItemMyResumeDetailWorkBinding bind(@NonNull View view) {
        // id is reused for every step, so whichever lookup fails, it still names that view when
        // control falls through to the throw.
        int id = R.id.line;
        View line = ViewBindings.findChildViewById(view, id);

        if (line != null) {
            id = R.id.tv_delete_work;
            ImageView iconView = ViewBindings.findChildViewById(view, id);

            if (iconView != null) {
                id = R.id.tv_description;
                TextView titleText = ViewBindings.findChildViewById(view, id);

                if (titleText != null) {
                    id = R.id.tv_name;
                    TextView subtitleText = ViewBindings.findChildViewById(view, id);

                    if (subtitleText != null) {
                        id = R.id.tv_time;
                        TextView dateText = ViewBindings.findChildViewById(view, id);

                        if (dateText != null) {
                            id = R.id.tv_top_work;
                            ImageView logoView = ViewBindings.findChildViewById(view, id);

                            if (logoView != null) {
                                // The cast throws ClassCastException if the root is not a
                                // ConstraintLayout, even when all six children were found.
                                return new ItemMyResumeDetailWorkBinding((ConstraintLayout) view, line, iconView,
                                        titleText, subtitleText, dateText, logoView);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed. If line and iconView exist but titleText does
        // not, it is R.id.tv_description and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
