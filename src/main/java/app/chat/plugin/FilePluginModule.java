package app.chat.plugin;

import android.content.Context;

import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;

/**
 * 文件插件：替换融云默认的 FilePlugin，选择文件后发送到当前会话。
 */
public class FilePluginModule extends FilePlugin {

    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }
}
