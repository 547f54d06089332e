/*
 * Binds an already inflated view tree, rooted at a ConstraintLayout, to twenty-two typed fields
 * for the views beneath it. There is no inflate method here, so the caller inflates the layout and
 * passes its root to bind. bind looks each view up by id in constructor order and either builds
 * the binding or throws a NullPointerException naming the first id it could not find. Every field
 * is final, so a binding stays tied to the one tree it was built from.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.widget.RoundImageView;

import com.syravio.R;

/**
 * 个人详情顶部布局
 */
public final class ViewPersonDetailTopBinding implements ViewBinding {
    /**
     * Root of the tree: the view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Found under id card_info.
     */
    @NonNull
    public final CardView card;
    /**
     * Found under id im_extension and typed as the project's RoundImageView, so another class at
     * that id fails the cast in bind.
     */
    @NonNull
    public final RoundImageView avatar;
    /**
     * Found under id img_authentication.
     */
    @NonNull
    public final AppCompatImageView icon;
    /**
     * Found under id iv_banner.
     */
    @NonNull
    public final ImageView image;
    /**
     * Found under id lin_commpany.
     */
    @NonNull
    public final LinearLayout firstLayout;
    /**
     * Found under id lin_option.
     */
    @NonNull
    public final LinearLayout secondLayout;
    /**
     * Found under id lin_person.
     */
    @NonNull
    public final LinearLayout thirdLayout;
    /**
     * Found under id ll_user_info.
     */
    @NonNull
    public final LinearLayout fourthLayout;
    /**
     * Found under id rl_extension.
     */
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * Found under id test_age; like the other twelve text fields, it must be an AppCompatTextView
     * or a subclass at runtime, not just any TextView.
     */
    @NonNull
    public final AppCompatTextView firstText;
    /**
     * Found under id test_today.
     */
    @NonNull
    public final AppCompatTextView secondText;
    /**
     * Found under id text_add_friendon.
     */
    @NonNull
    public final AppCompatTextView thirdText;
    /**
     * Found under id text_add_friends.
     */
    @NonNull
    public final AppCompatTextView fourthText;
    /**
     * Found under id text_autograph.
     */
    @NonNull
    public final AppCompatTextView fifthText;
    /**
     * Found under id text_corporate_name.
     */
    @NonNull
    public final AppCompatTextView sixthText;
    /**
     * Found under id text_personal_name.
     */
    @NonNull
    public final AppCompatTextView seventhText;
    /**
     * Found under id text_send_msg.
     */
    @NonNull
    public final AppCompatTextView eighthText;
    /**
     * Found under id tv_edit.
     */
    @NonNull
    public final AppCompatTextView ninthText;
    /**
     * Found under id tv_gender.
     */
    @NonNull
    public final AppCompatTextView tenthText;
    /**
     * Found under id tv_nickname.
     */
    @NonNull
    public final AppCompatTextView eleventhText;
    /**
     * Found under id tv_online.
     */
    @NonNull
    public final AppCompatTextView twelfthText;
    /**
     * Found under id tv_option.
     */
    @NonNull
    public final AppCompatTextView thirteenthText;

    /**
     * Stores the twenty-three arguments as given; the NonNull annotations are not checked at
     * runtime, so direct callers must supply every view themselves.
     */
    public ViewPersonDetailTopBinding(
            // 根布局
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView card,
            @NonNull RoundImageView avatar,
            @NonNull AppCompatImageView icon,
            @NonNull ImageView image,
            @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout,
            @NonNull LinearLayout thirdLayout,
            @NonNull LinearLayout fourthLayout,
            @NonNull RelativeLayout relativeLayout,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull AppCompatTextView fifthText,
            @NonNull AppCompatTextView sixthText,
            @NonNull AppCompatTextView seventhText,
            @NonNull AppCompatTextView eighthText,
            @NonNull AppCompatTextView ninthText,
            @NonNull AppCompatTextView tenthText,
            @NonNull AppCompatTextView eleventhText,
            @NonNull AppCompatTextView twelfthText,
            @NonNull AppCompatTextView thirteenthText
    ) {
        this.rootLayout = rootLayout;
        this.card = card;
        this.avatar = avatar;
        this.icon = icon;
        this.image = image;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.relativeLayout = relativeLayout;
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
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
    }

    /**
     * Returns the ConstraintLayout handed to bind, which is the top of the bound tree.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The only way this class builds itself from a view tree. rootView must be the inflated
     * layout's top view, a ConstraintLayout, with all twenty-two ids somewhere beneath it. Lookups
     * run in constructor order, card_info first and tv_option last, and the first null result
     * stops the chain; for example, if both lin_person and tv_gender are absent, only lin_person
     * is reported.
     */
    @NonNull
    public static ViewPersonDetailTopBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a failed lookup it still names the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.card_info;
            // findChildViewById searches only beneath rootView, so the root's own id is never
            // matched; the generic result is cast to the local's type here, raising
            // ClassCastException if the class differs.
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card != null) {
                id = R.id.im_extension;
                RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
                if (avatar != null) {
                    id = R.id.img_authentication;
                    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = R.id.iv_banner;
                        ImageView image = ViewBindings.findChildViewById(rootView, id);
                        if (image != null) {
                            id = R.id.lin_commpany;
                            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
                            if (firstLayout != null) {
                                id = R.id.lin_option;
                                LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
                                if (secondLayout != null) {
                                    id = R.id.lin_person;
                                    LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdLayout != null) {
                                        id = R.id.ll_user_info;
                                        LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (fourthLayout != null) {
                                            id = R.id.rl_extension;
                                            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (relativeLayout != null) {
                                                id = R.id.test_age;
                                                AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
                                                if (firstText != null) {
                                                    id = R.id.test_today;
                                                    AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondText != null) {
                                                        id = R.id.text_add_friendon;
                                                        AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                                        if (thirdText != null) {
                                                            id = R.id.text_add_friends;
                                                            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                                            if (fourthText != null) {
                                                                id = R.id.text_autograph;
                                                                AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                                                if (fifthText != null) {
                                                                    id = R.id.text_corporate_name;
                                                                    AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (sixthText != null) {
                                                                        id = R.id.text_personal_name;
                                                                        AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (seventhText != null) {
                                                                            id = R.id.text_send_msg;
                                                                            AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (eighthText != null) {
                                                                                id = R.id.tv_edit;
                                                                                AppCompatTextView ninthText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (ninthText != null) {
                                                                                    id = R.id.tv_gender;
                                                                                    AppCompatTextView tenthText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tenthText != null) {
                                                                                        id = R.id.tv_nickname;
                                                                                        AppCompatTextView eleventhText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (eleventhText != null) {
                                                                                            id = R.id.tv_online;
                                                                                            AppCompatTextView twelfthText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (twelfthText != null) {
                                                                                                id = R.id.tv_option;
                                                                                                AppCompatTextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (thirteenthText != null) {
                                                                                                    // Reached only after all twenty-two lookups succeed;
                                                                                                    // the root cast is the last check and fails with
                                                                                                    // ClassCastException if the layout's root element is
                                                                                                    // not a ConstraintLayout.
                                                                                                    return new ViewPersonDetailTopBinding((ConstraintLayout) rootView, card, avatar, icon, image, firstLayout, secondLayout, thirdLayout, fourthLayout, relativeLayout, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText);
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
        // Falls out of the nested checks with id still set to the failed lookup; getResourceName
        // gives its full name, so a missing tv_online appears by that name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
