/*
 * Binds the view_my_resume_preview_bottom layout to seven typed fields: the LinearLayoutCompat
 * root and six views found beneath it. inflate builds the tree and passes it to bind, which looks
 * each view up by id and throws a NullPointerException naming the first id it could not find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;

/**
 * 简历预览界面底部布局
 */
public final class ViewMyResumePreviewBottomBinding implements ViewBinding {

    /**
     * Top of the tree; bind casts its argument to LinearLayoutCompat, so this layout's root
     * element must be that class.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Found under id fl_cre.
     */
    @NonNull
    public final FlexboxLayout flexboxLayout;
    /**
     * Found under id line_cer; any view class is accepted.
     */
    @NonNull
    public final View firstDivider;
    /**
     * Found under id line_evaluate; any view class is accepted.
     */
    @NonNull
    public final View secondDivider;
    /**
     * Found under id tv_cer_title.
     */
    @NonNull
    public final TextView firstText;
    /**
     * Found under id tv_evaluate_content.
     */
    @NonNull
    public final TextView secondText;
    /**
     * Found under id tv_evaluate_title.
     */
    @NonNull
    public final TextView thirdText;

    public ViewMyResumePreviewBottomBinding(
            // 根布局
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull FlexboxLayout flexboxLayout,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.rootLayout = rootLayout;
        this.flexboxLayout = flexboxLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewMyResumePreviewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_my_resume_preview_bottom, parent, false);
        // parent must be non-null here. The root is added only after inflation, so bind still
        // receives the layout's own top view rather than parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run fl_cre, line_cer, line_evaluate, tv_cer_title, tv_evaluate_content, then
     * tv_evaluate_title; if both line ids are missing, the message names line_cer, because the
     * chain stops at the first null.
     */
    @NonNull
    public static ViewMyResumePreviewBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fl_cre;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout != null) {
                id = R.id.line_cer;
                View firstDivider = ViewBindings.findChildViewById(rootView, id);
                if (firstDivider != null) {
                    id = R.id.line_evaluate;
                    View secondDivider = ViewBindings.findChildViewById(rootView, id);
                    if (secondDivider != null) {
                        id = R.id.tv_cer_title;
                        TextView firstText = ViewBindings.findChildViewById(rootView, id);
                        if (firstText != null) {
                            id = R.id.tv_evaluate_content;
                            TextView secondText = ViewBindings.findChildViewById(rootView, id);
                            if (secondText != null) {
                                id = R.id.tv_evaluate_title;
                                TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                if (thirdText != null) {
                                    return new ViewMyResumePreviewBottomBinding((LinearLayoutCompat) rootView, flexboxLayout, firstDivider, secondDivider, firstText, secondText, thirdText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failing lookup's id, since it is reassigned only just before each
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
