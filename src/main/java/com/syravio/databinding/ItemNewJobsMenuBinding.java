/*
 * Wraps a row whose root is a single TextView; getRoot returns the public rootView field, which
 * this class never sets.
 */
package com.syravio.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Вид строки меню новых вакансий. */
public final class ItemNewJobsMenuBinding implements ViewBinding {

    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
