/*
 * Binds a ConstraintLayout root holding one AppCompatEditText and two TextViews, found under ids
 * et_content, tv_cancel and tv_confirm. Callers inflate the layout themselves and pass its root to
 * bind, which returns a binding only if all three are found and otherwise throws naming the first
 * missing id.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/**
 * Every field is final and assigned once by the constructor, which bind calls only after all three
 * lookups succeed.
 */
public final class ViewPhotoEditAddTxtBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public ViewPhotoEditAddTxtBinding(
            // 根布局
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatEditText editText,
            @NonNull TextView firstText,
            @NonNull TextView secondText
    ) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up et_content, then tv_cancel, then tv_confirm; if the edit text is missing, the text
     * views are never searched and the message names et_content.
     */
    @NonNull
    public static ViewPhotoEditAddTxtBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_content;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = R.id.tv_cancel;
                TextView firstText = ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = R.id.tv_confirm;
                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        return new ViewPhotoEditAddTxtBinding((ConstraintLayout) rootView, editText, firstText, secondText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
