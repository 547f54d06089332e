/*
 * Provides typed fields for the activity_dynamic_template_input layout. The layout is a
 * LinearLayoutCompat root holding an included toolbar, a ShadowLayout, two TextViews and a
 * QMUISpanTouchFixTextView. bind checks the ids in order, casting each through the generic lookup
 * as it goes, and builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id. Both inflate overloads
 * create the layout and return bind's result.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.qmui.QMUISpanTouchFixTextView;
import com.syravio.widget.shadow.ShadowLayout;

public final class ActivityDynamicTemplateInputBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    /**
     * Built from the view with id include_toolbar through MainToolbarBinding.bind.
     */
    public final MainToolbarBinding toolbar;

    /**
     * Found by R.id.navigation_layout.
     */
    public final ShadowLayout shadowLayout;

    /**
     * Found by R.id.tv_cancel.
     */
    public final TextView firstText;

    /**
     * Found by R.id.tv_confirm.
     */
    public final TextView secondText;

    /**
     * Found by R.id.tv_name.
     */
    public final QMUISpanTouchFixTextView contentText;

    public ActivityDynamicTemplateInputBinding(LinearLayoutCompat root, MainToolbarBinding toolbar,
                                               ShadowLayout shadowLayout, TextView firstText, TextView secondText,
                                               QMUISpanTouchFixTextView contentText) {
        this.root = root;
        this.toolbar = toolbar;
        this.shadowLayout = shadowLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.contentText = contentText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static ActivityDynamicTemplateInputBinding bind(View view) {
        View toolbar;
        int id;
        // id follows each step, so a missing view is reported by the id being searched. With the
        // toolbar and navigation_layout found but no tv_cancel, the message names R.id.tv_cancel.
        id = R.id.include_toolbar;
        toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            // The toolbar binding is made before the remaining lookups, so an exception from it
            // propagates before navigation_layout is searched.
            MainToolbarBinding mainToolbarBinding = MainToolbarBinding.bind(toolbar);
            id = R.id.navigation_layout;
            ShadowLayout shadowLayout = ViewBindings.findChildViewById(view, id);
            if (shadowLayout != null) {
                id = R.id.tv_cancel;
                TextView firstText = ViewBindings.findChildViewById(view, id);
                if (firstText != null) {
                    id = R.id.tv_confirm;
                    TextView secondText = ViewBindings.findChildViewById(view, id);
                    if (secondText != null) {
                        id = R.id.tv_name;
                        // The generic lookup casts on assignment, so a view of another class here
                        // throws ClassCastException before the binding is built.
                        QMUISpanTouchFixTextView contentText = ViewBindings.findChildViewById(view, id);
                        if (contentText != null) {
                            // The root is cast to LinearLayoutCompat here, so bind needs this
                            // layout's root or another view of that class.
                            return new ActivityDynamicTemplateInputBinding((LinearLayoutCompat) view,
                                    mainToolbarBinding,
                                    shadowLayout,
                                    firstText,
                                    secondText,
                                    contentText);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityDynamicTemplateInputBinding inflate(LayoutInflater inflater) {
        // No parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    public static ActivityDynamicTemplateInputBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params here; addView below attaches, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dynamic_template_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
