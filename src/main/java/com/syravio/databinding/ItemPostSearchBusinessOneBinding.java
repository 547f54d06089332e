/*
 * Binds a layout whose root is one TextView, stored as both titleText and subtitleText and
 * returned by getRoot. inflate creates the view without attaching it, optionally adds it to the
 * parent, and passes it to bind.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.syravio.R;

public final class ItemPostSearchBusinessOneBinding implements ViewBinding {
    public final TextView subtitleText;
    public final TextView titleText;

    public ItemPostSearchBusinessOneBinding(TextView titleText, TextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public TextView getRoot() {
        return titleText;
    }

    public static ItemPostSearchBusinessOneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to addView, so a null
        // parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.item_post_search_business_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPostSearchBusinessOneBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        } else {
            // A root that is not a TextView throws ClassCastException here.
            TextView title = (TextView) root;
            return new ItemPostSearchBusinessOneBinding(title, title);
        }
    }
}
