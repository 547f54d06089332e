/*
 * Bottom popup listing GroupAddMapTo items with divider lines. A tap passes the position, the item
 * at that index in items, and the dialog itself to MapItemListener; the popup does not dismiss
 * itself on a tap, so the listener decides whether to close it. showMapPopup builds the XPopup
 * wrapper once, with a blurred background and a shadow-colored navigation bar. It shows only while
 * dismissed, so repeated calls while open do nothing.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.databinding.DialogChatGroupMapBinding;
import com.syravio.module.ronyun.GroupAddMapTo;
import com.syravio.widget.adapter.ChatGroupMapDialogAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * @description: 聊天组图类型 底部弹出框
 */
public class ChatGroupMapDialog extends BottomPopupView {

    //绑定视图binding
    public DialogChatGroupMapBinding binding;
    //适配器
    public ChatGroupMapDialogAdapter adapter;
    //数据源
    public List items;
    //监听接口
    public MapItemListener listener;
    //弹窗
    public BasePopupView popup = null;



    /**
     * items must hold GroupAddMapTo entries and listener must be non-null: onItemClick casts each
     * entry and calls the listener without a check.
     */
    public ChatGroupMapDialog(Context context,List items,MapItemListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_chat_group_map;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogChatGroupMapBinding.bind(getPopupImplView());
        adapter = new ChatGroupMapDialogAdapter();
        // The adapter gets this same list, so a clicked position indexes items directly.
        adapter.setList(items);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable vectorDrawable = ContextCompat.getDrawable(getContext(),
                R.drawable.dialog_recommend_like_job_divider_line);
        itemDecoration.setDrawable(vectorDrawable);
        binding.recyclerView.addItemDecoration(itemDecoration);

        binding.imageView.setOnClickListener(this::onCancelClick);

    }

    /**
     * 列表点击监听
     * @param adapter
     * @param v
     * @param position
     */
    public final void onItemClick(BaseQuickAdapter adapter,View v,int position){
        // The dialog is passed along so the listener can close it.
        listener.onMapItemClick(position,(GroupAddMapTo)(items.get(position)),this);
    }

    /**
     * 点击关闭
     * @param v
     */
    private void onCancelClick(View v){
        dismiss();
    }

    /**
     * 显示弹窗
     */
    public void showMapPopup(){
        // The wrapper is built on the first call and reused afterwards.
        if (popup == null){
            popup = new com.lxj.xpopup.XPopup.Builder(getContext())
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.xpopup_shadow_color))
                    .hasBlurBg(true)
                    .asCustom(this);
        }

        // Skips show while the popup is already open or opening.
        if (popup.isDismiss()){
            popup.show();
        }
    }

    /**
     * 接口 选择数据
     */
    public interface MapItemListener{
        void onMapItemClick(int position,GroupAddMapTo item,ChatGroupMapDialog dialog);
    }
}
