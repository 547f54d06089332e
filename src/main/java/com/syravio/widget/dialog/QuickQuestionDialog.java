/*
 * Bottom popup listing quick questions fetched from the server with Retrofit. The request starts
 * in the constructor, so the response may arrive before or after onCreate. The questions and
 * loadFinished fields cover both orders: onCreate hands over whatever questions exist and hides
 * the loading view if loading has ended, and a later response updates the adapter only while the
 * popup is created and showing. Tapping a question dismisses the popup and passes it to
 * QuestionSelectListener; a failed load shows a toast and dismisses.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.databinding.DialogQuickQuestionBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.ronyun.QuickQuestionTo;
import com.syravio.widget.adapter.QuickQuestionAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import app.api.ApiClient;
import app.api.RongYunApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.ToastUtil;

public class QuickQuestionDialog extends BottomPopupView {
    public DialogQuickQuestionBinding binding;
    public QuickQuestionAdapter adapter;
    /**
     * Raw list of QuickQuestionTo filled by the request; it may still be null when onCreate hands
     * it to the adapter.
     */
    public List questions;
    /**
     * Set by either callback, so onCreate can tell whether the request ended before the views
     * existed.
     */
    private boolean loadFinished;

    //问题选择监听回调接口
    public QuestionSelectListener itemSelectListener;

    public QuickQuestionDialog(@NonNull Context context) {
        super(context);
        // Loading starts at construction, before the popup is shown, so the response can come in
        // either order relative to onCreate.
        loadQuickQuestions();
    }

    public QuickQuestionDialog(Context context, QuestionSelectListener listener) {
        super(context);
        itemSelectListener = listener;
        loadQuickQuestions();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_quick_question;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogQuickQuestionBinding.bind(getPopupImplView());

        adapter = new QuickQuestionAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setList(questions);
        binding.recyclerView.setAdapter(adapter);
        // If the response came first, the loading view is hidden here; otherwise the callback
        // hides it.
        if (loadFinished) {
            binding.loadingView.setVisibility(GONE);
        }

        //设置分隔线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.recyclerview_divider_line));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        binding.imageView.setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * 问题被选中回调
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        if (itemSelectListener != null) {
            // After dismissing, the tapped entry is read from the adapter's data and cast to
            // QuickQuestionTo.
            itemSelectListener.onQuestionSelected((QuickQuestionTo) adapter.getData().get(position));
        }
    }

    /**
     * 关闭按钮点击回调
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * 向服务器发起请求拉取极速问题
     */
    public final void loadQuickQuestions() {
        RongYunApi api = ApiClient.createService(RongYunApi.class);
        // enqueue runs the request asynchronously; on Android, Retrofit delivers the callbacks on
        // the main thread, where the views below are changed.
        api.getQuickQuestions().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Set before the guard so a popup created later still knows loading has ended.
                loadFinished = true;
                if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
                    // Stored even when the popup is not showing, so a later onCreate lists these
                    // questions.
                    questions = (List) ((MessageTo) response.body()).getData();
                    // Without a created, showing popup and an adapter, the views are left alone.
                    if (!isCreated || !isShow() || adapter == null) {
                        return;
                    }

                    adapter.setList(questions);
                    binding.loadingView.setVisibility(GONE);
                } else {
                    if (!isCreated || !isShow() || adapter == null) {
                        return;
                    }

                    // A missing or unsuccessful body counts as a failure: the user sees a toast
                    // and the popup closes.
                    ToastUtil.show("获取极速问题列表失败！");
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Set before the guard for the same reason as in onResponse.
                loadFinished = true;
                if (!isCreated || !isShow() || adapter == null) {
                    return;
                }

                // The loading view is hidden before the failure toast and dismiss.
                binding.loadingView.setVisibility(GONE);
                ToastUtil.show("获取极速问题列表失败！");
                dismiss();
            }
        });
    }

    /**
     * 提问问题选择监听回调
     */
    public interface QuestionSelectListener {
        void onQuestionSelected(QuickQuestionTo question);
    }
}
