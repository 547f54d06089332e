/*
 * Partial-shadow popup, the full app-screen width, that opens below an anchor view and lists
 * QuickQuestionPostTo items. The adapter marks the entry whose job id equals key. showPopup stores
 * key, then either builds the XPopup wrapper on its first call or re-marks the existing adapter,
 * and shows. Touches pass through, and taps on the anchor do not dismiss it. An item click marks
 * that item, dismisses, and reports it to the listener set through setOnItemClickListen.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.module.ronyun.QuickQuestionPostTo;
import com.syravio.widget.adapter.AutoReplyFilterJobDialogAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * @description: 自动回复 过滤职位弹出框
 */
public class AutoReplyFilterJobDialog extends PartShadowPopupView {

    public RecyclerView recyclerView;
    public AutoReplyFilterJobDialogAdapter adapter;

    public List items;
    public View anchor;
    public String key;
    public ItemSelectListener listener;

    public BasePopupView popup = null;

    /**
     * items goes to the adapter unchanged in onCreate.
     */
    public AutoReplyFilterJobDialog(Context context, View anchor, List items) {
        super(context);
        this.anchor = anchor;
        this.items = items;
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_auto_reply_filter_job;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.findViewById(R.id.close_view).setOnClickListener(this::onCancelClick);
        recyclerView = this.findViewById(R.id.reply_btn_list);
        adapter = new AutoReplyFilterJobDialogAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        // On the first showPopup call, key is assigned before show, so the first build already
        // marks the right entry.
        adapter.setSelectedJobId(key);
        adapter.setList(items);
        recyclerView.setAdapter(adapter);

    }

    private void onCancelClick(View v){
        dismiss();
    }

    private void onItemClick(BaseQuickAdapter adapter,View v,int position){
        //执行业务代码
        QuickQuestionPostTo item = this.adapter.getItemOrNull(position);
        if (item != null){
            this.adapter.setSelectedJobId(item.getJobs_id());
            this.adapter.notifyDataSetChanged();
        }

        // Dismissal and the listener call happen even when item is null, in which case the
        // listener receives null.
        dismiss();

        if (listener != null){
            listener.onItemSelected(item);
        }

    }

    /**
     * 显示弹出框
     * @param key
     */
    public void showPopup(String key) {
        this.key = key;

        // The wrapper is built once and reused. isViewMode, touch-through, no focus request and no
        // keyboard shift keep the popup alongside the screen under it.
        if(popup == null){
            popup = new com.lxj.xpopup.XPopup.Builder(getContext())
                    .atView(anchor)
                    .notDismissWhenTouchInView(anchor)
                    .isViewMode(true)
                    .isTouchThrough(true)
                    .isRequestFocus(false)
                    .moveUpToKeyboard(false)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(this);
        }else{
            // adapter stays null until onCreate has run, so on a repeat call before the first
            // creation only the stored key is updated.
            if (adapter != null){
                adapter.setSelectedJobId(key);
                adapter.notifyDataSetChanged();
            }
        }

        popup.show();
    }

    public void setOnItemClickListen(ItemSelectListener listener){
        this.listener = listener;
    }


    /**
     * 选择监听
     */
    public interface ItemSelectListener{
        /**
         * item can be null, as onItemClick shows.
         */
        void onItemSelected(QuickQuestionPostTo item);
    }
}
