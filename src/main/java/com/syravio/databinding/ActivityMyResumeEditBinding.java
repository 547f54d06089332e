/*
 * Binds the activity_my_resume_edit layout: a LinearLayoutCompat root, a nested MainToolbarBinding
 * for the included toolbar, a RecyclerView and the TextView under tv_next. inflate creates the
 * tree and hands it to bind. bind finds the three children in order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityMyResumeEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Not a view but a binding over the included toolbar's root; the toolbar's views are reached
     * through it.
     */
    @NonNull
    public final MainToolbarBinding toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public ActivityMyResumeEditBinding(@NonNull LinearLayoutCompat rootView, @NonNull MainToolbarBinding toolbar,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyResumeEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyResumeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the layout root as the return value for bind. Attaching is then
        // done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_resume_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyResumeEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The include's id is looked up as a plain View and then handed to
            // MainToolbarBinding.bind. That binding is built before recycler_view is checked, so
            // it is thrown away if a later lookup fails.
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

            // If tv_next is absent, id equals R.id.tv_next at the break and the exception message
            // names it.
            id = R.id.tv_next;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayoutCompat.
            return new ActivityMyResumeEditBinding((LinearLayoutCompat) rootView, binding_toolbar, recyclerView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
