/*
 * Binds the view_my_resume_preview_top layout: a ConstraintLayout root and thirteen views beneath
 * it, each held in a final typed field. inflate creates the tree, optionally attaches it to
 * parent, and hands it to bind. bind looks the views up by id in constructor order and returns a
 * binding only if all are present; otherwise it throws naming the first missing id. Several ids,
 * such as iv_head, tv_name and tv_phone, also appear in the detail-top binding, but each bind
 * searches only beneath the root it is given.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.widget.CircleImageView;

/**
 * 简历预览界面顶部布局
 */
public final class ViewMyResumePreviewTopBinding implements ViewBinding {

    /**
     * Root of the tree, obtained by casting bind's argument, and the value getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Found under id fl_tag.
     */
    @NonNull
    public final FlexboxLayout flexboxLayout;
    /**
     * Found under id iv_head and typed as CircleImageView, so a different class at that id fails
     * the cast in bind.
     */
    @NonNull
    public final CircleImageView avatar;
    /**
     * Found under id line; typed as plain View, so any class is accepted.
     */
    @NonNull
    public final View firstDivider;
    /**
     * Found under id line_tag; also plain View.
     */
    @NonNull
    public final View secondDivider;
    /**
     * Found under id tv_edit.
     */
    @NonNull
    public final TextView firstText;
    /**
     * Found under id tv_job_content.
     */
    @NonNull
    public final TextView secondText;
    /**
     * Found under id tv_job_name.
     */
    @NonNull
    public final TextView thirdText;
    /**
     * Found under id tv_job_title.
     */
    @NonNull
    public final TextView fourthText;
    /**
     * Found under id tv_more.
     */
    @NonNull
    public final TextView fifthText;
    /**
     * Found under id tv_name.
     */
    @NonNull
    public final TextView sixthText;
    /**
     * Found under id tv_other.
     */
    @NonNull
    public final TextView seventhText;
    /**
     * Found under id tv_phone.
     */
    @NonNull
    public final TextView eighthText;
    /**
     * Found under id tv_tag_title.
     */
    @NonNull
    public final TextView ninthText;

    /**
     * Copies the arguments into the fields with no checks; bind calls this only after every lookup
     * has succeeded, so direct callers must ensure that themselves.
     */
    public ViewMyResumePreviewTopBinding(
            // 根布局
            @NonNull ConstraintLayout rootLayout,
            @NonNull FlexboxLayout flexboxLayout,
            @NonNull CircleImageView avatar,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText,
            @NonNull TextView sixthText,
            @NonNull TextView seventhText,
            @NonNull TextView eighthText,
            @NonNull TextView ninthText
    ) {
        this.rootLayout = rootLayout;
        this.flexboxLayout = flexboxLayout;
        this.avatar = avatar;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewMyResumePreviewTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind needs,
        // while parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.view_my_resume_preview_top, parent, false);
        // A true flag with a null parent throws from addView; and if bind then fails, the root
        // stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, then searches beneath rootView; a null result skips the rest of
     * the nested checks and falls through to the throw. For example, if tv_more alone is missing,
     * the eight lookups before it succeed and the message names tv_more.
     */
    @NonNull
    public static ViewMyResumePreviewTopBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fl_tag;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout != null) {
                id = R.id.iv_head;
                CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
                if (avatar != null) {
                    id = R.id.line;
                    View firstDivider = ViewBindings.findChildViewById(rootView, id);
                    if (firstDivider != null) {
                        id = R.id.line_tag;
                        View secondDivider = ViewBindings.findChildViewById(rootView, id);
                        if (secondDivider != null) {
                            id = R.id.tv_edit;
                            TextView firstText = ViewBindings.findChildViewById(rootView, id);
                            if (firstText != null) {
                                id = R.id.tv_job_content;
                                TextView secondText = ViewBindings.findChildViewById(rootView, id);
                                if (secondText != null) {
                                    id = R.id.tv_job_name;
                                    TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdText != null) {
                                        id = R.id.tv_job_title;
                                        TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                        if (fourthText != null) {
                                            id = R.id.tv_more;
                                            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                            if (fifthText != null) {
                                                id = R.id.tv_name;
                                                TextView sixthText = ViewBindings.findChildViewById(rootView, id);
                                                if (sixthText != null) {
                                                    id = R.id.tv_other;
                                                    TextView seventhText = ViewBindings.findChildViewById(rootView, id);
                                                    if (seventhText != null) {
                                                        id = R.id.tv_phone;
                                                        TextView eighthText = ViewBindings.findChildViewById(rootView, id);
                                                        if (eighthText != null) {
                                                            id = R.id.tv_tag_title;
                                                            TextView ninthText = ViewBindings.findChildViewById(rootView, id);
                                                            if (ninthText != null) {
                                                                // All thirteen views were found; casting rootView to
                                                                // ConstraintLayout is the last check and throws
                                                                // ClassCastException for any other root class.
                                                                return new ViewMyResumePreviewTopBinding((ConstraintLayout) rootView, flexboxLayout, avatar, firstDivider, secondDivider, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the stored id to its resource name for the message; a missing view ends in this
        // NullPointerException, never in a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
