/*
 * Wraps the activity_my_resume_preview layout in an object with final references to its
 * LinearLayoutCompat root and four children: two ImageViews, a LinearLayoutCompat and a
 * RecyclerView. inflate creates the tree and hands it to bind. bind looks the four ids up in order
 * and either returns the filled object or throws a NullPointerException naming the first absent
 * id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityMyResumePreviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * imageViewOne holds the view under iv_back, and imageViewTwo holds the one under iv_down.
     */
    @NonNull
    public final ImageView imageViewOne;

    @NonNull
    public final ImageView imageViewTwo;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views unchecked; only bind confirms that each exists.
     */
    public ActivityMyResumePreviewBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView imageViewOne,
            @NonNull ImageView imageViewTwo, @NonNull LinearLayoutCompat linearLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment, so the root's XML layout_ attributes are not resolved
     * against a container.
     */
    @NonNull
    public static ActivityMyResumePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyResumePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root rather than the parent.
        // Attaching by hand then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_resume_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyResumePreviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block with id at the failing value. If iv_down is
        // absent, iv_back is found, id is R.id.iv_down at the break, and ll_nav_title and
        // recycler_view are never checked.
        missingId: {
            id = R.id.iv_back;
            ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOne == null) {
                break missingId;
            }

            id = R.id.iv_down;
            ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTwo == null) {
                break missingId;
            }

            id = R.id.ll_nav_title;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayoutCompat.
            return new ActivityMyResumePreviewBinding((LinearLayoutCompat) rootView, imageViewOne, imageViewTwo,
                    linearLayout, recyclerView);
        }
        // Converts the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
