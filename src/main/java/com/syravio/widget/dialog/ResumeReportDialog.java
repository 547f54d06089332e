/*
 * Shows a centered popup of actions for one resume tab: a close icon, a control that replaces this
 * popup with a ResumeReport2Dialog, and a switch that adds the tab to CompanyNoSeeCache or removes
 * it. The tab, resume list and listener come from the constructor and are only read. onCreate
 * binds the layout, sets the switch from the cache and wires the handlers, so binding is usable
 * only after onCreate has run.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogResumeReportBinding;
import com.syravio.module.search.ResumeDetailTo;
import com.syravio.module.search.ResumeKVTo;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

import app.common.ClickThrottle;
import app.common.CompanyNoSeeCache;
import com.lxj.xpopup.XPopup;

public class ResumeReportDialog extends CenterPopupView {

    public DialogResumeReportBinding binding;
    public ResumeKVListener listener;
    public List resumes;
    public ResumeDetailTo.Tab tab;

    public ResumeReportDialog(Context context, ResumeDetailTo.Tab tab, List resumes, ResumeKVListener listener) {
        super(context);
        this.tab = tab;
        this.resumes = resumes;
        this.listener = listener;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The throttle stops a quick double tap from opening two follow-up dialogs. This popup
     * dismisses first, then the new dialog gets the same resume list and listener and is destroyed
     * on dismiss rather than kept for reuse.
     */
    private void onDetailClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        dismiss();
        ResumeReport2Dialog dialog = new ResumeReport2Dialog(getContext(), this.resumes, this.listener);
        new XPopup.Builder(this.getContext())
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * Reads the switch after the click has already flipped it. Checked stores the whole tab as
     * hidden, and unchecked removes it by tables_id only.
     */
    private void onFavoriteClick(View view) {
        if (this.binding.toggleSwitch.isChecked()) {
            CompanyNoSeeCache.getInstance().hideCompany(tab);
        } else {
            CompanyNoSeeCache.getInstance().unhideCompany(tab.getTables_id());
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_report;
    }

    @Override
    public int getMaxWidth() {
        // Caps the width at 90% of the screen, so a 1080 px wide screen gives 972.
        return (int) (ScreenUtils.getScreenWidth() * 0.9);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.binding = DialogResumeReportBinding.bind(getPopupImplView());
        this.binding.iconImage.setOnClickListener(view -> ResumeReportDialog.this.onCloseClick(view));
        this.binding.bottomDivider.setOnClickListener(view -> ResumeReportDialog.this.onDetailClick(view));
        // Only an exact "1" in p_sex swaps the detail label text. Any other value, including null,
        // keeps the layout's default text.
        if (TextUtils.equals("1", this.tab.getP_sex())) {
            binding.detailText.setText("近期不看她");
        }
        // The initial state is looked up by tables_id, which is the same key that unhide uses, so
        // reopening the popup shows the last choice made.
        this.binding.toggleSwitch.setChecked(CompanyNoSeeCache.getInstance().isHidden(this.tab.getTables_id()));
        this.binding.toggleSwitch.setOnClickListener(view -> ResumeReportDialog.this.onFavoriteClick(view));
    }

    public interface ResumeKVListener {
        void onSelect(ResumeKVTo item);
    }
}
