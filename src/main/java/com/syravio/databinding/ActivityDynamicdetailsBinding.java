/*
 * Collects typed references to the views of the activity_dynamicdetails layout, whose root is a
 * LinearLayoutCompat. Among them are two image views, a RelativeLayout, a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and three text views. inflate passes the new root to bind.
 * bind resolves ten ids in a fixed sequence, keeping each result as a plain View, then casts them
 * all when building the binding. A missing id ends the sequence at once with a
 * NullPointerException naming it, so the fields of a binding returned by bind are never null.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syravio.R;

public final class ActivityDynamicdetailsBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    /**
     * Found by R.id.image_back.
     */
    public final AppCompatImageView backIcon;

    /**
     * Found by R.id.image_share.
     */
    public final AppCompatImageView shareIcon;

    /**
     * Found by R.id.layout_container.
     */
    public final RelativeLayout relativeLayout;

    /**
     * Found by R.id.ll_user_comment.
     */
    public final LinearLayout linearLayout;

    /**
     * Found by R.id.navigation.
     */
    public final LinearLayoutCompat container;

    /**
     * Found by R.id.recycler_view.
     */
    public final RecyclerView recyclerView;

    /**
     * Found by R.id.refresh_layout.
     */
    public final SmartRefreshLayout refreshLayout;

    /**
     * Found by R.id.text_dynamic.
     */
    public final AppCompatTextView titleText;

    /**
     * Found by R.id.text_prompt_users.
     */
    public final AppCompatTextView contentText;

    /**
     * Found by R.id.tv_user_comment.
     */
    public final AppCompatTextView footerText;

    /**
     * Assigns the eleven references unchanged. Null checks happen in bind, not here, so callers
     * who build one directly must supply real views themselves.
     */
    public ActivityDynamicdetailsBinding(LinearLayoutCompat root, AppCompatImageView backIcon,
                                         AppCompatImageView shareIcon, RelativeLayout relativeLayout,
                                         LinearLayout linearLayout, LinearLayoutCompat container,
                                         RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                                         AppCompatTextView titleText, AppCompatTextView contentText, AppCompatTextView footerText) {
        this.root = root;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.contentText = contentText;
        this.footerText = footerText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Ten nested checks, each entered only if the one before found its view. For example, if
     * image_back, image_share and layout_container exist but ll_user_comment does not, the method
     * skips the rest. id still holds R.id.ll_user_comment, and the exception message names it.
     */
    public static ActivityDynamicdetailsBinding bind(View view) {
        View backIcon;
        View shareIcon;
        View relativeLayout;
        View linearLayout;
        View container;
        View recyclerView;
        View refreshLayout;
        View titleText;
        View contentText;
        View footerText;
        // Always the id most recently passed to findChildViewById.
        int id;
        id = R.id.image_back;
        backIcon = ViewBindings.findChildViewById(view, id);
        if (backIcon != null) {
            id = R.id.image_share;
            shareIcon = ViewBindings.findChildViewById(view, id);
            if (shareIcon != null) {
                id = R.id.layout_container;
                relativeLayout = ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    id = R.id.ll_user_comment;
                    linearLayout = ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.navigation;
                        container = ViewBindings.findChildViewById(view, id);
                        if (container != null) {
                            id = R.id.recycler_view;
                            recyclerView = ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.refresh_layout;
                                refreshLayout = ViewBindings.findChildViewById(view, id);
                                if (refreshLayout != null) {
                                    id = R.id.text_dynamic;
                                    titleText = ViewBindings.findChildViewById(view, id);
                                    if (titleText != null) {
                                        id = R.id.text_prompt_users;
                                        contentText = ViewBindings.findChildViewById(view, id);
                                        if (contentText != null) {
                                            id = R.id.tv_user_comment;
                                            footerText = ViewBindings.findChildViewById(view, id);
                                            if (footerText != null) {
                                                // All eleven casts, the root's included, happen in
                                                // this call. A class mismatch throws
                                                // ClassCastException even though every id was found.
                                                return new ActivityDynamicdetailsBinding((LinearLayoutCompat) view,
                                                        (AppCompatImageView) backIcon,
                                                        (AppCompatImageView) shareIcon,
                                                        (RelativeLayout) relativeLayout,
                                                        (LinearLayout) linearLayout,
                                                        (LinearLayoutCompat) container,
                                                        (RecyclerView) recyclerView,
                                                        (SmartRefreshLayout) refreshLayout,
                                                        (AppCompatTextView) titleText,
                                                        (AppCompatTextView) contentText,
                                                        (AppCompatTextView) footerText);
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
        // Only reached after a null lookup; getResourceName yields the full package:type/name form
        // of that id for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityDynamicdetailsBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    public static ActivityDynamicdetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater uses parent only for layout params; addView below does the attaching and
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dynamicdetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
