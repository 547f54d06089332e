/*
 * Binds a preview row for work history: bind resolves seven children of a ConstraintLayout root,
 * four Views and three TextViews, in a fixed order of resource ids. It calls the constructor only
 * when all seven are found. The root itself is not looked up but cast, and getRoot returns it. A
 * missing child ends the chain at once, later ids are never searched, and the exception names the
 * first id that failed.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/** Вид строки блока «Опыт работы» в предпросмотре резюме. */
public final class ItemMyResumePreviewWorkBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView companyText;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final View footerDivider;

    /**
     * Takes views that are already resolved; bind is the shown caller, and it passes only non-null
     * values.
     */
    public ItemMyResumePreviewWorkBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
            @NonNull View middleDivider, @NonNull View bottomDivider, @NonNull TextView companyText,
            @NonNull TextView positionText, @NonNull TextView periodText, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.companyText = companyText;
        this.positionText = positionText;
        this.periodText = periodText;
        this.footerDivider = footerDivider;
    }

    public static ItemMyResumePreviewWorkBinding bind(@NonNull View view) {
        // Shares the ids line_button, line_only, line_top and view_point with the education
        // preview binding, mapped here to topDivider, middleDivider, bottomDivider and
        // footerDivider.
        int id = R.id.line_button;
        View topDivider = ViewBindings.findChildViewById(view, id);

        if (topDivider != null) {
            id = R.id.line_only;
            View middleDivider = ViewBindings.findChildViewById(view, id);

            if (middleDivider != null) {
                id = R.id.line_top;
                View bottomDivider = ViewBindings.findChildViewById(view, id);

                if (bottomDivider != null) {
                    id = R.id.tv_name;
                    TextView companyText = ViewBindings.findChildViewById(view, id);

                    if (companyText != null) {
                        // positionText and periodText come from tv_reason and tv_tag; tv_time,
                        // which the education row uses for its period, is not looked up here.
                        id = R.id.tv_reason;
                        TextView positionText = ViewBindings.findChildViewById(view, id);

                        if (positionText != null) {
                            id = R.id.tv_tag;
                            TextView periodText = ViewBindings.findChildViewById(view, id);

                            if (periodText != null) {
                                id = R.id.view_point;
                                View footerDivider = ViewBindings.findChildViewById(view, id);

                                if (footerDivider != null) {
                                    // ClassCastException arises here if the root is not a
                                    // ConstraintLayout, after all seven lookups have already
                                    // succeeded.
                                    return new ItemMyResumePreviewWorkBinding((ConstraintLayout) view, topDivider,
                                            middleDivider, bottomDivider, companyText, positionText, periodText,
                                            footerDivider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the failed lookup. With only companyText missing, it is R.id.tv_name. If the id
        // is unknown to these resources, getResourceName throws Resources.NotFoundException
        // instead.
        String resourceName = view.getResources().getResourceName(id);
        // Worked example: with topDivider through positionText found but periodText missing, id is
        // R.id.tv_tag, and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
