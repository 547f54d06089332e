/*
 * Binds a dialog layout rooted in a ConstraintLayout to two AppCompatImageViews and two
 * AppCompatTextViews. bind looks up iv_bg, iv_close, tv_content and tv_look one by one and stops
 * at the first that is not found, throwing a NullPointerException named after that ID. With all
 * four present it builds the binding, and getRoot returns the root view it was built on.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogPrivacyVersionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstImageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public DialogPrivacyVersionBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView firstImageView,
                                       @NonNull AppCompatImageView secondImageView,
                                       @NonNull AppCompatTextView firstText,
                                       @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyVersionBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so it names the missing child after a break.
        int id;
        missingId: {
            // The image fields map to iv_bg then iv_close, and the text fields to tv_content then
            // tv_look.
            id = R.id.iv_bg;
            AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tv_look;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Reached only with all four views found; the root must be a ConstraintLayout for the
            // cast to succeed.
            return new DialogPrivacyVersionBinding((ConstraintLayout) rootView, firstImageView,
                    secondImageView, firstText, secondText);
        }
        // E.g. a layout lacking iv_bg fails on the first lookup, so the message names iv_bg and no
        // later ID is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
