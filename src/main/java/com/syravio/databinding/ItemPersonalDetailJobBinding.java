/*
 * Holds one ConstraintLayout root for getRoot; rootView is public and not final and no constructor
 * sets it, so its value comes from outside.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Вид строки вакансии в деталях профиля. */
public final class ItemPersonalDetailJobBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
