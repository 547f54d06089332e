/*
 * Bottom-sheet picker that lays out area entries in a four-column grid and reports the tapped one.
 * showLocations copies the given list into locations, builds the XPopup wrapper on first use and
 * shows it. The adapter calls back into onAreaSelected, which closes the sheet and forwards the
 * choice to the registered LocationSelectCallback.
 */
package com.syravio.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.module.post.CheckareaTo;
import com.syravio.widget.adapter.SelectLocationDialogAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationDialog extends BottomPopupView implements SelectLocationDialogAdapter.AreaSelectListener{

    public BasePopupView popup = null;
    public SelectLocationDialogAdapter adapter;
    public RecyclerView recyclerView;
    public LocationSelectCallback callback;
    /**
     * The same list instance is handed to the adapter in onCreate; showLocations clears and
     * refills it in place instead of replacing it.
     */
    public List<CheckareaTo> locations = new ArrayList<>();

    public SelectLocationDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_location;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new SelectLocationDialogAdapter();
        adapter.setAreaSelectListener(this);
        adapter.setList(locations);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setCallBack(LocationSelectCallback callback){
        this.callback = callback;
    }

    public void showLocations(List<CheckareaTo> locations) {
        // A null argument keeps the previous entries and does not show the sheet.
        if (locations == null) return;

        this.locations.clear();
        this.locations.addAll(locations);

        // The first call builds and shows the popup. Later calls reuse it and show it again only
        // after it has been dismissed.
        if (popup == null) {
            popup = new XPopup.Builder(getContext())
                    .shadowBgColor(R.color.popup_shadow_color)
                    .asCustom(this)
                    .show();
        }

        if (popup.isDismiss())
        popup.show();
    }

    @Override
    public void onAreaSelected(CheckareaTo location) {
        dismiss();

        // The callback is used without a null check, so setCallBack must run before the user can
        // pick a non-null area.
        if (location != null) {
            callback.onLocationSelected(location);
        }
    }

    public interface LocationSelectCallback{
        void onLocationSelected(CheckareaTo location);
    }
}
