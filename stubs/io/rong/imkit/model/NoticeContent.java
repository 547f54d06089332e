// Stand-in for RongCloud IMKit's NoticeContent: the notice bar text of the conversation list.
package io.rong.imkit.model;

public class NoticeContent {
    private String content;
    private boolean show;
    private int iconResId;

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public boolean isShowNotice() { return show; }

    public void setShowNotice(boolean show) { this.show = show; }

    public int getIconResId() { return iconResId; }

    public void setIconResId(int id) { iconResId = id; }
}
