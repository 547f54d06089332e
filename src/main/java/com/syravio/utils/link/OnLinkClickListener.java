package com.syravio.utils.link;

import android.graphics.Rect;
import android.view.View;

/**
 * Returning false leaves the url to the caller's own default handling.
 */
public interface OnLinkClickListener {
    /**
     * 处理链接点击
     * @param view     被点击的 View（通常是父 TextView）
     * @param url      被点击的链接（原始字符串）
     * @param location 点击位置
     * @return true 表示已处理，false 表示未处理（由调用方决定默认行为）
     */
    boolean onLinkClick(View view, String url, Rect location);
}
