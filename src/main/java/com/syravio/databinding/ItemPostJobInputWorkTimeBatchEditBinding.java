/*
 * Inflates and binds a row whose LinearLayoutCompat root holds a SwitchCompat and a TextView.
 * inflate builds the view without attaching it, adds it to the parent only when asked, then hands
 * the root to bind. bind looks up both children and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemPostJobInputWorkTimeBatchEditBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final SwitchCompat switchView;
    public final TextView timeText;

    public ItemPostJobInputWorkTimeBatchEditBinding(LinearLayoutCompat rootLayout, SwitchCompat switchView, TextView timeText) {
        this.rootLayout = rootLayout;
        this.switchView = switchView;
        this.timeText = timeText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    public static ItemPostJobInputWorkTimeBatchEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false lets the parent supply layout params while
        // the call returns the row itself. The addView below does the attaching, so a null parent
        // with attachToParent true throws.
        View root = inflater.inflate(R.layout.item_post_job_input_work_time_batch_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPostJobInputWorkTimeBatchEditBinding bind(View view) {
        // id is set before each lookup. If tb_filter is missing, the error names tb_filter; if
        // only tv_title is missing, it names tv_title. The root is cast to LinearLayoutCompat only
        // after both are found.
        int id = R.id.tb_filter;
        SwitchCompat switchView = ViewBindings.findChildViewById(view, R.id.tb_filter);
        if (switchView != null) {
            id = R.id.tv_title;
            TextView timeText = ViewBindings.findChildViewById(view, R.id.tv_title);
            if (timeText != null) {
                return new ItemPostJobInputWorkTimeBatchEditBinding((LinearLayoutCompat) view, switchView, timeText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
