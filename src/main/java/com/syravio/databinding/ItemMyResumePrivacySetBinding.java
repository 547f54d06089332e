/*
 * Holds a ConstraintLayout root for getRoot; rootView is public, not final and never set by this
 * class, so getRoot returns whatever a caller stored.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Вид строки для экрана настроек приватности резюме. */
public final class ItemMyResumePrivacySetBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
