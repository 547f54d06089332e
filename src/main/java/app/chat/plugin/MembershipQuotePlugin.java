/*
 * Adds a membership quote button to the chat plugin panel. The context is cached when the panel
 * asks for the icon, and the click handler later uses it to show a confirmation dialog, so the
 * icon must be obtained before any click. Confirming builds a JSON payload with a link and a
 * title, turns it into share message content, and sends it to the conversation the extension is
 * bound to.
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
 * 会员报价功能插件
 * 点击后弹窗确认，确认后发送会员报价信息给当前会话用户
 */
public class MembershipQuotePlugin implements IPluginModule {
    /**
     * This stays null until obtainDrawable runs, and onClick relies on it to build the dialog.
     */
    public Context context;

    @Override
    public Drawable obtainDrawable(Context context) {
        this.context = context;
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_vip_qutitaion_selecter);
    }

    @Override
    public String obtainTitle(Context context) {
        return "会员报价";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // 弹出确认窗口，确认后发送会员报价信息
        new XPopup.Builder(this.context)
                .isRequestFocus(true)
                .asCustom(new JYConfirmPopupView(
                        context,
                        "是否发送会员报价？",
                        null,
                        "发送",
                        () -> sendMembershipQuote(extension)
                )).show();
    }

    /**
     * 发送会员报价
     */
    private void sendMembershipQuote(RongExtension extension) {
        sendMembershipQuoteMessage(extension);
    }

    /**
     * 发送会员报价消息给当前会话用户
     */
    private void sendMembershipQuoteMessage(RongExtension extension) {
        ObjectNode jsonBuilder = JsonUtils.defaultReader();
        jsonBuilder.put("currentUrl", "https://portal.example/account/onlinepay.html");
        jsonBuilder.put("titleContent", "会员报价 - 点击查看");
        MessageContent content = ShareMessageHelper.buildShareMessage(jsonBuilder.toString());
        // The target id and conversation type come from the extension, so the quote goes to the
        // conversation currently open.
        Message message = Message.obtain(extension.getTargetId(), extension.getConversationType(), content);
        // Every argument after the message is null, so nothing here observes whether the send
        // succeeds or fails.
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }

    /**
     * This plugin starts no activity, so there is no result to handle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
