/*
 * Binds a layout made of one Space view. inflate creates it without attaching, adds it to the
 * parent only when asked, and passes it to bind, which wraps the root.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;
import com.syravio.R;

public final class ItemQuickEmptySpaceBinding implements ViewBinding {
    public final Space spacer;

    public ItemQuickEmptySpaceBinding(Space spacer) {
        this.spacer = spacer;
    }

    @Override
    public Space getRoot() {
        return spacer;
    }

    public static ItemQuickEmptySpaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_quick_empty_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemQuickEmptySpaceBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        } else {
            // There are no children to look up, so a root of any type other than Space throws
            // ClassCastException.
            return new ItemQuickEmptySpaceBinding((Space) root);
        }
    }
}
