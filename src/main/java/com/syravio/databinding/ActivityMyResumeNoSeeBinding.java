/*
 * Gives typed access to the activity_my_resume_no_see layout: a LinearLayoutCompat root plus
 * eleven children held in final fields. inflate creates the tree and forwards it to bind, and bind
 * can also take a tree built elsewhere. bind finds each child by id in a fixed order. It either
 * returns a fully populated object or throws a NullPointerException naming the first absent id, so
 * there is no partial result.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.syravio.R;

public final class ActivityMyResumeNoSeeBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final EditText editText;

    /**
     * imageViewOne is the view under iv_back, and imageViewTwo is the one under iv_del.
     */
    @NonNull
    public final ImageView imageViewOne;

    @NonNull
    public final ImageView imageViewTwo;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The three TextView fields map, in order, to tv_add, tv_cancel and tv_hint, while titleText
     * maps to text_title.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * No validation happens here; bind is the path that checks every view is present, so direct
     * construction relies on the caller for non-null arguments.
     */
    public ActivityMyResumeNoSeeBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText editText,
            @NonNull ImageView imageViewOne, @NonNull ImageView imageViewTwo,
            @NonNull LinearLayoutCompat linearLayout, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
            @NonNull AppCompatTextView titleText, @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.editText = editText;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.relativeLayout = relativeLayout;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attachment, so the root's
     * XML layout_ attributes have nothing to resolve against.
     */
    @NonNull
    public static ActivityMyResumeNoSeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyResumeNoSeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout's root; with
        // true, LayoutInflater returns the parent, which bind could not use. Attachment is done by
        // hand just after.
        View root = inflater.inflate(R.layout.activity_my_resume_no_see, parent, false);
        // When attachToParent is true, the parent must not be null, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyResumeNoSeeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A failed lookup leaves id at the failing value and breaks to the throw after this block.
        // For example, if recycler_view is missing, the first four lookups succeed, the fifth
        // breaks with id equal to R.id.recycler_view, and refresh_layout through tv_hint are never
        // looked up.
        missingId: {
            id = R.id.et_input;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOne == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTwo == null) {
                break missingId;
            }

            id = R.id.ll_nav_title;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast still requires the root to
            // be a LinearLayoutCompat.
            return new ActivityMyResumeNoSeeBinding((LinearLayoutCompat) rootView, editText, imageViewOne,
                    imageViewTwo, linearLayout, recyclerView, refreshLayout, relativeLayout, titleText, firstText,
                    secondText, thirdText);
        }
        // The full resource name, such as one ending in id/recycler_view, is appended to the
        // message so the absent view can be located in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
