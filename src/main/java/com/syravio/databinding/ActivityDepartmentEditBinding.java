/*
 * Binds the activity_department_edit layout: a LinearLayout root containing four edit fields, an
 * included toolbar, two image views, a NestedScrollView, a SwitchCompat and a text view. Callers
 * reach bind either directly with an inflated root or through the inflate overloads. bind resolves
 * ten ids in a fixed order and builds a MainToolbarBinding from the include's root along the way.
 * It either returns a binding with every field set or throws a NullPointerException carrying the
 * resource name of the first absent id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ActivityDepartmentEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the view under et_address. The four edit fields map to et_address, et_name, et_tel and
     * et_tel_name, in that order.
     */
    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final EditText descriptionEdit;

    @NonNull
    public final EditText remarkEdit;

    @NonNull
    public final MainToolbarBinding toolbar;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Bound to switch_default; the view there must be a SwitchCompat or a subclass.
     */
    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final TextView saveText;

    public ActivityDepartmentEditBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEdit,
            @NonNull EditText codeEdit, @NonNull EditText descriptionEdit, @NonNull EditText remarkEdit,
            @NonNull MainToolbarBinding toolbar, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
            @NonNull NestedScrollView scrollView, @NonNull SwitchCompat switchView, @NonNull TextView saveText) {
        this.rootView = rootView;
        this.nameEdit = nameEdit;
        this.codeEdit = codeEdit;
        this.descriptionEdit = descriptionEdit;
        this.remarkEdit = remarkEdit;
        this.toolbar = toolbar;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.scrollView = scrollView;
        this.switchView = switchView;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDepartmentEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, the same as calling the three-argument form
        // with null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDepartmentEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_department_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDepartmentEditBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.et_address;
            EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.et_tel;
            EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
            if (descriptionEdit == null) {
                break missingId;
            }

            id = R.id.et_tel_name;
            EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
            if (remarkEdit == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Created only after the include's root is found. Anything MainToolbarBinding.bind
            // throws leaves this method unchanged, without going through the missing-id message.
            MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

            id = R.id.iv_del;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.iv_map;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            // Found from rootView like every other view. findChildViewById searches each child's
            // whole subtree, so views nested inside this scroll view are found by their own
            // lookups too.
            id = R.id.nsv_content;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.switch_default;
            SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            // The arguments go in by position and the root is cast to LinearLayout; a root of
            // another type throws ClassCastException after all ten lookups.
            return new ActivityDepartmentEditBinding((LinearLayout) rootView, nameEdit, codeEdit, descriptionEdit,
                    remarkEdit, binding_toolbar, imageFirst, imageSecond, scrollView, switchView, saveText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
