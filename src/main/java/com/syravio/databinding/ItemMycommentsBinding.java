/*
 * Exposes a LinearLayout root via getRoot; the public, non-final rootView is assigned by no code
 * here, so callers supply it.
 */
package com.syravio.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Вид строки для списка комментариев пользователя. */
public final class ItemMycommentsBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
