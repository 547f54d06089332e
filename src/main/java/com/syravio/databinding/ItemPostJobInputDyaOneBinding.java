/*
 * getRoot returns the public text field as assigned, so the root is null until a caller sets it.
 */
package com.syravio.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemPostJobInputDyaOneBinding implements ViewBinding {
    public TextView text;

    @Override
    public TextView getRoot() {
        return text;
    }
}
