/*
 * Edits a remark on a resume and posts it to the server. The popup shows the applied post and
 * pre-fills two fields from the saved remark, and the user can add tags or dictated speech.
 * onCreate splits the saved value at its last "--" into the main remark and an extra note.
 * submitMark sends the two parts separately and, on success, rejoins them with "--" for the
 * listener. The Retrofit callbacks first check isShow() and return if the popup is no longer
 * showing.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syravio.R;
import com.syravio.databinding.DialogResumeMarkBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.search.ResumeDetailTo;
import com.syravio.widget.LoadingDialogHelper;
import com.syravio.widget.adapter.ResumeMarksAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

import java.util.List;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.ClickThrottle;
import app.common.SpeechRecognizer;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResumeDetailMarkDialog extends CenterPopupView {
    public String content;
    /**
     * Supplies the ids for the save request and the saved remark. submitMark reads it directly, so
     * submitting needs it non-null.
     */
    public ResumeDetailTo.TabsView tabsView;
    public List<String> tags;
    public OnMarkListener listener;

    public DialogResumeMarkBinding binding;
    public ResumeMarksAdapter adapter;

    public ResumeDetailMarkDialog(Context context, String content, ResumeDetailTo.TabsView tabsView, List<String> tags, OnMarkListener listener) {
        super(context);
        this.content = content;
        this.tabsView = tabsView;
        this.tags = tags;
        this.listener = listener;
    }
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_mark;
    }

    /**
     * Caps popup width at 85% of the screen width; a 1080 px screen gives 918.
     */
    @Override
    public int getMaxWidth() {
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Throttled against repeat taps. Only the main remark is required; the extra note may be
     * empty. Values are read fresh from the views, so appended tags and voice text are included.
     */
    private void onSubmitClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) return;

        String content = binding.editText.getText().toString();
        String second = binding.editText2.getText().toString();
        if(TextUtils.isEmpty(content)) {
            ToastUtil.show("请填写备注内容！");
            return;
        }

        submitMark(content, second);
    }

    /**
     * Opens the speech popup only when the recognizer reports it is ready. The speech popup is
     * raised by 20 dp plus the navigation bar height and is destroyed on dismiss. Each recognized
     * text goes to appendVoiceText.
     */
    private void onVoiceClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) return;

        if (SpeechRecognizer.getInstance().checkAndPrepare(getActivity())) {
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(-ConvertUtils.dp2px(20.0F) - BarUtils.getNavBarHeight())
                    .asCustom(new ViceSpeechDialog(getContext(), (text) -> { appendVoiceText(text); }, false))
                    .show();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogResumeMarkBinding.bind(getPopupImplView());

        if(tabsView != null) {
            if(!TextUtils.isEmpty(this.content)) {
                binding.footerText.setText(content);
            }

            if(!TextUtils.isEmpty(tabsView.getApply_post())) {
                binding.countText.setText("当前应聘职位："+tabsView.getApply_post());
                binding.countText.setVisibility(View.VISIBLE);
            } else {
                binding.countText.setVisibility(View.GONE);
            }

            ResumeDetailTo.TabsMark mark = tabsView.getBeizhu();
            if(mark != null && !TextUtils.isEmpty(mark.getTable_ps())) {
                // The saved remark and the extra note are joined by the last "--"
                String content, second;
                // "A--B--C" gives remark "A--B" and note "C". With no "--", the whole text is the
                // remark and the note is empty.
                int idx = mark.getTable_ps().lastIndexOf("--");
                if (idx != -1) {
                    content = mark.getTable_ps().substring(0, idx);
                    second = mark.getTable_ps().substring(idx+2);
                } else {
                    content = mark.getTable_ps();
                    second = "";
                }

                binding.editText.setText(content);
                binding.editText2.setText(second);
                // Puts the cursor at the end. The submit view's label changes only when a saved
                // remark exists.
                binding.editText.setSelection(content.length());
                binding.bodyText.setText("修改");
            }
        }

        // Tag taps append into the main remark field. The flexbox manager lays the chips out in
        // rows that wrap onto new lines.
        adapter = new ResumeMarksAdapter(getContext(), (value)-> { appendTag(value); });
        adapter.setItems(tags);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        binding.headerText.setOnClickListener((v)->{onCancelClick(v);});
        binding.bodyText.setOnClickListener((v)->{onSubmitClick(v);});
        binding.titleText.setOnClickListener((v)->{onVoiceClick(v);});
    }

    /**
     * Skips a tag already found anywhere in the remark as a substring, so "A" is not added when
     * "AB" is present. Otherwise it joins with a full-width comma: an empty field plus "A" gives
     * "A", and "A" plus "B" gives "A，B". The cursor then moves to the end.
     */
    public final void appendTag(String value) {
        String content = binding.editText.getText().toString();
        if(content.contains(value)) return;

        if(TextUtils.isEmpty(content)) {
            binding.editText.setText(value);
        } else {
            binding.editText.setText(content + "，" + value);
        }

        binding.editText.setSelection(binding.editText.getText().length());
    }

    /**
     * Empty text is ignored. Dictated text goes to the note field only while that field has focus;
     * otherwise it goes to the main remark.
     */
    public final void appendVoiceText(String text) {
        if (TextUtils.isEmpty(text)) return;

        if (binding.editText2.hasFocus()) {
            binding.editText2.append(text);
            binding.editText2.setSelection(binding.editText2.getText().length());
        } else {
            binding.editText.append(text);
            binding.editText.setSelection(binding.editText.getText().length());
        }
    }

    /**
     * Shows the loading overlay, then enqueues the save asynchronously; both callbacks hide the
     * overlay while the popup is still showing.
     */
    public final void submitMark(String content, String second) {
        LoadingDialogHelper.showLoading(getContext());

        JobApiService apiService = ApiClient.createService(JobApiService.class);
        Call<MessageTo<Object>> call = apiService.saveRemark(tabsView.getJob7733_id(), tabsView.getPerson_id(), tabsView.getTables_id(), content, tabsView.getApply_post(), second);
        call.enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable throwable) {
                if (!isShow()) return;
                LoadingDialogHelper.dismissLoading(getContext());

                ToastUtil.show("提交失败，请重试！");
            }

            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (!isShow()) return;
                LoadingDialogHelper.dismissLoading(getContext());

                // A missing or unsuccessful body shows the server message when there is one,
                // otherwise a generic failure toast. The popup stays open so the user can retry.
                if (response.body() == null || !response.body().isSuccess()) {
                    ToastUtil.show((response.body() == null || TextUtils.isEmpty(response.body().getMsg()))? "提交失败，请重试！": response.body().getMsg());
                } else {
                    dismiss();
                    if (listener != null) {
                        // Rejoins with "--" only when the note is non-empty, matching how onCreate
                        // splits it.
                        if (!TextUtils.isEmpty(second)) {
                            listener.onResult(content + "--" + second);
                        } else {
                            listener.onResult(content);
                        }
                    }
                }
            }
        });
    }

    public interface OnMarkListener {
        void onResult(String value);
    }
}
