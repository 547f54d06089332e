/*
 * Renders and handles the chat item for a SingleResumeYN request in which one user asks the other
 * for a resume (type "1"), phone number ("2") or WeChat ID ("3"). Binding shows a centered
 * one-line notice for sent requests and a card with agree and reject buttons for received ones.
 * The buttons' state comes from the message's "option" expansion entry. Clicks pass through
 * isOptionResolved, then either record a rejection or run the type-specific sharing flow, which
 * ends by calling updateOption with "1". The resume flow chains two Retrofit calls and an optional
 * chooser dialog, and only its successful end marks the request as agreed.
 */
package app.im.provider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.api.ApiClient;
import app.api.RongYunApi;
import app.common.KvStore;
import app.config.PrefKeys;
import app.punch.UserSession;

import com.syravio.R;
import com.syravio.im.RongImManager;
import com.syravio.im.message.SingleResume;
import com.syravio.im.message.SingleResumeYN;
import com.syravio.module.ronyun.ToWantJobResultTo;
import com.syravio.module.user.OutperTablesTo;
import com.syravio.module.user.ResumeSendTo;
import com.syravio.widget.LoadingDialogHelper;
import com.syravio.widget.dialog.ChatSendResumeDialog;
import com.syravio.widget.dialog.ChatSendWechatDialog;

