/*
 * Gives typed access to the views of a dialog layout rooted in a ConstraintLayout: one
 * AppCompatEditText, one ImageView and three TextViews. The static bind method finds each child by
 * resource ID in a fixed order. It either passes all of them, with the root, to the constructor,
 * or throws at the first one that is missing. getRoot returns the same root the lookups searched.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogPostChatBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView actionText;

    public DialogPostChatBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatEditText editText,
                                 @NonNull ImageView imageView,
                                 @NonNull TextView titleText,
                                 @NonNull TextView contentText,
                                 @NonNull TextView actionText) {
        this.rootView = rootView;
        this.editText = editText;
        this.imageView = imageView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPostChatBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so after a break it still holds the ID whose view was
        // not found.
        int id;
        missingId: {
            id = R.id.et_content;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The three TextView fields come from tv_company_name, tv_confirm and tv_title in that
            // order, so code reading them must go by these IDs rather than by the field names.
            id = R.id.tv_company_name;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // The cast runs only once all five children are found; a root of another type fails
            // here with ClassCastException.
            return new DialogPostChatBinding((ConstraintLayout) rootView, editText, imageView,
                    titleText, contentText, actionText);
        }
        // Example: if et_content and iv_close are found but tv_company_name is not, id still holds
        // R.id.tv_company_name and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
