/*
 * Holds typed, final references to the activity_my_resume_detail layout's ConstraintLayout root
 * and to eight children found by id. inflate builds the tree and passes it to bind, and bind can
 * also be given an existing tree. bind checks each id in a fixed order and returns a populated
 * object only when all eight are present; otherwise it throws a NullPointerException that names
 * the first missing one.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.widget.shadow.ShadowLayout;

import com.syravio.R;

public final class ActivityMyResumeDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    /**
     * shadowLayout holds the view under navigation_layout, and spacer holds the one under space.
     */
    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space spacer;

    /**
     * titleText holds the view under tv_attach, imageButton the AppCompatImageView under tv_more,
     * and textView the view under tv_preview.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView imageButton;

    @NonNull
    public final TextView textView;

    /**
     * Assigns the views unchecked; bind is where their presence is verified, so direct callers
     * must supply non-null views.
     */
    public ActivityMyResumeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull LinearLayoutCompat linearLayout, @NonNull ShadowLayout shadowLayout,
            @NonNull RecyclerView recyclerView, @NonNull Space spacer, @NonNull TextView titleText,
            @NonNull AppCompatImageView imageButton, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.shadowLayout = shadowLayout;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.imageButton = imageButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, which leaves the root's XML layout_
     * attributes unresolved against any container.
     */
    @NonNull
    public static ActivityMyResumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyResumeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind needs; with
        // true, LayoutInflater would return the parent instead. A true attachToParent requires a
        // non-null parent for the addView below.
        View root = inflater.inflate(R.layout.activity_my_resume_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyResumeDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // On each failed lookup, id keeps the failing value and control breaks to the throw. If,
        // say, navigation_layout is missing, iv_back and ll_nav_title are found, id is
        // R.id.navigation_layout at the break, and the five later ids are not checked.
        missingId: {
            id = R.id.iv_back;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ll_nav_title;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.navigation_layout;
            ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.space;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.tv_attach;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_more;
            // The declared type has to match the class used for tv_more in the layout. The generic
            // lookup casts on assignment, so a mismatch throws ClassCastException rather than the
            // missing-view exception.
            AppCompatImageView imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.tv_preview;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new ActivityMyResumeDetailBinding((ConstraintLayout) rootView, imageView, linearLayout,
                    shadowLayout, recyclerView, spacer, titleText, imageButton, textView);
        }
        // Turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
