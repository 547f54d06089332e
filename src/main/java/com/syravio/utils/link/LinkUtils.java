/*
 * Connects detected and custom links in TextViews to click actions. The linkify methods first
 * choose a movement method for QMUISpanTouchFixTextView, either through applyLinkMovement or the
 * same choice written inline. They then call JYLinkify.addLinks with a link color and an
 * OnLinkClickListener. The phone variants handle tel links themselves and hand every other scheme
 * to defaultLinkListener, which routes to openWebUrl, sendEmail or the PhoneCopyHelper balloons.
 * appendClickableTitle and highlightJobKeywords instead rebuild the text with explicit
 * JYLinkify.addLinkSpan spans and set it back on the view.
 */
package com.syravio.utils.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.syravio.R;
import com.syravio.home.DynamicTagActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.module.job.JobDetailWordTo;
import com.syravio.module.post.PostDynamicTypeTo;
import com.syravio.widget.ExpandableTextView;
import com.syravio.widget.JobExpandableTextView;
import com.syravio.widget.KeywordSpan;
import com.syravio.widget.qmui.QMUISpanTouchFixTextView;

import app.common.CenteredImageSpan;
import app.common.KvStore;
import app.common.PhoneCopyHelper;
import app.common.SessionHelper;
import app.config.PrefKeys;
import app.punch.UserSession;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LinkUtils {
    /**
     * 默认的链接点击监听器，处理网址、邮箱、电话和微信链接。
     */
    public static OnLinkClickListener defaultLinkListener = (view, url, location) -> {
        // The scheme test uses a lowercased copy, but the original url is what gets opened or
        // parsed. Any url starting with "http" in any case goes to the web view. The mailto, tel
        // and wechat branches use the scheme-specific part, which is the text after the colon.
        String urlLower = url.toLowerCase();
        if (urlLower.startsWith("http") || urlLower.startsWith("https")) {
            openWebUrl(url);
            return true;
        } else if (urlLower.startsWith("mailto:")) {
            String email = Uri.parse(url).getSchemeSpecificPart();
            sendEmail(email);
            return true;
        } else if (urlLower.startsWith("tel:")) {
            String phone = Uri.parse(url).getSchemeSpecificPart();
            PhoneCopyHelper.showActionBalloon((TextView) view, phone, location);
            return true;
        } else if (urlLower.startsWith("wechat:")) {
            String wechatId = Uri.parse(url).getSchemeSpecificPart();
            PhoneCopyHelper.showCopyBalloonAt((TextView) view, wechatId, location);
            return true;
        }
        // Unknown schemes return false, which leaves the outcome to the caller.
        return false;
    };

    public static void applyLinkMovement(TextView textView) {
        if (textView instanceof QMUISpanTouchFixTextView) {
            QMUISpanTouchFixTextView fixTextView = (QMUISpanTouchFixTextView) textView;
            // LinkTouchMovementMethod is used when the view sits directly in an ExpandableTextView
            // or two levels under a JobExpandableTextView; elsewhere the default movement applies.
            if (textView.getParent() instanceof com.syravio.widget.ExpandableTextView
                    || (textView.getParent().getParent() instanceof JobExpandableTextView)) {
                fixTextView.setMovementMethodCompat(LinkTouchMovementMethod.getInstance());
            } else {
                fixTextView.setMovementMethodDefault();
                // Only non-selectable text has its touch events forced on to the parent.
                if (!fixTextView.isTextSelectable()) {
                    fixTextView.setNeedForceEventToParent(true);
                }
            }
        }
    }

    /**
     * 检测电话、邮箱、链接、地址
     *
     * @param text
     */
    public static void linkifyDefault(TextView text) {
        applyLinkMovement(text);
        // Linkify.ALL requests every built-in link type, and clicks on any of them go to
        // defaultLinkListener.
        int linkifyMask = Linkify.ALL;
        JYLinkify.addLinks(text, linkifyMask, ContextCompat.getColorStateList(text.getContext(), R.color.colorLink), null, defaultLinkListener);
    }



    /**
     * 检测电话标签
     *
     * @param text
     */
    public static void linkifyPhone(TextView text) {
        // A null callback is passed through to showActionBalloonWithCallback.
        linkifyPhoneWithCallback(text, null);
    }

    /**
     * 检测电话标签（带回调）
     *
     * @param text 文本视图
     * @param clickCallback 电话号码点击回调
     */
    public static void linkifyPhoneWithCallback(TextView text, PhoneCopyHelper.ClickCallback clickCallback) {
        // Null text is ignored here, before getContext is needed.
        if (text == null){
            return;
        }
        int linkifyMask = Linkify.PHONE_NUMBERS;
        JYLinkify.addLinks(text, linkifyMask, ContextCompat.getColorStateList(text.getContext(), R.color.link_color_phone), null,
                (view, url, location) -> {
            String urlLower = url.toLowerCase();
            // tel links get the action balloon with the caller's callback; any other link falls
            // back to defaultLinkListener.
            if (urlLower.startsWith("tel:")) {
                String phone = Uri.parse(url).getSchemeSpecificPart();
                PhoneCopyHelper.showActionBalloonWithCallback((TextView) view, phone, location, clickCallback);
                return true;
            }
            return defaultLinkListener.onLinkClick(view, url, location);
        });
    }

    public static void linkifyPhoneAndEmail(TextView text) {
        linkifyPhoneAndEmailWithCallback(text, null);
    }

    /**
     * 检测电话和邮箱标签（带回调）
     *
     * @param text
     * @param clickCallback 电话号码点击回调
     */
    public static void linkifyPhoneAndEmailWithCallback(TextView text, PhoneCopyHelper.ClickCallback clickCallback) {
        // This is the same movement choice as applyLinkMovement, except that events here are
        // forced to the parent even when the text is selectable.
        if (text instanceof QMUISpanTouchFixTextView) {
            QMUISpanTouchFixTextView fixTextView = (QMUISpanTouchFixTextView) text;
            if (text.getParent() instanceof ExpandableTextView
                    || (text.getParent().getParent() instanceof JobExpandableTextView)) {
                fixTextView.setMovementMethodCompat(LinkTouchMovementMethod.getInstance());
            } else {
                fixTextView.setMovementMethodDefault();
                fixTextView.setNeedForceEventToParent(true);
            }
        }
        int linkifyMask = Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES;
        JYLinkify.addLinks(text, linkifyMask, ContextCompat.getColorStateList(text.getContext(), R.color.link_color_phone), null,
                (view, url, location) -> {
            String urlLower = url.toLowerCase();
            if (urlLower.startsWith("tel:")) {
                String phone = Uri.parse(url).getSchemeSpecificPart();
                PhoneCopyHelper.showActionBalloonWithCallback((TextView) view, phone, location, clickCallback);
                return true;
            } else if (urlLower.startsWith("mailto:")) {
                // 邮箱地址点击时显示复制气泡，提供复制功能
                String email = Uri.parse(url).getSchemeSpecificPart();
                // Unlike defaultLinkListener, which opens an email chooser for mailto, this
                // listener shows only the copy balloon.
                PhoneCopyHelper.showCopyBalloonAt((TextView) view, email, location);
                return true;
            }
            return defaultLinkListener.onLinkClick(view, url, location);
        });
    }

    /**
     * 打开内置 webview
     *
     * @param url
     */
    public static void openWebUrl(String url) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), WebViewActivity.class);
        if (!url.startsWith("https") && !url.startsWith("http")) {
            url = "https://" + url;
        }
        intent.putExtra("URL", url);
        intent.putExtra("isFullScreen", true);
        Activity activity = ActivityUtils.getTopActivity();
        // The top activity supplies the Intent's context and starts it, but only when
        // SessionHelper.isActivityGone reports false; otherwise the call does nothing.
        if (!SessionHelper.isActivityGone(activity)) {
            activity.startActivity(intent);
        }
    }

    /**
     * 发送邮件
     *
     * @param recipient
     */
    public static void sendEmail(String recipient) {
        // EXTRA_EMAIL takes an array, so the single recipient is wrapped in one.
        String[] emailReceivers = new String[]{recipient};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailReceivers);
        // 通过设置flags来给予其它调用者访问该intent所包含的Uri的权限
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Activity activity = ActivityUtils.getTopActivity();
        if (!SessionHelper.isActivityGone(activity)) {
            // A chooser lets the user pick the mail app, and it is started only when the top
            // activity is not gone.
            activity.startActivity(Intent.createChooser(emailIntent, ""));
        }
    }
    /**
     * 解析文本中的链接
     */
    public static SpannableStringBuilder createLinkText(Context context, String text) {
        // A null context or null text yields an empty builder, never null.
        if (context == null || text == null) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // The spans live on the returned builder; the caller must set it on a view for them to
        // show.
        JYLinkify.addLinks(spannableStringBuilder, Linkify.ALL, ContextCompat.getColorStateList(context, R.color.colorLink), null, defaultLinkListener);
        return spannableStringBuilder;
    }

    /**
     * 在文本末尾追加图标和可点击的动态类型标题
     *
     * @param text
     * @param postDynamicTypeTo
     */
    public static void appendClickableTitle(final TextView text, final PostDynamicTypeTo postDynamicTypeTo) {
        if (text == null || postDynamicTypeTo == null) {
            return;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text.getText());
        spannableStringBuilder.append(" ");

        // imageIndex marks where the icon starts (or the title, if there is no drawable), and it
        // is also where the clickable span begins.
        int imageIndex = spannableStringBuilder.length();

        Drawable drawable = ContextCompat.getDrawable(text.getContext(), R.drawable.ic_tag_prefix);
        if (drawable != null) {
            // Two placeholder characters give the CenteredImageSpan a range to draw over in place
            // of that text.
            spannableStringBuilder.append("图标");
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            spannableStringBuilder.setSpan(span, imageIndex, spannableStringBuilder.length(), 1);
            spannableStringBuilder.append(" ");
        }

        spannableStringBuilder.append(postDynamicTypeTo.getTitle());

        ColorStateList colorStateList = ContextCompat.getColorStateList(text.getContext(), R.color.colorCallout);
        // The link covers everything from imageIndex to the end: the icon, its trailing space and
        // the title. For example, the text "abc" becomes "abc " with imageIndex 4, the icon covers
        // [4,6), a space follows at 6, the title starts at 7, and the link covers [4,end).
        JYLinkify.addLinkSpan(postDynamicTypeTo.getTitle(), imageIndex, spannableStringBuilder.length(), spannableStringBuilder, colorStateList, null,
                (v, link, location) -> {
            // The tap opens DynamicTagActivity with the whole PostDynamicTypeTo as the
            // "dynamicType" extra, started from the TextView's context.
            Intent intent = new Intent(text.getContext(), DynamicTagActivity.class);
            intent.putExtra("dynamicType", postDynamicTypeTo);
            text.getContext().startActivity(intent);
            return true;
        });

        // The view's content is replaced with the appended version, so calling this twice appends
        // the icon and title twice.
        text.setText(spannableStringBuilder);
    }

    /**
     * 匹配所有关键词，并高亮，添加点击事件
     * @param tv
     */
    public static void highlightJobKeywords(TextView tv, OnKeywordClickListener listener) {
        if (tv != null) {
            // Keywords are stored per user: the key is PrefKeys.jobKeywordMatch followed by the
            // current user id.
            String storeKey = PrefKeys.jobKeywordMatch + UserSession.getInstance().getUserId();
            JobDetailWordTo jobDetailWord = KvStore.getObject(storeKey, JobDetailWordTo.class);
            // Nothing changes when no entry is stored or its keyword array is null or empty.
            if(jobDetailWord != null && jobDetailWord.getContent() != null && jobDetailWord.getContent().length != 0){
                String[] contents = jobDetailWord.getContent();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tv.getText());
                //匹配
                for (String content : contents) {
                    // Each keyword is matched literally against the view's current text, not the
                    // builder. The offsets still line up because the builder holds the same
                    // characters.
                    Pattern pattern = Pattern.compile(Pattern.quote(content));
                    Matcher matcher = pattern.matcher(tv.getText());
                    while (matcher.find()) {
                        //字符串上起始修改位置坐标[开始，结束）
                        int _start = matcher.start();
                        int _end = matcher.end();

                        //添加可点击的链接
                        JYLinkify.addLinkSpan(content,
                                _start, _end, spannableStringBuilder,
                                ContextCompat.getColorStateList(tv.getContext(), R.color.link_color_phone), null,
                                (view, url, location) -> {
                            // Taps always report the link as handled, even when the listener is
                            // null.
                            if(listener != null){
                                listener.onKeywordClick(url);
                            }
                            return true;
                        });

                        //标记关键词
                        KeywordSpan keywordSpan = new KeywordSpan(content);
                        // KeywordSpan tags the same range with the keyword. Overlapping keywords
                        // each get their own link and tag.
                        spannableStringBuilder.setSpan(keywordSpan, _start, _end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // The text is set once, after every keyword has been processed.
                tv.setText(spannableStringBuilder);
            }
        }
    }

    // 关键词点击回调
    public interface OnKeywordClickListener {
        /**
         * Receives the link string carried by the tapped keyword span.
         */
        void onKeywordClick(String keyword);
    }
}
