package app.im.provider;

import io.rong.imkit.conversation.messgelist.provider.FileMessageItemProvider;

/**
 * 文件消息：点击沿用聊天 SDK 的行为，经 RouteUtils 打开 CustomFilePreviewActivity（下载后交给
 * FilePreviewer 预览）。
 */
public class FileMessageProvider extends FileMessageItemProvider {
}
