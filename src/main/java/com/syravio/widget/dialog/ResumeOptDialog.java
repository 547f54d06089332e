/*
 * Shows a centered popup that lists ResumeKVTo options in a RecyclerView and highlights the entry
 * whose value equals the caller's selectedValue. Tapping an entry closes the popup and hands that
 * entry to ResumeValueListener, and the close icon only dismisses.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogResumeOptBinding;
import com.syravio.module.search.ResumeKVTo;
import com.syravio.widget.BaseHVItemDecoration;
import com.syravio.widget.adapter.ResumeOptDialogAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * 简历选项选择弹窗。
 */
public class ResumeOptDialog extends CenterPopupView {

    public DialogResumeOptBinding binding;
    /**
     * Raw list whose elements are cast to ResumeKVTo in findValueIndex.
     */
    public List items;
    public int selectedValue;
    /**
     * Position of selectedValue in items, computed in the constructor. It is -1 when the value is
     * absent.
     */
    public int selectedIndex;
    public ResumeOptDialogAdapter adapter;
    public ResumeValueListener listener;

    public interface ResumeValueListener{
        void onValueSelected(ResumeKVTo item);
    }

    public ResumeOptDialog(Context context, int selectedValue, List items, ResumeValueListener listener) {
        super(context);

        this.items = items;
        this.selectedValue = selectedValue;
        this.listener = listener;
        this.selectedIndex = findValueIndex(this.items,this.selectedValue);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_opt;
    }

    @Override
    public int getMaxWidth() {
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    @Override
    public int getMaxHeight() {
        // Limits the popup to 80% of the app screen height, e.g. 1536 px on a 1920 px screen.
        return (int)(ScreenUtils.getAppScreenHeight() * 0.8);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogResumeOptBinding.bind(getPopupImplView());

        // The adapter reports taps through onItemChosen, and the initial highlight comes from
        // selectedIndex.
        adapter = new ResumeOptDialogAdapter(getContext(), (position, item) -> onItemChosen(position, item));
        adapter.setItems(items);
        adapter.setSelectedPosition(selectedIndex);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new BaseHVItemDecoration(2, ConvertUtils.dp2px(12.0F)));

        binding.imageView.setOnClickListener(this::onCancelClick);
    }

    /**
     * 某个选项被选中后，立即关闭弹窗并回调给调用方。
     */
    private void onItemChosen(int position, ResumeKVTo item) {
        // Dismisses first and then reports the item. The position argument is not used.
        dismiss();
        if(listener != null){
            listener.onValueSelected(item);
        }
    }

    /**
     * 取消选择。
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 查找外层传入的值在当前列表中的位置。
     */
    public final int findValueIndex(List options,int value){
        // Returns the first index whose value matches, or -1 for a null or empty list or when
        // nothing matches. For example, value 3 in items with values 1, 3 and 5 gives 1.
        if(options != null && options.size() > 0) {
            for (int i = 0; i < options.size(); i++) {
                ResumeKVTo option = (ResumeKVTo) options.get(i);
                if(value == option.getValue()){
                    return i;
                }
            }
        }
        return -1;
    }
}
