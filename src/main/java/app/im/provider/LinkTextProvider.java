/*
 * Renders plain-text chat messages: it builds emoji and link spans for a message, caches them on
 * the UiMessage, and binds the bubble, markdown container, translation row, alignment and AI tag.
 * bindMessageContentViewHolder is the entry point and calls setContentAsync only when the
 * UiMessage has no cached spannable. setContentAsync calls buildContentSpannable, which linkifies
 * short text inline; for long text it linkifies a copy on a background executor and posts the
 * result back to the main thread. The TextView tag, set to the message id during binding, decides
 * whether that late result may still replace the view's text. In linkifyText, address links from
 * the extra JSON are collected first, then URL links are gathered, and all are applied in one
 * pass.
 */
package app.im.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.im.EmojiSpanHelper;
import com.syravio.im.MarkedViewPool;
import com.syravio.module.ronyun.InterviewTxtAddressExtraTo;
import com.syravio.utils.link.JYLinkify;
import com.syravio.utils.link.LinkTextUtils;
import com.syravio.widget.MarkedView;

import com.fasterxml.jackson.databind.JsonNode;

import app.common.JsonUtils;

import io.rong.common.rlog.RLog;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imkit.utils.RTLUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.TextViewUtils;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkTextProvider extends TextMessageItemProvider {

    /**
     * Caches and shows whatever buildContentSpannable returns at once, which for long text carries
     * emoji spans only; the callback later swaps in the linked copy. For short text the callback
     * is never invoked.
     */
    public final void setContentAsync(final UiMessage uiMessage, final TextView textView, TextMessage message) {
        uiMessage.setContentSpannable(buildContentSpannable(message, true, spannable -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                uiMessage.setContentSpannable(spannable);
                // Views are recycled, so by the time the worker finishes this TextView may be
                // bound to another message. The cache is updated regardless, but the text is only
                // replaced while the tag still equals this message id, e.g. tag 42 against message
                // 42.
                if (TextUtils.equals(textView.getTag() == null ? "" : textView.getTag().toString(), String.valueOf(uiMessage.getMessageId()))) {
                    textView.setText(uiMessage.getContentSpannable());
                }
            });
        }));
        textView.setText(uiMessage.getContentSpannable());
    }

    /**
     * Null message or null content yields an empty builder. When emojiSize is false the result has
     * emoji spans only and callBack is never used; otherwise callBack is used only for texts of
     * 150 or more characters.
     */
    public static SpannableStringBuilder buildContentSpannable(TextMessage textMessage, boolean emojiSize, TextViewUtils.RegularCallBack callBack) {
        if (textMessage == null || textMessage.getContent() == null)
            return new SpannableStringBuilder("");
        String rtlAdapterAit = RTLUtils.adapterAitInRTL(textMessage.getContent());
        final SpannableStringBuilder builder = new SpannableStringBuilder(rtlAdapterAit);
        InterviewTxtAddressExtraTo mapExtra = null;
        if (!TextUtils.isEmpty(textMessage.getExtra())) {
            InterviewTxtAddressExtraTo parsed = JsonUtils.parseObject(textMessage.getExtra(), InterviewTxtAddressExtraTo.class);
            // A parsed extra that fails verify() is dropped to null, so no address links are
            // added; an unparseable extra also stays null.
            mapExtra = (parsed != null && !parsed.verify()) ? null : parsed;
        }

        // Emoji spans
        EmojiSpanHelper.applyEmojiSpansWithSize(builder,
                RomUtils.isXiaomi() ? ConvertUtils.sp2px(17) : ConvertUtils.sp2px(16));

        // With emojiSize false no link spans of either kind are added.
        if (!emojiSize) {
            return builder;
        }

        // Short text: linkify synchronously
        if (builder.length() < 150) {
            // A text of 149 characters is fully linked here before returning; a text of 150 takes
            // the background path below.
            linkifyText(builder, mapExtra);
            return builder;
        }

        // Long text: linkify a copy in background, then hand it to the callback
        final SpannableStringBuilder finalBuilder = new SpannableStringBuilder(builder);
        // finalBuilder is a separate copy, so the worker never mutates the builder that is
        // returned and displayed on the main thread. The extra is captured again as a final local
        // for the anonymous Runnable.
        final InterviewTxtAddressExtraTo finalMapExtra = mapExtra;
        // callBack.finish runs on the executor thread, so callers must move to the main thread
        // themselves, as setContentAsync does with its Handler.
        ExecutorHelper.getInstance().compressExecutor().execute(new Runnable() {
            @Override
            public void run() {
                applyLinks(finalBuilder, finalMapExtra);
                callBack.finish(finalBuilder);
            }
        });
        // For long text this is the emoji-only builder, shown until the callback delivers the
        // linked copy.
        return builder;
    }

    /**
     * Apply JY URL links and map location links to text.
     * Runs on a background thread for long content.
     */
    public static void applyLinks(SpannableStringBuilder builder, InterviewTxtAddressExtraTo mapExtra) {
        // Same work as linkifyText; it exists as the entry point used by the background task.
        linkifyText(builder, mapExtra);
    }

    /**
     * Find map location link ranges and collect all link matches,
     * then batch-apply them to the SpannableStringBuilder in one pass.
     */
    public static void linkifyText(SpannableStringBuilder builder, InterviewTxtAddressExtraTo mapExtra) {
        // One list collects every link spec so that address and gathered links are all turned into
        // spans in the loop below.
        ArrayList<JYLinkify.LinkSpec> links = new ArrayList<>();

        if (mapExtra != null) {
            collectAddressLinks(links, builder, mapExtra);
        }
        // The same list is passed in, so its specs are applied together with the address specs.
        JYLinkify.gatherLinks(links, builder, 15);

        // Apply all collected links
        for (JYLinkify.LinkSpec link : links) {
            // Each spec becomes a URLSpanNoUnderline; the exclusive flags stop the span from
            // growing when text is inserted at its edges.
            builder.setSpan(new TextViewUtils.URLSpanNoUnderline(link.url),
                    link.start, link.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void collectAddressLinks(ArrayList<JYLinkify.LinkSpec> links, Spannable content, InterviewTxtAddressExtraTo mapExtra) {
        String address = mapExtra.getAddress();
        // Pattern.quote makes the address match literally, so dots or parentheses in "No.5 (East)"
        // are not read as regex syntax. Every occurrence in the content gets its own spec.
        Matcher matcher = Pattern.compile(Pattern.quote(address)).matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            JYLinkify.LinkSpec link = new JYLinkify.LinkSpec();
            // For address "Park Rd", longitude 116.4 and latitude 39.9 this builds "map:Park
            // Rd,116.4,39.9"; every match gets the same URL.
            link.url = "map:" + mapExtra.getAddress() + "," + mapExtra.getLongitude() + "," + mapExtra.getLatitude();
            link.start = start;
            link.end = end;
            links.add(link);
        }
    }




    /**
     * Returns true only when the extra parses to JSON with an isCompany field whose text is "1";
     * both the string "1" and the number 1 qualify. Empty or unparseable extras give false.
     */
    private boolean isCompanyMessage(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            JsonNode jsonObject = JsonUtils.parseTree(extra);
            if (jsonObject != null && jsonObject.has("isCompany")) {
                return TextUtils.equals("1", jsonObject.get("isCompany").asText());
            }
        }
        return false;
    }


    @Override
    public Spannable getSummarySpannable(Context context, TextMessage textMessage) {
        if (textMessage == null || TextUtils.isEmpty(textMessage.getContent()))
            return new SpannableString("");
        // Newlines become spaces and the text is cut to its first 100 characters before emoji
        // spans are built at 13sp, e.g. a 250-character message yields a 100-character summary.
        String content = textMessage.getContent().replace("\n", " ");
        if (content.length() > 100) content = content.substring(0, 100);
        return new SpannableString(EmojiSpanHelper.createEmojiText(content, ConvertUtils.sp2px(13)));
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage textMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        // 群聊信息掩码处理
        if (uiMessage.getConversationType() == Conversation.ConversationType.GROUP && !isCompanyMessage(textMessage.getExtra())) {
            // Group messages not flagged as company messages have their content replaced in the
            // TextMessage itself, before any spannable is built from it.
            textMessage.setContent(LinkTextUtils.maskLinks(textMessage.getContent(), 4, 2));
        }

        TextView textView = holder.getView(R.id.rc_msg);
        FrameLayout markedContainer = holder.getView(R.id.rc_msg_markdown);
        TextView rcTransTv = (TextView) holder.getView(R.id.rc_trans);
        ProgressBar rcPb = (ProgressBar) holder.getView(R.id.rc_pb);

        // All four views are required; when any one is missing the bind stops after logging and
        // nothing else is touched.
        if (!checkViewsValid(textView, rcTransTv, rcPb, markedContainer)) {
            RLog.e("BaseMessageItemProvider", "checkViewsValid error," + uiMessage.getObjectName());
            return;
        }

        // The holder may carry a MarkedView from an earlier bind, so it is recycled before a new
        // one can be added at the HTML branch; otherwise the container would hold two.
        clearMarkedView(markedContainer);

        // In right-to-left locales the text is aligned to the view's end edge.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }

        // System conversations get a fixed width of 320dp. Other conversations get the screen
        // width minus 120dp, e.g. 1080px minus 360px at density 3 gives 720px. The markdown
        // container is given the same width so both variants line up.
        if (uiMessage.getConversationType() == Conversation.ConversationType.SYSTEM) {
            textView.setMaxWidth(ConvertUtils.dp2px(320));
            rcTransTv.setMaxWidth(ConvertUtils.dp2px(320));
            // 同步设置 markedContainer 宽度与 rc_msg 对齐
            android.view.ViewGroup.LayoutParams mdLp = markedContainer.getLayoutParams();
            if (mdLp != null) {
                mdLp.width = ConvertUtils.dp2px(320);
                markedContainer.setLayoutParams(mdLp);
            }
        } else {
            int maxWidth = ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(120);
            textView.setMaxWidth(maxWidth);
            rcTransTv.setMaxWidth(maxWidth);
            // 同步设置 markedContainer 宽度与 rc_msg 对齐
            android.view.ViewGroup.LayoutParams mdLp = markedContainer.getLayoutParams();
            if (mdLp != null) {
                mdLp.width = maxWidth;
                markedContainer.setLayoutParams(mdLp);
            }
        }

        Message message = uiMessage.getMessage();
        boolean isSender = message.getMessageDirection().equals(Message.MessageDirection.SEND);
        // Sent messages use the right bubble and received ones the left, for both the text view
        // and the markdown container, and only when the config shows content bubbles.
        if (mConfig.showContentBubble) {
            holder.setBackgroundRes(R.id.rc_msg, isSender ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
            holder.setBackgroundRes(R.id.rc_msg_markdown, isSender ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        }

        // 设置文本颜色
        int bubbleTextColor = isSender ? R.color.rc_text_color_primary_for_color_background_white : R.color.rc_text_color_primary_for_white_background;
        // Only rc_msg gets the color here; the markdown view receives the same color resource
        // through setContent.
        holder.setTextColorRes(R.id.rc_msg, bubbleTextColor);

        // The extra marks HTML content when is_html is "1"; such content goes to a pooled
        // MarkedView rendered as markdown, and the plain TextView is hidden.
        boolean isHtml = isHtmlMessage(textMessage.getExtra());
        if (isHtml) {
            holder.setVisible(R.id.rc_msg_markdown, true);
            holder.setVisible(R.id.rc_msg, false);
            MarkedView markedView = MarkedViewPool.obtain(holder.getContext());
            markedContainer.addView(markedView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Storing the view as a tag is what lets clearMarkedView find and recycle it on the
            // next bind.
            markedContainer.setTag(R.id.rc_msg_markdown, markedView);
            markedView.setContent(textMessage.getContent(), "markdown", bubbleTextColor, isSender);
        } else {
            holder.setVisible(R.id.rc_msg_markdown, false);
            holder.setVisible(R.id.rc_msg, true);
            // These sizes match the emoji span sizes used in buildContentSpannable, 17sp on Xiaomi
            // and 16sp elsewhere.
            if (RomUtils.isXiaomi()) {
                textView.setTextSize(17f);
            } else {
                textView.setTextSize(16f);
            }
            // The id stored here is what the background callback in setContentAsync compares
            // against.
            textView.setTag(uiMessage.getMessageId());
            // buildContentSpannable linkifies short messages (<150 chars) synchronously
            // and long ones in background.
            if (uiMessage.getContentSpannable() == null) {
                setContentAsync(uiMessage, textView, textMessage);
            }
            // A cached spannable from an earlier bind is reused as is, so a long message is
            // linkified only once.
            textView.setText(uiMessage.getContentSpannable());
            // A registered conversation click listener gets first refusal. Otherwise http and
            // https links open in the in-app web page, and any other link, such as a "map:" link,
            // is reported as not handled.
            textView.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
                @Override
                public boolean onLinkClick(String link) {
                    boolean isDealt = false;
                    if (RongConfigCenter.conversationConfig().getConversationClickListener() != null) {
                        isDealt = RongConfigCenter.conversationConfig().getConversationClickListener().onMessageLinkClick(holder.getContext(), link, uiMessage.getMessage());
                    }
                    if (isDealt)
                        return true;
                    String lowerCaseLink = link.toLowerCase();
                    if (lowerCaseLink.startsWith("http") || lowerCaseLink.startsWith("https")) {
                        RouteUtils.routeToWebActivity(textView.getContext(), link);
                        return true;
                    }
                    return isDealt;
                }
            }));

            // forward clicks to the parent view (only for rc_msg, not markdown)
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the text is passed to its container, so it triggers the same
                    // handling as a tap on the bubble.
                    ViewParent parent = v.getParent();
                    if (parent instanceof View) {
                        ((View) parent).performClick();
                    }
                }
            });

            // forward long clicks to the parent view (only for rc_msg, not markdown)
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ViewParent parent = v.getParent();
                    if (parent instanceof View) {
                        return ((View) parent).performLongClick();
                    }
                    return false;
                }
            });
        }

        // status 5: translated, status 2: translating
        if (uiMessage.getTranslateStatus() == 5
                && !TextUtils.isEmpty(uiMessage.getTranslatedContent())) {
            // Status 5 with non-empty translated text shows the translation and hides the progress
            // bar.
            rcTransTv.setVisibility(View.VISIBLE);
            rcPb.setVisibility(View.GONE);
            rcTransTv.setText(uiMessage.getTranslatedContent());
            holder.setBackgroundRes(R.id.rc_trans, isSender ? R.drawable.rc_trans_send : R.drawable.rc_trans_receive);
        } else if (uiMessage.getTranslateStatus() == 2) {
            // While a translation is pending only the progress bar is visible.
            rcTransTv.setVisibility(View.GONE);
            rcPb.setVisibility(View.VISIBLE);
            rcTransTv.setVisibility(View.GONE);
            holder.setBackgroundRes(R.id.rc_pb, isSender ? R.drawable.rc_trans_send : R.drawable.rc_trans_receive);
        } else {
            // Any other status clears the text and background, so a recycled holder shows no stale
            // translation.
            rcTransTv.setText(null);
            rcTransTv.setVisibility(View.GONE);
            rcPb.setVisibility(View.GONE);
            rcTransTv.setBackground(null);
        }

        // Each of these views must have ConstraintLayout params, because setDirection casts them.
        setDirection(textView, isSender);
        setDirection(rcTransTv, isSender);
        setDirection(rcPb, isSender);

        // forward clicks to the parent view
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    ((View) parent).performClick();
                }
            }
        });

        // forward long clicks to the parent view
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    return ((View) parent).performLongClick();
                }
                return false;
            }
        });

        // A sent message shows the AI tag when its extra type is "ai_message". A received one also
        // needs the peer's user info to carry an ai_img value above zero.
        boolean isSenderAi = isSender && isAiMessage(textMessage.getExtra());
        boolean isReceiverAi = !isSender && isAiImageUser(uiMessage.getTargetId())
                && isAiMessage(textMessage.getExtra());
        holder.setVisible(R.id.ai_tag, isSenderAi || isReceiverAi);
    }

    /**
     * True only when the extra parses to JSON with a type field of exactly "ai_message".
     */
    public final boolean isAiMessage(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return false;
        }
        JsonNode jsonObject = JsonUtils.parseTree(extra);
        if (jsonObject != null && jsonObject.has("type")) {
            return TextUtils.equals("ai_message", jsonObject.get("type").asText());
        }
        return false;
    }

    /**
     * True only for an is_html field whose text is "1"; a missing field, empty extra or
     * unparseable JSON give false.
     */
    public final boolean isHtmlMessage(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return false;
        }
        JsonNode jsonObject = JsonUtils.parseTree(extra);
        if (jsonObject != null && jsonObject.has("is_html")) {
            return TextUtils.equals("1", jsonObject.get("is_html").asText());
        }
        return false;
    }

    public final boolean isAiImageUser(String targetId) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getExtra())) {
            JsonNode jsonObject = JsonUtils.parseTree(userInfo.getExtra());
            // Returns false when the user has no cached info, no extra, or an ai_img value of 0 or
            // below.
            return jsonObject != null && jsonObject.has("ai_img") && jsonObject.get("ai_img").asInt() > 0;
        }
        return false;
    }

    /**
     * Recycle any MarkedView present in the given FrameLayout and clear the container.
     */
    public final void clearMarkedView(FrameLayout container) {
        // A null container is a no-op.
        if (container == null) return;
        Object tag = container.getTag(R.id.rc_msg_markdown);
        if (tag instanceof MarkedView) {
            MarkedView mv = (MarkedView) tag;
            // The tag is cleared before recycling, so a second call cannot hand the same view back
            // to the pool twice.
            container.setTag(R.id.rc_msg_markdown, null);
            MarkedViewPool.recycle(mv);
        }
        // Children are removed even when no MarkedView tag was found.
        container.removeAllViews();
    }


    // 设置 方向
    public final void setDirection(View view, boolean isSender) {
        // 对于 ConstraintLayout，需要动态调整 layout params
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                view.getLayoutParams();
        // A sent message has its end constrained to the parent and its start unset, which places
        // it on the right in a left-to-right layout; a received message is mirrored.
        if (isSender) {
            // 发出的消息靠右
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            // 收到的消息靠左
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        }
        // Setting the params again makes the changed constraints take effect.
        view.setLayoutParams(layoutParams);
    }

}
