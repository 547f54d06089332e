/*
 * Binds a search-area row: inflate builds item_personal_search_area, and bind finds an ImageView
 * and a TextView under the ConstraintLayout root. The root fills two fields, rootView and
 * container, so both refer to the same view, and getRoot returns it.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/** Вид строки области поиска. */
public final class ItemPersonalSearchAreaBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView labelText;

    public ItemPersonalSearchAreaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
            @NonNull ConstraintLayout container, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.container = container;
        this.labelText = labelText;
    }

    public static ItemPersonalSearchAreaBinding bind(@NonNull View view) {
        int id = R.id.iv_sel;
        ImageView iconView = ViewBindings.findChildViewById(view, id);

        if (iconView != null) {
            // The cast happens only after iconView is found, so a missing iv_sel is reported as a
            // NullPointerException before a wrong root type can raise ClassCastException.
            ConstraintLayout container = (ConstraintLayout) view;
            id = R.id.tv_menu;
            TextView labelText = ViewBindings.findChildViewById(view, id);

            if (labelText != null) {
                // container is passed as both rootView and container, so getRoot() and the
                // container field return the same object.
                return new ItemPersonalSearchAreaBinding(container, iconView, container, labelText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemPersonalSearchAreaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {

        // parent supplies layout parameters only, because attach is false; the returned view is
        // the row itself, which bind can cast, and addView attaches it when asked.
        final View root = inflater.inflate(R.layout.item_personal_search_area, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
