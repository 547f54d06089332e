/*
 * Binds a dialog layout whose root is a LinearLayoutCompat and exposes two AppCompatTextView
 * children found by ID. bind looks up tv_group for firstText and then tv_push for secondText, and
 * builds the binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first ID that was not found.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogPostDetailPushBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public DialogPostDetailPushBinding(@NonNull LinearLayoutCompat rootView,
                                       @NonNull AppCompatTextView firstText,
                                       @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPostDetailPushBinding bind(@NonNull View rootView) {
        // Always holds the ID of the latest lookup, which is the missing one when the block is
        // left by break.
        int id;
        missingId: {
            id = R.id.tv_group;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tv_push;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new DialogPostDetailPushBinding((LinearLayoutCompat) rootView, firstText,
                    secondText);
        }
        // If tv_group is found but tv_push is not, the message carries the resource name of
        // tv_push.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
