/*
 * Binds the activity_resume_attach_rename layout, an editable name field with clear and save
 * controls, a title row and two text actions, under a LinearLayoutCompat root. inflate builds the
 * tree, attaches it by hand when asked, and passes the root to bind. bind checks six ids in order
 * and throws naming the first missing one, so a returned binding has every field set.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityResumeAttachRenameBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * A plain EditText bound from R.id.et_content; the release screen's binding reads the same id
     * as an AppCompatEditText, so the class depends on each layout.
     */
    @NonNull
    public final EditText etNodeName;

    @NonNull
    public final ImageView ivClear;

    /**
     * ivSave (image) and tvSave (text) are two distinct required views with ids iv_save and
     * tv_save.
     */
    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final LinearLayoutCompat llNavTitle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSave;

    /**
     * Only stores the arguments by name; bind is what checks that they exist.
     */
    public ActivityResumeAttachRenameBinding(@NonNull LinearLayoutCompat rootView,
                                             @NonNull EditText etNodeName, @NonNull ImageView ivClear,
                                             @NonNull ImageView ivSave,
                                             @NonNull LinearLayoutCompat llNavTitle, @NonNull TextView tvCancel,
                                             @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.etNodeName = etNodeName;
        this.ivClear = ivClear;
        this.ivSave = ivSave;
        this.llNavTitle = llNavTitle;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResumeAttachRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true, since parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityResumeAttachRenameBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_resume_attach_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResumeAttachRenameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id checked is et_content, so an error here names et_content, not the field name
            // etNodeName.
            id = R.id.et_content;
            EditText etNodeName = ViewBindings.findChildViewById(rootView, id);
            if (etNodeName == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_save;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            // The title row is looked up as a LinearLayoutCompat; if the view under ll_nav_title
            // is of another class, the assignment throws ClassCastException rather than reporting
            // a missing id.
            id = R.id.ll_nav_title;
            LinearLayoutCompat llNavTitle = ViewBindings.findChildViewById(rootView, id);
            if (llNavTitle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // Reached only after all six lookups pass; the root is cast to LinearLayoutCompat
            // here.
            return new ActivityResumeAttachRenameBinding((LinearLayoutCompat) rootView, etNodeName,
                    ivClear, ivSave, llNavTitle, tvCancel, tvSave);
        }
        // Turns the id held at the break into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
