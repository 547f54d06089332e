/*
 * Shows each ResolveInfo as a list_item_map row holding that app's label and icon.
 */
package com.syravio.common;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;

public class MapInfoAdapter extends BaseQuickAdapter<ResolveInfo, BaseViewHolder> {
    public PackageManager packageManager = null;

    public MapInfoAdapter() {
        super(R.layout.list_item_map);
    }

    @Override
    public void convert(BaseViewHolder helper, ResolveInfo item) {
        // Fetched from the adapter's context when the first row is bound, then reused for every
        // later row.
        if (packageManager == null) {
            packageManager = getContext().getPackageManager();
        }
        helper.setText(R.id.text_app_name, item.loadLabel(packageManager));
        helper.setImageDrawable(R.id.image_app_icon, item.loadIcon(packageManager));

    }

}
