package app.chat.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

/**
 * 常用语插件
 * 点击后通知会话页打开常用语
 */
public class CustomPluginModule implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(android.R.drawable.ic_menu_edit);
    }

    @Override
    public String obtainTitle(Context context) {
        return "常用语";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        EventBus.getDefault().post(new Event<>(EventCode.CLICK_COMMON_WORDS));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
