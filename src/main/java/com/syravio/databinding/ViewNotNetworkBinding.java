/*
 * Exposes a ConstraintLayout through getRoot, which returns whatever has been assigned to the
 * public, mutable rootLayout field.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 没有网络视图绑定类
 */
public final class ViewNotNetworkBinding implements ViewBinding {

    public ConstraintLayout rootLayout;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
