/*
 * Deprecated full-width popup that binds its layout, lists the entries of wageList with
 * BaseHVItemDecoration spacing, and dismisses itself when an entry is picked.
 */
package com.syravio.widget.dialog;

import android.content.Context;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogPostSearchWageBinding;
import com.syravio.widget.BaseHVItemDecoration;
import com.syravio.widget.adapter.PostSearchWageDialogAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

@Deprecated
public class PostSearchWageDialog extends PartShadowPopupView {
    public DialogPostSearchWageBinding binding;
    public PostSearchWageDialogAdapter adapter;
    public List wageList;

    /**
     * Being protected, it can only be built by subclasses or classes in this package.
     */
    protected PostSearchWageDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_search_wage;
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

        binding = DialogPostSearchWageBinding.bind(getPopupImplView());
        binding.recyclerView.addItemDecoration(new BaseHVItemDecoration());
        adapter = new PostSearchWageDialogAdapter(getContext());
        // wageList is read only here, so it has to be assigned before the popup is created for its
        // entries to appear.
        adapter.setItems(wageList);
        adapter.setListener((index, item) -> {
            onItemSelected(index, item);
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 设置点击回调
     */
    public void setOnItemClickListen(WageItemClickListener listener) {
    }

    /**
     * 设置显示状态回调
     */
    public void setShowListener(WageShowListener listener) {
    }

    /**
     * 列表选中事件回调
     */
    private void onItemSelected(int selectIndex, String item) {
        // Picking an entry only dismisses the popup; index and item are not used.
        dismiss();
    }

    /**
     * 条目点击回调接口
     */
    public interface WageItemClickListener {
    }

    /**
     * 弹窗显示监听回调接口
     */
    public interface WageShowListener {
    }
}
