/*
 * Binds a comment row: bind looks up one ImageView and four TextViews under a ConstraintLayout
 * root in a fixed order of ids and builds the binding only when all five are found. A null result
 * stops the chain, and its id names the missing view in a NullPointerException. getRoot returns
 * the cast root.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/** Вид строки для списка комментариев. */
public final class ItemPostDetailCommentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView likeText;

    public ItemPostDetailCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView,
            @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView contentText,
            @NonNull TextView likeText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.likeText = likeText;
    }

    /**
     * Never returns null; it returns a binding with all five views or throws.
     */
    public static ItemPostDetailCommentBinding bind(@NonNull View view) {
        // Each id is linked to its field only here: iv_arrow to avatarView, tv_content to
        // nameText, tv_name to timeText, tv_reply to contentText and tv_time to likeText.
        int id = R.id.iv_arrow;
        ImageView avatarView = ViewBindings.findChildViewById(view, id);

        if (avatarView != null) {
            id = R.id.tv_content;
            TextView nameText = ViewBindings.findChildViewById(view, id);

            if (nameText != null) {
                id = R.id.tv_name;
                TextView timeText = ViewBindings.findChildViewById(view, id);

                if (timeText != null) {
                    id = R.id.tv_reply;
                    TextView contentText = ViewBindings.findChildViewById(view, id);

                    if (contentText != null) {
                        id = R.id.tv_time;
                        TextView likeText = ViewBindings.findChildViewById(view, id);

                        if (likeText != null) {
                            // The root is cast only after the five lookups, so a
                            // non-ConstraintLayout root holding every child fails here with
                            // ClassCastException.
                            return new ItemPostDetailCommentBinding((ConstraintLayout) view, avatarView, nameText,
                                    timeText, contentText, likeText);
                        }
                    }
                }
            }
        }
        // If avatarView and nameText exist but timeText does not, id is R.id.tv_name and the message
        // names that resource.
        String resourceName = view.getResources().getResourceName(id);
        // Worked example: if everything but likeText is found, id is R.id.tv_time, and the message
        // ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
