/*
 * Bottom sheet with three text actions, each of which dismisses it; the middle one is visible only
 * when showExtraAction is true. The flag is read in onCreate, so it must be set before the first
 * show. The confirm and extra actions first drop repeat taps filtered by ClickThrottle.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.syravio.R;
import com.syravio.databinding.DialogMyResumeDetailMoreBinding;
import com.lxj.xpopup.core.BottomPopupView;

import app.common.ClickThrottle;

public class MyResumeDetailMoreDialog extends BottomPopupView {

  public DialogMyResumeDetailMoreBinding binding;
  public boolean showExtraAction;

  public MyResumeDetailMoreDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_my_resume_detail_more;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    binding = DialogMyResumeDetailMoreBinding.bind(getPopupImplView());
    binding.firstTextView.setOnClickListener(this::onCancelClicked);
    binding.thirdTextView.setOnClickListener(this::onConfirmClicked);
    if (showExtraAction) {
      binding.secondTextView.setVisibility(View.VISIBLE);
    } else {
      binding.secondTextView.setVisibility(View.GONE);
    }
    // The listener is attached even while the view is hidden, so showing it later needs no
    // rewiring.
    binding.secondTextView.setOnClickListener(this::onExtraClicked);
  }

  private void onCancelClicked(View v) {
    dismiss();
  }

  private void onConfirmClicked(View v) {
    if (ClickThrottle.isRepeatClick(v)) {
      return;
    }
    dismiss();
  }

  private void onExtraClicked(View v) {
    if (ClickThrottle.isRepeatClick(v)) {
      return;
    }
    dismiss();
  }
}
