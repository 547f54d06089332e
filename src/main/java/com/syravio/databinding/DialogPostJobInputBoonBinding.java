/*
 * Binds a dialog layout rooted in a ConstraintLayout and holds one RecyclerView and three
 * TextViews from it. bind looks up recycler_view, tv_cancel, tv_confirm and tv_title in that
 * order. It keeps the current ID in a local so a failed lookup can be reported by name, and
 * constructs the binding only when all four are present.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogPostJobInputBoonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    public DialogPostJobInputBoonBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull RecyclerView recyclerView, @NonNull TextView firstLabel,
                                         @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPostJobInputBoonBinding bind(@NonNull View rootView) {
        // Changed right before each lookup; when a check breaks out, it is the ID of the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // firstLabel, secondLabel and thirdLabel are tv_cancel, tv_confirm and tv_title
            // respectively.
            id = R.id.tv_cancel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            return new DialogPostJobInputBoonBinding((ConstraintLayout) rootView, recyclerView,
                    firstLabel, secondLabel, thirdLabel);
        }
        // If recycler_view itself is absent, the first check breaks at once and the message names
        // recycler_view without any TextView being looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
