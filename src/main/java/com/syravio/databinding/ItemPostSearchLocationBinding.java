package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.widget.SuperRangeSeekBar;

/**
 * startLayout and endLayout are distinct children found by their own ids. Only rootLayout is the
 * view passed to bind.
 */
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

    /**
     * Six children are looked up in order, with id updated before each so the thrown message names
     * the first missing one.
     */
    public static ItemPostSearchLocationBinding bind(View root) {
        int id = 2131297154;
        LinearLayout startLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131297154);
        if (startLayout != null) {
            id = 2131297155;
            LinearLayout endLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131297155);
            if (endLayout != null) {
                id = 2131297417;
                // The cast is to the app's SuperRangeSeekBar, so a view of another class with this
                // id throws ClassCastException rather than the missing-view error.
                SuperRangeSeekBar rangeSeekBar = (SuperRangeSeekBar) ViewBindings.findChildViewById(root, 2131297417);
                if (rangeSeekBar != null) {
                    id = 2131298483;
                    TextView distanceText = (TextView) ViewBindings.findChildViewById(root, 2131298483);
                    if (distanceText != null) {
                        id = 2131298485;
                        AppCompatTextView unitText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131298485);
                        if (unitText != null) {
                            id = 2131298486;
                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, 2131298486);
                            if (iconImage != null) {
                                // The root cast is unchecked, so it must be a LinearLayoutCompat
                                // even after every child was found.
                                return new ItemPostSearchLocationBinding((LinearLayoutCompat) root, startLayout, endLayout, rangeSeekBar,
                                    distanceText, unitText, iconImage);
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
