/*
 * Decides, as each chat message is bound in a list, which message should carry each kind of quick
 * action (greeting edit, interview reply, resume reply or optimize, quick question, auto-reply
 * edit, resume tips, remark mark), and draws the actions on that message's quick view.
 * processMessage is the entry point: it snapshots the current results, runs the company or
 * personal rule set, then the shared tip and mark rules, renders this message's view, and finally
 * asks the adapter to redraw messages that lost an action. The results map holds at most one
 * result per type code. isStale keeps only the newest qualifying message per type, so bind order
 * does not matter. markMessageId is fixed once, from the last element of the list.
 */
package com.syravio.im;

import android.text.TextUtils;
import android.view.View;

import app.punch.UserSession;

import app.common.JsonUtils;
import app.common.ShareLinkRouter;

import com.syravio.R;
import com.syravio.im.message.JYLinkMessage;
import com.syravio.im.message.SingleResume;
import com.syravio.im.message.StartChatMessage;
import com.syravio.im.widget.RongDynamicQuickView;
import com.syravio.module.common.ShareLinkTo;
import com.syravio.module.ronyun.RongQuickResultTo;
import com.syravio.module.ronyun.RongUserInfoEx;

import com.fasterxml.jackson.databind.JsonNode;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import timber.log.Timber;

/**
 * 计算快捷提问的内容
 */
public class RongDynamicQuickProcessor {
    /**
     * Keyed by QuickResultType code, so each type keeps only its current winner; it is shared
     * across all processMessage calls and cleared only when a non-private conversation message is
     * processed.
     */
    public Map<Integer, RongQuickResultTo> results = new HashMap<>();
    /**
     * Gates addCompleteResumeTip alone; with the default false no complete-resume tip is produced
     * until setEnabled(true).
     */
    public boolean enabled = false;
    /**
     * The value -1 means no message has been chosen yet; markMessage assigns it once and nothing
     * here resets it.
     */
    public int markMessageId = -1;
    /**
     * Each entry holds one full-width comma "，", on which addResumeTip splits it into the two
     * halves stored in param and param2.
     */
    public final String[] replyTips = new String[]{"发送简历，唤醒企业回复", "发送简历，企业优先查看", "发送简历，获得企业关注"};

    /**
     * Order matters: the snapshot is taken before the rules run so replaced entries can be
     * detected, and the rules and markMessage run before refreshQuickUI so this message's own
     * results and mark are visible when it is drawn.
     */
    public void processMessage(ViewHolder holder, UiMessage uiMessage, int messageIndex, List<UiMessage> elements) {
        // A message with no payload changes nothing, not even the stored results.
        if (uiMessage == null || uiMessage.getMessage() == null) return;
        if (uiMessage.getConversationType() != Conversation.ConversationType.PRIVATE) {
            // Group and other non-private chats show no quick actions, and clearing stops old
            // winners from leaking into a later private chat; markMessageId is not reset here.
            results.clear();
            return;
        }
        // Copied because the rules below overwrite map entries; notifyChangedItems compares these
        // old objects by identity with what the map holds afterwards.
        Collection<RongQuickResultTo> oldChanged = new ArrayList<>(results.values());
        // Company accounts only get resume replies and auto-reply edits; other accounts get the
        // greeting, interview, optimize, quick-question and complete-resume rules. Both get the
        // resume tip and the mark.
        if (UserSession.getInstance().isCompanyType()) {
            addReplyResume(uiMessage, messageIndex, elements);
            addEditAutoReply(uiMessage, messageIndex, elements);
        } else {
            addEditGreet(uiMessage, messageIndex, elements);
            addReplyInterview(uiMessage, messageIndex, elements);
            addOptimizeResume(uiMessage, messageIndex, elements);
            addQuickQuestion(uiMessage, messageIndex, elements);
            addCompleteResumeTip(uiMessage, messageIndex, elements);
        }
        addResumeTip(uiMessage, messageIndex, elements);
        markMessage(uiMessage, messageIndex, elements);
        refreshQuickUI(holder, uiMessage, messageIndex, elements);
        notifyChangedItems(holder, oldChanged, elements);
    }

