/*
 * Binds a ConstraintLayout-rooted dialog layout to an ImageView, a LoadingView from
 * com.lxj.xpopup.widget, a RecyclerView and a TextView. bind looks up iv_close, load_view,
 * recycler_view and tv_title in that order. It leaves the labeled block at the first null result
 * to throw a NullPointerException naming that ID. With all four found, it passes them and the root
 * to the constructor.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.widget.LoadingView;
import com.syravio.R;

public final class DialogQuickQuestionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public DialogQuickQuestionBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView imageView, @NonNull LoadingView loadingView,
                                      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuickQuestionBinding bind(@NonNull View rootView) {
        // Assigned just ahead of each lookup, so it identifies the missing view when a check
        // breaks.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The result is assigned to a LoadingView variable, so a view under load_view of
            // another type throws ClassCastException here rather than breaking.
            id = R.id.load_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all four children exist; the cast requires rootView to be a
            // ConstraintLayout.
            return new DialogQuickQuestionBinding((ConstraintLayout) rootView, imageView, loadingView,
                    recyclerView, titleText);
        }
        // E.g. with iv_close and load_view present but recycler_view absent, id is
        // R.id.recycler_view and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
