/*
 * Shows a centered popup of report options in a wrapping flexbox list, where the adapter tracks
 * the chosen option. The close icon dismisses the popup. The confirm view requires a selection and
 * shows a toast when there is none; otherwise it passes the selected item to the listener type
 * declared by ResumeReportDialog.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.syravio.R;
import com.syravio.databinding.DialogResumeReport2Binding;
import com.syravio.utils.SafeFlexboxLayoutManager;
import com.syravio.widget.adapter.ReportResumeDialogAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

import java.util.List;

/**
 * 简历举报选项弹窗。
 */
public class ResumeReport2Dialog extends CenterPopupView {

    public DialogResumeReport2Binding binding;
    public List items;
    public ReportResumeDialogAdapter adapter;
    public ResumeReportDialog.ResumeKVListener listener;

    public ResumeReport2Dialog(Context context, List items, ResumeReportDialog.ResumeKVListener listener) {
        super(context);

        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_report2;
    }

    @Override
    public int getMaxWidth() {
        // Limits the popup to 90% of the screen width, e.g. 972 px on a 1080 px screen.
        return (int) (ScreenUtils.getScreenWidth() * 0.9);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogResumeReport2Binding.bind(getPopupImplView());

        adapter = new ReportResumeDialogAdapter(getContext());
        adapter.setItems(items);

        // Options fill each row from left to right and wrap, so options of different widths share
        // lines.
        SafeFlexboxLayoutManager layoutManager = new SafeFlexboxLayoutManager(getContext(), FlexDirection.ROW,FlexWrap.WRAP);
        binding.itemList.setLayoutManager(layoutManager);
        binding.itemList.setAdapter(adapter);

        // The divider drawable supplies the spacing below each item instead of the default
        // divider.
        DividerItemDecoration drawableDecoration = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        drawableDecoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.transparent_vertical_divider_6dp));
        binding.itemList.addItemDecoration(drawableDecoration);

        binding.iconImage.setOnClickListener(this::onCancelClick);
        // titleText acts as the confirm button.
        binding.titleText.setOnClickListener(this::onConfirmClick);
    }

    /**
     * 取消举报。
     */
    private void onCancelClick(View view){
        dismiss();
    }

    /**
     * 校验已选举报项后回调给调用方。
     */
    private void onConfirmClick(View view) {
        // With no selection, the popup stays open and only shows a toast. Otherwise it is
        // dismissed before the listener receives the selection.
        if(adapter.getSelectedResume() == null) {
            ToastUtil.show("请选择举报项！");
            return;
        }
        dismiss();
        if(listener != null){
            listener.onSelect(adapter.getSelectedResume());
        }
    }

}