import app.util.ToastUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResumeRequestProvider extends BaseMessageItemProvider {

    /**
     * Turns off the standard bubble so item_message_resume supplies the whole look, and turns on
     * read state in the mConfig inherited from BaseMessageItemProvider.
     */
    public ResumeRequestProvider() {
        mConfig.showContentBubble = false;
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        View view = LayoutInflater.from(group.getContext())
                .inflate(R.layout.item_message_resume, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder parentViewHolder, ViewHolder viewHolder, MessageContent content, UiMessage uiMessage, int i, List list, IViewProviderListener iViewProviderListener) {
        // The cast holds because isMessageViewType accepts only SingleResumeYN content for this
        // provider.
        SingleResumeYN resumeYN = (SingleResumeYN) content;
        bindResumeContent(parentViewHolder, viewHolder, resumeYN, uiMessage, i, list, iViewProviderListener);
    }

    public void bindResumeContent(ViewHolder parentViewHolder, ViewHolder viewHolder, SingleResumeYN model, UiMessage uiMessage, int i, List list, IViewProviderListener iViewProviderListener) {
        // The read receipt is hidden in both branches. Each branch sets both portraits and the
        // layout gravity, so a reused holder does not keep the other direction's settings.
        viewHolder.setVisible(com.syravio.R.id.rc_read_receipt, false);
        LinearLayout rc_layout = viewHolder.getView(com.syravio.R.id.rc_layout);
        // Outgoing requests render as a centered notice in tv_title with rl_bg hidden; an
        // unrecognised type code keeps the "please upgrade" text.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.setVisible(com.syravio.R.id.rc_left_portrait, false);
            viewHolder.setVisible(com.syravio.R.id.rc_right_portrait, false);
            rc_layout.setGravity(Gravity.CENTER_HORIZONTAL);
            parentViewHolder.setVisible(R.id.tv_title, true);
            parentViewHolder.setVisible(R.id.rl_bg, false);
            String title = "暂未支持该索要类型，请升级版本";
            if (TextUtils.equals("1", model.getType())) {
                title = "你向对方索要了简历";
            } else if (TextUtils.equals("2", model.getType())) {
                title = "你向对方索要了电话";
            } else if (TextUtils.equals("3", model.getType())) {
                title = "你同时向对方索要了微信";
            }
            parentViewHolder.setText(R.id.tv_title, title);
        } else {
            // Incoming requests show the left portrait and the rl_bg card, which holds the prompt
            // text and the two buttons.
            viewHolder.setVisible(com.syravio.R.id.rc_left_portrait, true);
            viewHolder.setVisible(com.syravio.R.id.rc_right_portrait, false);
            rc_layout.setGravity(Gravity.START);
            parentViewHolder.setVisible(R.id.tv_title, false);
            parentViewHolder.setVisible(R.id.rl_bg, true);

            TextView tv_message_content = parentViewHolder.getView(R.id.tv_message_content);
            TextView tvSend = parentViewHolder.getView(R.id.tvSend);
            TextView tv_garden = parentViewHolder.getView(R.id.tv_garden);
            // Binding stops when checkViewsValid rejects these views, leaving text and listeners
            // unset.
            if (!checkViewsValid(tv_message_content, tvSend, tv_garden)) {
                return;
            }

            String options = "暂未支持该索要类型，请升级版本";
            // The resume icon is the default, so type "1" and any unrecognised type both use it;
            // only types "2" and "3" switch icons.
            int iconRes = R.mipmap.ic_chat_receive_my_resume;
            if (TextUtils.equals("1", model.getType())) {
                options = "我想要一份你的简历，是否同意？";
            } else if (TextUtils.equals("2", model.getType())) {
                options = "我想要你的电话号码，是否同意？";
                iconRes = R.mipmap.ic_chat_my_phone;
            } else if (TextUtils.equals("3", model.getType())) {
                options = "我想要你的微信，是否同意？";
                iconRes = R.drawable.ic_chat_my_wechat;
            }
            parentViewHolder.setImageResource(com.syravio.R.id.iv_icon, iconRes);

            // A non-empty title carried by the message replaces the built-in prompt for the type.
            if (TextUtils.isEmpty(model.getTitle())) {
                tv_message_content.setText(options);
            } else {
                tv_message_content.setText(model.getTitle());
            }

            Map<String, String> expansion = uiMessage.getMessage().getExpansion();
            // Buttons appear only when the message can carry expansion data, since the agree or
            // reject choice is stored there. An "option" of "1" (agreed) or "2" (rejected) greys
            // out and disables both buttons. A missing map, a missing key or any other value
            // leaves them active.
            if (uiMessage.getMessage().isCanIncludeExpansion()) {
                String option = "";
                if (expansion != null && !expansion.isEmpty() && expansion.containsKey("option")) {
                    option = expansion.get("option");
                }
                if (TextUtils.equals("1", option) || TextUtils.equals("2", option)) {
                    setButtonsEnabled(false, tv_garden, tvSend);
                } else {
                    setButtonsEnabled(true, tv_garden, tvSend);
                }
                tv_garden.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.VISIBLE);
            } else {
                tv_garden.setVisibility(View.GONE);
                tvSend.setVisibility(View.GONE);
            }

            // Listeners are re-attached on every bind. tv_garden is the agree button and tvSend
            // the reject button, and both handlers receive them in that order. updateOption then
            // passes them on to setButtonsEnabled as positive and negative.
            tv_garden.setOnClickListener(view -> onAgreeClicked(uiMessage, model, parentViewHolder, tv_garden, tvSend, view));

            tvSend.setOnClickListener(view -> onRejectClicked(uiMessage, tv_garden, tvSend, view));
        }
    }

    /**
     * Applies either the active look (white text, txtColor tint on the positive button,
     * colorButton tint on the negative) or the resolved look (colorButtonText text, colorGray tint
     * on both). It sets the enabled flag to match, so greyed buttons also stop taking clicks.
     */
    private void setButtonsEnabled(boolean enabled, TextView positiveButton, TextView negativeButton) {
        if (enabled) {
            positiveButton.setTextColor(Color.WHITE);
            ViewCompat.setBackgroundTintList(positiveButton, ColorStateList.valueOf(
                    ContextCompat.getColor(positiveButton.getContext(), R.color.txtColor)));
            negativeButton.setTextColor(Color.WHITE);
            ViewCompat.setBackgroundTintList(negativeButton, ColorStateList.valueOf(
                    ContextCompat.getColor(negativeButton.getContext(), R.color.colorButton)));
            negativeButton.setEnabled(true);
            positiveButton.setEnabled(true);
        } else {
            positiveButton.setTextColor(ContextCompat.getColor(positiveButton.getContext(), R.color.colorButtonText));
            ViewCompat.setBackgroundTintList(positiveButton, ColorStateList.valueOf(
                    ContextCompat.getColor(positiveButton.getContext(), R.color.colorGray)));
            negativeButton.setTextColor(ContextCompat.getColor(negativeButton.getContext(), R.color.colorButtonText));
            ViewCompat.setBackgroundTintList(negativeButton, ColorStateList.valueOf(
                    ContextCompat.getColor(negativeButton.getContext(), R.color.colorGray)));
            negativeButton.setEnabled(false);
            positiveButton.setEnabled(false);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent messageContent) {
        SingleResumeYN resumeYN = (SingleResumeYN) messageContent;
        return buildSummarySpannable(context, resumeYN);
    }

    /**
     * Maps the type code to a fixed bracketed label; any code other than "1", "2" or "3",
     * including null, yields the generic label.
     */
    public Spannable buildSummarySpannable(Context context, SingleResumeYN resumeYN) {
        if (TextUtils.equals("1", resumeYN.getType())) {
            return new SpannableString("[索要简历]");
        } else if (TextUtils.equals("2", resumeYN.getType())) {
            return new SpannableString("[索要电话]");
        } else if (TextUtils.equals("3", resumeYN.getType())) {
            return new SpannableString("[索要微信]");
        } else {
            return new SpannableString("[索要信息]");
        }
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Destruct messages are not matched, so this provider never binds them.
        return content instanceof SingleResumeYN
                && !content.isDestruct();
    }

    @Override
    public boolean onItemClick(ViewHolder holder, MessageContent content, UiMessage message, int position, List payloads, IViewProviderListener listener) {
        SingleResumeYN resumeYN = (SingleResumeYN) content;
        return handleResumeItemClick(holder, resumeYN, message, position, payloads, listener);
    }

    /**
     * Returns true without doing anything, so a tap on the item is reported as handled; being
     * public, a subclass can override it.
     */
    public boolean handleResumeItemClick(ViewHolder holder, SingleResumeYN content, UiMessage message, int position, List payloads, IViewProviderListener listener) {
        return true;
    }

    /**
     * Records a rejection as option "2" once isOptionResolved allows it; no message is sent to the
     * requester.
     */
    private void onRejectClicked(UiMessage uiMessage, TextView tvSend, TextView negativeButton, View view) {
        if (isOptionResolved(uiMessage)) {
            return;
        }
        updateOption("2", uiMessage, tvSend, negativeButton);
    }

    private void onAgreeClicked(UiMessage uiMessage, SingleResumeYN resumeYN, ViewHolder parentViewHolder,
                                TextView tvSend, TextView negativeButton, View view) {
        if (isOptionResolved(uiMessage)) {
            return;
        }
        // Each path shares something with the sender of the request. The resume path marks the
        // option only after its network calls and dialog succeed. The phone path marks it right
        // after sending. The WeChat path marks it once the dialog returns a value.
        if (TextUtils.equals("1", resumeYN.getType())) {
            requestSendResume(parentViewHolder.getContext(), uiMessage.getMessage().getSenderUserId(),
                    () -> onResumeAccepted(uiMessage, tvSend, negativeButton));
        } else if (TextUtils.equals("2", resumeYN.getType())) {
            String targetId = uiMessage.getMessage().getSenderUserId();
            // The number comes from UserSession at click time, and option "1" is written right
            // after the send call without waiting for a send result.
            TextMessage textMessage = TextMessage.obtain("我的电话：" + UserSession.getInstance().getMobile());
            RongImManager.sendPrivateMessage(textMessage, targetId);
            updateOption("1", uiMessage, tvSend, negativeButton);
        } else if (TextUtils.equals("3", resumeYN.getType())) {
            // This preference is written before the dialog opens, whether or not the user then
            // sends anything.
            KvStore.putBoolean(PrefKeys.chatSendDefaultPhone, false);
            // checkManage is true when the value stored under PrefKeys.microsignaling equals the
            // bare prefix "我的微信：" or nothing is stored, since the default is that same prefix.
            // Only then does the popup open the keyboard and focus its edit field.
            boolean checkManage = TextUtils.equals("我的微信：",
                    KvStore.getStringOr(PrefKeys.microsignaling, "我的微信："));
            String targetId = uiMessage.getMessage().getSenderUserId();
            ChatSendWechatDialog dialog = new ChatSendWechatDialog(view.getContext(), targetId, false,
                    (value, fenxiang) -> sendWechatAndAccept(targetId, uiMessage, tvSend, negativeButton, value, fenxiang));
            new XPopup.Builder(view.getContext())
                    .isDestroyOnDismiss(true)
                    .autoOpenSoftInput(checkManage)
                    .autoFocusEditText(checkManage)
                    .asCustom(dialog).show();
        } else {
            // Unrecognised type codes get a toast and leave the option untouched, so the buttons
            // stay active.
            ToastUtil.showToast("暂未支持该索要类型，请升级版本");
        }
    }

    /**
     * Click guard: it returns true with a toast when the message was not received or its option is
     * already "2" or "1". It returns false only for an unresolved received request. It reads the
     * UiMessage's own expansion, which updateOption sets locally, so a second tap right after
     * resolving is blocked even before the server update lands.
     */
    public boolean isOptionResolved(UiMessage uiMessage) {
        if (uiMessage.getMessageDirection() != Message.MessageDirection.RECEIVE) {
            ToastUtil.showToast("您无法操作该选项！");
            return true;
        }
        Map<String, String> expansion = uiMessage.getExpansion();
        String option = "";
        if (expansion != null && !expansion.isEmpty() && expansion.containsKey("option")) {
            option = expansion.get("option");
        }
        if (TextUtils.equals("2", option)) {
            ToastUtil.showToast("您已拒绝！");
            return true;
        }
        if (TextUtils.equals("1", option)) {
            ToastUtil.showToast("您已同意！");
            return true;
        }
        return false;
    }

    /**
     * Writes the choice into the local UiMessage expansion first, so isOptionResolved blocks
     * further taps at once. It then pushes the same map to the server by message UID with a null
     * callback, so no result is reported here. Last, it greys out both buttons.
     */
    private void updateOption(String option, UiMessage uiMessage, TextView tvSend, TextView negativeButton) {
        Map<String, String> expansion = uiMessage.getExpansion();
        // A message without expansion data gets a fresh map holding only the option key.
        if (expansion == null) {
            expansion = new HashMap<>();
        }
        expansion.put("option", option);
        uiMessage.setExpansion((HashMap<String, String>) expansion);
        RongIMClient.getInstance().updateMessageExpansion(expansion,
                uiMessage.getUId(), null);
        setButtonsEnabled(false, tvSend, negativeButton);
    }

    /**
     * First step of the resume path: asks the server for the user's resumes, using the session
     * mobile and user ID plus the requester's ID. The listener is handed down the chain and fires
     * only after a resume card or file is actually sent.
     */
    private void requestSendResume(Context context, String targetId, OnCompleteListener listener) {
        LoadingDialogHelper.showLoading(context);
        RongYunApi api = ApiClient.createService(RongYunApi.class);
        retrofit2.Call<ResumeSendTo> call = api.getOutResumes(UserSession.getInstance().getMobile(),
                targetId, UserSession.getInstance().getUserId());
        call.enqueue(new retrofit2.Callback<ResumeSendTo>() {
            @Override
            public void onResponse(Call<ResumeSendTo> call1,
                                   Response<ResumeSendTo> response) {
                LoadingDialogHelper.dismissLoading(context);
                // A response without a body, or with a code other than 200, ends the flow. The
                // server message is shown only when present, so a bare failure is silent, and the
                // option stays unresolved for another try.
                if (response.body() == null || response.body().getCode() != 200) {
                    String msg = response.body() == null || TextUtils.isEmpty(response.body().getMsg()) ? null :
                            response.body().getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    }
                    return;
                }
                ResumeSendTo resumeSend = response.body();
                // Attachments take priority: a non-empty fujian list opens the chooser dialog.
                // Otherwise a data entry with a non-empty tables_id is sent directly. With
                // neither, the user is told to create or upload a resume.
                if (resumeSend.getFujian() != null && resumeSend.getFujian().size() > 0) {
                    showSendResumeDialog(context, targetId, resumeSend, listener);
                } else {
                    if (resumeSend.getData() != null && !TextUtils.isEmpty(resumeSend.getData().getTables_id())) {
                        sendWantJobResume(context, resumeSend.getData(), targetId, listener);
                    } else {
                        ToastUtil.showToast("您当前没有简历，请先注册简历或上传简历附件！");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResumeSendTo> call1, Throwable throwable) {
                LoadingDialogHelper.dismissLoading(context);
                ToastUtil.showToast("发送失败，请重试！");
            }
        });
    }

    /**
     * Second step: registers the resume with the target through toWantJob and, on success, sends a
     * SingleResume card built from the chosen OutperTablesTo.
     */
    private void sendWantJobResume(Context context, OutperTablesTo data, String targetId, OnCompleteListener listener) {
        LoadingDialogHelper.showLoading(context);
        RongYunApi api = ApiClient.createService(RongYunApi.class);
        Call<ToWantJobResultTo<Object>> call = api.toWantJob(data.getPerson_id(), data.getTables_id(),
                data.getJob7733_id(), targetId);
        call.enqueue(new Callback<ToWantJobResultTo<Object>>() {
            @Override
            public void onResponse(Call<ToWantJobResultTo<Object>> call, Response<ToWantJobResultTo<Object>> response) {
                LoadingDialogHelper.dismissLoading(context);
                // A missing body or isSuccess false ends here without calling the listener, so the
                // request stays open.
                if (response.body() == null || !response.body().isSuccess()) {
                    String message = response.body() != null && !TextUtils.isEmpty(response.body().getMsg()) ? response.body().getMsg() : null;
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showToast(message);
                    }
                    return;
                }
                // The card URL is perurl with each returned ID appended only when non-empty. For
                // example, perurl "p/5", wantjob_id "9" and an empty jobs_id give
                // "p/5/wantjob_id/9".
                String perUrl = data.getPerurl();
                ToWantJobResultTo body = response.body();
                if (body != null && !TextUtils.isEmpty(body.getWantjob_id())) {
                    perUrl += "/wantjob_id/" + body.getWantjob_id();
                }
                if (body != null && !TextUtils.isEmpty(body.getJobs_id())) {
                    perUrl += "/jobs_id/" + body.getJobs_id();
                }
                SingleResume resume = new SingleResume();
                resume.setUrl(perUrl);
                resume.setTitle(data.getP_name());
                resume.setTips(data.getTips());
                resume.setPhoto(data.getPhoto());
                RongImManager.sendPrivateMessage(resume, targetId);
                // Completion is signalled right after the send call is issued, which marks the
                // request agreed.
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onFailure(Call<ToWantJobResultTo<Object>> call, Throwable throwable) {
                LoadingDialogHelper.dismissLoading(context);
                ToastUtil.showToast("发送失败，请重试！");
            }
        });
    }

    /**
     * Lets the user pick a resume entry or an attachment. Picking an entry continues into
     * sendWantJobResume with the same listener, so completion still waits for that call.
     */
    private void showSendResumeDialog(Context context, String targetId, ResumeSendTo resumeSend, OnCompleteListener listener) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(new ChatSendResumeDialog(context, targetId, resumeSend, new ChatSendResumeDialog.ResumeSendCallback() {
                    @Override
                    public void onResumeSelected(OutperTablesTo chooseResume) {
                        sendWantJobResume(context, chooseResume, targetId, listener);
                    }

                    @Override
                    public void onFileSent(ChatSendResumeDialog dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }

                    @Override
                    public void onUploadLaunched(ChatSendResumeDialog dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onDestroy() {

                    }
                })).show();
    }


    /**
     * Callback used to mark the request agreed once a resume flow finishes successfully.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Marks option "1" and greys out both buttons once a resume has gone out.
     */
    private void onResumeAccepted(UiMessage uiMessage, TextView tvSend, TextView negativeButton) {
        updateOption("1", uiMessage, tvSend, negativeButton);
    }

    /**
     * Sends the dialog's text value as-is to the requester as a plain text message, then marks the
     * request agreed.
     */
    private void sendWechatAndAccept(String targetId, UiMessage uiMessage, TextView tvSend, TextView negativeButton, String value, boolean fenxiang) {
        TextMessage textMessage = TextMessage.obtain(value);
        RongImManager.sendPrivateMessage(textMessage, targetId);
        updateOption("1", uiMessage, tvSend, negativeButton);
    }
}
