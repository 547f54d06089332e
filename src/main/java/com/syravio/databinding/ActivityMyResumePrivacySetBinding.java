/*
 * Binds the activity_my_resume_privacy_set layout: a LinearLayoutCompat root, a nested
 * MainToolbarBinding for the included toolbar and a RecyclerView. inflate creates the tree and
 * passes it to bind. bind checks both ids in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ActivityMyResumePrivacySetBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * A binding for the included toolbar rather than a view; the toolbar's views are reached
     * through it.
     */
    @NonNull
    public final MainToolbarBinding toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityMyResumePrivacySetBinding(@NonNull LinearLayoutCompat rootView, @NonNull MainToolbarBinding toolbar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyResumePrivacySetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyResumePrivacySetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the value bind needs. A true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_resume_privacy_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyResumePrivacySetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The include's id is looked up as a plain View and handed to MainToolbarBinding.bind.
            // That binding is built before recycler_view is checked, and it is dropped if that
            // later lookup fails.
            id = R.id.include_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayoutCompat.
            return new ActivityMyResumePrivacySetBinding((LinearLayoutCompat) rootView, binding_toolbar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
