/*
 * Binds a ConstraintLayout-rooted dialog layout to one ImageView and three TextViews. bind
 * resolves iv_tips, tv_close, tv_confirm and tv_title in that order, storing each ID before its
 * lookup. The first null result exits the labeled block and is reported by resource name in a
 * NullPointerException, while a complete set goes to the constructor.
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

public final class DialogPostStopBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public DialogPostStopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                                 @NonNull TextView firstText, @NonNull TextView secondText,
                                 @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPostStopBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, which the error path turns into a name.
        int id;
        missingId: {
            id = R.id.iv_tips;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // firstText is tv_close, secondText tv_confirm and thirdText tv_title.
            id = R.id.tv_close;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Built only when all four lookups found a view; the root cast to ConstraintLayout
            // comes last.
            return new DialogPostStopBinding((ConstraintLayout) rootView, imageView, firstText,
                    secondText, thirdText);
        }
        // If only tv_title is absent, three lookups pass, the fourth breaks, and the message names
        // tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
