/*
 * Holds typed references to the views of the activity_dynamic_manager layout, rooted at a
 * LinearLayout: an included toolbar wrapped in its own binding, a plain View found as R.id.line, a
 * TabLayout and a NoScrollViewPager. The inflate overloads create the layout and pass its root to
 * bind. bind looks each child up by id in a fixed order, and either builds the binding or throws
 * naming the first id it could not find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.syravio.R;
import com.syravio.widget.NoScrollViewPager;

public final class ActivityDynamicManagerBinding implements ViewBinding {

    public final LinearLayout root;

    /**
     * Built during bind by passing the view with id include_toolbar to MainToolbarBinding.bind.
     */
    public final MainToolbarBinding toolbar;

    public final View line;

    public final TabLayout tabLayout;

    public final NoScrollViewPager viewPager;

    public ActivityDynamicManagerBinding(LinearLayout root, MainToolbarBinding toolbar,
                                         View line, TabLayout tabLayout, NoScrollViewPager viewPager) {
        this.root = root;
        this.toolbar = toolbar;
        this.line = line;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and id holds the id being tried. For
     * example, with the toolbar present but no R.id.line, the message ends with the resource name
     * of R.id.line, and tab_layout and view_pager are never searched.
     */
    public static ActivityDynamicManagerBinding bind(View view) {
        View toolbar;
        int id;
        id = R.id.include_toolbar;
        toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            MainToolbarBinding mainToolbarBinding = MainToolbarBinding.bind(toolbar);
            id = R.id.line;
            View line = ViewBindings.findChildViewById(view, id);
            if (line != null) {
                id = R.id.tab_layout;
                // findChildViewById is generic, so the result is cast to TabLayout on assignment;
                // a view of another type under this id throws ClassCastException here.
                TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                if (tabLayout != null) {
                    id = R.id.view_pager;
                    NoScrollViewPager viewPager = ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        return new ActivityDynamicManagerBinding((LinearLayout) view, mainToolbarBinding,
                                line, tabLayout, viewPager);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityDynamicManagerBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityDynamicManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // adding the view; adding happens just below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dynamic_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
