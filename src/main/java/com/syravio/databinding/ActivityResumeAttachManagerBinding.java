/*
 * Binds the activity_resume_attach_manager layout: an included toolbar, a RecyclerView and an
 * empty-state TextView under a LinearLayoutCompat root. inflate builds the tree, attaches it only
 * when asked, and passes the root to bind. bind finds the toolbar's root view, wraps it in its own
 * MainToolbarBinding, then looks up the list and the empty text, throwing with the first missing
 * id's name if any is absent.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityResumeAttachManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Holds a nested binding rather than a View, so the toolbar's children are reached through
     * this object.
     */
    @NonNull
    public final MainToolbarBinding mainToolbar;

    @NonNull
    public final RecyclerView rvAttach;

    @NonNull
    public final TextView tvEmpty;

    public ActivityResumeAttachManagerBinding(@NonNull LinearLayoutCompat rootView,
                                              @NonNull MainToolbarBinding mainToolbar,
                                              @NonNull RecyclerView rvAttach, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.mainToolbar = mainToolbar;
        this.rvAttach = rvAttach;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResumeAttachManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityResumeAttachManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_resume_attach_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResumeAttachManagerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The toolbar root must be present before it can be wrapped, so its id is checked
            // first.
            id = R.id.main_toolbar;
            View mainToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }
            // The nested binding is built before the other lookups, so if it throws, that happens
            // ahead of the recycler_view and tvEmpty checks.
            MainToolbarBinding binding_mainToolbar = MainToolbarBinding.bind(mainToolbar);

            id = R.id.recycler_view;
            // The field is rvAttach but the id is recycler_view, the same id the upload screen's
            // binding uses for its list.
            RecyclerView rvAttach = ViewBindings.findChildViewById(rootView, id);
            if (rvAttach == null) {
                break missingId;
            }

            // tvEmpty is required like the list; a layout without it fails bind even if the list
            // is present.
            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the root is cast to LinearLayoutCompat
            // here.
            return new ActivityResumeAttachManagerBinding((LinearLayoutCompat) rootView, binding_mainToolbar, rvAttach,
                    tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