    /**
     * Picks a sent text message as the editable greeting, either when its extra carries "reply"
     * set to "1", or when it sits between a sent StartChatMessage just before it and a sent
     * SingleResume just after it.
     */
    public final void addEditGreet(UiMessage uiMessage, int messageIndex, List<UiMessage> elements) {
        RongQuickResultTo oldResult = results.get(QuickResultType.EditGreet.getCode());
        // Skips when the stored greeting is newer than this message or is this very message, so
        // re-binding the winner does not rebuild it.
        if (isStale(oldResult, uiMessage)) return;
        if (!Message.MessageDirection.SEND.equals(uiMessage.getMessageDirection()))
            return;
        if (!(uiMessage.getMessage().getContent() instanceof TextMessage)) return;
        // A flagged reply text qualifies without looking at its neighbours.
        if (hasExtraFlag(uiMessage.getMessage().getContent().getExtra(), "reply")) {
            RongQuickResultTo result = new RongQuickResultTo();
            result.setMessageId(uiMessage.getMessageId());
            result.setSentTime(uiMessage.getSentTime());
            result.setType(QuickResultType.EditGreet);
            result.setUiMessage(uiMessage);
            results.put(QuickResultType.EditGreet.getCode(), result);
            return;
        }
        // Index 0 has no previous message and the last index has no next one, so neither position
        // can qualify through the neighbour rule.
        UiMessage previousMsg = messageIndex > 0 ? elements.get(messageIndex - 1) : null;
        boolean thisIsFirstMessage = previousMsg != null && previousMsg.getMessage() != null && previousMsg.getMessageDirection() == Message.MessageDirection.SEND && previousMsg.getMessage().getContent() instanceof StartChatMessage;
        UiMessage nextMsg = messageIndex < elements.size() - 1 ? elements.get(messageIndex + 1) : null;
        boolean nextIsSingleResume = nextMsg != null && nextMsg.getMessage() != null && nextMsg.getMessageDirection() == Message.MessageDirection.SEND && nextMsg.getMessage().getContent() instanceof SingleResume;
        // Both neighbours are required; for example, sent StartChat at 4, text at 5 and
        // SingleResume at 6 makes index 5 the greeting, but without the resume at 6 it does not
        // qualify.
        if (!thisIsFirstMessage || !nextIsSingleResume) return;
        RongQuickResultTo result = new RongQuickResultTo();
        result.setMessageId(uiMessage.getMessageId());
        result.setSentTime(uiMessage.getSentTime());
        result.setType(QuickResultType.EditGreet);
        result.setUiMessage(uiMessage);
        results.put(QuickResultType.EditGreet.getCode(), result);
    }

    /**
     * A received link message qualifies only when its URL parses to a link of type
     * "JYWeb_Resume_Interview"; a URL that does not parse yields null and is skipped.
     */
    public final void addReplyInterview(UiMessage uiMessage, int messageIndex, List<UiMessage> elements) {
        RongQuickResultTo oldResult = results.get(QuickResultType.ReplyInterview.getCode());
        if (isStale(oldResult, uiMessage)) return;
        if (!Message.MessageDirection.RECEIVE.equals(uiMessage.getMessageDirection()))
            return;
        if (!(uiMessage.getMessage().getContent() instanceof JYLinkMessage)) return;
        ShareLinkTo shareLinkTo = ShareLinkRouter.parseLink(((JYLinkMessage) uiMessage.getMessage().getContent()).getUrl());
        if (shareLinkTo == null || !TextUtils.equals("JYWeb_Resume_Interview", shareLinkTo.getType()))
            return;
        RongQuickResultTo result = new RongQuickResultTo();
        result.setMessageId(uiMessage.getMessageId());
        result.setSentTime(uiMessage.getSentTime());
        result.setType(QuickResultType.ReplyInterview);
        result.setUiMessage(uiMessage);
        results.put(QuickResultType.ReplyInterview.getCode(), result);
    }

