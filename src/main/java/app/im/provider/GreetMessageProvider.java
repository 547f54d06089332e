/*
 * Renders EditGreetMessage items in the conversation list as a centred action chip with no
 * portrait or bubble, and turns taps on that chip into actions chosen by the message type. Binding
 * picks a label from the type (for auto_reply also from the extra JSON), styles it, and routes
 * taps on both the rc_msg view and the action_text view into handleGreetClick. Quick-question taps
 * first look back through up to ten earlier messages for a job id. Auto-reply taps parse the
 * extra, then either open the reply list or confirm and submit the answer through RongYunApi. On
 * success, the submit marks the previous message's expansion and this message's extra with
 * autoReply=2, which later binds and taps read back.
 */
package app.im.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.punch.UserSession;

import com.syravio.im.AutoReplyListActivity;
import com.syravio.im.RongImManager;
import com.syravio.im.message.EditGreetMessage;
import com.syravio.im.message.JYLinkMessage;
import com.syravio.im.message.SingleResume;
import com.syravio.im.message.StartChatMessage;
import com.syravio.job.MyResumeDetailActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.syravio.widget.dialog.LocalWordsDialog;
import com.syravio.widget.dialog.QuickQuestionDialog;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;

import com.fasterxml.jackson.databind.JsonNode;

import com.syravio.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lxj.xpopup.XPopup;

