/*
 * Binds a dialog layout rooted in a LinearLayoutCompat to its single RecyclerView, found under
 * recycler_view. bind either returns a binding holding the root and that list or, when the list is
 * absent, throws a NullPointerException whose message carries the resource name of recycler_view.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogPostSearchIndustryBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public DialogPostSearchIndustryBinding(@NonNull LinearLayoutCompat rootView,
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
    public static DialogPostSearchIndustryBinding bind(@NonNull View rootView) {
        // With one lookup, id is always R.id.recycler_view when the error path runs.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast to LinearLayoutCompat runs only after the list was found.
            return new DialogPostSearchIndustryBinding((LinearLayoutCompat) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
