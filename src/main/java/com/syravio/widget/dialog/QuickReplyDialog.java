/*
 * Shows a bottom popup of quick-reply texts. Tapping one sends it to targetId as a private text
 * message through RongImManager and closes the popup. Tapping the image view only closes it. The
 * caller fills targetId and replyItems; onCreate binds the layout and gives the adapter those
 * items and sendReply as its item callback.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.syravio.R;
import com.syravio.databinding.DialogQuickReplyBinding;
import com.syravio.im.RongImManager;
import com.syravio.widget.adapter.QuickReplyDialogAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import io.rong.message.TextMessage;

import java.util.List;

/**
 * 快捷回复的弹窗
 */
@Deprecated
public class QuickReplyDialog extends BottomPopupView {

    public DialogQuickReplyBinding binding;
    public QuickReplyDialogAdapter adapter;

    public String targetId;

    /**
     * 快捷回复的数据项
     */
    public List replyItems;

    /**
     * targetId and replyItems are plain public fields, so the creator must set them before onCreate
     * runs.
     */
    protected QuickReplyDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_quick_reply;
    }

    /**
     * Only the text reaches the message; the recipient is whatever targetId holds at the moment of
     * the click, and dismiss is requested right after the send call.
     */
    public final void sendReply(int position, String text) {
        // 发送选中的快捷回复
        RongImManager.sendPrivateMessage(TextMessage.obtain(text), targetId);

        // 关闭立即
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogQuickReplyBinding.bind(getPopupImplView());

        binding.imageView.setOnClickListener(this::closeDialog);

        adapter = new QuickReplyDialogAdapter(getContext());
        // The list reference is handed over once here, so assigning a new list to replyItems after
        // onCreate does not change what the adapter was given.
        adapter.setItems(replyItems);
        adapter.setListener(this::sendReply);

        binding.recyclerView.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_2dp_white));
        binding.recyclerView.addItemDecoration(decoration);
    }

    private void closeDialog(View view) {
        dismiss();
    }
}
