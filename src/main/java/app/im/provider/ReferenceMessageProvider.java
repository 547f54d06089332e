package app.im.provider;

import io.rong.imkit.feature.reference.ReferenceMessageItemProvider;

/**
 * 引用消息：沿用聊天 SDK 的显示和点击行为。
 */
public class ReferenceMessageProvider extends ReferenceMessageItemProvider {
}
