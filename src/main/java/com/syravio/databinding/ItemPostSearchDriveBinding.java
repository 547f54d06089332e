/*
 * Binds a layout whose root is one FlexboxLayout, stored as both primaryLayout and
 * secondaryLayout, with getRoot returning it.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class ItemPostSearchDriveBinding implements ViewBinding {
    public final FlexboxLayout primaryLayout;
    public final FlexboxLayout secondaryLayout;

    public ItemPostSearchDriveBinding(FlexboxLayout primaryLayout, FlexboxLayout secondaryLayout) {
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }

    @Override
    public FlexboxLayout getRoot() {
        return primaryLayout;
    }

    public static ItemPostSearchDriveBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        } else {
            // No children are looked up. A null root throws NullPointerException, and a root of
            // another type throws ClassCastException.
            FlexboxLayout flexLayout = (FlexboxLayout) root;
            return new ItemPostSearchDriveBinding(flexLayout, flexLayout);
        }
    }
}
