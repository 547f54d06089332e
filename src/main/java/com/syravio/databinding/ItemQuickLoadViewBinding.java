/*
 * getRoot returns the public layout field as is, so the root stays null until a caller assigns a
 * ConstraintLayout.
 */
package com.syravio.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemQuickLoadViewBinding implements ViewBinding {
    public ConstraintLayout layout;

    @Override
    public ConstraintLayout getRoot() {
        return layout;
    }
}
