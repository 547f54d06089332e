/*
 * Binds a row made of three included sub-layouts. bind finds the common_button, common_comment and
 * common_content children of a ConstraintLayout root and hands each one to the bind method of its
 * own binding class. The resulting nested bindings, not raw views, fill the final fields, so
 * callers reach the inner views through buttonBar, commentBar and contentBar.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/** Вид строки с кнопками, комментарием и содержимым записи. */
public final class ItemPersonaldetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DynamicCommonButtonBinding buttonBar;
    @NonNull
    public final DynamicCommonCommentBinding commentBar;
    @NonNull
    public final DynamicCommonContentBinding contentBar;

    public static ItemPersonaldetailBinding bind(@NonNull View view) {
        int id = R.id.common_button;
        View buttonBar = ViewBindings.findChildViewById(view, id);

        if (buttonBar != null) {
            // The nested bind runs as soon as its child is found, before the next lookup; anything
            // it throws propagates from here and skips the message built below.
            DynamicCommonButtonBinding buttonBarBind = DynamicCommonButtonBinding.bind(buttonBar);
            id = R.id.common_comment;
            View commentBar = ViewBindings.findChildViewById(view, id);

            if (commentBar != null) {
                DynamicCommonCommentBinding commentBarBind = DynamicCommonCommentBinding.bind(commentBar);
                id = R.id.common_content;
                View contentBar = ViewBindings.findChildViewById(view, id);

                if (contentBar != null) {
                    return new ItemPersonaldetailBinding(
                            (ConstraintLayout) view,
                            buttonBarBind,
                            commentBarBind,
                            DynamicCommonContentBinding.bind(contentBar)
                    );
                }
            }
        }

        // id only ever holds top-level ids, so the message names common_button, common_comment or
        // common_content, whichever lookup returned null first.
        String res = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(res));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public ItemPersonaldetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DynamicCommonButtonBinding buttonBar,
            @NonNull DynamicCommonCommentBinding commentBar,
            @NonNull DynamicCommonContentBinding contentBar
    ) {
        this.rootView = rootView;
        this.buttonBar = buttonBar;
        this.commentBar = commentBar;
        this.contentBar = contentBar;
    }
}
