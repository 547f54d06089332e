/*
 * Shows a strip of up to five optional quick-action slots in a chat: primary and secondary
 * buttons, a highlighted detail line, a verification tip and a remark line. Taps on them open
 * dialogs or screens, send messages or post events. Callers fill the slots through
 * setQuickResults, which stores them and calls refresh. refresh hides each null slot, formats the
 * rest and attaches listeners, and each of those listeners passes its slot to handleClick, which
 * switches on the result type. The auto-reply path runs showAutoReplyConfirm, then
 * confirmAutoReply, then saveAutoReply, whose network callback updates the message expansion, the
 * stored flag and the button label; the remark path ends in updateRemark.
 */
package com.syravio.im.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.syravio.databinding.RcDynamicQuickViewBinding;
import com.syravio.im.AutoReplyListActivity;
import com.syravio.im.RongDynamicQuickProcessor;
import com.syravio.im.RongImManager;
import com.syravio.job.MyResumeDetailActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.ronyun.RongQuickResultTo;
import com.syravio.module.ronyun.RongUserInfoEx;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.syravio.widget.dialog.LocalWordsDialog;
import com.syravio.widget.dialog.QuickQuestionDialog;
import com.syravio.widget.dialog.RongMarkEditDialog;

import app.util.ToastUtil;

import com.syravio.R;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

import app.common.JsonUtils;
import app.common.KvStore;
import app.common.SessionHelper;
import app.config.PrefKeys;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.RongYunApi;

public class RongDynamicQuickView extends ConstraintLayout {
    /**
     * Slot values are read at tap time by the click handlers and by refresh, and a null slot is
     * hidden. remarkTo is also read by the Mark case of handleClick.
     */
    public RongQuickResultTo primaryTo;
    public RongQuickResultTo secondaryTo;
    public RongQuickResultTo detailTo;
    public RongQuickResultTo tipTo;
    public RongQuickResultTo remarkTo;
    public RcDynamicQuickViewBinding binding;

    public RongDynamicQuickView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RongDynamicQuickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RongDynamicQuickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Lets the anonymous callback in saveAutoReply reach the binding of this view; the result may
     * be null.
     */
    public static RcDynamicQuickViewBinding bindingOf(RongDynamicQuickView view) {
        return view.binding;
    }

    private void init(Context context) {
        // The layout is attached to this view, so binding to this must follow the inflate, and
        // refresh does nothing until binding is set.
        LayoutInflater.from(context).inflate(R.layout.rc_dynamic_quick_view, this, true);
        binding = RcDynamicQuickViewBinding.bind(this);
    }

