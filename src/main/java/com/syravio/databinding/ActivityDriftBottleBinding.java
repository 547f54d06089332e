/*
 * Binds the activity_drift_bottle layout, whose ConstraintLayout root holds seven image views, two
 * image buttons and three Space views. inflate builds that tree and hands it to bind, which looks
 * up twelve children by id and throws a NullPointerException naming the first one it cannot find.
 * The root itself fills two fields, rootView and contentLayout, so both refer to one object and a
 * change made through either shows in the other.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ActivityDriftBottleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final AppCompatImageView imageThird;

    @NonNull
    public final AppCompatImageView imageFourth;

    @NonNull
    public final AppCompatImageView imageFifth;

    @NonNull
    public final AppCompatImageButton buttonFirst;

    @NonNull
    public final AppCompatImageButton buttonSecond;

    @NonNull
    public final AppCompatImageView imageSixth;

    @NonNull
    public final AppCompatImageView imageSeventh;

    /**
     * The same object as rootView; bind does not look it up by id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Space spaceFirst;

    @NonNull
    public final Space spaceSecond;

    @NonNull
    public final Space spaceThird;

    /**
     * contentLayout is the eleventh argument, and bind passes the cast root there, so it always
     * equals the first argument.
     */
    public ActivityDriftBottleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
            @NonNull AppCompatImageView imageThird, @NonNull AppCompatImageView imageFourth,
            @NonNull AppCompatImageView imageFifth, @NonNull AppCompatImageButton buttonFirst,
            @NonNull AppCompatImageButton buttonSecond, @NonNull AppCompatImageView imageSixth,
            @NonNull AppCompatImageView imageSeventh, @NonNull ConstraintLayout contentLayout,
            @NonNull Space spaceFirst, @NonNull Space spaceSecond, @NonNull Space spaceThird) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.imageSixth = imageSixth;
        this.imageSeventh = imageSeventh;
        this.contentLayout = contentLayout;
        this.spaceFirst = spaceFirst;
        this.spaceSecond = spaceSecond;
        this.spaceThird = spaceThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriftBottleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriftBottleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and the root is added by hand below. A true
        // attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_drift_bottle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriftBottleBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            // bg_content is searched first among the images and iv_top_gif last. An id missing
            // early in this order hides any later missing ones from the message.
            id = R.id.bg_content;
            AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.ic_drift_bottle_1;
            AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.ic_drift_bottle_2;
            AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            id = R.id.ic_drift_bottle_3;
            AppCompatImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
            if (imageFourth == null) {
                break missingId;
            }

            id = R.id.ic_drift_bottle_4;
            AppCompatImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
            if (imageFifth == null) {
                break missingId;
            }

            id = R.id.ic_drift_bottle_history;
            // ic_drift_bottle_history and ic_drift_bottle_refresh must hold AppCompatImageButton
            // or a subclass; any other class there throws ClassCastException on assignment.
            AppCompatImageButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }

            id = R.id.ic_drift_bottle_refresh;
            AppCompatImageButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
            if (imageSixth == null) {
                break missingId;
            }

            id = R.id.iv_top_gif;
            AppCompatImageView imageSeventh = ViewBindings.findChildViewById(rootView, id);
            if (imageSeventh == null) {
                break missingId;
            }

            // No id is looked up for this field: it is the root itself, cast here. A root that is
            // not a ConstraintLayout therefore throws ClassCastException before the three Space
            // lookups run.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The three Space views are required like the rest. A layout without space_bottom
            // fails bind even when every image is present.
            id = R.id.space_bottom;
            Space spaceFirst = ViewBindings.findChildViewById(rootView, id);
            if (spaceFirst == null) {
                break missingId;
            }

            id = R.id.space_center;
            Space spaceSecond = ViewBindings.findChildViewById(rootView, id);
            if (spaceSecond == null) {
                break missingId;
            }

            id = R.id.space_top;
            Space spaceThird = ViewBindings.findChildViewById(rootView, id);
            if (spaceThird == null) {
                break missingId;
            }

            return new ActivityDriftBottleBinding((ConstraintLayout) rootView, imageFirst, imageSecond, imageThird,
                    imageFourth, imageFifth, buttonFirst, buttonSecond, imageSixth, imageSeventh, contentLayout,
                    spaceFirst, spaceSecond, spaceThird);
        }
        // If only space_top is missing, all eleven earlier lookups pass and the message ends with
        // :id/space_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
