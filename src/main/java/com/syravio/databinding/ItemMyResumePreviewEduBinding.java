/*
 * Binds a preview row for education: bind checks six children of a ConstraintLayout root, four
 * plain Views and two TextViews, by resource id in a fixed order. Each lookup is guarded by the
 * one before, so control reaches the constructor only after six non-null results. Any null falls
 * through to a NullPointerException whose message names the failed id's resource, and getRoot
 * returns the root passed in.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/** Вид строки блока «Образование» в предпросмотре резюме. */
public final class ItemMyResumePreviewEduBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View schoolDivider;
    @NonNull
    public final View majorDivider;
    @NonNull
    public final View degreeDivider;
    @NonNull
    public final TextView schoolText;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final View bottomDivider;

    public ItemMyResumePreviewEduBinding(@NonNull ConstraintLayout rootView, @NonNull View schoolDivider,
            @NonNull View majorDivider, @NonNull View degreeDivider, @NonNull TextView schoolText,
            @NonNull TextView periodText, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.schoolDivider = schoolDivider;
        this.majorDivider = majorDivider;
        this.degreeDivider = degreeDivider;
        this.schoolText = schoolText;
        this.periodText = periodText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Never returns null; it either returns a binding with every field set or throws.
     */
    public static ItemMyResumePreviewEduBinding bind(@NonNull View view) {
        // Each id is tied to its field only by this code: line_button to schoolDivider, line_only
        // to majorDivider, line_top to degreeDivider and view_point to bottomDivider.
        int id = R.id.line_button;
        View schoolDivider = ViewBindings.findChildViewById(view, id);

        if (schoolDivider != null) {
            id = R.id.line_only;
            View majorDivider = ViewBindings.findChildViewById(view, id);

            if (majorDivider != null) {
                id = R.id.line_top;
                View degreeDivider = ViewBindings.findChildViewById(view, id);

                if (degreeDivider != null) {
                    id = R.id.tv_name;
                    TextView schoolText = ViewBindings.findChildViewById(view, id);

                    if (schoolText != null) {
                        id = R.id.tv_time;
                        TextView periodText = ViewBindings.findChildViewById(view, id);

                        if (periodText != null) {
                            id = R.id.view_point;
                            View bottomDivider = ViewBindings.findChildViewById(view, id);

                            if (bottomDivider != null) {
                                // The cast comes after all lookups, so a non-ConstraintLayout root
                                // with every child present still fails, with ClassCastException
                                // rather than the NullPointerException below.
                                return new ItemMyResumePreviewEduBinding((ConstraintLayout) view, schoolDivider,
                                        majorDivider, degreeDivider, schoolText, periodText, bottomDivider);
                            }
                        }
                    }
                }
            }
        }
        // If schoolDivider and majorDivider exist but degreeDivider does not, id is R.id.line_top
        // here.
        String resourceName = view.getResources().getResourceName(id);
        // Worked example: with schoolDivider missing, id still holds R.id.line_button, so that
        // resource's name is appended to "Missing required view with ID: ".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
