package ui.indicator;

import model.ListItem;

/**
 * Items go in one at a time through addItem and come out only in bulk through clear.
 */
public interface SearchAdapter {
    /**
     * 获取匹配的位置
     *
     * @param text 匹配文本
     */
    int getMatchPosition(CharSequence text);

    /**
     * 清空数据
     */
    void clear();

    /**
     * 添加项
     */
    void addItem(ListItem item);
}
