/*
 * Returns its ConstraintLayout root from getRoot; the rootView field is public and mutable and
 * gets no value inside this class.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Вид строки загрузки OpenClaw. */
public final class ItemOpenClawLoadingBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
