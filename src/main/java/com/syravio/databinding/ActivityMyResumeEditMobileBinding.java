/*
 * Holds typed, final references for the activity_my_resume_edit_mobile layout: a LinearLayout root
 * and nine children, including two AppCompatEditText fields, a library ToggleButton and a plain
 * View. inflate builds the tree and passes it to bind. bind resolves the nine ids in a fixed order
 * and throws a NullPointerException naming the first missing id, so a returned object never holds
 * a null field.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.zcw.togglebutton.ToggleButton;

public final class ActivityMyResumeEditMobileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * phoneEdit holds the view under edit_mobile, and codeEdit holds the one under et_code.
     */
    @NonNull
    public final AppCompatEditText phoneEdit;

    @NonNull
    public final AppCompatEditText codeEdit;

    @NonNull
    public final ImageView imageView;

    /**
     * Typed as View, so the lookup for line accepts any view class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final ToggleButton toggleButton;

    /**
     * The three TextView fields map, in order, to tv_hide_title, tv_next and tv_send_code.
     */
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Stores the views without checks; bind is where each one is confirmed present.
     */
    public ActivityMyResumeEditMobileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText phoneEdit,
            @NonNull AppCompatEditText codeEdit, @NonNull ImageView imageView, @NonNull View divider,
            @NonNull LinearLayoutCompat linearLayout, @NonNull ToggleButton toggleButton,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.imageView = imageView;
        this.divider = divider;
        this.linearLayout = linearLayout;
        this.toggleButton = toggleButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static ActivityMyResumeEditMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyResumeEditMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own root comes back for bind. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_my_resume_edit_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyResumeEditMobileBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Every failed lookup leaves id at the failing value and breaks out to the throw. For
        // example, with tb_hide missing, the first five lookups succeed, id is R.id.tb_hide at the
        // break, and tv_hide_title, tv_next and tv_send_code are not looked up.
        missingId: {
            id = R.id.edit_mobile;
            AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.et_code;
            AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tb_hide;
            // ToggleButton here is the library class imported above, not
            // android.widget.ToggleButton. The generic lookup casts on assignment, so the layout
            // must use this class or a subclass, or a ClassCastException follows.
            ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.tv_hide_title;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            // The cast requires the root to be an android.widget.LinearLayout.
            return new ActivityMyResumeEditMobileBinding((LinearLayout) rootView, phoneEdit, codeEdit, imageView,
                    divider, linearLayout, toggleButton, firstTextView, secondTextView, thirdTextView);
        }
        // getResourceName supplies the full name of the missing id, for example one ending in
        // id/tb_hide.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
