/*
 * Binds a dialog layout rooted in a ConstraintLayout, exposing one RecyclerView and five
 * TextViews. bind resolves six child IDs one after another. The first null result leaves the
 * labeled block and turns into a NullPointerException naming that ID; only a full set of six
 * reaches the constructor. After binding, the instance only hands out the stored views, with
 * getRoot returning the root that was passed in.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogPostJobDepartmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    public DialogPostJobDepartmentBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull RecyclerView recyclerView, @NonNull TextView firstLabel,
                                          @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
                                          @NonNull TextView fourthLabel, @NonNull TextView fifthLabel) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPostJobDepartmentBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path knows which view was absent.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The labels follow the ID order: firstLabel is tv_add, secondLabel tv_cancel,
            // thirdLabel tv_confirm, fourthLabel tv_manage and fifthLabel tv_title.
            id = R.id.tv_add;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.tv_manage;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view; the root cast then requires the
            // passed view to be a ConstraintLayout.
            return new DialogPostJobDepartmentBinding((ConstraintLayout) rootView, recyclerView,
                    firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel);
        }
        // For example, a layout lacking tv_manage passes the first four lookups, breaks with id
        // set to R.id.tv_manage, and reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
