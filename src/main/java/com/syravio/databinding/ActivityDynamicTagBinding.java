/*
 * Wraps the activity_dynamic_tag layout, rooted at a ConstraintLayout, in a binding with typed
 * fields for five child views. bind looks them up by id in a fixed order and stops at the first
 * one missing, throwing with its resource name. Otherwise it casts each view and builds the
 * binding. The inflate overloads inflate the layout and defer to bind.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ActivityDynamicTagBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Found by R.id.fragment_content.
     */
    public final FrameLayout frameLayout;

    /**
     * Found by R.id.image_back.
     */
    public final AppCompatImageView leftIcon;

    /**
     * Found by R.id.navigation.
     */
    public final LinearLayoutCompat container;

    /**
     * Found by R.id.text_dynamic.
     */
    public final AppCompatTextView titleText;

    /**
     * Found by R.id.tv_post_dynamic and cast to AppCompatImageView.
     */
    public final AppCompatImageView rightIcon;

    public ActivityDynamicTagBinding(ConstraintLayout root, FrameLayout frameLayout,
                                     AppCompatImageView leftIcon, LinearLayoutCompat container, AppCompatTextView titleText,
                                     AppCompatImageView rightIcon) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.leftIcon = leftIcon;
        this.container = container;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Because the checks are nested, a later id is searched only if every earlier one was found.
     * With fragment_content present but image_back missing, id is R.id.image_back at the throw,
     * and navigation, text_dynamic and tv_post_dynamic are never searched.
     */
    public static ActivityDynamicTagBinding bind(View view) {
        View frameLayout;
        View leftIcon;
        View container;
        View titleText;
        View rightIcon;
        int id;
        id = R.id.fragment_content;
        frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.image_back;
            leftIcon = ViewBindings.findChildViewById(view, id);
            if (leftIcon != null) {
                id = R.id.navigation;
                container = ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = R.id.text_dynamic;
                    titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.tv_post_dynamic;
                        rightIcon = ViewBindings.findChildViewById(view, id);
                        if (rightIcon != null) {
                            // Casting happens only here, after all five lookups succeeded. A view
                            // whose class does not match its field, or a root that is not a
                            // ConstraintLayout, throws ClassCastException.
                            return new ActivityDynamicTagBinding((ConstraintLayout) view,
                                    (FrameLayout) frameLayout,
                                    (AppCompatImageView) leftIcon,
                                    (LinearLayoutCompat) container,
                                    (AppCompatTextView) titleText,
                                    (AppCompatImageView) rightIcon);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup, because the success path returns from inside the
        // nesting.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityDynamicTagBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityDynamicTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // parent, when given, supplies layout params only; attaching is done by addView below,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_dynamic_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
