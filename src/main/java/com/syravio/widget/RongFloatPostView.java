/*
 * A floating job post card shown over a chat, driven by a JSON string that setParams receives with
 * the target id and the message list adapter. The JSON's isopen value picks the initial state: 0
 * hides the whole view, 1 shows the expanded card slPost, and any other value shows the compact
 * rlPost. updateView redraws the view for a state, sizes rlPost to the measured card and keeps a
 * Space footer in the adapter as tall as the card plus margins. tvPostInfo sends a
 * StartChatMessage built from the JSON fields to targetId, and tvChat opens the comurl link.
 */
package com.syravio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import app.common.JsonUtils;
import app.common.ShareLinkRouter;

import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.R;
import com.syravio.databinding.ViewRongFloatPostBinding;
import com.syravio.im.RongImManager;
import com.syravio.im.message.StartChatMessage;

import com.fasterxml.jackson.databind.JsonNode;

import io.rong.imkit.conversation.MessageListAdapter;

import anim.AnimationHelper;

import timber.log.Timber;

public class RongFloatPostView extends RelativeLayout {
    public ViewRongFloatPostBinding binding;
    public String targetId;
    public String msgJson;
    public MessageListAdapter adapter;
    public Space spacer;
    /**
     * Clicks only ever set 0 or 1, but setParams may store any integer read from isopen.
     */
    public int state = 0; // 0 收起；1 展开

    public RongFloatPostView(Context context) {
        super(context);
        initViews(context);
    }

    public RongFloatPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RongFloatPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_rong_float_post, this, true);
        binding = ViewRongFloatPostBinding.bind(this);
        // msgJson is still null here, so the view starts hidden.
        updateView(state);
        binding.tvPostInfo.setOnClickListener(this::onStartChatClick);
        binding.rlPost.setOnClickListener(this::onExpandClick);
        binding.tvChat.setOnClickListener(this::onLinkClick);
        binding.ivPostIcon.setOnClickListener(this::onCollapseClick);
    }

    public final void onStartChatClick(View v) {
        // The card is hidden before sending, and the state field is left unchanged.
        updateView(0);
        if (TextUtils.isEmpty(msgJson) || TextUtils.isEmpty(targetId)) {
            return;
        }
        // A null parse result aborts the send.
        JsonNode jsonNode = JsonUtils.parseTree(msgJson);
        if (jsonNode == null) {
            return;
        }
        // For a missing field, path(...).asText() yields an empty string, so the message gets
        // empty values instead of failing.
        String jobName = jsonNode.path("txtmem_name").asText();
        String applyPost = jsonNode.path("apply_post").asText();
        String comUrl = jsonNode.path("comurl").asText();
        String content = jsonNode.path("content").asText();
        String money = jsonNode.path("money").asText();
        String jobCateName = jsonNode.path("job_groupname").asText();
        StartChatMessage startChatMessage = new StartChatMessage();
        startChatMessage.setUrl(comUrl);
        startChatMessage.setMoney(money);
        startChatMessage.setDetail(jobCateName);
        // apply_post is the title unless it is empty or the literal text null, in which case
        // txtmem_name is used.
        if (!TextUtils.isEmpty(applyPost) && !TextUtils.equals("null", applyPost)) {
            startChatMessage.setTitle(applyPost);
        } else {
            startChatMessage.setTitle(jobName);
        }
        startChatMessage.setContent(content);
        RongImManager.sendPrivateMessage(startChatMessage, targetId);
    }

    public final void onExpandClick(View view) {
        // 展开
        state = 1;
        updateView(1);
        if (binding == null) {
            return;
        }
        // The expanded card gets a new animation from AnimationHelper each time it is opened.
        binding.slPost.setAnimation(AnimationHelper.createAnimation());
    }

    public final void onLinkClick(View view) {
        if (TextUtils.isEmpty(msgJson)) {
            return;
        }
        JsonNode jsonNode = JsonUtils.parseTree(msgJson);
        // Missing or unparsable JSON leaves comUrl null or empty, and then nothing is opened.
        String comUrl = jsonNode == null ? null : jsonNode.path("comurl").asText();
        if (!TextUtils.isEmpty(comUrl)) {
            ShareLinkRouter.openUrl(view.getContext(), comUrl);
        }
    }

    public final void onCollapseClick(View view) {
        // 收缩
        state = 0;
        updateView(0);
    }

    public final void addSpacerToAdapter() {
        // Runs 200ms after the spacer is created; updateView only schedules it when adapter is
        // non-null.
        adapter.addFootView(spacer);
    }

    public final void updateView(int state) {
        if (binding == null) {
            Timber.d("binding is null");
            return;
        }
        // Hiding shrinks the footer to 1px instead of removing it, so the end of the list no
        // longer reserves room for the card.
        if (TextUtils.isEmpty(msgJson) || state == 0) {
            setVisibility(GONE);
            if (spacer != null) {
                spacer.setMinimumHeight(1);
            }
            return;
        }
        setVisibility(VISIBLE);
        JsonNode jsonNode = JsonUtils.parseTree(msgJson);
        String applyPost = jsonNode == null ? null : jsonNode.path("apply_post").asText();
        binding.tvChat.setText(applyPost);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rlPost.getLayoutParams();
        // rlPost copies slPost's measured height, so both forms take the same height even while
        // slPost is gone.
        binding.slPost.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = binding.slPost.getMeasuredHeight();
        binding.rlPost.setLayoutParams(layoutParams);

        // The spacer is created once, only when an adapter is known, and is added to the adapter
        // as a footer after a 200ms delay instead of at once.
        if (spacer == null && adapter != null) {
            spacer = new Space(getContext());
            postDelayed(this::addSpacerToAdapter, 200);
        }
        // The footer height is the card height plus the bottom margin plus ConvertUtils.dp2px(10.0F). For
        // example, a 300px card with a 20px margin gives 320 plus that amount.
        spacer.setMinimumHeight(binding.slPost.getMeasuredHeight() + layoutParams.bottomMargin + ConvertUtils.dp2px(10.0F));
        // State 1 shows the full card; any other non-zero state shows the compact rlPost.
        if (state == 1) {
            binding.rlPost.setVisibility(GONE);
            binding.slPost.setVisibility(VISIBLE);
        } else {
            binding.rlPost.setVisibility(VISIBLE);
            binding.slPost.setVisibility(GONE);
        }
    }

    public void setParams(String targetId, String msgJson, MessageListAdapter adapter) {
        Timber.d("setParams targetId:" + targetId + " msgJson:" + msgJson);
        this.targetId = targetId;
        this.msgJson = msgJson;
        this.adapter = adapter;
        if (!TextUtils.isEmpty(msgJson)) {
            JsonNode jsonNode = JsonUtils.parseTree(msgJson);
            // A missing isopen field gives 0 and hides the card; with empty msgJson the previous
            // state is kept, but updateView hides the view regardless.
            state = jsonNode != null ? jsonNode.path("isopen").asInt() : 0;
        }
        updateView(this.state);
    }
}