    /**
     * Takes a received text flagged "reply" or any received SingleResume; a received text without
     * the flag leaves the current winner unchanged.
     */
    public final void addReplyResume(UiMessage uiMessage, int messageIndex, List<UiMessage> elements) {
        RongQuickResultTo oldResult = results.get(QuickResultType.ReplyResume.getCode());
        if (isStale(oldResult, uiMessage)) return;
        if (!Message.MessageDirection.RECEIVE.equals(uiMessage.getMessageDirection()))
            return;
        if (uiMessage.getMessage().getContent() instanceof TextMessage) {
            boolean replyResume = hasExtraFlag(((TextMessage) uiMessage.getMessage().getContent()).getExtra(), "reply");
            if (replyResume) {
                RongQuickResultTo result = new RongQuickResultTo();
                result.setMessageId(uiMessage.getMessageId());
                result.setSentTime(uiMessage.getSentTime());
                result.setType(QuickResultType.ReplyResume);
                result.setUiMessage(uiMessage);
                results.put(QuickResultType.ReplyResume.getCode(), result);
                return;
            }
        } else if (uiMessage.getMessage().getContent() instanceof SingleResume) {
            RongQuickResultTo result = new RongQuickResultTo();
            result.setMessageId(uiMessage.getMessageId());
            result.setSentTime(uiMessage.getSentTime());
            result.setType(QuickResultType.ReplyResume);
            result.setUiMessage(uiMessage);
            results.put(QuickResultType.ReplyResume.getCode(), result);
        }
    }

    /**
     * A sent SingleResume qualifies only for a personal user and only when the tables_id query
     * value in its URL equals the current user's tables id, i.e. the user sent their own resume.
     */
    public final void addOptimizeResume(UiMessage uiMessage, int messageIndex, List<UiMessage> elements) {
        RongQuickResultTo oldResult = results.get(QuickResultType.OptimizeResume.getCode());
        if (isStale(oldResult, uiMessage)) return;
        if (!Message.MessageDirection.SEND.equals(uiMessage.getMessageDirection()))
            return;
        if (!(uiMessage.getMessage().getContent() instanceof SingleResume)) return;
        if (UserSession.getInstance().isPersonal() && TextUtils.equals(ShareLinkRouter.getUrlQueryValue(((SingleResume) uiMessage.getMessage().getContent()).getUrl(), "tables_id"), UserSession.getInstance().getTablesId())) {
            RongQuickResultTo result = new RongQuickResultTo();
            result.setMessageId(uiMessage.getMessageId());
            result.setSentTime(uiMessage.getSentTime());
            result.setType(QuickResultType.OptimizeResume);
            result.setUiMessage(uiMessage);
            results.put(QuickResultType.OptimizeResume.getCode(), result);
        }
    }

