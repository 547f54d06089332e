/*
 * Binds the activity_personal_auth_real layout: inflate creates the view tree and bind collects
 * three EditText fields, a Space, two TextViews and an included toolbar, throwing
 * NullPointerException with the resource name of the first ID it cannot find. The toolbar is kept
 * as a nested MainToolbarBinding built from the view found under apar_a, so its own children are
 * reached through that object rather than through this class.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityPersonalAuthRealBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final EditText apar1;

    @NonNull
    public final EditText apar2;

    @NonNull
    public final EditText apar3;

    /**
     * Holds the binding built from the view found under apar_a, not that View itself.
     */
    @NonNull
    public final MainToolbarBinding aparA;

    @NonNull
    public final Space aparA1;

    @NonNull
    public final TextView aparT1;

    @NonNull
    public final TextView aparT2;

    public ActivityPersonalAuthRealBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull EditText apar1, @NonNull EditText apar2, @NonNull EditText apar3,
            @NonNull MainToolbarBinding aparA, @NonNull Space aparA1, @NonNull TextView aparT1,
            @NonNull TextView aparT2) {
        this.rootView = rootView;
        this.apar1 = apar1;
        this.apar2 = apar2;
        this.apar3 = apar3;
        this.aparA = aparA;
        this.aparA1 = aparA1;
        this.aparT1 = aparT1;
        this.aparT2 = aparT2;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalAuthRealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalAuthRealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout params here; attaching happens
        // separately below and requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_personal_auth_real, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalAuthRealBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so a break leaves it naming the absent view; for
        // example, a missing apar_2 gives a message ending in id/apar_2.
        missingId: {
            id = R.id.apar_1;
            EditText apar1 = ViewBindings.findChildViewById(rootView, id);
            if (apar1 == null) {
                break missingId;
            }

            id = R.id.apar_2;
            EditText apar2 = ViewBindings.findChildViewById(rootView, id);
            if (apar2 == null) {
                break missingId;
            }

            id = R.id.apar_3;
            EditText apar3 = ViewBindings.findChildViewById(rootView, id);
            if (apar3 == null) {
                break missingId;
            }

            id = R.id.apar_a;
            View aparA = ViewBindings.findChildViewById(rootView, id);
            if (aparA == null) {
                break missingId;
            }
            // The toolbar binding is built as soon as its view is found, before the remaining
            // lookups run, and the raw aparA view is not stored in the result.
            MainToolbarBinding binding_aparA = MainToolbarBinding.bind(aparA);

            id = R.id.apar_a1;
            Space aparA1 = ViewBindings.findChildViewById(rootView, id);
            if (aparA1 == null) {
                break missingId;
            }

            id = R.id.apar_t1;
            TextView aparT1 = ViewBindings.findChildViewById(rootView, id);
            if (aparT1 == null) {
                break missingId;
            }

            id = R.id.apar_t2;
            TextView aparT2 = ViewBindings.findChildViewById(rootView, id);
            if (aparT2 == null) {
                break missingId;
            }

            // Requires the root of the tree to be a LinearLayoutCompat, and casts it only after
            // all six lookups have succeeded.
            return new ActivityPersonalAuthRealBinding((LinearLayoutCompat) rootView, apar1, apar2,
                    apar3, binding_aparA, aparA1, aparT1, aparT2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
