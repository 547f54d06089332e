/*
 * Shows a bottom sheet of post type tags and reports the tapped tag to an OnTagSelectedListener.
 * Data and a preselection can be given before or after the sheet is created. Before onCreate they
 * are held in tagList, selectedTag and preselectPosition, and onCreate applies them to the new
 * adapter; afterwards the setters go straight to the adapter. showPopup builds and shows the
 * XPopup wrapper on first use and re-shows it whenever it has been dismissed.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.syravio.R;
import com.syravio.home.adapter.DynamicTagDialogAdapter;
import com.syravio.module.post.PostDynamicTypeTo;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import com.lxj.xpopup.XPopup;

/**
 * 发布动态页面 - 标签选择对话框
 * 用于选择动态类型
 */
public class DynamicTagSelectDialog extends BottomPopupView {

    public DynamicTagDialogAdapter tagAdapter;
    public RecyclerView recyclerView;
    public OnTagSelectedListener callBack;
    /**
     * -1 means no position is pending; setSelect resets it to -1 so that only one kind of
     * preselection waits for onCreate.
     */
    public int preselectPosition = -1;
    public List tagList;  // 标签列表数据
    /**
     * A pending preselection by object, used only until the adapter exists; setSelectPosition
     * clears it.
     */
    public PostDynamicTypeTo selectedTag = null;  // 选中的标签

    public DynamicTagSelectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_dynamics_tag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 找到布局中的视图元素
        dialog.findViewById(R.id.cancelBtn).setOnClickListener(this::onCancelClick);
        // 设置 RecyclerView
        recyclerView = dialog.findViewById(R.id.recyclerView);
        tagAdapter = new DynamicTagDialogAdapter();
        tagAdapter.setList(tagList);
        recyclerView.setAdapter(tagAdapter);
        tagAdapter.notifyDataSetChanged();
        tagAdapter.setItemOnItemClickListener(this::onTagItemClick);
        // 预选中指定位置
        if (preselectPosition != -1) {
            tagAdapter.setSelectPosition(preselectPosition);
        }
        // 预选中选中的标签
        if (selectedTag != null) {
            tagAdapter.selectItem(selectedTag);
        }
    }

    /**
     * 取消按钮点击事件
     * 关闭对话框，不做任何处理
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 标签项点击事件
     * 关闭对话框并回调选中的标签，没有选中位置时回调 null
     *
     * @param position 标签位置
     * @param item     标签对象
     */
    public final void onTagItemClick(int position, PostDynamicTypeTo item) {
        // The sheet is dismissed even when no callback is set. If the adapter's selected position
        // is -1 after the tap, null is reported instead of the tapped item.
        dismiss();
        if(callBack==null)return;
        if(tagAdapter.getSelectPosition()==-1){
            callBack.onTagSelected(null);
            return;
        }
        callBack.onTagSelected(item);
    }

    /**
     * 设置标签列表数据
     *
     * @param list 标签列表
     */
    public void setData(List<PostDynamicTypeTo> list) {
        this.tagList = list;
        // Before onCreate only the field is stored, and onCreate passes it to the adapter.
        if (tagAdapter != null) {
            tagAdapter.setList(list);
            tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 预设选中的标签
     *
     * @param item 标签对象
     */
    public void setSelect(PostDynamicTypeTo item) {
        if (tagAdapter != null) {
            // 适配器已初始化，直接调用
            tagAdapter.selectItem(item);
        } else {
            // 适配器未初始化，保存数据待初始化时使用
            this.selectedTag = item;
            this.preselectPosition = -1;  // 清除位置选择，优先使用标签对象
        }
    }

    /**
     * 预设选中的标签位置
     *
     * @param position 标签位置（0-based）
     */
    public void setSelectPosition(int position) {
        if (tagAdapter != null) {
            tagAdapter.setSelectPosition(position);
        } else {
            // 适配器未初始化，保存位置待初始化时使用
            this.preselectPosition = position;
            this.selectedTag = null;  // 清除标签选择，优先使用位置
        }
    }

    /**
     * 标签选择回调接口
     */
    public interface OnTagSelectedListener {
        void onTagSelected(PostDynamicTypeTo item);
    }

    /**
     * 设置标签选择回调
     *
     * @param callBack 标签选择回调
     */
    public void setCallBack(OnTagSelectedListener callBack) {
        this.callBack = callBack;
    }

    public OnTagSelectedListener getCallBack() {
        return callBack;
    }

    public BasePopupView popupView=null;

    public void showPopup() {
        if(popupView==null){
            // On the first call the wrapper is built with a navigation bar colour matching the
            // sheet and shown at once; later calls re-show it only when it is dismissed.
            popupView= new XPopup.Builder(getContext())
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.color_242424))
                    .asCustom(this).show();
        }
        if(popupView.isDismiss()){
            popupView.show();
        }

    }
}
