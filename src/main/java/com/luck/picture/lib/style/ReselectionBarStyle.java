/*
 * Holds six mutable int style values for a reselection bar, its tips text and its "more" control,
 * each read and written through a plain getter and setter pair with no checks or derived values.
 */
package com.luck.picture.lib.style;

/**
 * 二次选择的栏目样式
 */
public class ReselectionBarStyle {
    /**
     * 背景色
     */
    private int barBackgroundColor;
    /**
     * 文字颜色
     */
    private int tipsTextColor;
    /**
     * 文字大小
     */
    private int tipsTextSize;
    /**
     * 查看更多文字颜色
     */
    private int moreTextColor;
    /**
     * 查看更多文字大小
     */
    private int moreTextSize;
    /**
     * "查看更多"背景色
     */
    private int moreBackgroundColor;

    /**
     * Returns the stored value unchanged, and an unset field reads as 0 (Java's int default), so a
     * caller cannot tell an unset field from an explicit 0.
     */
    public int getBarBackgroundColor() {
        return barBackgroundColor;
    }

    public int getMoreBackgroundColor() {
        return moreBackgroundColor;
    }

    public int getMoreTextColor() {
        return moreTextColor;
    }

    public int getMoreTextSize() {
        return moreTextSize;
    }

    public int getTipsTextColor() {
        return tipsTextColor;
    }

    public int getTipsTextSize() {
        return tipsTextSize;
    }

    /**
     * Stores any int, including 0 or negatives, without checking it, and since the setters are
     * independent their call order does not matter.
     */
    public void setBarBackgroundColor(int barBackgroundColor) {
        this.barBackgroundColor = barBackgroundColor;
    }

    public void setMoreBackgroundColor(int moreBackgroundColor) {
        this.moreBackgroundColor = moreBackgroundColor;
    }

    public void setMoreTextColor(int moreTextColor) {
        this.moreTextColor = moreTextColor;
    }

    public void setMoreTextSize(int moreTextSize) {
        this.moreTextSize = moreTextSize;
    }

    public void setTipsTextColor(int tipsTextColor) {
        this.tipsTextColor = tipsTextColor;
    }

    /**
     * This setter, like the others, only overwrites its field and triggers no other update.
     */
    public void setTipsTextSize(int tipsTextSize) {
        this.tipsTextSize = tipsTextSize;
    }
}
