/*
 * Masks detected links and phone numbers by overwriting part of each one with asterisks.
 * computeMaskRange picks the covered slice of a [start, end) range from a mode, and repeatStars
 * builds that many '*' characters. maskPhone and maskLinks splice the stars in, so the string
 * length never changes.
 */
package com.syravio.utils.link;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;

import timber.log.Timber;

/**
 * 链接文本处理工具类
 *
 * 提供链接识别和文本遮罩处理功能：
 * - 识别字符串中的各类型链接（电话、邮箱、URL 等）
 * - 根据遮罩模式对链接进行遮罩处理（显示为 *）
 */
public abstract class LinkTextUtils {
    /**
     * 生成指定数量的星号字符串
     *
     * 用于遮罩链接内容
     */
    public static String repeatStars(int length) {
        StringBuilder stars = new StringBuilder();
        // A length of zero or less yields an empty string.
        for (; length > 0; length--) {
            stars.append("*");
        }
        return stars.toString();
    }

    /**
     * 计算遮罩范围。mode=1:前半, mode=2:中间三分之一, mode=3:后半, 其他:全部
     */
    public static int[] computeMaskRange(int start, int end, int mode) {
        int[] range = new int[2];
        // Integer division sets the slice. For start 0 and end 10, mode 1 gives [0,5), mode 2
        // gives [3,7), mode 3 gives [5,10), and any other mode gives [0,10). With a length under
        // 3, mode 2 covers the whole range because n/3 is 0.
        int n = end - start;
        if (mode == 1) {
            range[0] = start;
            range[1] = start + n / 2;
        } else if (mode == 2) {
            range[0] = start + n / 3;
            range[1] = end - n / 3;
        } else if (mode == 3) {
            range[0] = end - n / 2;
            range[1] = end;
        } else {
            range[0] = start;
            range[1] = end;
        }
        return range;
    }
    /**
     * 遮罩电话号码
     *
     * 规则：
     * - 11 位号码：前 3 + **** + 后 4
     * - 其他：中间三分之一用 * 填充
     *
     * @param number 要遮罩的号码
     * @return 遮罩后的号码
     */
    public static String maskPhone(String number) {
        // The literal text "null" is treated like empty input and yields an empty string.
        if (TextUtils.isEmpty(number) || TextUtils.equals("null", number)) {
            return "";
        }

        // An 11-character number keeps its first 3 and last 4 characters, so "12345678901" becomes
        // "123****8901".
        if (number.length() == 11) {
            return number.substring(0, 3) + "****" + number.substring(7);
        }

        StringBuilder res = new StringBuilder(number);
        // Other lengths mask the middle third: 8 characters give the range [2,6), so "12345678"
        // becomes "12****78".
        int[] range = computeMaskRange(0, number.length(), 2);
        int s = range[0];
        int e = range[1];

        // 计算中间需要打码的长度
        int l = e - s;
        String stars = repeatStars(l);
        res.replace(s, e, stars);
        return res.toString();
    }

    /**
     * 遮罩链接，按 Linkify flags 识别链接
     *
     * @param text  原始文本
     * @param flags Linkify 标志
     * @param maskLevel 遮罩模式
     * @return 遮罩后的文本
     */
    public static String maskLinks(String text, int flags, int maskLevel) {
        if (text == null)
            return null;

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Detected links are read back as URLSpans. With no matches, the input string is returned
        // unchanged.
        JYLinkify.addLinks(ssb, flags, null, null, null);

        final URLSpan[] spans = ssb.getSpans(0, ssb.length(), URLSpan.class);
        if (spans == null || spans.length <= 0)
            return text;

        // Stars replace equal-length ranges, so span offsets from ssb stay valid in masked.
        StringBuilder masked = new StringBuilder(text);
        for (URLSpan span : spans) {
            int _start = ssb.getSpanStart(span);
            int _end = ssb.getSpanEnd(span);
            // maskLevel goes straight to computeMaskRange, so it takes the same modes 1, 2 and 3,
            // with any other value masking the whole link.
            int[] range = computeMaskRange(_start, _end, maskLevel);
            int s = range[0];
            int e = range[1];
            String stars = repeatStars(e-s);
            masked.replace(s, e, stars);
            Timber.i(span.getURL() + " _start:" + _start + " _end:" + _end + " start:" + range[0] + " end:" + range[1]);
        }
        //替换后文本
        return masked.toString();
    }
}
