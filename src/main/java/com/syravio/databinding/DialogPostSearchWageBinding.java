/*
 * Gives typed access to a dialog layout whose root is a LinearLayoutCompat and which holds one
 * RecyclerView with the ID recycler_view. bind performs that single lookup and throws a
 * NullPointerException naming recycler_view if it returns null. Otherwise it stores the root and
 * list in a new binding.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogPostSearchWageBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public DialogPostSearchWageBinding(@NonNull LinearLayoutCompat rootView,
                                       @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPostSearchWageBinding bind(@NonNull View rootView) {
        // Only one ID is ever assigned, so a failure always reports recycler_view.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root of another view type makes this cast throw ClassCastException.
            return new DialogPostSearchWageBinding((LinearLayoutCompat) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
