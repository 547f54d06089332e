package common;

import java.util.List;

/**
 * 会话列表每次显示前的过滤入口（BaseDataProcessor.filtered）。目前没有需要隐藏的会话，原样返回。
 */
public class ConversationFilter {
    private static final ConversationFilter instance = new ConversationFilter();

    public static ConversationFilter getInstance() {
        return instance;
    }

    public <T> List<T> filter(List<T> conversationList) {
        return conversationList;
    }
}
