/*
 * Binds a dialog layout rooted in a LinearLayoutCompat to a NumberProgressBar from
 * com.syravio.widget and a TextView. bind finds npb and then tv_title and builds the binding when
 * both exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * ID that returned null.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.NumberProgressBar;

public final class DialogProgressBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final NumberProgressBar progressBar;

    @NonNull
    public final TextView percentText;

    public DialogProgressBinding(@NonNull LinearLayoutCompat rootView,
                                 @NonNull NumberProgressBar progressBar, @NonNull TextView percentText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        // Set before each of the two lookups so the error path can name the one that failed.
        int id;
        missingId: {
            id = R.id.npb;
            NumberProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // percentText is taken from tv_title.
            id = R.id.tv_title;
            TextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            return new DialogProgressBinding((LinearLayoutCompat) rootView, progressBar, percentText);
        }
        // If npb is missing, tv_title is never looked up and the message names npb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
