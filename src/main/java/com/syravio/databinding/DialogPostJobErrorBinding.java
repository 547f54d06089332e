/*
 * Binds a ConstraintLayout-rooted dialog layout to two ImageViews and four TextViews looked up by
 * ID. bind checks the children in a fixed order and records each ID before its lookup. It jumps
 * out of the labeled block at the first miss, so the thrown NullPointerException names that ID.
 * When all six are found it builds the binding, whose public fields and getRoot give the caller
 * direct access to those views.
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

public final class DialogPostJobErrorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    public DialogPostJobErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstIcon,
                                     @NonNull ImageView secondIcon, @NonNull TextView firstText,
                                     @NonNull TextView secondText, @NonNull TextView thirdText,
                                     @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPostJobErrorBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so it names the missing view once break leaves the block.
        int id;
        missingId: {
            // The icons map to iv_close then iv_icon, and the four texts to tv_buy, tv_chat,
            // tv_tips and tv_title, in the order they are checked.
            id = R.id.iv_close;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // Only built when none of the six lookups returned null; the cast of rootView to
            // ConstraintLayout happens here, after the lookups.
            return new DialogPostJobErrorBinding((ConstraintLayout) rootView, firstIcon, secondIcon,
                    firstText, secondText, thirdText, fourthText);
        }
        // E.g. a missing tv_tips after tv_buy and tv_chat were found leaves id at R.id.tv_tips,
        // whose resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