    /**
     * Three paths set a quick question, each storing a jobs id in param: a sent reply-flagged text
     * right after a sent StartChatMessage (id read from that StartChat URL), a sent
     * StartChatMessage not followed by a sent resume or interview link (id from its own URL), or a
     * received text flagged "answer" (id from its extra JSON).
     */
    public final void addQuickQuestion(UiMessage uiMessage, int messageIndex, List<UiMessage> elements) {//哪些消息可以提出快捷问题
        RongQuickResultTo oldResult = results.get(QuickResultType.QuickQuestion.getCode());
        if (isStale(oldResult, uiMessage)) return;
        if (Message.MessageDirection.SEND.equals(uiMessage.getMessageDirection()) && uiMessage.getMessage().getContent() instanceof TextMessage && hasExtraFlag(((TextMessage) uiMessage.getMessage().getContent()).getExtra(), "reply")) {
            UiMessage previousMsg = messageIndex > 0 ? elements.get(messageIndex - 1) : null;
            boolean previousIsStartChat = previousMsg != null && previousMsg.getMessage() != null && previousMsg.getMessageDirection() == Message.MessageDirection.SEND && previousMsg.getMessage().getContent() instanceof StartChatMessage;
            if (!previousIsStartChat) return;
            // The cast is sound because previousIsStartChat has already checked the previous
            // content type.
            String jobsId = ShareLinkRouter.getUrlQueryValue(((StartChatMessage) previousMsg.getMessage().getContent()).getUrl(), "jobs_id");
            if (TextUtils.isEmpty(jobsId)) return;
            RongQuickResultTo result = new RongQuickResultTo();
            result.setMessageId(uiMessage.getMessageId());
            result.setSentTime(uiMessage.getSentTime());
            result.setParam(jobsId);
            result.setType(QuickResultType.QuickQuestion);
            result.setUiMessage(uiMessage);
            results.put(QuickResultType.QuickQuestion.getCode(), result);
            return;
        }
        if (Message.MessageDirection.SEND.equals(uiMessage.getMessageDirection()) && uiMessage.getMessage().getContent() instanceof StartChatMessage) {
            UiMessage nextMsg = messageIndex < elements.size() - 1 ? elements.get(messageIndex + 1) : null;
            boolean nextIsSingleResume = nextMsg != null && nextMsg.getMessage() != null && nextMsg.getMessageDirection() == Message.MessageDirection.SEND && nextMsg.getMessage().getContent() instanceof SingleResume;
            // Optional turns an unparsable URL into an empty type, so the comparison fails instead
            // of dereferencing null.
            boolean nextIsInterview = nextMsg != null && nextMsg.getMessage() != null && nextMsg.getMessageDirection() == Message.MessageDirection.SEND && nextMsg.getMessage().getContent() instanceof JYLinkMessage && TextUtils.equals("JYWeb_Resume_Interview", Optional.ofNullable(ShareLinkRouter.parseLink(((JYLinkMessage) nextMsg.getMessage().getContent()).getUrl())).map(ShareLinkTo::getType).orElse(""));
            // When the StartChat is directly followed by a resume or interview link, it gets no
            // quick question.
            if (nextIsSingleResume || nextIsInterview)
                return;
            String jobsId = ShareLinkRouter.getUrlQueryValue(((StartChatMessage) uiMessage.getMessage().getContent()).getUrl(), "jobs_id");
            if (TextUtils.isEmpty(jobsId)) return;
            RongQuickResultTo result = new RongQuickResultTo();
            result.setMessageId(uiMessage.getMessageId());
            result.setSentTime(uiMessage.getSentTime());
            result.setParam(jobsId);
            result.setType(QuickResultType.QuickQuestion);
            result.setUiMessage(uiMessage);
            results.put(QuickResultType.QuickQuestion.getCode(), result);
            return;
        }
        if (Message.MessageDirection.RECEIVE.equals(uiMessage.getMessageDirection()) && (uiMessage.getMessage().getContent() instanceof TextMessage)) {
            if (hasExtraFlag(((TextMessage) uiMessage.getMessage().getContent()).getExtra(), "answer")) {
                JsonNode extra = JsonUtils.parseTree(((TextMessage) uiMessage.getMessage().getContent()).getExtra());
                // Flagged answers without a jobs_id field in the extra are ignored even though the
                // flag matched.
                if (extra == null || !extra.has("jobs_id")) return;
                String jobsId = extra.get("jobs_id").asText();
                if (TextUtils.isEmpty(jobsId)) return;
                RongQuickResultTo result = new RongQuickResultTo();
                result.setMessageId(uiMessage.getMessageId());
                result.setSentTime(uiMessage.getSentTime());
                result.setParam(jobsId);
                result.setType(QuickResultType.QuickQuestion);
                result.setUiMessage(uiMessage);
                results.put(QuickResultType.QuickQuestion.getCode(), result);
            }
        }
    }

    /**
     * A sent text flagged "answer" qualifies when its extra holds both jobs_id and question_id;
     * param holds the job, param2 the question, and param3 the message's "autoReply" expansion
     * value.
     */
    public final void addEditAutoReply(UiMessage uiMessage, int messageIndex, List<UiMessage> elements) {
        RongQuickResultTo oldResult = results.get(QuickResultType.EditAutoReply.getCode());
        if (isStale(oldResult, uiMessage)) return;
        if (!Message.MessageDirection.SEND.equals(uiMessage.getMessageDirection())) return;
        if (!(uiMessage.getMessage().getContent() instanceof TextMessage)) return;
        if (!hasExtraFlag(uiMessage.getMessage().getContent().getExtra(), "answer")) return;
        JsonNode extraValue = JsonUtils.parseTree(uiMessage.getMessage().getContent().getExtra());
        if (extraValue == null || !extraValue.has("jobs_id") || !extraValue.has("question_id"))
            return;
        String jobsId = extraValue.get("jobs_id").asText();
        String questionId = extraValue.get("question_id").asText();
        // A message without expansion data still qualifies, just with a null param3.
        String autoReplyId = uiMessage.getExpansion() != null ? uiMessage.getExpansion().get("autoReply") : null;
        if (TextUtils.isEmpty(jobsId) || TextUtils.isEmpty(questionId)) return;
        RongQuickResultTo result = new RongQuickResultTo();
        result.setMessageId(uiMessage.getMessageId());
        result.setSentTime(uiMessage.getSentTime());
        result.setParam(jobsId);
        result.setParam2(questionId);
        result.setParam3(autoReplyId);
        result.setType(QuickResultType.EditAutoReply);
        result.setUiMessage(uiMessage);
        results.put(QuickResultType.EditAutoReply.getCode(), result);
    }


