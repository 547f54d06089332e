/*
 * getRoot returns the public questionText field as assigned, so the root is null until a caller
 * sets it.
 */
package com.syravio.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemQuickQuestionBinding implements ViewBinding {
    public TextView questionText;

    @Override
    public TextView getRoot() {
        return questionText;
    }
}
