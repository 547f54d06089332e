/*
 * Lays out the menu entries of a NumberTo in a wrapping, row-based grid inside a bottom sheet and
 * dismisses the sheet when an entry is picked. menu and selectedIndex are read only once, in
 * onCreate, so they must be assigned before the sheet is first created; later changes do not reach
 * the adapter. The RecyclerView uses a FlexboxLayoutManager, so entries flow left to right and
 * wrap onto new lines. The same divider drawable is drawn between items in both directions.
 */
package com.syravio.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.syravio.R;
import com.syravio.home.adapter.DynamicFilterMenuAdapter;
import com.syravio.module.broadcast.NumberTo;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

@Deprecated
public class DynamicFilterDialog extends BottomPopupView {

    public NumberTo menu;
    public DynamicFilterMenuAdapter menuAdapter;
    public RecyclerView recyclerView;
    public FlexboxLayout flexboxLayout;
    /**
     * This value is passed straight to the adapter as the selected position, and -1 is used when
     * nothing was assigned.
     */
    public int selectedIndex = -1;
    public BasePopupView popup = null;

    public DynamicFilterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynamic_filter_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recycler_view);
        flexboxLayout = findViewById(R.id.flex_box_layout);

        // The FlexboxLayout is set to wrap rows, with dividers only between items and not at the
        // edges.
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        flexboxLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.flex_divider));

        menuAdapter = new  DynamicFilterMenuAdapter(getContext());
        menuAdapter.setOnItemClickListener(this::onMenuSelected);

        // With no menu assigned, the adapter is left without items.
        if (menu != null) {
            menuAdapter.setItems(menu.getMenu());
        }
        menuAdapter.setSelectedPosition(selectedIndex);
        recyclerView.setAdapter(menuAdapter);

        {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            // Items in a line stretch to that line's height.
            layoutManager.setAlignItems(AlignItems.STRETCH);
            FlexboxItemDecoration flexboxItemDecoration = new FlexboxItemDecoration(getContext());
            flexboxItemDecoration.setOrientation(FlexboxItemDecoration.BOTH);
            flexboxItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.flex_divider));
            recyclerView.addItemDecoration(flexboxItemDecoration);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    public void setCallBack(Callback callBack) {
    }

    public final void onMenuSelected(int position, NumberTo.MenuBean item) {
        dismiss();
    }

    public interface Callback {

    }
}