    /**
     * Company accounts get APPLY_RESUME_TIP from a received reply-flagged text or a received
     * StartChatMessage, and personal accounts get SEND_RESUME_TIP from the same content when it is
     * sent. Any other combination of direction and account type stores nothing.
     */
    public final void addResumeTip(UiMessage uiMessage, int messageIndex, List<UiMessage> elements) {
        // Looks up only the tip type this account can produce, so staleness is judged against the
        // same type that may be written below.
        RongQuickResultTo oldResult = UserSession.getInstance().isCompanyType() ? results.get(QuickResultType.APPLY_RESUME_TIP.getCode()) : results.get(QuickResultType.SEND_RESUME_TIP.getCode());
        if (isStale(oldResult, uiMessage)) return;
        if (uiMessage.getMessage().getContent() instanceof TextMessage) {
            boolean replyResume = hasExtraFlag(((TextMessage) uiMessage.getMessage().getContent()).getExtra(), "reply");
            if (replyResume) {
                if (UserSession.getInstance().isCompanyType() && Message.MessageDirection.RECEIVE.equals(uiMessage.getMessageDirection())) {
                    RongQuickResultTo result = new RongQuickResultTo();
                    result.setMessageId(uiMessage.getMessageId());
                    result.setSentTime(uiMessage.getSentTime());
                    result.setParam("索要简历");
                    result.setParam2("更全面了解对方");
                    result.setType(QuickResultType.APPLY_RESUME_TIP);
                    result.setUiMessage(uiMessage);
                    results.put(QuickResultType.APPLY_RESUME_TIP.getCode(), result);
                    return;
                }
                if (!UserSession.getInstance().isCompanyType() && Message.MessageDirection.SEND.equals(uiMessage.getMessageDirection())) {
                    RongQuickResultTo result = new RongQuickResultTo();
                    result.setMessageId(uiMessage.getMessageId());
                    result.setSentTime(uiMessage.getSentTime());
                    // The index is in 0..2; for example, index 1 gives param "发送简历" and param2
                    // "企业优先查看". Because isStale skips the message that already won, a re-bind does
                    // not draw a new random tip.
                    int tipIndex = new Random().nextInt(replyTips.length);
                    String[] tip = replyTips[tipIndex].split("，");
                    result.setParam(tip[0]);
                    result.setParam2(tip[1]);
                    result.setType(QuickResultType.SEND_RESUME_TIP);
                    result.setUiMessage(uiMessage);
                    results.put(QuickResultType.SEND_RESUME_TIP.getCode(), result);
                    return;
                }
            }
        } else if (uiMessage.getMessage().getContent() instanceof StartChatMessage) {
            UiMessage nextMsg = messageIndex < elements.size() - 1 ? elements.get(messageIndex + 1) : null;
            // Unlike addQuickQuestion, the following message must match the StartChat's own
            // direction rather than be sent, so a received StartChat is checked against the
            // received message after it.
            boolean nextIsSingleResume = nextMsg != null && nextMsg.getMessage() != null && nextMsg.getMessageDirection() == uiMessage.getMessageDirection() && nextMsg.getMessage().getContent() instanceof SingleResume;
            boolean nextIsInterview = nextMsg != null && nextMsg.getMessage() != null && nextMsg.getMessageDirection() == uiMessage.getMessageDirection() && nextMsg.getMessage().getContent() instanceof JYLinkMessage && TextUtils.equals("JYWeb_Resume_Interview", Optional.ofNullable(ShareLinkRouter.parseLink(((JYLinkMessage) nextMsg.getMessage().getContent()).getUrl())).map(ShareLinkTo::getType).orElse(""));
            // A StartChat already followed by a resume or an interview link gets no resume tip.
            if (nextIsSingleResume || nextIsInterview) return;
            if (UserSession.getInstance().isCompanyType() && Message.MessageDirection.RECEIVE.equals(uiMessage.getMessageDirection())) {
                RongQuickResultTo result = new RongQuickResultTo();
                result.setMessageId(uiMessage.getMessageId());
                result.setSentTime(uiMessage.getSentTime());
                result.setParam("索要简历");
                result.setParam2("更全面了解对方");
                result.setType(QuickResultType.APPLY_RESUME_TIP);
                result.setUiMessage(uiMessage);
                results.put(QuickResultType.APPLY_RESUME_TIP.getCode(), result);
                return;
            }
            if (!UserSession.getInstance().isCompanyType() && Message.MessageDirection.SEND.equals(uiMessage.getMessageDirection())) {
                RongQuickResultTo result = new RongQuickResultTo();
                result.setMessageId(uiMessage.getMessageId());
                result.setSentTime(uiMessage.getSentTime());
                int tipIndex = new Random().nextInt(replyTips.length);
                String[] tip = replyTips[tipIndex].split("，");
                result.setParam(tip[0]);
                result.setParam2(tip[1]);
                result.setType(QuickResultType.SEND_RESUME_TIP);
                result.setUiMessage(uiMessage);
                results.put(QuickResultType.SEND_RESUME_TIP.getCode(), result);
            }
        }
    }

