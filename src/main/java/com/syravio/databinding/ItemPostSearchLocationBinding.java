/*
 * Binds a location row: a LinearLayoutCompat root holding two LinearLayouts, a SuperRangeSeekBar,
 * a TextView, an AppCompatTextView and an ImageView. bind looks up the six children in a fixed
 * nested order and builds the binding only when every one is present. A miss drops to a single
 * throw naming the id tried last. The constructor takes the views in the same order bind finds
 * them.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.SuperRangeSeekBar;

public final class ItemPostSearchLocationBinding implements ViewBinding {
    public final LinearLayout endLayout;
    public final LinearLayout startLayout;
    public final TextView distanceText;
    public final ImageView iconImage;
    public final SuperRangeSeekBar rangeSeekBar;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView unitText;

    public ItemPostSearchLocationBinding(LinearLayoutCompat rootLayout, LinearLayout startLayout,
            LinearLayout endLayout, SuperRangeSeekBar rangeSeekBar,
            TextView distanceText, AppCompatTextView unitText, ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.rangeSeekBar = rangeSeekBar;
        this.distanceText = distanceText;
        this.unitText = unitText;
        this.iconImage = iconImage;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    public static ItemPostSearchLocationBinding bind(View root) {
        // Lookup order and field mapping: ll_location to startLayout, ll_location_opt to
        // endLayout, range_seek_bar to rangeSeekBar, tv_location to distanceText,
        // tv_location_change to unitText, tv_location_close to iconImage. id is set before each
        // lookup so the error names the first view missing.
        int id = R.id.ll_location;
        LinearLayout startLayout = ViewBindings.findChildViewById(root, R.id.ll_location);
        if (startLayout != null) {
            id = R.id.ll_location_opt;
            LinearLayout endLayout = ViewBindings.findChildViewById(root, R.id.ll_location_opt);
            if (endLayout != null) {
                id = R.id.range_seek_bar;
                SuperRangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(root, R.id.range_seek_bar);
                if (rangeSeekBar != null) {
                    id = R.id.tv_location;
                    TextView distanceText = ViewBindings.findChildViewById(root, R.id.tv_location);
                    if (distanceText != null) {
                        id = R.id.tv_location_change;
                        AppCompatTextView unitText = ViewBindings.findChildViewById(root, R.id.tv_location_change);
                        if (unitText != null) {
                            id = R.id.tv_location_close;
                            // The view with id tv_location_close is assigned to an ImageView, so
                            // it must be one or this assignment throws ClassCastException.
                            ImageView iconImage = ViewBindings.findChildViewById(root, R.id.tv_location_close);
                            if (iconImage != null) {
                                // The root is cast to LinearLayoutCompat last, only after all six
                                // lookups succeed.
                                return new ItemPostSearchLocationBinding((LinearLayoutCompat) root, startLayout, endLayout, rangeSeekBar,
                                    distanceText, unitText, iconImage);
                            }
                        }
                    }
                }
            }
        }
        // Example: if ll_location and ll_location_opt are found but range_seek_bar is not, id
        // holds range_seek_bar and the message ends with its resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
