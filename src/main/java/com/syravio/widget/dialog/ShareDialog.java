/*
 * Bottom-sheet share picker whose visible targets come from the shareFlags bitmask. Each bit shows
 * one button and is also the type code passed to ShareCallback.onShare: 1, 2, 4, 8, 0x10, 0x20,
 * 0x40 and 0x80. show and showWithCallback store the parameters and callback, build the XPopup
 * wrapper once, and show it if it is dismissed. Every tap dismisses the sheet first and then
 * reports the choice. The 1, 2 and 0x10 targets also pass a login check before the callback runs.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.content.ContextCompat;

import app.common.SessionHelper;

import com.syravio.R;
import com.syravio.module.common.ShareParamTo;
import com.syravio.widget.ShareHelper;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.XPopup;

public class ShareDialog extends BottomPopupView {
    /**
     * Bitmask from the constructor; onCreate reads it once, so changing it later does not affect a
     * sheet that is already built.
     */
    public int shareFlags;
    public BasePopupView popup = null;
    /**
     * Stored by showWithCallback and passed unchanged to the callback with every share type.
     */
    public ShareParamTo shareParam;
    public ShareCallback callback;

    public ShareDialog(Context context, int shareFlags) {
        super(context);
        this.shareFlags = shareFlags;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TextView qqButton = findViewById(R.id.textView8);
        TextView sessionButton = findViewById(R.id.textView2);
        TextView timelineButton = findViewById(R.id.textView3);
        TextView weChatButton = findViewById(R.id.textView4);
        TextView webpageFriendButton = findViewById(R.id.textView5);              // 微信好友

        TextView webpageFriendDivider = findViewById(R.id.textView5_divider2);
        TextView filePdfButton = findViewById(R.id.textView6);              // 微信PDF

        TextView filePdfDivider = findViewById(R.id.textView6_divider2);
        TextView momentsButton = findViewById(R.id.textView11);
        TextView favoriteButton = findViewById(R.id.textView15);

        TextView cancelButton = findViewById(R.id.textView);   // 取消

        // Counts the visible targets so the Flow helper can decide how many to place per row.
        int chipCount = 0;
        if ((shareFlags & 4) != 0) {
            chipCount++;
            weChatButton.setVisibility(View.VISIBLE);
        } else {
            weChatButton.setVisibility(View.GONE);
        }
        if ((shareFlags & 1) != 0) {
            chipCount++;
            sessionButton.setVisibility(View.VISIBLE);
        } else {
            sessionButton.setVisibility(View.GONE);
        }
        if ((shareFlags & 2) != 0) {
            chipCount++;
            momentsButton.setVisibility(View.VISIBLE);
        } else {
            momentsButton.setVisibility(View.GONE);
        }
        if ((shareFlags & 0x40) != 0) {
            chipCount++;
            SpannableStringBuilder textBuilder = new SpannableStringBuilder("微信好友");
            // start marks the end of the first line, so the gray color and the 10dp size (dip =
            // true) apply only to the bracketed second line.
            int start = textBuilder.length();
            textBuilder.append("\n(分享网页)");
            textBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorGray2)), start, textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textBuilder.setSpan(new AbsoluteSizeSpan(10, true), start, textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            webpageFriendButton.setText(textBuilder);
            webpageFriendButton.setVisibility(View.VISIBLE);
            // The divider is shown or hidden together with its button, so no divider remains next
            // to a hidden target.
            webpageFriendDivider.setVisibility(View.VISIBLE);
        } else {
            webpageFriendButton.setVisibility(View.GONE);
            webpageFriendDivider.setVisibility(View.GONE);
        }
        if ((shareFlags & 0x80) != 0) {
            chipCount++;
            SpannableStringBuilder textBuilder = new SpannableStringBuilder("微信好友");
            int start = textBuilder.length();
            textBuilder.append("\n(分享PDF)");
            textBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorGray2)), start, textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textBuilder.setSpan(new AbsoluteSizeSpan(10, true), start, textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            filePdfButton.setText(textBuilder);
            filePdfButton.setVisibility(View.VISIBLE);
            filePdfDivider.setVisibility(View.VISIBLE);
        } else {
            filePdfButton.setVisibility(View.GONE);
            filePdfDivider.setVisibility(View.GONE);
        }
        if ((shareFlags & 8) != 0) {
            chipCount++;
            timelineButton.setVisibility(View.VISIBLE);
        } else {
            timelineButton.setVisibility(View.GONE);
        }
        if ((shareFlags & 0x10) != 0) {
            chipCount++;
            qqButton.setVisibility(View.VISIBLE);
        } else {
            qqButton.setVisibility(View.GONE);
        }
        if ((shareFlags & 0x20) != 0) {
            chipCount++;
            favoriteButton.setVisibility(View.VISIBLE);
        } else {
            favoriteButton.setVisibility(View.GONE);
        }

        Flow flow = findViewById(R.id.flow1);
        // Worked examples: flags 0x07 give 3 chips, all in one row; 0x0F gives 4 chips in one row;
        // 0x3F gives 6 chips, wrapped 3 per row into two rows.
        if (chipCount <= 4) {
            flow.setMaxElementsWrap(chipCount);
        } else {
            flow.setMaxElementsWrap(3);
        }

        // Listeners are attached to every button; hidden ones are GONE, so they cannot receive
        // taps.
        weChatButton.setOnClickListener(v -> {
            onShareWeChat(v);
        });

        webpageFriendButton.setOnClickListener(v -> {
            onShareWebpageFriend(v);
        });

        filePdfButton.setOnClickListener(v -> {
            onShareFilePdf(v);
        });

        timelineButton.setOnClickListener(v -> {
            onShareTimeline(v);
        });

        momentsButton.setOnClickListener(v -> {
            onShareMoments(v);
        });

        sessionButton.setOnClickListener(v -> {
            onShareSession(v);
        });

        qqButton.setOnClickListener(v -> {
            onShareQq(v);
        });

        favoriteButton.setOnClickListener(v -> {
            onShareFavorite(v);
        });

        cancelButton.setOnClickListener(v -> {
            onCancelClick(v);
        });
    }

    /**
     * The sheet closes before the login check. When requireLoginActivity returns false, the
     * callback is skipped and the sheet stays closed.
     */
    public final void onShareQq(View v) {
        dismiss();
        if (SessionHelper.requireLoginActivity(getActivity())) {
            if (callback != null) {
                callback.onShare(this, shareParam, 16);
            }
        }
    }

    /**
     * Unlike the QQ, moments and session targets, this one reports without a login check.
     */
    public final void onShareFavorite(View v) {
        dismiss();
        if (callback != null) {
            callback.onShare(this, shareParam, 32);
        }
    }

    private void onShareFilePdf(View v) {
        dismiss();
        if (callback != null) {
            callback.onShare(this, shareParam, 128);
        }
    }

    private void onShareTimeline(View v) {
        dismiss();
        if (callback != null) {
            callback.onShare(this, shareParam, 8);
        }
    }

    private void onShareMoments(View v) {
        dismiss();
        if (SessionHelper.requireLoginActivity(getActivity())) {
            if (callback != null) {
                callback.onShare(this, shareParam, 2);
            }
        }
    }

    private void onShareWebpageFriend(View v) {
        dismiss();
        if (callback != null) {
            callback.onShare(this, shareParam, 64);
        }
    }

    private void onShareWeChat(View v) {
        dismiss();
        if (callback != null) {
            callback.onShare(this, shareParam, 4);
        }
    }

    private void onShareSession(View v) {
        dismiss();
        if (SessionHelper.requireLoginActivity(getActivity())) {
            if (callback != null) {
                callback.onShare(this, shareParam, 1);
            }
        }
    }

    public final void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Always installs a new ShareHelper, replacing any callback set earlier through setCallback.
     */
    public void show(ShareParamTo shareParam) {
        ShareHelper shareHelper = new ShareHelper();
        showWithCallback(shareParam, shareHelper);
    }

    public void showWithCallback(ShareParamTo shareParam, ShareCallback callback) {
        this.shareParam = shareParam;
        // A null argument falls back to ShareHelper, so the callback is non-null after this call.
        // Calling setCallback directly can still store null, which is why each handler checks it.
        if (callback == null) {
            setCallback(new ShareHelper());
        } else {
            setCallback(callback);
        }

        // The wrapper is built once and not shown by the builder; the isDismiss check below
        // decides whether to show it.
        if (popup == null) {
            popup = new XPopup.Builder(getContext())
                    .shadowBgColor(R.color.popup_shadow_color)
                    .asCustom(this);
        }
        if (popup.isDismiss()) popup.show();
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * type is the flag bit of the tapped target, such as 1 for the session button or 0x80 for the
     * PDF button.
     */
    public interface ShareCallback {
        void onShare(ShareDialog dialog, ShareParamTo shareParam, int type);
    }
}