    /**
     * Like addOptimizeResume, it needs a sent SingleResume whose tables_id matches the current
     * user, but it also needs enabled and does not check isPersonal.
     */
    public final void addCompleteResumeTip(UiMessage uiMessage, int messageIndex, List<UiMessage> elements) {
        RongQuickResultTo oldResult = results.get(QuickResultType.COMPLETE_RESUME_TIP.getCode());
        if (isStale(oldResult, uiMessage)) return;
        if (!enabled) return;
        if (!Message.MessageDirection.SEND.equals(uiMessage.getMessageDirection()))
            return;
        if (!(uiMessage.getMessage().getContent() instanceof SingleResume)) return;
        if (!TextUtils.equals(ShareLinkRouter.getUrlQueryValue(((SingleResume) uiMessage.getMessage().getContent()).getUrl(), "tables_id"), UserSession.getInstance().getTablesId()))
            return;
        RongQuickResultTo result = new RongQuickResultTo();
        result.setMessageId(uiMessage.getMessageId());
        result.setSentTime(uiMessage.getSentTime());
        result.setType(QuickResultType.COMPLETE_RESUME_TIP);
        result.setUiMessage(uiMessage);
        results.put(QuickResultType.COMPLETE_RESUME_TIP.getCode(), result);
    }

    public final void markMessage(UiMessage uiMessage, int messageIndex, List<UiMessage> elements) {
        // The arguments play no part: once set, the mark stays, and later messages added to the
        // list do not move it.
        if (markMessageId != -1 || elements == null || elements.isEmpty()) return;
        // Marks the last element of the list, not the message being bound; buildMarkResult later
        // matches the mark by message id.
        markMessageId = elements.get(elements.size() - 1).getMessageId();
        Timber.e("RongDynamicQuickProcessor doRongMark set markMessageId: %d", markMessageId);
    }

    /**
     * && binds tighter than ||, so this is true when a stored result exists and is newer or is the
     * same message, or when the message or its payload is null. Example: stored sentTime 1000 and
     * id 7; a message with sentTime 900 is stale, and one with sentTime 1000 and id 8 is not, so
     * it replaces the stored one.
     */
    public final boolean isStale(RongQuickResultTo quickResult, UiMessage uiMessage) {
        return quickResult != null && (quickResult.getSentTime() > uiMessage.getSentTime() || quickResult.getMessageId() == uiMessage.getMessageId()) || uiMessage == null || uiMessage.getMessage() == null;
    }

