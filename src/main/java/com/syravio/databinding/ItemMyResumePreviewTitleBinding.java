/*
 * Exposes a LinearLayoutCompat row root through getRoot; rootView is public and not final and is
 * not assigned here, so its value comes from callers.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** Вид строки заголовка в предпросмотре резюме. */
public final class ItemMyResumePreviewTitleBinding implements ViewBinding {

    @NonNull
    public LinearLayoutCompat rootView;

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
