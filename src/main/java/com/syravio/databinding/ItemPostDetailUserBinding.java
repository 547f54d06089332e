/*
 * Binds the author row of a post detail: inflate builds item_post_detail_user, and bind resolves
 * five children of its ConstraintLayout root. Their types differ: ImageView, ImageFilterView,
 * TextView, AppCompatTextView and plain View. Both paths end in bind, so an inflated row and an
 * existing view get the same check, and the first missing id is reported in a
 * NullPointerException. getRoot returns the root.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/** Вид строки автора на странице деталей поста. */
public final class ItemPostDetailUserBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageFilterView coverImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final AppCompatTextView descText;
    @NonNull
    public final View divider;

    public ItemPostDetailUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView,
            @NonNull ImageFilterView coverImage, @NonNull TextView nameText, @NonNull AppCompatTextView descText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.descText = descText;
        this.divider = divider;
    }

    public static ItemPostDetailUserBinding bind(@NonNull View view) {
        // Lookups stop at the first null: if iv_arrow is absent, iv_head and the rest are never
        // searched, and the message names iv_arrow.
        int id = R.id.iv_arrow;
        ImageView avatarView = ViewBindings.findChildViewById(view, id);

        if (avatarView != null) {
            id = R.id.iv_head;
            // findChildViewById is generic, so the declared type here sets the cast; a view with
            // id iv_head that is not an ImageFilterView throws ClassCastException rather than
            // yielding null.
            ImageFilterView coverImage = ViewBindings.findChildViewById(view, id);

            if (coverImage != null) {
                id = R.id.tv_name;
                TextView nameText = ViewBindings.findChildViewById(view, id);

                if (nameText != null) {
                    id = R.id.tv_online_status;
                    AppCompatTextView descText = ViewBindings.findChildViewById(view, id);

                    if (descText != null) {
                        id = R.id.view_online_red;
                        View divider = ViewBindings.findChildViewById(view, id);

                        if (divider != null) {
                            return new ItemPostDetailUserBinding((ConstraintLayout) view, avatarView,
                                    coverImage, nameText, descText, divider);
                        }
                    }
                }
            }
        }
        // If only divider is missing, id is R.id.view_online_red here.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemPostDetailUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {

        // Inflating without attaching returns the row root itself, which bind expects to cast to
        // ConstraintLayout; parent is used here only for layout parameters.
        final View root = inflater.inflate(R.layout.item_post_detail_user, parent, false);

        if (attachToParent) {
            // Attaching happens before bind, so a row with a missing child is already in parent
            // when bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
