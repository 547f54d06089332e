/*
 * Binds a post row built from four included sub-layouts: bind finds the common_button,
 * common_comment, common_content and common_header children of a ConstraintLayout root, in that
 * order. Each found child is passed straight to its own binding class's bind, and the four nested
 * bindings fill the final fields that callers use to reach the inner views. The first child not
 * found ends the chain with a NullPointerException naming its id, and getRoot returns the root
 * cast from the argument.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/** Вид строки записи. */
public final class ItemPostBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DynamicCommonButtonBinding buttonBar;
    @NonNull
    public final DynamicCommonCommentBinding commentBar;
    @NonNull
    public final DynamicCommonContentBinding contentBar;
    @NonNull
    public final DynamicCommonHeaderBinding headerBar;

    public static ItemPostBinding bind(@NonNull View view) {
        int id = R.id.common_button;
        View buttonBar = ViewBindings.findChildViewById(view, id);

        if (buttonBar != null) {
            // Binding here, before common_comment is looked up, means an exception from the nested
            // bind propagates at once and no later child is searched.
            DynamicCommonButtonBinding buttonBarBind = DynamicCommonButtonBinding.bind(buttonBar);
            id = R.id.common_comment;
            View commentBar = ViewBindings.findChildViewById(view, id);

            if (commentBar != null) {
                DynamicCommonCommentBinding commentBarBind = DynamicCommonCommentBinding.bind(commentBar);
                id = R.id.common_content;
                View contentBar = ViewBindings.findChildViewById(view, id);

                if (contentBar != null) {
                    DynamicCommonContentBinding contentBarBind = DynamicCommonContentBinding.bind(contentBar);
                    // common_header is the only child beyond the three the personal-detail row
                    // binding also uses; it is bound last, inside the constructor call.
                    id = R.id.common_header;
                    View headerBar = ViewBindings.findChildViewById(view, id);

                    if (headerBar != null) {
                        return new ItemPostBinding(
                                (ConstraintLayout) view,
                                buttonBarBind,
                                commentBarBind,
                                contentBarBind,
                                DynamicCommonHeaderBinding.bind(headerBar)
                        );
                    }
                }
            }
        }

        // Reached only for a bar missing at this level. If only headerBar is missing, id is
        // R.id.common_header.
        String res = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(res));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Stores the nested bindings as given; bind is the shown caller, and it never passes null.
     */
    public ItemPostBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DynamicCommonButtonBinding buttonBar,
            @NonNull DynamicCommonCommentBinding commentBar,
            @NonNull DynamicCommonContentBinding contentBar,
            @NonNull DynamicCommonHeaderBinding headerBar
    ) {
        this.rootView = rootView;
        this.buttonBar = buttonBar;
        this.commentBar = commentBar;
        this.contentBar = contentBar;
        this.headerBar = headerBar;
    }
}
