/*
 * Binds a place row whose root is a LinearLayoutCompat. bind casts the root first, then finds two
 * AppCompatTextView children by id and stores the root twice, as rootView and container, alongside
 * them. getRoot therefore returns the same object as container.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/** Вид строки места. */
public final class ItemPlaceBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView addressText;

    public static ItemPlaceBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even when both children exist.
        LinearLayoutCompat container = (LinearLayoutCompat) view;
        int id = R.id.text_address;
        // nameText comes from R.id.text_address and addressText from R.id.text_name; the pairing
        // is fixed only by these assignments.
        AppCompatTextView nameText = ViewBindings.findChildViewById(view, id);

        if (nameText != null) {
            id = R.id.text_name;
            AppCompatTextView addressText = ViewBindings.findChildViewById(view, id);

            if (addressText != null) {
                return new ItemPlaceBinding(container, container, nameText, addressText);
            }
        }
        // If nameText exists but addressText does not, id is R.id.text_name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public ItemPlaceBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat container,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView addressText
    ) {
        this.rootView = rootView;
        this.container = container;
        this.nameText = nameText;
        this.addressText = addressText;
    }
}