    /**
     * Listeners are reattached on every call, so a slot replaced later is still the one handled on
     * the next tap.
     */
    public void refresh() {
        if (binding == null) {
            return;
        }

        if (primaryTo == null) {
            binding.primaryButton.setVisibility(GONE);
        } else {
            // EditAutoReply gets the red text and highlighted background, and every other type
            // gets the gray style; getButtonText decides the label in both branches.
            if (primaryTo.getType() == RongDynamicQuickProcessor.QuickResultType.EditAutoReply) {
                binding.primaryButton.setTextColor(getResources().getColor(R.color.color_F6405C));
                binding.primaryButton.setBackgroundResource(R.drawable.bg_btn_message_quick_question);
                binding.primaryButton.setText(getButtonText(primaryTo));
            } else {
                binding.primaryButton.setTextColor(getResources().getColor(R.color.titleBlackTv));
                binding.primaryButton.setBackgroundResource(R.drawable.rc_conner_gray_shape);
                binding.primaryButton.setText(getButtonText(primaryTo));
            }
            binding.primaryButton.setText(getButtonText(primaryTo));
            binding.primaryButton.setVisibility(VISIBLE);
        }


        if (secondaryTo == null) {
            binding.secondaryButton.setVisibility(GONE);
        } else {
            binding.secondaryButton.setText(getButtonText(secondaryTo));
            binding.secondaryButton.setVisibility(VISIBLE);
        }

        if (detailTo == null) {
            binding.detailText.setVisibility(GONE);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(detailTo.getParam());
            // The span covers only the param text because it is set before the append, and
            // EXCLUSIVE_EXCLUSIVE keeps appended text out of it. For example, param "A" and param2
            // "B" give "A，B" with only "A" in red.
            builder.setSpan(new ForegroundColorSpan(0xFFF6405C), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("，").append(detailTo.getParam2());
            binding.detailText.setText(builder);
            binding.detailText.setVisibility(VISIBLE);
        }


        if (tipTo == null) {
            // The tip slot only toggles visibility here; its tap is taken by the tvGoToVerify view
            // inside it.
            binding.tipLayout.getRoot().setVisibility(GONE);
        } else {
            binding.tipLayout.getRoot().setVisibility(VISIBLE);
        }

        if (remarkTo == null) {
            binding.remarkText.setVisibility(GONE);
        } else {
            // A null or empty remark shows the prompt "设置备注"; otherwise the remark is shown after
            // the "备注：" prefix.
            if (TextUtils.isEmpty(remarkTo.getParam())) {
                binding.remarkText.setText("设置备注");
            } else {
                binding.remarkText.setText("备注：" + remarkTo.getParam());
            }
            binding.remarkText.setVisibility(VISIBLE);
        }
        binding.primaryButton.setOnClickListener(this::onPrimaryClick);
        binding.secondaryButton.setOnClickListener(this::onSecondaryClick);
        binding.detailText.setOnClickListener(this::onDetailClick);
        binding.tipLayout.tvGoToVerify.setOnClickListener(this::onTipClick);
        binding.remarkText.setOnClickListener(this::onRemarkClick);
    }

    /**
     * Sends param2, the session's company job id, param and the reply text. On success it marks
     * the message and flips the slot into edit mode. Any non-empty server message is toasted
     * whether or not the call succeeded, and a network failure toasts "设置失败".
     */
    public final void saveAutoReply(RongQuickResultTo to, String autoReply) {
        RongYunApi api = ApiClient.createService(RongYunApi.class);
        Call<MessageTo<Object>> createAutoReplyCall = api.setAnswer(to.getParam2(), UserSession.getInstance().getCompanyJobId(), to.getParam(), autoReply);
        createAutoReplyCall.enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    if (to.getUiMessage() != null) {
                        //更新本地消息
                        Map<String, String> expansion = to.getUiMessage().getExpansion();
                        if (expansion == null) {
                            // A message with no expansion gets a new map so the autoReply flag can
                            // still be stored and pushed by UId.
                            expansion = new HashMap<>();
                        }
                        expansion.put("autoReply", "2");
                        to.getUiMessage().setExpansion((HashMap<String, String>) expansion);
                        RongIMClient.getInstance().updateMessageExpansion(expansion, to.getUiMessage().getUId(), null);
                    }
                    // Setting param3 to "2" switches getButtonText to "编辑自动回复" and makes the next
                    // tap in handleClick open the list screen instead of the confirm dialog.
                    to.setParam3("2");
                    // The view may have lost its binding by the time the response arrives, so the
                    // label is set only when it exists, without a full refresh.
                    if (bindingOf(RongDynamicQuickView.this) != null) {
                        bindingOf(RongDynamicQuickView.this).primaryButton.setText("编辑自动回复");
                    }
                }

                if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                    ToastUtil.showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                ToastUtil.showToast("设置失败");
            }
        });
    }

    public void setQuickResults(RongQuickResultTo primaryTo, RongQuickResultTo secondaryTo, RongQuickResultTo detailTo, RongQuickResultTo tipTo, RongQuickResultTo remarkTo) {
        this.primaryTo = primaryTo;
        this.secondaryTo = secondaryTo;
        this.detailTo = detailTo;
        this.tipTo = tipTo;
        this.remarkTo = remarkTo;
        // Redraws right away, so callers only need this one call to update the strip.
        refresh();
    }

    public final void showAutoReplyConfirm(RongQuickResultTo to) {
        // Returns without showing anything when the result, context or its message is missing.
        if (to == null || getContext() == null || to.getUiMessage() == null) return;

        String autoReplyContent = "";

        // Only a TextMessage supplies the reply text; any other content leaves it empty, and the
        // quotes are still shown.
        if (to.getUiMessage().getContent() instanceof TextMessage) {
            autoReplyContent = ((TextMessage) to.getUiMessage().getContent()).getContent();
        }

        //构建确认开启模板窗口的内容
        SpannableStringBuilder confirmText = new SpannableStringBuilder("你即将设置");
        int quoteStart = confirmText.length();
        confirmText.append("“").append(autoReplyContent).append("”");
        // Only the quoted part is black and the rest uses the content color set below. For
        // example, "你好" gives "你即将设置“你好”为前一问题的自动回复" with “你好” in black.
        confirmText.setSpan(new ForegroundColorSpan(Color.BLACK), quoteStart, confirmText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmText.append("为前一问题的自动回复");
        // A final copy is needed because the lambda captures it.
        String finalAutoReplyContent = autoReplyContent;
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .asCustom(new JYConfirmPopupView3(getContext(),
                        null,
                        confirmText,
                        "确定",
                        () -> confirmAutoReply(to, finalAutoReplyContent))
                        .setContentColor(0xFF666666))
                .show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fields set before the view was attached are drawn once it is attached.
        if (binding != null) {
            refresh();
        }
    }

    public final void handleClick(RongQuickResultTo to) {
        // A result without a message is ignored for every type, including ones that never use the
        // message. Types with no case do nothing.
        if (to == null || getContext() == null || to.getUiMessage() == null) return;
        switch (to.getType()) {
            case EditGreet: {
                //打招呼内容设置
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(true)
                        .asCustom(new LocalWordsDialog(getContext(), LocalWordsDialog.WordType.GREEN, (position, title, dialog) -> {
                            dialog.dismiss();
                            // The chosen greeting is only stored locally under sendResumeComment;
                            // the toast says it takes effect in the next conversation.
                            KvStore.putString(PrefKeys.sendResumeComment, title);
                            ToastUtil.showToast("修改成功，在下次沟通时生效！");
                        }))
                        .show();
            }
            break;

            case ReplyInterview: {
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(true)
                        .asCustom(new LocalWordsDialog(getContext(), LocalWordsDialog.WordType.RECEIVE_INTERVIEW_QUICK_REPLY, (position, title, dialog) -> {
                            dialog.dismiss();
                            // The chosen phrase goes to the target id of the message's
                            // conversation.
                            RongImManager.sendPrivateMessage(TextMessage.obtain(title), to.getUiMessage().getTargetId());
                        }))
                        .show();
            }
            break;

            case ReplyResume: {
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(true)
                        .asCustom(new LocalWordsDialog(getContext(), LocalWordsDialog.WordType.RECEIVE_RESUME_QUICK_REPLY, (position, title, dialog) -> {
                            dialog.dismiss();
                            RongImManager.sendPrivateMessage(TextMessage.obtain(title), to.getUiMessage().getTargetId());
                        }))
                        .show();
            }
            break;

            // Both types open the resume detail screen with no extras.
            case OptimizeResume:
            case COMPLETE_RESUME_TIP: {
                Intent intent = new Intent(getContext(), MyResumeDetailActivity.class);
                getContext().startActivity(intent);
            }
            break;

            case EditAutoReply: {
                // A param3 of "2" means the auto reply is already set, so the list screen opens
                // with param as jobs_id; otherwise the user confirms first.
                if (TextUtils.equals(to.getParam3(), "2")) {
                    Intent intent = new Intent(getContext(), AutoReplyListActivity.class);
                    intent.putExtra("jobs_id", to.getParam());
                    getContext().startActivity(intent);
                } else {
                    showAutoReplyConfirm(to);
                }
            }
            break;

            case Mark: {
                String targetId = to.getUiMessage().getTargetId();
                // The prefilled remark comes from remarkTo, not from to; when the tap comes from
                // the remark slot, these are the same object.
                String beizhu = remarkTo.getParam();
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(!SessionHelper.isDarkMode())
                        .isDarkTheme(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(new RongMarkEditDialog(getContext(), targetId, beizhu, text -> {
                            updateRemark(targetId, text);
                        }))
                        .show();
            }
            break;

            case QuickQuestion: {
                // A quick question needs a job in param; without one a toast is shown and no
                // dialog opens.
                if (TextUtils.isEmpty(to.getParam())) {
                    ToastUtil.showToast("未找到极速提问相对应的职位");
                    return;
                }

                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(true)
                        .asCustom(new QuickQuestionDialog(getContext(), quickQuestion -> {
                            RongImManager.sendPrivateMessage(TextMessage.obtain(quickQuestion.getWenti()), to.getUiMessage().getTargetId());
                        }))
                        .show();
            }
            break;

            case SEND_RESUME_TIP: {
                // The tip types only post an event, and their subscribers do the work.
                EventBus.getDefault().post(new Event<>(EventCode.CONVERSATION_SEND_RESUME));
            }
            break;

            case APPLY_RESUME_TIP: {
                EventBus.getDefault().post(new Event<>(EventCode.APPLY_RESUME));
            }
            break;
        }
    }


    /**
     * The two reply types share a label, the tip types show "param，param2", and any unmatched type
     * gives an empty string.
     */
    public final String getButtonText(RongQuickResultTo to) {
        if (to.getType() == RongDynamicQuickProcessor.QuickResultType.EditGreet) {
            return "改招呼语";
        } else if (to.getType() == RongDynamicQuickProcessor.QuickResultType.ReplyInterview) {
            return "极速回复";
        } else if (to.getType() == RongDynamicQuickProcessor.QuickResultType.ReplyResume) {
            return "极速回复";
        } else if (to.getType() == RongDynamicQuickProcessor.QuickResultType.OptimizeResume) {
            return "完善简历";
        } else if (to.getType() == RongDynamicQuickProcessor.QuickResultType.QuickQuestion) {
            return "极速提问";
        } else if (to.getType() == RongDynamicQuickProcessor.QuickResultType.EditAutoReply) {
            // The label follows the same param3 flag that saveAutoReply sets after success.
            if (TextUtils.equals(to.getParam3(), "2")) {
                return "编辑自动回复";
            } else {
                return "设为自动回复";
            }
        } else if (to.getType() == RongDynamicQuickProcessor.QuickResultType.SEND_RESUME_TIP) {
            return to.getParam() + "，" + to.getParam2();
        } else if (to.getType() == RongDynamicQuickProcessor.QuickResultType.APPLY_RESUME_TIP) {
            return to.getParam() + "，" + to.getParam2();
        }
        return "";
    }

    public final void updateRemark(String targetId, String beizhu) {
        // The remark is written into the cached user info's extra JSON, and the cache is
        // refreshed. If convert returns null, the cache is left as is, but the label and remarkTo
        // below are still updated.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        RongUserInfoEx info = RongUserInfoEx.convert(userInfo);
        if (info != null) {
            info.setBeizhu(beizhu);
            userInfo.setExtra(JsonUtils.toJson(info));
            RongImManager.getInstance().refreshUserCache(userInfo);
        }

        if (binding != null) {
            // Uses the same empty check and prefix as refresh, so a later refresh shows the same
            // text.
            if (TextUtils.isEmpty(beizhu)) {
                binding.remarkText.setText("设置备注");
            } else {
                binding.remarkText.setText("备注：" + beizhu);
            }
        }

        if (remarkTo != null) {
            // Keeping remarkTo in step means the next edit dialog is prefilled with the new
            // remark.
            remarkTo.setParam(beizhu);
        }
    }

    public final void onPrimaryClick(View v) {
        // Each click handler passes the current value of its own slot, which may be null and is
        // then ignored.
        handleClick(primaryTo);
    }

    public final void onSecondaryClick(View v) {
        handleClick(secondaryTo);
    }

    public final void onDetailClick(View v) {
        handleClick(detailTo);
    }

    public final void onTipClick(View v) {
        handleClick(tipTo);
    }

    public final void onRemarkClick(View v) {
        handleClick(remarkTo);
    }

    public final void confirmAutoReply(RongQuickResultTo to, String autoReplyContent) {
        // Called only from the confirm button of the dialog, after the user accepts.
        saveAutoReply(to, autoReplyContent);
    }
}
