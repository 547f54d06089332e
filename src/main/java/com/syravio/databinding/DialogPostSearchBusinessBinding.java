/*
 * Binds a ConstraintLayout-rooted dialog layout to a search EditText, two RecyclerViews and one
 * TextView. bind finds et_search, recycler_view_one, recycler_view_two and tv_cancel in turn. A
 * null result breaks out of the labeled block and a NullPointerException naming that ID is thrown.
 * Only when all four views are found does it build the binding, whose fields keep them for the
 * caller.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogPostSearchBusinessBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final TextView titleText;

    public DialogPostSearchBusinessBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull EditText searchEditText,
                                           @NonNull RecyclerView firstRecyclerView,
                                           @NonNull RecyclerView secondRecyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPostSearchBusinessBinding bind(@NonNull View rootView) {
        // Kept in step with each lookup so it still holds the failing ID after a break.
        int id;
        missingId: {
            id = R.id.et_search;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.recycler_view_one;
            RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_two;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            // titleText is filled from tv_cancel, the last view checked.
            id = R.id.tv_cancel;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after the four lookups succeed.
            return new DialogPostSearchBusinessBinding((ConstraintLayout) rootView, searchEditText,
                    firstRecyclerView, secondRecyclerView, titleText);
        }
        // E.g. if et_search is found but recycler_view_two is not, id ends as
        // R.id.recycler_view_two and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
