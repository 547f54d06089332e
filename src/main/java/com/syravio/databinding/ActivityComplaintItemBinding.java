/*
 * Holds direct references to the views of the activity_complaint_item layout: a LinearLayout root
 * with an included toolbar, four text views, a ToggleButton and two plain views. Both inflate
 * overloads create the view tree and pass its root to bind, and bind also accepts a root inflated
 * elsewhere. bind looks each view up by id in a fixed order and calls the constructor only once
 * all eight are found. The first id it cannot find becomes the message of a NullPointerException,
 * so a partly filled binding is never returned.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

import com.zcw.togglebutton.ToggleButton;

public final class ActivityComplaintItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Wraps the layout pulled in under include_toolbar; the toolbar's own views are reached
     * through this nested binding, not through fields here.
     */
    @NonNull
    public final MainToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final ToggleButton toggleButton;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    public ActivityComplaintItemBinding(@NonNull LinearLayout rootView, @NonNull MainToolbarBinding toolbar,
            @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
            @NonNull ToggleButton toggleButton, @NonNull View topDivider, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.toggleButton = toggleButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComplaintItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComplaintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so it can supply layout parameters to the new root, but the
        // inflater is always told not to attach; attaching is done by hand below so bind sees the
        // same root either way. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_complaint_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComplaintItemBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.include_toolbar;
            // findChildViewById searches below rootView, not rootView itself. Its generic result
            // is cast to the declared type on assignment, so a view with this id but another class
            // fails with ClassCastException instead of taking the missing-id path.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the include's root has been found; anything MainToolbarBinding.bind
            // throws passes straight out of this method.
            MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

            id = R.id.text_blacklist;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.text_my_administration;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.text_my_collection;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.text_share_news;
            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.togglebutton;
            ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.ve_view;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.view_my_administration;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            return new ActivityComplaintItemBinding((LinearLayout) rootView, binding_toolbar, firstText, secondText,
                    thirdText, fourthText, toggleButton, topDivider, bottomDivider);
        }
        // Reached only through a break, so id names the first absent view in lookup order. If both
        // text_blacklist and togglebutton are absent, the message ends with text_blacklist's name,
        // in the form package:id/text_blacklist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
