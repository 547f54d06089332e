/*
 * Exposes a LinearLayoutCompat root through getRoot; rootView is public and not final, and this
 * class never assigns it, so callers must.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** Вид строки новых вакансий поблизости. */
public final class ItemNewJobsNearbyBinding implements ViewBinding {

    @NonNull
    public LinearLayoutCompat rootView;

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
