/*
 * Binds the activity_resume_attach_upload layout: a toolbar wrapped in its own MainToolbarBinding
 * and a RecyclerView under a LinearLayoutCompat root. inflate builds the tree, attaches it only
 * when asked, and passes it to bind, which checks the toolbar id, then the list id, and throws
 * naming whichever is missing first.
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

public final class ActivityResumeAttachUploadBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * A nested binding built from the toolbar's root view, so the toolbar's children are reached
     * through it.
     */
    @NonNull
    public final MainToolbarBinding mainToolbar;

    @NonNull
    public final RecyclerView rvUpload;

    public ActivityResumeAttachUploadBinding(@NonNull LinearLayoutCompat rootView,
                                             @NonNull MainToolbarBinding mainToolbar,
                                             @NonNull RecyclerView rvUpload) {
        this.rootView = rootView;
        this.mainToolbar = mainToolbar;
        this.rvUpload = rvUpload;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResumeAttachUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityResumeAttachUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_resume_attach_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResumeAttachUploadBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The toolbar id is checked first; if it is missing, the message names main_toolbar
            // and the list is never looked up.
            id = R.id.main_toolbar;
            View mainToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }
            MainToolbarBinding binding_mainToolbar = MainToolbarBinding.bind(mainToolbar);

            id = R.id.recycler_view;
            // Bound from recycler_view, the same id the attachment manager's binding uses, so the
            // two layouts share this id.
            RecyclerView rvUpload = ViewBindings.findChildViewById(rootView, id);
            if (rvUpload == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat only once both lookups have succeeded.
            return new ActivityResumeAttachUploadBinding((LinearLayoutCompat) rootView,
                    binding_mainToolbar, rvUpload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