import app.api.ApiClient;
import app.api.RongYunApi;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.ShareLinkRouter;
import app.config.PrefKeys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GreetMessageProvider extends BaseMessageItemProvider {

    /**
     * mConfig comes from the base provider; these flags make the item render as a centred
     * standalone row without avatar, bubble, progress or warning icons.
     */
    public GreetMessageProvider() {
        MessageItemProviderConfig config = mConfig;
        config.showPortrait = false;
        config.showContentBubble = false;
        config.centerInHorizontal = true;
        config.showSummaryWithName = false;
        config.showProgress = false;
        config.showWarning = false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, MessageContent messageContent, UiMessage uiMessage, int i, List list, IViewProviderListener iViewProviderListener) {
        // isMessageViewType accepts only EditGreetMessage, so this cast matches the content this
        // provider claims.
        bindEditGreetView(viewHolder,viewHolder1, (EditGreetMessage) messageContent, uiMessage,i,list,iViewProviderListener);
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        return buildSummarySpannable(context, (EditGreetMessage) content);
    }

    public void bindEditGreetView(ViewHolder viewHolder,ViewHolder viewHolder1, EditGreetMessage editGreetMessage, UiMessage uiMessage,int pos,List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The layout must contain rc_msg because its click listener is attached further down;
        // without it nothing is bound.
        if (editGreetMessage == null || uiMessage == null || viewHolder.getView(R.id.rc_msg) == null) {
            return;
        }
        // viewHolder1 is the outer row holder, and its send-status view is hidden for these items.
        viewHolder1.setVisible(R.id.msg_status, false);
        String labelText = getActionLabel(editGreetMessage.getType(), uiMessage);
        // edit_greet and optimize_resume use a two-view layout: rc_msg carries the type label, and
        // action_text becomes a quick-question entry shown only when the message says it has one.
        boolean quickQuestionLayout = TextUtils.equals("edit_greet", editGreetMessage.getType()) || TextUtils.equals("optimize_resume", editGreetMessage.getType());
        if (quickQuestionLayout) {
            viewHolder.setText(R.id.action_text, "极速提问")
                    .setText(R.id.rc_msg, labelText)
                    .setVisible(R.id.action_text, editGreetMessage.isHasQuickQuestion())
                    .setVisible(R.id.rc_msg, true);
        } else {
            // For every other type the label moves into action_text and rc_msg is hidden, so
            // action_text is the only tappable view.
            viewHolder.setText(R.id.action_text, labelText).setVisible(R.id.action_text, true)
                    .setVisible(R.id.rc_msg, false);
        }

        if (TextUtils.equals("auto_reply", editGreetMessage.getType())) {
            // auto_reply gets its own colour and background so it stands apart from the default
            // grey chip.
            viewHolder.setTextColorRes(R.id.action_text, R.color.function_type_text_9)
                    .setBackgroundRes(R.id.action_text, R.drawable.function_type_background_9);
        } else if (TextUtils.equals("send_or_get_resume_tip", editGreetMessage.getType())) {
            // Background resource 0 clears any chip background left from a previous bind of a
            // recycled holder, so the tip shows as plain text.
            viewHolder.setTextColorRes(R.id.action_text, R.color.function_text1)
                    .setBackgroundRes(R.id.action_text, 0);
            // 前四个字标红并加下划线
            SpannableStringBuilder builder = new SpannableStringBuilder(labelText == null ? "" : labelText);
            // The span covers characters 0 to 4, or fewer when the label (the message's raw extra)
            // is shorter; an empty label gets no span.
            int spanEnd = Math.min(4, builder.length());
            if (spanEnd > 0) {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F6405C")), 0, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new UnderlineSpan(), 0, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewHolder.setText(R.id.action_text, builder);

        } else {
            // Every remaining type resets to the default text colour and grey rounded background,
            // which also undoes styles from recycled holders.
            viewHolder.setTextColorRes(R.id.action_text, R.color.rc_text_color_primary)
                    .setBackgroundRes(R.id.action_text, R.drawable.rc_conner_gray_shape);
        }

        // When true, tapping action_text always takes the quick-question path; otherwise
        // action_text runs the type's own action.
        boolean actionOnly = quickQuestionLayout;
        viewHolder.getView(R.id.rc_msg).setOnClickListener(v -> onActionViewClick(viewHolder, editGreetMessage, uiMessage,pos,list, listener, v));
        // The tag records which message this holder currently shows; submitAutoReply compares it
        // after its network call to detect recycling.
        viewHolder.getView(R.id.action_text).setTag(uiMessage);
        viewHolder.getView(R.id.action_text)
                .setOnClickListener(v -> onQuickQuestionClick(actionOnly, viewHolder, editGreetMessage, uiMessage,pos,list, listener, v));
    }

    /**
     * isQuick forces the quick-question branch; otherwise the type string selects the branch, and
     * an unrecognised type does nothing.
     */
    private void handleGreetClick(boolean isQuick,ViewHolder viewHolder, EditGreetMessage editGreetMessage, UiMessage uiMessage,int pos,List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        if (editGreetMessage == null || uiMessage == null) {
            return;
        }
        if(isQuick || TextUtils.equals("only_quick_question", editGreetMessage.getType()) ){
            // 极速提问
            String jobId = findJobIdFromHistory(editGreetMessage.getType(), pos, list);
            if (TextUtils.isEmpty(jobId)) {
                ToastUtil.show("未找到极速提问相对应的职位");
                return;
            }
            // The question picked in the dialog is sent as a plain text message (its getWenti
            // text) to this conversation's target.
            new XPopup.Builder(viewHolder.getContext()).isDestroyOnDismiss(true).asCustom(new QuickQuestionDialog(viewHolder.getContext(), quickQuestionTo -> RongImManager.sendPrivateMessage(TextMessage.obtain(quickQuestionTo.getWenti()), uiMessage.getTargetId()))).show();
        } else if (TextUtils.equals("edit_greet", editGreetMessage.getType())) {
            // 改招呼语
            new XPopup.Builder(viewHolder.getContext()).isDestroyOnDismiss(true).asCustom(new LocalWordsDialog(viewHolder.getContext(), LocalWordsDialog.WordType.GREEN, (index, content, dialog) -> {
                dialog.dismiss();
                // The chosen greeting is only stored locally under sendResumeComment; nothing is
                // sent now, as the toast tells the user.
                KvStore.putString(PrefKeys.sendResumeComment, content);
                ToastUtil.show("修改成功，在下次沟通时生效！");
            })).show();

        } else if (TextUtils.equals("quick_reply_interview", editGreetMessage.getType())) {
            // 面试邀请极速回复
            new XPopup.Builder(viewHolder.getContext()).isDestroyOnDismiss(true).asCustom(new LocalWordsDialog(viewHolder.getContext(), LocalWordsDialog.WordType.RECEIVE_INTERVIEW_QUICK_REPLY, (index, content, dialog) -> {
                dialog.dismiss();
                // The picked reply text is sent straight to the conversation target; the dialog is
                // dismissed first.
                RongImManager.sendPrivateMessage(TextMessage.obtain(content), uiMessage.getTargetId());
            })).show();
        } else if (TextUtils.equals("quick_reply_resume", editGreetMessage.getType())) {
            // 投递极速回复
            new XPopup.Builder(viewHolder.getContext()).isDestroyOnDismiss(true).asCustom(new LocalWordsDialog(viewHolder.getContext(), LocalWordsDialog.WordType.RECEIVE_RESUME_QUICK_REPLY, (index, content, dialog) -> {
                dialog.dismiss();
                // Same flow as the interview case, but the dialog offers the resume quick-reply
                // word list.
                RongImManager.sendPrivateMessage(TextMessage.obtain(content), uiMessage.getTargetId());
            })).show();
        } else if (TextUtils.equals("optimize_resume", editGreetMessage.getType())) {
            // 优化简历，跳转简历页
            Intent intent = new Intent(viewHolder.getContext(), MyResumeDetailActivity.class);
            viewHolder.getContext().startActivity(intent);
        } else if (TextUtils.equals("auto_reply", editGreetMessage.getType())) {
            // 自动回复设置
            String autoReply = null;
            String jobId = null;
            String questionId = null;
            String content = null;

            // All four fields stay null when the extra is empty, fails to parse, or lacks the key.
            if (!TextUtils.isEmpty(uiMessage.getContent().getExtra())) {
                JsonNode extraNode = JsonUtils.parseTree(uiMessage.getContent().getExtra());
                autoReply = extraNode != null && extraNode.has("autoReply") ? extraNode.get("autoReply").asText() : null;
                questionId = extraNode != null && extraNode.has("question_id") ? extraNode.get("question_id").asText() : null;
                jobId = extraNode != null && extraNode.has("jobs_id") ? extraNode.get("jobs_id").asText() : null;
                content = extraNode != null && extraNode.has("content") ? extraNode.get("content").asText() : null;
            }
            // "2" is the marker submitAutoReply writes on success. An already-set reply opens the
            // list screen for that job; anything else asks to set this content as the reply.
            if (TextUtils.equals(autoReply, "2")) {
                Intent intent = new Intent(viewHolder.getContext(), AutoReplyListActivity.class);
                intent.putExtra("jobs_id", jobId);
                viewHolder.getContext().startActivity(intent);
            } else {
                showAutoReplyConfirm(viewHolder, questionId, jobId, content,pos, list);
            }
        } else if (TextUtils.equals("common_words", editGreetMessage.getType())) {
            // 常用语
            EventBus.getDefault().post(new Event<>(20240422));
        } else if (TextUtils.equals("send_or_get_resume_tip", editGreetMessage.getType())) {
            // 索要或发送简历提示
            if (TextUtils.equals(uiMessage.getContent().getExtra(), "索要简历，更全面了解对方")) {
                EventBus.getDefault().post(new Event<>(20240829));
            } else {
                EventBus.getDefault().post(new Event<>(20241010));
            }
        }

    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        return content instanceof EditGreetMessage;
    }

    /**
     * 从当前位置往前最多10条消息中，按类型找到对应消息里的职位id
     */
    private String findJobIdFromHistory(String type, int pos, List<UiMessage> list) {
        // With pos 0 or an empty list there is nothing earlier to search.
        if (list == null || list.isEmpty() || pos <= 0) return null;
        // The scan walks newest to oldest from pos-1 and stops after ten messages; for example,
        // pos 15 checks indices 14 down to 5.
        for (int i = pos - 1; i >= 0; i--) {
            if (i < pos - 10) break;
            UiMessage uiMessage = list.get(i);
            // Null entries or contents are skipped without counting against the ten-message
            // window.
            if(uiMessage == null || uiMessage.getContent() == null) continue;
            if (TextUtils.equals("edit_greet", type)) {
                if (uiMessage.getContent() instanceof StartChatMessage) {
                    // The nearest matching message decides and returns at once, even if its url
                    // yields no jobs_id.
                    return ShareLinkRouter.getUrlQueryValue(((StartChatMessage) uiMessage.getContent()).getUrl(), "jobs_id");
                }
            } else if (TextUtils.equals("optimize_resume", type)) {
                if (uiMessage.getContent() instanceof SingleResume) {
                    return ShareLinkRouter.getUrlQueryValue(((SingleResume) uiMessage.getContent()).getUrl(), "jobs_id");
                } else if (uiMessage.getContent() instanceof JYLinkMessage) {
                    // optimize_resume accepts either a resume card or a link message, whichever is
                    // nearer.
                    return ShareLinkRouter.getUrlQueryValue(((JYLinkMessage) uiMessage.getContent()).getUrl(), "jobs_id");
                }
            } else if (TextUtils.equals("only_quick_question", type)) {
                if (uiMessage.getContent() instanceof TextMessage) {
                    // A text message without jobs_id in its extra does not end the search; older
                    // messages are still checked.
                    JsonNode extraNode = JsonUtils.parseTree(uiMessage.getContent().getExtra());
                    if (extraNode != null && extraNode.has("jobs_id")) {
                        return extraNode.get("jobs_id").asText();
                    }
                } else if (uiMessage.getContent() instanceof SingleResume) {
                    return ShareLinkRouter.getUrlQueryValue(((SingleResume) uiMessage.getContent()).getUrl(), "jobs_id");
                } else if (uiMessage.getContent() instanceof StartChatMessage) {
                    return ShareLinkRouter.getUrlQueryValue(((StartChatMessage) uiMessage.getContent()).getUrl(), "jobs_id");
                }
            }
        }
        return null;
    }

    /**
     * Unknown types return an empty label. send_or_get_resume_tip returns the raw extra, which may
     * be null; the tip branch in binding handles that.
     */
    private String getActionLabel(String type, UiMessage uiMessage) {
        if (TextUtils.equals("edit_greet", type)) {
            return "改招呼语";
        } else if (TextUtils.equals("quick_reply_interview", type)) {
            return  "极速回复";
        } else if (TextUtils.equals("quick_reply_resume", type)) {
            return  "极速回复";
        } else if (TextUtils.equals("optimize_resume", type)) {
            return  "完善简历";
        } else if (TextUtils.equals("common_words", type)) {
            return  "常用语";
        } else if (TextUtils.equals("only_quick_question", type)) {
            return  "极速提问";
        } else if (TextUtils.equals("auto_reply", type)) {
            String autoReply = null;
            // getContent() is dereferenced here without a null check; this method relies on a
            // bound message always having content.
            if (!TextUtils.isEmpty(uiMessage.getContent().getExtra())) {
                JsonNode extraNode = JsonUtils.parseTree(uiMessage.getContent().getExtra());
                autoReply = extraNode != null && extraNode.has("autoReply") ? extraNode.get("autoReply").asText() : null;
            }
            // The label mirrors the tap behaviour: "2" means a reply exists, so the label offers
            // editing instead of setting.
            if (TextUtils.equals(autoReply, "2")) {
                return  "编辑自动回复";
            } else {
                return  "设为自动回复";
            }
        }else if (TextUtils.equals("send_or_get_resume_tip", type)) {
            // For this type the server-supplied extra text is the label itself.
            return uiMessage.getContent().getExtra();
        }
        return "";
    }

    public Spannable buildSummarySpannable(Context context, EditGreetMessage editGreetMessage) {
        if (editGreetMessage == null) {
            return new SpannableString("");
        }
        // The quick-question flag is checked before the type, so an edit_greet message with a
        // quick question summarises as quick question.
        if (editGreetMessage.isHasQuickQuestion()) {
            return new SpannableString("[极速提问]");
        } else if (TextUtils.equals("edit_greet", editGreetMessage.getType())) {
            return new SpannableString("[修改招呼语]");
        } else if (TextUtils.equals("quick_reply_interview", editGreetMessage.getType())) {
            return new SpannableString("[极速回复]");
        } else if (TextUtils.equals("quick_reply_resume", editGreetMessage.getType())) {
            return new SpannableString("[极速回复]");
        } else if (TextUtils.equals("optimize_resume", editGreetMessage.getType())) {
            return new SpannableString("[完善简历]");
        } else if (TextUtils.equals("common_words", editGreetMessage.getType())) {
            return new SpannableString("[常用语]");
        } else if (TextUtils.equals("only_quick_question", editGreetMessage.getType())) {
            return new SpannableString("[极速提问]");
        } else {
            return new SpannableString("");
        }
    }

    private void onActionViewClick(ViewHolder viewHolder, EditGreetMessage editGreetMessage, UiMessage uiMessage,int pos,List<UiMessage> list,
                                   IViewProviderListener<UiMessage> listener, View view) {
        // Taps on rc_msg never force the quick-question path.
        handleGreetClick(false, viewHolder, editGreetMessage, uiMessage,pos,list, listener);
    }

    private void onQuickQuestionClick(boolean quickQuestionOnly, ViewHolder viewHolder, EditGreetMessage editGreetMessage,
                                      UiMessage uiMessage,int pos,List<UiMessage> list, IViewProviderListener<UiMessage> listener, View view) {
        // quickQuestionOnly comes from the bind-time layout choice.
        handleGreetClick(quickQuestionOnly, viewHolder, editGreetMessage, uiMessage,pos,list, listener);
    }
    private void onAutoReplyConfirmed(ViewHolder viewHolder, String questionId, String jobId, String content,int pos,List<UiMessage> list) {
        // Runs only after the user confirms in the dialog built by showAutoReplyConfirm.
        submitAutoReply(viewHolder, questionId, jobId, content, pos, list);
    }


    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // edit_greet_item_message must provide rc_msg and action_text, which binding looks up by
        // id.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.edit_greet_item_message, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, MessageContent messageContent, UiMessage uiMessage, int i, List list, IViewProviderListener iViewProviderListener) {
        return onMessageItemClick(viewHolder,(EditGreetMessage) messageContent, uiMessage, i, list,iViewProviderListener);
    }

    public boolean onMessageItemClick(ViewHolder viewHolder, EditGreetMessage editGreetMessage, UiMessage uiMessage,int pos,List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns false for every message; the work happens in the view listeners set while
        // binding.
        return false;
    }

    private void submitAutoReply(ViewHolder viewHolder, String questionId, String jobId, String content,int pos,List<UiMessage> list) {
        // The answered question is taken to be the message just before this one; at pos 0 there is
        // none, and only the local extra is updated.
        UiMessage question = pos > 0 ? list.get(pos - 1) : null;
        // Both messages are captured before the request, so the callback updates these objects
        // even if the list changes meanwhile.
        UiMessage target = list.get(pos);
        // The answer is tied to the question id, the session's company job id, the job id and the
        // reply text.
        ApiClient.createService(RongYunApi.class).setAnswer(questionId, UserSession.getInstance().getCompanyJobId(), jobId, content).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                ToastUtil.show("设置失败");
            }

            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                // Local updates happen only when the body reports success; a failed body leaves
                // both messages untouched.
                if (response.body() != null && response.body().isSuccess()) {
                    UiMessage message = question;
                    if (message != null) {
                        // The previous message's expansion gets autoReply=2 and is pushed to the
                        // server with no result callback, so the question message also carries the
                        // marker.
                        Map<String, String> extra = message.getExpansion();
                        extra.put("autoReply", "2");
                        message.setExpansion((HashMap<String, String>) extra);
                        // push扩展字段到消息里面
                        RongIMClient.getInstance().updateMessageExpansion(extra, message.getUId(), null);
                    }

                    // The extra is rewritten with all four fields so later binds and taps read
                    // autoReply=2 and use the edit and list-screen paths.
                    String jsonExtra = JsonUtils.defaultReader().put("autoReply", "2").put("question_id", questionId).put("jobs_id", jobId).put("content", content).toString();
                    target.getContent().setExtra(jsonExtra);

                    // The item is not re-bound, so if the holder still shows this item the label is
                    // switched to the "edit" text directly to match the new extra.
                    if (viewHolder.getView(R.id.action_text).getTag() == target) {
                        viewHolder.setText(R.id.action_text, "编辑自动回复");
                    }
                }
                // A non-empty server message is shown whether or not the call succeeded, so a
                // failure body can still produce a toast.
                if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                    ToastUtil.show(response.body().getMsg());
                }
            }
        });
    }
    private void showAutoReplyConfirm(ViewHolder viewHolder, String questionId, String jobId,String content,int pos,List<UiMessage> list) {
        // Without content there is nothing to confirm, so the tap does nothing.
        if (TextUtils.isEmpty(content) ) return;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("你即将设置");
        // The black span covers the quotes plus the content; for example, with content 你好 the
        // prefix is 5 characters and the span runs from 5 to 9.
        int startIdx = sb.length();
        sb.append("“").append(content).append("”");
        sb.setSpan(new ForegroundColorSpan(0xFF000000), startIdx, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append("为前一问题的自动回复");

        // The dialog body is grey with the quoted content highlighted in black; confirming submits
        // the answer, and dismissing does nothing.
        new XPopup.Builder(viewHolder.getContext()).isDestroyOnDismiss(true).asCustom(new JYConfirmPopupView3(viewHolder.getContext(), null, sb, "确定", () -> {
            onAutoReplyConfirmed(viewHolder, questionId, jobId, content,pos, list);
        }).setContentColor(0xFF666666)).show();
    }

}
