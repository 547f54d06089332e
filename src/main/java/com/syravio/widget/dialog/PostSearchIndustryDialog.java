/*
 * Shows a full-width popup below an anchor view with one list of industry names. Tapping a name
 * dismisses the popup and passes that string to ItemClickListener. The list is filled once in
 * onCreate from the list given to the constructor. showPopup wraps this view in an XPopup
 * BasePopupView the first time and reuses it, forwarding its show and dismiss events to
 * ShowStateListener when one is set.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogPostSearchIndustryBinding;
import com.syravio.widget.BaseHVItemDecoration;
import com.syravio.widget.adapter.PostSearchIndustryDialogAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import app.common.SessionHelper;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupPosition;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PostSearchIndustryDialog extends PartShadowPopupView {
    public DialogPostSearchIndustryBinding binding;
    public BasePopupView popupView = null;

    public PostSearchIndustryDialogAdapter adapter;
    /**
     * Handed to the adapter only in onCreate, so reassigning this field after creation does not
     * change the shown list.
     */
    public List industryList;
    public View anchorView;

    public ItemClickListener itemClickListener;
    public ShowStateListener showStateListener;

    public PostSearchIndustryDialog(Context context, View anchorView, List industryList) {
        super(context);
        this.anchorView = anchorView;
        this.industryList = industryList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_search_industry;
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    /**
     * 展开视图创建回调
     */
    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogPostSearchIndustryBinding.bind(getPopupImplView());
        // Spacing between items comes from BaseHVItemDecoration.
        binding.recyclerView.addItemDecoration(new BaseHVItemDecoration());
        adapter = new PostSearchIndustryDialogAdapter(getContext());
        adapter.setItems(industryList);
        // The adapter reports both index and item; only the item string is passed on.
        adapter.setListener((index, item) -> {
            onItemSelected(index, item);
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 设置点击回调
     */
    public void setOnItemClickListen(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设置显示状态回调
     */
    public void setShowListener(ShowStateListener listener) {
        showStateListener = listener;
    }

    /**
     * 显示弹窗
     */
    public void showPopup() {
        // Built once; later calls reuse the wrapper together with its options and callbacks.
        if (popupView == null) {
            popupView = new XPopup.Builder(getContext())
                    .atView(anchorView).notDismissWhenTouchInView(anchorView).isTouchThrough(true).isRequestFocus(false)
                    .isLightStatusBar(!SessionHelper.isDarkMode())
                    .moveUpToKeyboard(false).popupPosition(PopupPosition.Bottom).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            if (showStateListener != null) {
                                showStateListener.onShow();
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            if (showStateListener != null) {
                                showStateListener.onDismiss();
                            }
                        }

                    }).asCustom(this);
        }

        // Calling again while the popup is shown does nothing.
        if (popupView.isDismiss()) {
            popupView.show();
        }
    }

    /**
     * 行业列表选中事件回调
     */
    public final void onItemSelected(int selectIndex, String item) {
        // Dismisses before calling the listener, so the listener runs while the popup is already
        // closing.
        dismiss();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    /**
     * 条目点击回调接口
     */
    public interface ItemClickListener {
        void onItemClick(String item);
    }

    /**
     * 弹窗显示监听回调接口
     */
    public interface ShowStateListener {
        void onShow();

        void onDismiss();
    }
}