    /**
     * True only when both strings are non-empty, the JSON has the key and its text form is "1". A
     * numeric 1 or the string "1" passes, while "true" or 2 do not.
     */
    public final boolean hasExtraFlag(String json, String keyName) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(keyName)) return false;
        JsonNode extra = JsonUtils.parseTree(json);
        String extraValue = extra != null && extra.has(keyName) ? extra.get(keyName).asText() : null;
        return TextUtils.equals("1", extraValue);
    }

    /**
     * For each snapshot result that is no longer the current entry of its type, because it was
     * replaced or cleared, it marks that old message changed and asks the adapter to rebind it so
     * its stale action disappears.
     */
    public final void notifyChangedItems(ViewHolder holder, Collection<RongQuickResultTo> oldChanged, List<UiMessage> elements) {
        if (holder == null || holder.getBindingAdapter() == null || oldChanged == null || oldChanged.isEmpty())
            return;
        if (elements == null || elements.isEmpty()) return;
        for (RongQuickResultTo result : oldChanged) {
            if (result == null || result.getUiMessage() == null) continue;
            // Compares by identity: a cleared map returns null and a replaced entry is a different
            // object, and both count as changed.
            if (results.get(result.getType().getCode()) != result) {
                // Posting defers the adapter notification until after the current bind pass
                // finishes.
                holder.itemView.post(() -> {
                    result.getUiMessage().setChange(true);
                    if (holder.getBindingAdapter() == null) return;
                    // The position is looked up when the posted task runs, so list changes made in
                    // between are respected; a message that is no longer listed is skipped.
                    int position = elements.indexOf(result.getUiMessage());
                    if (position < 0) return;
                    holder.getBindingAdapter().notifyItemChanged(position);
                });
            }
        }
    }

    public final void refreshQuickUI(ViewHolder holder, UiMessage uiMessage, int messageIndex, List<UiMessage> elements) {
        RongDynamicQuickView quickView = holder.getView(R.id.rong_dynamic_quick_view);
        if (quickView == null) {
            Timber.e("RongDynamicQuickProcessor refreshQuickUI quickView is null,uiMessage: %s", JsonUtils.toJson(uiMessage));
            return;
        }
        // Each slot is looked up by this message's id, so a message shows only the actions it won;
        // the view is hidden only when all five slots are empty.
        RongQuickResultTo exchangeResult = getNormalQuickResult(uiMessage.getMessageId());
        RongQuickResultTo editGreetOrOptimize = getGreetOrOptimizeResult(uiMessage.getMessageId());
        RongQuickResultTo resumeTip = getResumeTip(uiMessage.getMessageId());
        RongQuickResultTo completeResumeTip = getCompleteResumeTip(uiMessage.getMessageId());
        RongQuickResultTo rongMarkResult = buildMarkResult(uiMessage);
        if (exchangeResult == null && editGreetOrOptimize == null && resumeTip == null && completeResumeTip == null && rongMarkResult == null) {
            quickView.setVisibility(View.GONE);
        } else {
            quickView.setVisibility(View.VISIBLE);
        }
        quickView.setQuickResults(exchangeResult, editGreetOrOptimize, resumeTip, completeResumeTip, rongMarkResult);
    }

    /**
     * Returns the EditGreet or OptimizeResume result won by this message, the first found in map
     * iteration order.
     */
    public final RongQuickResultTo getGreetOrOptimizeResult(int messageId) {
        Collection<RongQuickResultTo> changed = results.values();
        if (changed.isEmpty()) return null;
        for (RongQuickResultTo quickTo : changed) {
            if (quickTo.getMessageId() == messageId && QuickResultType.codeOf(quickTo.getType()) <= 100
                    && (quickTo.getType() == QuickResultType.EditGreet || quickTo.getType() == QuickResultType.OptimizeResume)) {
                return quickTo;
            }
        }
        return null;
    }

    /**
     * Covers the remaining per-message types with codes up to 100, such as ReplyInterview,
     * ReplyResume, QuickQuestion and EditAutoReply; if several point at the same message, map
     * iteration order decides which one is returned.
     */
    public RongQuickResultTo getNormalQuickResult(int messageId) {
        Collection<RongQuickResultTo> changed = results.values();
        if (changed.isEmpty()) return null;
        for (RongQuickResultTo quickTo : changed) {
            if (quickTo.getMessageId() == messageId && QuickResultType.codeOf(quickTo.getType()) <= 100
                    && quickTo.getType() != QuickResultType.EditGreet
                    && quickTo.getType() != QuickResultType.OptimizeResume
            ) {
                return quickTo;
            }
        }
        return null;
    }

    /**
     * Reads the same tip key that addResumeTip writes for this account type, and returns it only
     * when this message is the winner.
     */
    public final RongQuickResultTo getResumeTip(int messageId) {
        if (UserSession.getInstance().isCompanyType()) {
            RongQuickResultTo result = results.get(QuickResultType.APPLY_RESUME_TIP.getCode());
            return (result != null && result.getMessageId() == messageId) ? result : null;
        } else {
            RongQuickResultTo result = results.get(QuickResultType.SEND_RESUME_TIP.getCode());
            return (result != null && result.getMessageId() == messageId) ? result : null;
        }
    }

    /**
     * Returns the complete-resume tip only for the message that won it.
     */
    public final RongQuickResultTo getCompleteResumeTip(int messageId) {
        RongQuickResultTo result = results.get(QuickResultType.COMPLETE_RESUME_TIP.getCode());
        return (result != null && result.getMessageId() == messageId) ? result : null;
    }

    /**
     * Built fresh on each call and never stored in results, so notifyChangedItems never tracks it.
     * param carries the getBeizhu value of the chat partner's cached user info, or null when no
     * converted info is available, and sentTime is left unset.
     */
    public final RongQuickResultTo buildMarkResult(UiMessage uiMessage) {
        if (uiMessage.getMessageId() != markMessageId) return null;
        String targetUserId = uiMessage.getTargetId();
        String curUserBeiZhu = null;
        RongUserInfoEx userInfoEx = RongUserInfoEx.convert(RongUserInfoManager.getInstance().getUserInfo(targetUserId));
        if (userInfoEx != null) {
            curUserBeiZhu = userInfoEx.getBeizhu();
        }
        RongQuickResultTo rongMarkResult = new RongQuickResultTo();
        rongMarkResult.setMessageId(uiMessage.getMessageId());
        rongMarkResult.setParam(curUserBeiZhu);
        rongMarkResult.setType(QuickResultType.Mark);
        rongMarkResult.setUiMessage(uiMessage);
        return rongMarkResult;
    }

    /**
     * Codes 0 to 6 are per-message actions split between the normal and greeting/optimize slots,
     * 101 and 102 are resume tips, and 500 and 501 fill their own slots. The codes double as keys
     * in results, so each must be unique.
     */
    public enum QuickResultType {
        /**
         * This class never stores a result of this type.
         */
        None(-1),//无
        EditGreet(0),//编辑打招呼语
        /**
         * 查看面试邀请
         */
        ReplyInterview(2),
        /**
         * 回复简历
         */
        ReplyResume(3),
        /**
         * 优化简历
         */
        OptimizeResume(4),
        /**
         * 快捷提问
         */
        QuickQuestion(5),
        /**
         * 编辑自动回复内容
         */
        EditAutoReply(6),

        /**
         * 快捷发送简历tip
         */
        SEND_RESUME_TIP(101),
        /**
         * 快捷索要简历tip
         */
        APPLY_RESUME_TIP(102),
        /**
         * 完善简历
         */
        COMPLETE_RESUME_TIP(500),
        /**
         * Produced only by buildMarkResult, never put in results.
         */
        Mark(501);

        public final int code;

        QuickResultType(int value) {
            code = value;
        }

        /**
         * Static form of getCode, used by the slot lookups to compare codes against 100.
         */
        public static int codeOf(QuickResultType quickResultType) {
            return quickResultType.code;
        }

        /**
         * Returns every constant in declaration order as a new array on each call.
         */
        public static QuickResultType[] allTypes() {
            return new QuickResultType[]{None, EditGreet, ReplyInterview, ReplyResume, OptimizeResume, QuickQuestion,
                    EditAutoReply, SEND_RESUME_TIP, APPLY_RESUME_TIP, COMPLETE_RESUME_TIP, Mark};
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Takes effect on the next processMessage; turning it off does not remove a
     * COMPLETE_RESUME_TIP result already stored.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
