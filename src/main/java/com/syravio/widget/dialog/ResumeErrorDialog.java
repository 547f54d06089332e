/*
 * Reports a resume problem with a title, fix actions and an optional way to message a support
 * contact. refreshUI shows one styled button for a single URL, or a list for several, and can be
 * called again after fields change. Fix and cancel only notify the listener, which receives the
 * dialog. Contact dismisses the popup itself and opens a private chat.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogResumeErrorBinding;
import com.syravio.module.search.ResumeDetailTo;
import com.syravio.search.adapter.ResumeErrorAdapter;
import com.syravio.widget.BaseHVItemDecoration;
import com.lxj.xpopup.core.CenterPopupView;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.List;

import app.common.ClickThrottle;

public class ResumeErrorDialog extends CenterPopupView {
    public String title;
    public ResumeDetailTo.ResumeKefu kefu;
    public List<ResumeDetailTo.ResumeErrorUrls> urls;
    public OnErrorActionListener listener;

    public DialogResumeErrorBinding binding;
    public ResumeErrorAdapter adapter;

    public ResumeErrorDialog(Context context, String title, ResumeDetailTo.ResumeKefu kefu, List<ResumeDetailTo.ResumeErrorUrls> urls, OnErrorActionListener listener) {
        super(context);
        this.title = title;
        this.kefu = kefu;
        this.urls = urls;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_error;
    }

    @Override
    public int getMaxWidth() {
        return (int)(ScreenUtils.getScreenWidth() * 0.85);
    }

    /**
     * Throttled against repeat taps. It does not dismiss; the listener receives the dialog to
     * close it.
     */
    private void onCancelClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) return;

        if (listener != null) {
            listener.onCancel(this);
        }
    }

    /**
     * With a single URL this button stands for urls.get(0). With several URLs it is hidden, and
     * onUrlSelected handles taps instead.
     */
    private void onFixClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) return;

        if (listener != null) {
            listener.onFix(this, urls.get(0));
        }
    }

    /**
     * Dismisses before routing to the chat screen. The contact name goes in the "title" extra and
     * the contact's app user id is the target. The view is visible only when refreshUI found a
     * usable id.
     */
    private void onContactClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) return;

        dismiss();

        Bundle args = new Bundle();
        args.putString("title", kefu.getPname());
        RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, kefu.getAppuser_id(), args);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogResumeErrorBinding.bind(getPopupImplView());

        refreshUI();

        binding.imageView.setOnClickListener((v)->{onCancelClick(v);});
        binding.textView2.setOnClickListener((v)->{onFixClick(v);});
        binding.textView1.setOnClickListener((v)->{onContactClick(v);});
    }

    public final void onUrlSelected(int index, ResumeDetailTo.ResumeErrorUrls item) {
        if (listener != null) {
            listener.onFix(this, item);
        }
    }

    /**
     * Returns early until onCreate has bound the views, so callers can change fields at any time
     * and call it again afterwards.
     */
    public final void refreshUI() {
        if(binding == null) return;

        binding.textView3.setText(title);

        // Contact is hidden when there is no kefu, or when its id is empty or "0".
        if(kefu == null || TextUtils.isEmpty(kefu.getAppuser_id()) || "0".equals(kefu.getAppuser_id())) {
            binding.textView1.setVisibility(View.GONE);
        } else {
            binding.textView1.setVisibility(View.VISIBLE);
        }

        if(urls != null && urls.size() > 0) {
            if(urls.size() == 1) {
                ResumeDetailTo.ResumeErrorUrls data = urls.get(0);
                binding.textView2.setText(data.getName());
                // Name, text color and background tint all come from the item. The color strings
                // must be in a form Color.parseColor accepts, such as "#RRGGBB".
                binding.textView2.setTextColor(Color.parseColor(data.getColor()));
                ViewCompat.setBackgroundTintList(binding.textView2, ColorStateList.valueOf(Color.parseColor(data.getBackground())));
                binding.textView2.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                // The adapter and item decoration are created once. Later refreshes only replace
                // the items, so decorations do not stack up.
                if(adapter == null) {
                    adapter = new ResumeErrorAdapter(getContext());
                    adapter.setUrlClickListener((index, item)->{ onUrlSelected(index, item); });

                    binding.recyclerView.addItemDecoration(new BaseHVItemDecoration(2, ConvertUtils.dp2px(12.0F)));
                    binding.recyclerView.setAdapter(adapter);
                }
                adapter.setItems(urls);

                binding.textView2.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.textView2.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        }

    }

    public interface OnErrorActionListener {
        void onFix(ResumeErrorDialog dialog, ResumeDetailTo.ResumeErrorUrls item);
        void onCancel(ResumeErrorDialog dialog);
    }
}
