/*
 * getRoot returns the public tipText field as assigned, so the root is null until a caller sets
 * it.
 */
package com.syravio.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemPostSearchNormalTipBinding implements ViewBinding {
    public AppCompatTextView tipText;

    @Override
    public AppCompatTextView getRoot() {
        return tipText;
    }
}
