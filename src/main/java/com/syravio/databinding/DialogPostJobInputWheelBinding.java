/*
 * Exposes a ConstraintLayout as a ViewBinding root; getRoot returns whatever the public, non-final
 * rootView field currently holds.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPostJobInputWheelBinding implements ViewBinding {

    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
