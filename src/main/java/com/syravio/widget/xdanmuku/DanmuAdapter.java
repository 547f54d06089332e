package com.syravio.widget.xdanmuku;

import android.view.View;

/**
 * Builds the views of a DanmuContainerView. Views are reused per item type.
 */
public abstract class DanmuAdapter<M> {

    /**
     * The item types the adapter builds; a model's getType() is one of them.
     */
    public abstract int[] getItemTypes();

    /**
     * Returns the view for the entry, reusing convertView (of the same type) when not null.
     */
    public abstract View getView(M entry, View convertView);

    /**
     * Height of one danmu row in px.
     */
    public abstract int measureItemHeight();
}
