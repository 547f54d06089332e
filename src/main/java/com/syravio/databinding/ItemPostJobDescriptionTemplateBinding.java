/*
 * Binds a layout whose root is one TextView, so getRoot, titleView and contentView all return the
 * same object.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemPostJobDescriptionTemplateBinding implements ViewBinding {
    public final TextView contentView;
    public final TextView titleView;

    public ItemPostJobDescriptionTemplateBinding(TextView titleView, TextView contentView) {
        this.titleView = titleView;
        this.contentView = contentView;
    }

    @Override
    public TextView getRoot() {
        return titleView;
    }

    public static ItemPostJobDescriptionTemplateBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // No child lookup happens. A root that is not a TextView throws ClassCastException,
            // and the one cast view is passed as both constructor arguments.
            TextView title = (TextView) rootView;
            return new ItemPostJobDescriptionTemplateBinding(title, title);
        }
    }
}
