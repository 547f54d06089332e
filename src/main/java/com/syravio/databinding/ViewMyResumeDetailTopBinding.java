/*
 * Binds the view tree inflated from the view_my_resume_detail_top layout to typed fields, so
 * callers reach its twenty-three views beneath the root without doing their own lookups. inflate
 * creates the tree, optionally attaches it to parent, and hands it to bind. bind finds each view
 * by resource id, in the same order as the constructor parameters, and either builds the binding
 * or throws a NullPointerException naming the first id it could not find. Every field is final and
 * set once in the constructor, so a binding always points at one view tree; call inflate or bind
 * again to bind a fresh tree.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.widget.CircleImageView;

/**
 * 简历详情界面顶部布局
 */
public final class ViewMyResumeDetailTopBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the view it receives to this type, and getRoot returns
     * this same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The Barrier found under id barrier_button.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * The FlexboxLayout found under id flex_tag_label.
     */
    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * Found under id iv_base_arrow.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Found under id iv_edit.
     */
    @NonNull
    public final AppCompatImageView leftIcon;

    /**
     * Found under id iv_head and typed as the project's CircleImageView, so the layout must put
     * that class or a subclass at this id, or bind fails with a ClassCastException.
     */
    @NonNull
    public final CircleImageView avatar;

    /**
     * Found under id iv_real_auth.
     */
    @NonNull
    public final AppCompatImageView middleIcon;

    /**
     * Found under id iv_tag_arrow.
     */
    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * Found under id ll_optimize.
     */
    @NonNull
    public final LinearLayoutCompat linearLayout;

    /**
     * Found under id sc_optimize.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * Found under id space_base; typed as plain View, so any widget class at that id is accepted.
     */
    @NonNull
    public final View firstDivider;

    /**
     * Found under id space_job, also typed as plain View.
     */
    @NonNull
    public final View secondDivider;

    /**
     * Found under id space_tag, also typed as plain View.
     */
    @NonNull
    public final View thirdDivider;

    /**
     * Found under id space_tag_label; unlike the three View fields above, this one must be an
     * android.widget.Space at runtime.
     */
    @NonNull
    public final Space spacer;

    /**
     * Found under id tv_ai_analyze.
     */
    @NonNull
    public final TextView firstText;

    /**
     * Found under id tv_base_more.
     */
    @NonNull
    public final TextView secondText;

    /**
     * Found under id tv_base_tag.
     */
    @NonNull
    public final TextView thirdText;

    /**
     * Found under id tv_job_area.
     */
    @NonNull
    public final TextView fourthText;

    /**
     * Found under id tv_job_content.
     */
    @NonNull
    public final TextView fifthText;

    /**
     * Found under id tv_job_title.
     */
    @NonNull
    public final TextView sixthText;

    /**
     * Found under id tv_name.
     */
    @NonNull
    public final TextView seventhText;

    /**
     * Found under id tv_optimize_title.
     */
    @NonNull
    public final TextView eighthText;

    /**
     * Found under id tv_phone.
     */
    @NonNull
    public final TextView ninthText;

    /**
     * Found under id tv_tag_title.
     */
    @NonNull
    public final TextView tenthText;

    /**
     * Stores each argument exactly as given, with no null check; the NonNull annotations are hints
     * for tooling only, so code that calls this directly instead of going through bind must supply
     * every view itself.
     */
    public ViewMyResumeDetailTopBinding(
            // 根布局
            @NonNull ConstraintLayout rootLayout,
            @NonNull Barrier barrier,
            @NonNull FlexboxLayout flexboxLayout,
            @NonNull ImageView imageView,
            @NonNull AppCompatImageView leftIcon,
            @NonNull CircleImageView avatar,
            @NonNull AppCompatImageView middleIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull LinearLayoutCompat linearLayout,
            @NonNull HorizontalScrollView scrollView,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull View thirdDivider,
            @NonNull Space spacer,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText,
            @NonNull TextView sixthText,
            @NonNull TextView seventhText,
            @NonNull TextView eighthText,
            @NonNull TextView ninthText,
            @NonNull TextView tenthText
    ) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.flexboxLayout = flexboxLayout;
        this.imageView = imageView;
        this.leftIcon = leftIcon;
        this.avatar = avatar;
        this.middleIcon = middleIcon;
        this.rightIcon = rightIcon;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.spacer = spacer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
    }

    /**
     * Satisfies ViewBinding by returning the ConstraintLayout that bind received, which is the top
     * view of the inflated layout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates view_my_resume_detail_top and binds it in one call. When attachToParent is true,
     * parent must not be null, because the root is added with parent.addView after inflation. When
     * it is false, parent may be null and the root is left detached for the caller to place.
     */
    @NonNull
    public static ViewMyResumeDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root view rather than parent,
        // while parent, when given, still lets the root receive layout params suited to that
        // parent.
        View root = inflater.inflate(R.layout.view_my_resume_detail_top, parent, false);
        // Attaching here, after inflation, keeps root pointing at the layout's own top view, which
        // is what bind expects to receive.
        if (attachToParent) {
            parent.addView(root);
        }
        // If any id is missing from the new tree, this throws even though root may already have
        // been added to parent.
        return bind(root);
    }

    /**
     * Looks up all twenty-three views beneath rootView and returns a binding only if every one is
     * found; the first lookup that returns null ends the chain and leads to the exception below.
     * Each result is assigned to a typed local, so a view found with the wrong class fails with a
     * ClassCastException rather than producing a null. The final cast also requires rootView
     * itself to be a ConstraintLayout.
     */
    @NonNull
    public static ViewMyResumeDetailTopBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is set before each lookup, so when a lookup
        // fails the exception reports exactly that id.
        int id;
        missingId:
        {
            // Lookups run in constructor-parameter order, so when several views are missing,
            // barrier_button is reported first if it is among them, then flex_tag_label, and so
            // on.
            id = R.id.barrier_button;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup; an id placed on the root element
            // would therefore not be found here.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = R.id.flex_tag_label;
                FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
                if (flexboxLayout != null) {
                    id = R.id.iv_base_arrow;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.iv_edit;
                        AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                        if (leftIcon != null) {
                            id = R.id.iv_head;
                            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
                            if (avatar != null) {
                                id = R.id.iv_real_auth;
                                AppCompatImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
                                if (middleIcon != null) {
                                    id = R.id.iv_tag_arrow;
                                    AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (rightIcon != null) {
                                        id = R.id.ll_optimize;
                                        LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout != null) {
                                            id = R.id.sc_optimize;
                                            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                            if (scrollView != null) {
                                                id = R.id.space_base;
                                                View firstDivider = ViewBindings.findChildViewById(rootView, id);
                                                if (firstDivider != null) {
                                                    id = R.id.space_job;
                                                    View secondDivider = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondDivider != null) {
                                                        id = R.id.space_tag;
                                                        View thirdDivider = ViewBindings.findChildViewById(rootView, id);
                                                        if (thirdDivider != null) {
                                                            id = R.id.space_tag_label;
                                                            Space spacer = ViewBindings.findChildViewById(rootView, id);
                                                            if (spacer != null) {
                                                                id = R.id.tv_ai_analyze;
                                                                TextView firstText = ViewBindings.findChildViewById(rootView, id);
                                                                if (firstText != null) {
                                                                    id = R.id.tv_base_more;
                                                                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (secondText != null) {
                                                                        id = R.id.tv_base_tag;
                                                                        TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (thirdText != null) {
                                                                            id = R.id.tv_job_area;
                                                                            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (fourthText != null) {
                                                                                id = R.id.tv_job_content;
                                                                                TextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (fifthText != null) {
                                                                                    id = R.id.tv_job_title;
                                                                                    TextView sixthText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (sixthText != null) {
                                                                                        id = R.id.tv_name;
                                                                                        TextView seventhText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (seventhText != null) {
                                                                                            id = R.id.tv_optimize_title;
                                                                                            TextView eighthText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (eighthText != null) {
                                                                                                id = R.id.tv_phone;
                                                                                                TextView ninthText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ninthText != null) {
                                                                                                    id = R.id.tv_tag_title;
                                                                                                    TextView tenthText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tenthText != null) {
                                                                                                        // Reached only when all twenty-three lookups have
                                                                                                        // succeeded; the cast throws ClassCastException if
                                                                                                        // the layout's root element is not a
                                                                                                        // ConstraintLayout.
                                                                                                        return new ViewMyResumeDetailTopBinding((ConstraintLayout) rootView, barrier, flexboxLayout, imageView, leftIcon, avatar, middleIcon, rightIcon, linearLayout, scrollView, firstDivider, secondDivider, thirdDivider, spacer, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText);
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
        // Reached whenever any lookup returned null. getResourceName turns the stored id into its
        // full package:id/name form for the message, so a missing tv_phone is reported by that
        // name rather than as a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
