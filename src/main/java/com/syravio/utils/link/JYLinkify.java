package com.syravio.utils.link;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 识别文本中的网址、邮箱、电话并加上可点击的链接样式；点击交给 OnLinkClickListener，
 * 未处理（返回 false 或无监听）时按普通 URLSpan 打开
 */
public final class JYLinkify {

    /**
     * 模板占位符：前后各两个字符的定界符，如 {{职位名称}}
     */
    public static final Pattern TEMPLATE_PATTERN = Pattern.compile("\\{\\{[^{}]*\\}\\}");
    public static final Pattern PLACEHOLDER_PATTERN = TEMPLATE_PATTERN;

    /**
     * 网址匹配后的过滤：@ 前的匹配（邮箱的一部分）不算网址
     */
    public static final Linkify.MatchFilter urlMatchFilter = Linkify.sUrlMatchFilter;

    public static final class LinkPatterns {
        public static final Pattern webUrl = Patterns.WEB_URL;
    }

    public static class LinkSpec {
        public String url;
        public int start;
        public int end;
    }

    private JYLinkify() {
    }

    /**
     * 按 Linkify 的 mask 收集链接，追加到 links 中；与已有链接重叠的不再加入
     */
    public static void gatherLinks(ArrayList<LinkSpec> links, Spannable s, int mask) {
        if ((mask & Linkify.WEB_URLS) != 0) {
            gather(links, s, LinkPatterns.webUrl, new String[]{"http://", "https://", "rtsp://"}, urlMatchFilter);
        }
        if ((mask & Linkify.EMAIL_ADDRESSES) != 0) {
            gather(links, s, Patterns.EMAIL_ADDRESS, new String[]{"mailto:"}, null);
        }
        if ((mask & Linkify.PHONE_NUMBERS) != 0) {
            gather(links, s, Patterns.PHONE, new String[]{"tel:"}, Linkify.sPhoneNumberMatchFilter);
        }
    }

    private static void gather(ArrayList<LinkSpec> links, Spannable s, Pattern pattern, String[] schemes,
                               Linkify.MatchFilter filter) {
        Matcher m = pattern.matcher(s);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            if (filter != null && !filter.acceptMatch(s, start, end) || overlaps(links, start, end)) {
                continue;
            }
            LinkSpec spec = new LinkSpec();
            spec.url = makeUrl(m.group(0), schemes);
            spec.start = start;
            spec.end = end;
            links.add(spec);
        }
    }

    private static boolean overlaps(ArrayList<LinkSpec> links, int start, int end) {
        for (LinkSpec link : links) {
            if (start < link.end && end > link.start) {
                return true;
            }
        }
        return false;
    }

    private static String makeUrl(String url, String[] schemes) {
        for (String scheme : schemes) {
            if (url.regionMatches(true, 0, scheme, 0, scheme.length())) {
                return scheme + url.substring(scheme.length());
            }
        }
        // 电话只保留数字和 +
        if ("tel:".equals(schemes[0])) {
            url = url.replaceAll("[^0-9+]", "");
        }
        return schemes[0] + url;
    }

    /**
     * 给文本中识别到的链接加上样式和点击；有链接时返回 true
     */
    public static boolean addLinks(Spannable text, int mask, ColorStateList linkColor, ColorStateList bgColor,
                                   OnLinkClickListener listener) {
        ArrayList<LinkSpec> links = new ArrayList<>();
        gatherLinks(links, text, mask);
        for (LinkSpec link : links) {
            addLinkSpan(link.url, link.start, link.end, text, linkColor, bgColor, listener);
        }
        return !links.isEmpty();
    }

    public static boolean addLinks(TextView text, int mask, ColorStateList linkColor, ColorStateList bgColor,
                                   OnLinkClickListener listener) {
        Spannable spannable = SpannableString.valueOf(text.getText());
        if (addLinks(spannable, mask, linkColor, bgColor, listener)) {
            text.setText(spannable);
            return true;
        }
        return false;
    }

    /**
     * 把 [start, end) 设为指向 url 的链接
     */
    public static void addLinkSpan(String url, int start, int end, Spannable text, ColorStateList linkColor,
                                   ColorStateList bgColor, OnLinkClickListener listener) {
        text.setSpan(new LinkSpan(url, linkColor, bgColor, listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class LinkSpan extends URLSpan {
        public final ColorStateList linkColor;
        public final ColorStateList bgColor;
        public final OnLinkClickListener listener;

        public LinkSpan(String url, ColorStateList linkColor, ColorStateList bgColor, OnLinkClickListener listener) {
            super(url);
            this.linkColor = linkColor;
            this.bgColor = bgColor;
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (linkColor != null) {
                ds.setColor(linkColor.getDefaultColor());
            }
            if (bgColor != null) {
                ds.bgColor = bgColor.getDefaultColor();
            }
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (listener == null || !listener.onLinkClick(widget, getURL(), locate(widget))) {
                super.onClick(widget);
            }
        }

        /**
         * 链接起点所在行在 widget 中的位置
         */
        public final Rect locate(View widget) {
            Rect rect = new Rect();
            if (widget instanceof TextView && ((TextView) widget).getLayout() != null
                    && ((TextView) widget).getText() instanceof Spanned) {
                TextView tv = (TextView) widget;
                Layout layout = tv.getLayout();
                int offset = Math.max(0, ((Spanned) tv.getText()).getSpanStart(this));
                layout.getLineBounds(layout.getLineForOffset(offset), rect);
                rect.left = (int) layout.getPrimaryHorizontal(offset);
                rect.offset(tv.getTotalPaddingLeft() - tv.getScrollX(), tv.getTotalPaddingTop() - tv.getScrollY());
            }
            return rect;
        }
    }
}
