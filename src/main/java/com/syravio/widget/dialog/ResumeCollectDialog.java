/*
 * Shows a centered popup listing resume entries, highlights a preselected entry, and reports the
 * tapped entry to the caller. The constructor stores the list, the index and the listener.
 * onCreate runs later in the popup framework; it binds the layout, feeds the adapter and wires the
 * close icon. Selecting a row dismisses first and then calls the listener, so the listener runs
 * while the popup is already closing.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.syravio.R;
import com.syravio.databinding.DialogResumeListBinding;
import com.syravio.module.search.ResumeKVTo;
import com.syravio.widget.adapter.ResumeListDialogAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class ResumeCollectDialog extends CenterPopupView {

    public List<ResumeKVTo> items;
    public OnResumeSelectListener listener;
    public DialogResumeListBinding binding;
    public ResumeListDialogAdapter adapter;
    /**
     * -1 means no row is preselected, and onCreate skips setSelectedPosition in that case.
     */
    public int selectedIndex;

    public ResumeCollectDialog(Context context, List<ResumeKVTo> items, int selectedIndex, OnResumeSelectListener listener) {
        super(context);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_list;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The adapter calls this with the tapped row. Index is not used; only the item is passed on. A
     * null listener simply closes the popup.
     */
    public final void onItemSelected(int index, ResumeKVTo item) {
        dismiss();
        if (listener != null) {
            listener.onSelect(item);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogResumeListBinding.bind(getPopupImplView());

        adapter = new ResumeListDialogAdapter(getContext(), (index, item) ->{onItemSelected(index, item);});
        adapter.setItems(items);
        if (selectedIndex != -1) {
            adapter.setSelectedPosition(selectedIndex);
        }
        binding.recyclerView.setAdapter(adapter);

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_divider_10dp));
        binding.recyclerView.addItemDecoration(divider);

        binding.imageView.setOnClickListener((v) ->{onCloseClick(v);});
    }

    public interface OnResumeSelectListener {
        void onSelect(ResumeKVTo item);
    }
}
