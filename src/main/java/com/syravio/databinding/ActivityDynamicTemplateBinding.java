/*
 * Binds the activity_dynamic_template layout: a LinearLayoutCompat root holding an included
 * toolbar, a RecyclerView and a SmartRefreshLayout. bind resolves them in that order, wrapping the
 * toolbar view with MainToolbarBinding.bind before moving on. If an id cannot be found, bind
 * throws a NullPointerException naming the first one missing. inflate creates the layout and hands
 * its root to bind.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syravio.R;

public final class ActivityDynamicTemplateBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    /**
     * Built from the view with id include_toolbar.
     */
    public final MainToolbarBinding toolbar;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public ActivityDynamicTemplateBinding(LinearLayoutCompat root, MainToolbarBinding toolbar,
                                          RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static ActivityDynamicTemplateBinding bind(View view) {
        View toolbar;
        // Holds the id of the lookup in progress, so the error message names whichever view was
        // absent.
        int id;
        id = R.id.include_toolbar;
        toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            // Runs before the other lookups, so any exception it throws surfaces before
            // recycler_view and refresh_layout are checked.
            MainToolbarBinding mainToolbarBinding = MainToolbarBinding.bind(toolbar);
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.refresh_layout;
                // Assigned through the generic findChildViewById, so a view of another class under
                // refresh_layout fails with ClassCastException at this line rather than at
                // construction.
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                if (refreshLayout != null) {
                    // The root is cast to LinearLayoutCompat here.
                    return new ActivityDynamicTemplateBinding((LinearLayoutCompat) view, mainToolbarBinding,
                            recyclerView, refreshLayout);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityDynamicTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDynamicTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // Attaching is left to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dynamic_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
