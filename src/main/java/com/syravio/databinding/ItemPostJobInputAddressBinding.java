/*
 * getRoot returns the public addressText field as assigned, so the root stays null until a caller
 * sets it.
 */
package com.syravio.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemPostJobInputAddressBinding implements ViewBinding {
    public TextView addressText;

    @Override
    public TextView getRoot() {
        return addressText;
    }
}
