/*
 * Binds the activity_personal_search layout, which needs only two views under its LinearLayout
 * root: aps1 as a plain View and apsF1 as a FrameLayout. inflate inflates the layout and calls
 * bind, and bind either returns the binding or throws NullPointerException naming whichever of the
 * two IDs it finds missing first.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityPersonalSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View aps1;

    @NonNull
    public final FrameLayout apsF1;

    public ActivityPersonalSearchBinding(@NonNull LinearLayout rootView, @NonNull View aps1,
            @NonNull FrameLayout apsF1) {
        this.rootView = rootView;
        this.aps1 = aps1;
        this.apsF1 = apsF1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since parent.addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_personal_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // aps_1 is checked before aps_f1, so when both are absent the message names aps_1.
        missingId: {
            id = R.id.aps_1;
            View aps1 = ViewBindings.findChildViewById(rootView, id);
            if (aps1 == null) {
                break missingId;
            }

            id = R.id.aps_f1;
            FrameLayout apsF1 = ViewBindings.findChildViewById(rootView, id);
            if (apsF1 == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityPersonalSearchBinding((LinearLayout) rootView, aps1, apsF1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
