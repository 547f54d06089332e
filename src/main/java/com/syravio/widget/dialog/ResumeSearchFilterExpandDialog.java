/*
 * Shows a full-width drop-down with one switch below an anchor view and reports its new state as 1
 * for on or 0 for off. showPopup stores the state and builds the XPopup wrapper only on its first
 * call. onShow sets the switch to match before attaching the change listener, and beforeDismiss
 * removes it, so only a user toggle reaches ItemSelectListener. Each toggle reports the new state
 * and closes the panel.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogResumeSearchFilterExpandBinding;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import app.common.SessionHelper;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupPosition;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class ResumeSearchFilterExpandDialog extends PartShadowPopupView implements CompoundButton.OnCheckedChangeListener {

    public DialogResumeSearchFilterExpandBinding binding;
    /**
     * 1 means the switch is on, and any other value shows it as off.
     */
    public int checkedState;

    public View anchor;
    public BasePopupView popup = null;
    public ItemSelectListener itemListener;
    public ShowStateListener showListener;

    public ResumeSearchFilterExpandDialog(Context context, View anchor, int checkedState) {
        super(context);
        this.anchor = anchor;
        this.checkedState = checkedState;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_search_filter_expand;
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    @Override
    public void beforeDismiss() {
        super.beforeDismiss();
        if (binding != null) {
            binding.switchCompat.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogResumeSearchFilterExpandBinding.bind(getPopupImplView());
        // Sets the switch with no listener attached yet, so this first setChecked reports nothing.
        binding.switchCompat.setChecked(checkedState == 1);
    }

    @Override
    public void onShow() {
        super.onShow();
        if (binding != null) {
            // The switch is set first and the listener attached second; in the reverse order,
            // reopening with a different state would report a change the user never made.
            binding.switchCompat.setChecked(checkedState == 1);
            binding.switchCompat.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The id check limits handling to this layout's switch, since this class is the listener
        // object itself.
        if (buttonView.getId() == R.id.switchCompat) {
            // The stored state is updated before the callback, so a later reopen through onShow
            // starts from the value the user just picked.
            checkedState = isChecked ? 1 : 0;
            if (itemListener != null) {
                itemListener.onItemSelected(checkedState);
            }
            smartDismiss();
        }
    }

    public void setOnItemClickListen(ItemSelectListener itemClickListener) {
        this.itemListener = itemClickListener;
    }

    public void setShowListener(ShowStateListener showListener) {
        this.showListener = showListener;
    }

    /**
     * The value passed in overrides the stored one and takes effect in onShow. If the panel is
     * already open, it is stored but not shown until the next open.
     */
    public void showPopup(int checkedState) {
        this.checkedState = checkedState;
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
                    .asCustom(ResumeSearchFilterExpandDialog.this);
        }
        if (popup.isDismiss()) {
            popup.show();
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(int checkedState);
    }

    public interface ShowStateListener {
        void onShow();

        void onDismiss();
    }
}
