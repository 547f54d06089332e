/*
 * A centered popup for choosing or typing a short label: preset items appear as wrapping chips in
 * a flex-box RecyclerView. Tapping a chip, or confirming valid typed text, dismisses the popup and
 * passes the string to the registered listener. showPopup builds the XPopup wrapper once and
 * reuses it. The value to preselect is kept in selectedText so onCreate can apply it on first
 * creation, and later calls apply it straight through setSelect.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syravio.R;
import com.syravio.databinding.DialogEditPostViewBinding;
import com.syravio.widget.adapter.EditPostAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class EditPostDialog extends CenterPopupView {
    /**
     * Built lazily by the first showPopup call and reused afterwards, so the same view instance is
     * shown again rather than rebuilt.
     */
    public BasePopupView popup = null;
    /**
     * Never null after construction, because a null argument is replaced by an empty list;
     * setSelect looks values up in it with indexOf, which compares with equals.
     */
    public List items;
    public EditPostAdapter adapter;
    public ItemClickListener listener;
    /**
     * Value to preselect; it is stored before the view exists so onCreate can apply it once the
     * binding is ready.
     */
    public String selectedText;
    public interface ItemClickListener {
        void onItemClick(String item);
    }

    public EditPostDialog(Context context, List items) {
        super(context);
        this.items = items;
        if(this.items == null){
            this.items = new ArrayList();
        }
    }

    public DialogEditPostViewBinding binding;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_edit_post_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding must exist before any listener or setSelect call below, since they all read
        // its views.
        binding = DialogEditPostViewBinding.bind(getPopupImplView());
        binding.icon.setOnClickListener(this::onCancelClick);
        adapter = new EditPostAdapter(getContext());
        adapter.setItems(items);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        binding.rv.setLayoutManager(flexboxLayoutManager);
        binding.rv.setAdapter(adapter);
        // Chip taps go straight to the listener and skip the length check that onConfirmClick
        // applies to typed text.
        adapter.setItemClickListener(item -> {
            onItemPicked(item);
        });
        binding.title.setOnClickListener(this::onConfirmClick);
        // This only covers the first creation; later showPopup calls apply the selection through
        // setSelect themselves.
        if (!TextUtils.isEmpty(selectedText)) {
            setSelect(selectedText);
        }
    }

    // 取消
    private void onCancelClick(View view) {
        dismiss();

    }

    // 确定
    private void onConfirmClick(View view) {
        String textName = binding.content.getText().toString();
        if (TextUtils.isEmpty(textName)) {
            ToastUtil.show("请输入职务");
            return;
        }
        // Length is counted in UTF-16 units and accepted from 2 to 5 inclusive. "ab" closes the
        // popup and is reported, while a 6-character entry shows the toast and leaves the popup
        // open.
        if (textName.length() >= 2 && textName.length() <= 5) {
            KeyboardUtils.hideSoftInput(binding.content);
            dismiss();
            // With no listener registered, the accepted text is dropped after dismissing.
            if (listener != null) {
                listener.onItemClick(textName);
            }
        } else {
            ToastUtil.show("职务只能输入 2-5 个字符！");
            return;
        }
    }

    public final void onItemPicked(String item) {
        dismiss();
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    public void setOnItemClickListen(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Records the value first, so a wrapper built here can pick it up in onCreate.
     */
    public void showPopup(String type) {
        selectedText = type;
        if (popup == null) {
            popup = new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .moveUpToKeyboard(true)
                    .asCustom(this);
        } else {
            // When the wrapper already exists, the selection is applied now instead of through
            // selectedText in onCreate.
            setSelect(type);
        }

        // Shows only when currently dismissed, so calling this while visible just updates the
        // selection.
        if (popup.isDismiss()) {
            popup.show();
        }
    }

    @Override
    public int getMaxWidth() {
        // Caps width at 85% of the screen, truncated to an int; for example, a 1080 px screen
        // gives 918 px.
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    /**
     * Returns early when the adapter does not exist yet, before onCreate. If items is ["A","B"],
     * then "B" gives position 1 and clears the text box, while "Other" gives -1, which is passed
     * to the adapter as is, and the text is placed in the box.
     */
    private void setSelect(String type) {
        if (adapter == null || items == null) {
            return;
        }
        int position = items.indexOf(type);
        if (position == -1) {
            binding.content.setText(type);
        }else{
            binding.content.setText("");
        }
        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
    }
}
