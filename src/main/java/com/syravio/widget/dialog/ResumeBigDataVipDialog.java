/*
 * Centered dialog that shows the available point total from bigData and a list of purchasable
 * items. Confirming with an item selected closes it and hands bigData's timeout and that item to
 * the listener. onCreate reads bigData for the total, the item list and the timeout given to the
 * adapter, and onConfirmClicked reads the timeout again.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogResumeBigDataVipBinding;
import com.syravio.module.search.BigDataTo;
import com.syravio.module.search.BuyBigDataItemBean;
import com.syravio.widget.adapter.ResumeBigDataVipDialogAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

public class ResumeBigDataVipDialog extends CenterPopupView {

    public BigDataTo bigData;

    public ItemSelectListener listener;
    public DialogResumeBigDataVipBinding binding;
    public ResumeBigDataVipDialogAdapter adapter;


    public ResumeBigDataVipDialog(Context context, BigDataTo bigData, ItemSelectListener listener) {
        super(context);
        this.bigData = bigData;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_big_data_vip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogResumeBigDataVipBinding.bind(getPopupImplView());

        // The point total is appended after a fixed prefix, and only that span gets color
        // 0xFF00CE6C. The span is exclusive at both ends, so the unit text appended after it keeps
        // the default color.
        SpannableStringBuilder builder = new SpannableStringBuilder("\u53ef\u7528\u4e5d\u4e00\u70b9\u6570\u4e3a\uff1a");
        int start = builder.length();
        builder.append(bigData.getList().getAll_point());
        builder.setSpan(new ForegroundColorSpan(0xFF00CE6C), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("\u70b9");

        binding.textView3.setText(builder);


        // The adapter gets the same timeout that onConfirmClicked later passes to the listener.
        adapter = new ResumeBigDataVipDialogAdapter(getContext(), bigData.getTimeout());
        adapter.setItems(bigData.getList().getArr());
        binding.recyclerView.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_1dp_service));
        binding.recyclerView.addItemDecoration(decoration);

        binding.imageView.setOnClickListener(this::onCloseClicked);
        binding.textView1.setOnClickListener(this::onCancelClicked);
        binding.textView2.setOnClickListener(this::onConfirmClicked);

    }

    @Override
    public int getMaxWidth() {
        // Truncated 85% of ScreenUtils.getScreenWidth(). For example, 1080 gives 918.
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    @Override
    public int getMaxHeight() {
        // Truncated 80% of ScreenUtils.getAppScreenHeight(). For example, 2000 gives 1600.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.8);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onConfirmClicked(View v) {
        // With no selection a toast is shown and the dialog stays open.
        BuyBigDataItemBean selectedItem = adapter.getSelectedItem();
        if (selectedItem == null) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u9879\u76ee\uff01");
            return;
        }
        // Dismissal is requested before the callback, and the selection is read from the adapter
        // again for the call.
        dismiss();
        if (listener != null) {
            // 回调选择的项目
            listener.onItemSelected(bigData.getTimeout(), adapter.getSelectedItem());
        }
    }

    /**
     * Receives bigData's timeout together with the confirmed item, and is called only when an item
     * was selected.
     */
    public interface ItemSelectListener {
        /**
         * 回调选中的项目
         *
         * @param selected 选中的项目
         */
        void onItemSelected(int timeout, BuyBigDataItemBean selected);
    }
}
