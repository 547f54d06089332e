/*
 * Shows a full-width drop-down list of one filter's key-value options below an anchor view and
 * reports the single option picked. showPopup records which row to highlight and builds the XPopup
 * wrapper only on its first call. onShow passes that position to the adapter each time the panel
 * opens, and a pick dismisses the panel and then calls ItemSelectListener.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogResumeSearchFilterCommonBinding;
import com.syravio.module.search.ResumeSearchFilterTo;
import com.syravio.widget.adapter.ResumeSearchFilterCommonDialogAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import app.common.SessionHelper;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupPosition;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class ResumeSearchFilterCommonDialog extends PartShadowPopupView {

    public DialogResumeSearchFilterCommonBinding binding;
    public List<ResumeSearchFilterTo.FilterKeyVal> items;

    public View anchor;
    public BasePopupView popup = null;
    public ItemSelectListener itemListener;
    public ShowStateListener showListener;
    public ResumeSearchFilterCommonDialogAdapter adapter;
    /**
     * The row to highlight, set on each showPopup call and applied in onShow, so the highlight
     * always matches the latest call rather than the last tap.
     */
    public int selectedPosition;

    public ResumeSearchFilterCommonDialog(Context context, View anchor, List<ResumeSearchFilterTo.FilterKeyVal> items) {
        super(context);
        this.anchor = anchor;
        this.items = items;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_search_filter_common;
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogResumeSearchFilterCommonBinding.bind(getPopupImplView());
        adapter = new ResumeSearchFilterCommonDialogAdapter(getContext());
        adapter.setItems(items);
        adapter.setOnItemSelectListener((position, item) -> onItemSelected(position, item));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Dismisses first, then passes only the item; the position is not forwarded or stored, so the
     * caller must supply it again on the next showPopup.
     */
    public final void onItemSelected(int position, ResumeSearchFilterTo.FilterKeyVal item) {
        dismiss();
        if (itemListener != null) {
            itemListener.onItemSelected(item);
        }
    }

    public void setOnItemClickListen(ItemSelectListener itemClickListener) {
        this.itemListener = itemClickListener;
    }

    public void setShowListener(ShowStateListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onShow() {
        super.onShow();
        if (binding != null && adapter != null) {
            adapter.setSelectedPosition(selectedPosition);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The position has to be set before show, because onShow reads it while the panel is opening.
     */
    public void showPopup(int position) {
        this.selectedPosition = position;
        if (popup == null) {
            popup = new XPopup.Builder(getContext())
                    .atView(anchor)
                    .notDismissWhenTouchInView(anchor)
                    .isTouchThrough(true)
                    .isRequestFocus(false)
                    .isLightStatusBar(!SessionHelper.isDarkMode())
                    .moveUpToKeyboard(Boolean.FALSE)
                    .popupPosition(PopupPosition.Bottom)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            if (showListener != null) {
                                showListener.onShow();
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            if (showListener != null) {
                                showListener.onDismiss();
                            }
                        }
                    })
                    .asCustom(ResumeSearchFilterCommonDialog.this);
        }
        // While the panel is already visible, a new position is stored but not applied until the
        // next time the panel opens.
        if (popup.isDismiss()) {
            popup.show();
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(ResumeSearchFilterTo.FilterKeyVal item);
    }

    public interface ShowStateListener {
        void onShow();

        void onDismiss();
    }
}
