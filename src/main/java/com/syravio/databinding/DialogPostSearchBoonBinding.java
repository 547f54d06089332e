/*
 * Binds a dialog layout whose root is a LinearLayoutCompat to four RecyclerViews and four
 * TextViews. bind runs eight ID lookups in a fixed order, all four lists first and then the four
 * labels, leaving the labeled block at the first one that finds nothing. A miss becomes a
 * NullPointerException whose message carries the resource name of that ID. A full set of eight
 * goes to the constructor, which stores each view in a public final field.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogPostSearchBoonBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    @NonNull
    public final RecyclerView fourthRecyclerView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    /**
     * Takes the views in the same order bind finds them, so a caller building the binding by hand
     * must keep that order.
     */
    public DialogPostSearchBoonBinding(@NonNull LinearLayoutCompat rootView,
                                       @NonNull RecyclerView firstRecyclerView,
                                       @NonNull RecyclerView secondRecyclerView,
                                       @NonNull RecyclerView thirdRecyclerView,
                                       @NonNull RecyclerView fourthRecyclerView, @NonNull TextView firstLabel,
                                       @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel) {
        this.rootView = rootView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPostSearchBoonBinding bind(@NonNull View rootView) {
        // Each step writes the ID it is about to look up, so the error path after the block can
        // report the exact missing one.
        int id;
        missingId: {
            // The lists are taken as recycler_view_boon, recycler_view_drive, recycler_view_salary
            // and recycler_view_type, which fill firstRecyclerView through fourthRecyclerView in
            // that order.
            id = R.id.recycler_view_boon;
            RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_drive;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_salary;
            RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (thirdRecyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_type;
            RecyclerView fourthRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fourthRecyclerView == null) {
                break missingId;
            }

            // The labels follow the same scheme: tv_cancel, tv_confirm, tv_drive and tv_type
            // become firstLabel to fourthLabel.
            id = R.id.tv_cancel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.tv_drive;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            // Reached only when all eight views exist; rootView must be a LinearLayoutCompat or
            // the cast throws ClassCastException.
            return new DialogPostSearchBoonBinding((LinearLayoutCompat) rootView, firstRecyclerView,
                    secondRecyclerView, thirdRecyclerView, fourthRecyclerView, firstLabel, secondLabel,
                    thirdLabel, fourthLabel);
        }
        // Example: with all four lists present but no tv_drive, the seventh lookup fails, id is
        // R.id.tv_drive, and that resource name is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
