/*
 * Bottom-sheet popup offering four ways to share a titled URL: forward to an in-app friends list,
 * send a card or a timeline post through ShareHelper, or open the system share chooser. Every
 * option is click-throttled and closes the popup after it starts its action.
 */
package com.syravio.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.syravio.R;
import com.syravio.databinding.DialogShareUrlBinding;
import com.syravio.home.FriendsListActivity;
import com.syravio.widget.ShareHelper;
import com.lxj.xpopup.core.BottomPopupView;

import app.common.ClickThrottle;
import app.common.JsonUtils;
import app.common.ShareMessageHelper;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class ShareUrlDialog extends BottomPopupView {
    public String url;
    public String title;

    public DialogShareUrlBinding binding;

    /**
     * This constructor leaves title and url null, so the share actions would send null values.
     */
    public ShareUrlDialog(@NonNull Context context) {
        super(context);
    }

    public ShareUrlDialog(Context context, String title, String url) {
        super(context);
        this.title = title;
        this.url = url;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_url;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogShareUrlBinding.bind(getPopupImplView());

        binding.textThree.setOnClickListener(this::onCloseClick);
        binding.headText.setOnClickListener(this::onForwardToFriendsClick);
        binding.textView5.setOnClickListener(this::onShareCardClick);
        binding.textTwo.setOnClickListener(this::onShareLinkClick);
        binding.textOne.setOnClickListener(this::onSystemShareClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onForwardToFriendsClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }

        Intent redirectIntent = new Intent(getContext(), FriendsListActivity.class);
        // formShare = 1 together with shareValue tells FriendsListActivity it was opened to
        // forward a share; the URL and title travel as a JSON string.
        redirectIntent.putExtra("formShare", 1);

        // 分享内容以 JSON 形式传给好友列表页
        ObjectNode json = JsonUtils.defaultReader();
        json.put("currentUrl", url);
        json.put("titleContent", title);

        redirectIntent.putExtra("shareValue", json.toString());
        getContext().startActivity(redirectIntent);

        // The slide transition can only be overridden on an Activity, so other context types open
        // the page with the default animation.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).overridePendingTransition(R.anim.slide_from_right_more_short, R.anim.no_slide_more_short);
        }

        dismiss();
    }

    private void onShareCardClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }

        // Splits the title into a heading and a description; when the description part is empty,
        // the fixed text 优才 is sent as the card's description.
        Pair<String, String> split = ShareMessageHelper.splitTitleAndDesc(title);

        if (TextUtils.isEmpty(split.second)) {
            ShareHelper.shareWebpageToSession(getContext(), url,
                    split.first.trim(), "优才", null);
        } else {
            ShareHelper.shareWebpageToSession(getContext(), url,
                    split.first.trim(), split.second.trim(), null);
        }
        dismiss();
    }

    private void onShareLinkClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }

        // The timeline share sends the whole unsplit title, always with 优才 as the description.
        ShareHelper.shareWebpageToTimeline(getContext(), url,
                title, "优才", null);
        dismiss();
    }

    private void onSystemShareClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        // The payload is plain text extras only, so this read-URI flag grants access to no content
        // URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getContext().startActivity(Intent.createChooser(shareIntent, "分享链接"));
        dismiss();
    }
}
