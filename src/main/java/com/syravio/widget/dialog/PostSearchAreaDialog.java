/*
 * Shows a centered dialog with a grid of area strings, topped by one fixed leading entry that the
 * constructor guarantees. The grid adapter keeps the selection. Confirm reports the selected text
 * along with a label that stands for several areas, clear reports nulls, and the grid's "more"
 * item is forwarded to the listener. An area set through setInitArea before the dialog is created
 * is selected in onCreate.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.adapter.AreaGridAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogPersionalSerachAreaBinding;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

public class PostSearchAreaDialog extends CenterPopupView {

    public List<String> areas;
    public DialogPersionalSerachAreaBinding binding;
    public AreaGridAdapter adapter;
    /**
     * Holds an area string that onCreate passes to setSelect.
     */
    public String initialArea;

    public AreaSelectListener listener;
    /**
     * Created by showDialog on its first call and reused afterwards.
     */
    public BasePopupView popup = null;

    public interface AreaSelectListener {
        void onMore();

        /**
         * 选择地区
         */
        void onAreaSelected(String text, String id);
    }

    /**
     * A null list is replaced by a new one; otherwise the leading entry is inserted into the
     * caller's own list.
     */
    public PostSearchAreaDialog(Context context, List<String> areas) {
        super(context);
        this.areas = areas;
        if (this.areas == null) {
            this.areas = new ArrayList<>();
        }
        // This check stops the entry from being added twice when the same list is passed again.
        // For example, ["A","B"] becomes [entry,"A","B"], and passing that list again leaves it as
        // it is.
        if (this.areas.size() > 0 && "附近".equals(this.areas.get(0))) {
            return;
        }
        this.areas.add(0, "附近");
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The dialog is dismissed before the listener is told, so the listener can open another
     * screen.
     */
    private void onMoreClick() {
        dismiss();

        if (listener != null) {
            this.listener.onMore();
        }
    }

    /**
     * Clears the grid's marks and reports (null, null), which the listener can read as no area.
     */
    private void onClearClick(View view) {
        adapter.clearSelection();

        this.dismiss();

        if (this.listener != null) {
            this.listener.onAreaSelected(null, null);
        }
    }

    /**
     * The second argument always carries the adapter's selected text. The first argument is
     * replaced by a fixed summary label when more than one item is selected; with two selections,
     * for example, the listener gets the label and the full text.
     */
    private void onConfirmClick(View view) {
        this.dismiss();

        if (this.listener != null) {
            String value = adapter.getSelectedText();
            String selected  = value;
            if (adapter.getSelectedItems() != null && adapter.getSelectedItems().size() > 1) {
                selected = "多地区";
            }
            this.listener.onAreaSelected(selected, value);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_persional_serach_area;
    }

    @Override
    public int getMaxWidth() {
        // The width is 85% of the screen width.
        return (int) (ScreenUtils.getScreenWidth() * .85);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogPersionalSerachAreaBinding.bind(this.getPopupImplView());

        binding.imageView.setOnClickListener(v -> {
            onCloseClick(v);

        });

        // The prompt begins at start, so both spans cover only the prompt. The title is four
        // characters plus an en space, which puts start at 5.
        SpannableStringBuilder text = new SpannableStringBuilder("地区选择\u2002");
        int start = text.length();
        String prompt = "(最多选五项)";

        text.append(prompt);
        text.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.textGray)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(.8f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.thirdTextView.setText(text);
        adapter = new AreaGridAdapter();
        // The grid shows the list as it was after the constructor, with the leading entry at index
        // 0.
        adapter.setData(areas);
        binding.gridView.setAdapter(adapter);

        adapter.setOnMoreClickListener(() -> {
            onMoreClick();
        });

        binding.firstTextView.setOnClickListener(v -> {
            onClearClick(v);
        });
        binding.secondTextView.setOnClickListener(v -> {
            onConfirmClick(v);
        });

        // This runs after the adapter exists, because setSelect does nothing while the adapter is
        // null.
        if (!TextUtils.isEmpty(initialArea)) {
            setSelect(initialArea);
        }
    }

    /**
     * The popup is built once with focus requests and the keyboard shift turned off, and it is
     * shown only when it is currently dismissed.
     */
    public void showDialog() {
        if (popup == null) {
            popup = (new XPopup.Builder(getContext()))
                    .isRequestFocus(false)
                    .moveUpToKeyboard(false)
                    .asCustom(PostSearchAreaDialog.this);
        }

        if (popup.isDismiss()) {
            popup.show();
        }
    }

    /**
     * The value is only stored; it takes effect on the next onCreate and is matched against area
     * strings there.
     */
    public void setInitArea(String areaId) {
        this.initialArea = areaId;
    }

    public void setOnItemClickListen(AreaSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Single selection: all marks are cleared, then the first index of area in areas is marked. An
     * unknown area only clears. This does nothing before onCreate. Values are matched against the
     * area strings.
     */
    public void setSelect(String area) {
        if(adapter != null && areas != null) {
            int pos = areas.indexOf(area);
            adapter.getSelectedItems().clear();
            if (pos >= 0) {
                adapter.getSelectedItems().put(pos, area);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
