/*
 * Binds the activity_custom_emoji_manager layout: a LinearLayoutCompat root with a GridView, an
 * included toolbar, an inner LinearLayoutCompat and two text views. inflate builds the tree and
 * passes its root to bind. bind finds the five children by id in order and turns the included
 * toolbar's root into a nested MainToolbarBinding. It then builds the instance, or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ActivityCustomEmojiManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final GridView emojiGrid;

    /**
     * Nested binding for the include_toolbar block, built from the include's root view rather than
     * from this layout's root.
     */
    @NonNull
    public final MainToolbarBinding toolbar;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public ActivityCustomEmojiManagerBinding(@NonNull LinearLayoutCompat rootView, @NonNull GridView emojiGrid,
            @NonNull MainToolbarBinding toolbar, @NonNull LinearLayoutCompat contentLayout,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.emojiGrid = emojiGrid;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomEmojiManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomEmojiManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_custom_emoji_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomEmojiManagerBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.grid_view;
            // grid_view is looked up first, so if it and any later id are both absent, the message
            // names grid_view only.
            GridView emojiGrid = ViewBindings.findChildViewById(rootView, id);
            if (emojiGrid == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built before the remaining lookups. If ll_operate, tv_delete or tv_move is then
            // missing, this nested binding is discarded when the exception is thrown.
            MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

            id = R.id.ll_operate;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tv_move;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat only here; an inner LinearLayoutCompat found
            // by id does not satisfy this cast in its place.
            return new ActivityCustomEmojiManagerBinding((LinearLayoutCompat) rootView, emojiGrid, binding_toolbar,
                    contentLayout, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
