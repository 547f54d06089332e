/*
 * Wraps the activity_my_resume_ban layout in an object that holds typed, final references to its
 * root and eleven child views, so callers use fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind. A caller with an already inflated tree can
 * call bind directly. bind looks the ids up one by one, and the first one not found ends the
 * search with a NullPointerException, so any returned object has every field set.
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

public final class ActivityMyResumeBanBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final EditText editText;

    /**
     * imageViewOne holds the view under iv_back, and imageViewTwo holds the one under iv_del.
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
     * firstText, secondText and thirdText hold the views under tv_add, tv_cancel and tv_hint, in
     * that order; the field names do not follow the ids.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Stores the views as given without checking them; only bind proves that each one exists, so
     * code that calls this directly must pass non-null views itself.
     */
    public ActivityMyResumeBanBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText editText,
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
     * Uses a null parent, so the root's layout_ attributes in the XML have no container to be
     * resolved against.
     */
    @NonNull
    public static ActivityMyResumeBanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyResumeBanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater would then return
        // the parent instead of the new root, and bind needs the layout's own root; the parent
        // still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_my_resume_ban, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyResumeBanBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Every failed lookup breaks out of this block, skipping the constructor and reaching the
        // throw with id still set to the id that failed. For example, if iv_del is absent,
        // et_input and iv_back are found, id is R.id.iv_del at the break, and the eight later ids
        // are never checked, so only the first missing view in this order is reported.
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

            // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even
            // when all eleven children were found.
            return new ActivityMyResumeBanBinding((LinearLayoutCompat) rootView, editText, imageViewOne,
                    imageViewTwo, linearLayout, recyclerView, refreshLayout, relativeLayout, titleText, firstText,
                    secondText, thirdText);
        }
        // Runs only after a break; getResourceName turns the numeric id into its full name, ending
        // in id/iv_del in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
