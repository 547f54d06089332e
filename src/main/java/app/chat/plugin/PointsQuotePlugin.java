/*
 * Adds a points quote button to the chat plugin panel. obtainDrawable stores the context that
 * onClick needs for its confirmation dialog, so the panel must fetch the icon before a click. On
 * confirmation, a JSON object holding a link and a title is converted to share message content and
 * sent to the extension's current conversation. The send methods are public and final, so other
 * code can send the quote directly without the dialog.
 */
package app.chat.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.common.JsonUtils;
import app.common.ShareMessageHelper;

import com.syravio.R;
import com.syravio.widget.dialog.JYConfirmPopupView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import com.lxj.xpopup.XPopup;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 点数报价功能插件
 * 点击后弹窗确认，确认后发送点数报价信息给当前会话用户
 */
public class PointsQuotePlugin implements IPluginModule {
    /**
     * This is null until obtainDrawable is called, and the confirmation dialog in onClick depends
     * on it.
     */
    public Context context;

    @Override
    public Drawable obtainDrawable(Context context) {
        this.context = context;
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_point_qutitaion_selecter);
    }

    @Override
    public String obtainTitle(Context context) {
        return "点数报价";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // 弹出确认窗口，确认后发送点数报价信息
        new XPopup.Builder(this.context)
                .isRequestFocus(true)
                .asCustom(new JYConfirmPopupView(
                        context,
                        "是否发送点数报价？",
                        null,
                        "发送",
                        () -> sendPointsQuote(extension)
                )).show();
    }

    /**
     * 发送点数报价
     */
    public final void sendPointsQuote(RongExtension extension) {
        sendPointsQuoteMessage(extension);
    }

    /**
     * 发送点数报价消息给当前会话用户
     */
    public final void sendPointsQuoteMessage(RongExtension extension) {
        ObjectNode jsonBuilder = JsonUtils.defaultReader();
        jsonBuilder.put("currentUrl", "https://portal.example/account/flushpay.html");
        jsonBuilder.put("titleContent", "点数报价 - 点击查看");
        MessageContent content = ShareMessageHelper.buildShareMessage(jsonBuilder.toString());
        // The target id and conversation type are read from the extension at send time, so the
        // message reaches whichever conversation the panel belongs to.
        Message message = Message.obtain(extension.getTargetId(), extension.getConversationType(), content);
        // No push text, push data or callback is passed, so this class never learns the outcome of
        // the send.
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }

    /**
     * No activity is launched here, so results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
