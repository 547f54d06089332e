package app.im.provider;

import com.blankj.utilcode.util.ConvertUtils;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.common.ConversationListTipCache;
import app.common.SessionHelper;
import app.resume.ResumeBadgeHelper;
import chat.ConversationAvatarLoader;

import com.syravio.R;
import com.syravio.im.AIProxyManager;
import com.syravio.module.ronyun.ConversationListTipTo;
import com.syravio.module.ronyun.RongUserInfoEx;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class PrivateConversationTipProvider extends PrivateConversationProvider {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation uiConversation, int position, List list, IViewProviderListener listener) {
        // Rows whose view lacks item_right are left entirely unbound, including by the superclass.
        if (holder.getView(R.id.item_right) == null) {
            return;
        }

        super.bindViewHolder(holder, uiConversation, position, list, listener);
        // In do-not-disturb, the unread marker gets a fixed size and its count is hidden. The
        // other branch restores wrap_content, so a recycled row never keeps the fixed size.
        if (uiConversation.mCore.getNotificationStatus()
                .equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)) {
            //设置ImageView图片高度宽度
            ImageView view = holder.getView(R.id.rc_unread_message);
            if (view != null && view.getLayoutParams() != null) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = ConvertUtils.dp2px(10.0F);
                params.height = ConvertUtils.dp2px(10.0F);
                view.setLayoutParams(params);
            }

            holder.setImageResource(R.id.rc_unread_message, R.drawable.ic_im_bubble_offset);
            holder.setVisible(R.id.rc_unread_message_count, false);
        } else {
            //设置ImageView图片高度宽度
            ImageView view = holder.getView(R.id.rc_unread_message);
            if (view != null && view.getLayoutParams() != null) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
            // More than 99 unread messages switch to the wider bubble so the longer count fits.
            if (uiConversation.mCore.getUnreadMessageCount() > 99) {
                holder.setImageResource(R.id.rc_unread_message, R.drawable.ic_im_bubble_large);
            } else {
                holder.setImageResource(R.id.rc_unread_message, R.drawable.ic_im_bubble_offset);
            }
            holder.setVisible(R.id.rc_unread_message_count, true);
        }

        // These fields are reset on every bind. Later steps set them only when user info and a
        // company name exist, so recycled rows would otherwise keep stale values.
        holder.setText(R.id.tv_title, "");
        holder.setVisible(R.id.iv_vip_tip, false);
        holder.setVisible(R.id.tv_profestion, false);
        holder.setVisible(R.id.iv_heat_tips, false);
        ResumeBadgeHelper.getInstance().bindResumeBadge(uiConversation, holder.getView(R.id.tv_resume));
        holder.setVisible(R.id.tv_aiput, AIProxyManager.getInstance().isProxyActive(uiConversation.mCore.getTargetId()));
        holder.setBackgroundRes(R.id.tv_aiput,
                AIProxyManager.getInstance().isKefuMode(uiConversation.mCore.getTargetId())
                        ? R.drawable.bg_kefu_ai_tag
                        : R.drawable.bg_proxy_ai_tag);
        TextView tvTips = holder.getView(R.id.tv_tips);
        if (tvTips != null) {
            ConversationListTipTo conversationListTip = uiConversation.mCore != null
                    ? ConversationListTipCache.get(uiConversation.mCore.getTargetId())
                    : null;
            if (conversationListTip == null) {
                tvTips.setVisibility(View.GONE);
            } else {
                tvTips.setText(conversationListTip.getText());
                String textColor;
                String bgColor;
                // The dark-mode pair is used only when both colours are present; otherwise both
                // light colours are used. The background still falls back to a dark default, and
                // the text default is shared by both modes.
                if (SessionHelper.isDarkMode()) {
                    textColor = conversationListTip.getTxt_color_dark();
                    bgColor = conversationListTip.getBg_color_dark();
                    if (TextUtils.isEmpty(textColor) || TextUtils.isEmpty(bgColor)) {
                        textColor = conversationListTip.getTxt_color();
                        bgColor = conversationListTip.getBg_color();
                    }
                    if (TextUtils.isEmpty(bgColor)) {
                        bgColor = "#313131";
                    }
                } else {
                    textColor = conversationListTip.getTxt_color();
                    bgColor = conversationListTip.getBg_color();
                    if (TextUtils.isEmpty(bgColor)) {
                        bgColor = "#FFF1F3";
                    }
                }
                if (TextUtils.isEmpty(textColor)) {
                    textColor = "#F6405C";
                }
                // Only empty values fall back to defaults. Color.parseColor throws
                // IllegalArgumentException for a non-empty string it cannot parse.
                tvTips.setTextColor(Color.parseColor(textColor));
                ViewCompat.setBackgroundTintList(tvTips, ColorStateList.valueOf(Color.parseColor(bgColor)));
                tvTips.setVisibility(View.VISIBLE);
            }
        }
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(uiConversation.mCore.getTargetId());
        if (userInfo != null) {
            RongUserInfoEx userInfoEx = RongUserInfoEx.convert(true, userInfo);
            if (userInfoEx != null) {
                // Verified companies show their name in parentheses, together with the profession
                // tag. Only unverified ones trigger the avatar loader.
                if (TextUtils.isEmpty(userInfoEx.getComname())) {
                    holder.setText(R.id.tv_title, "");
                } else if (userInfoEx.isAuth()) {
                    holder.setText(R.id.tv_title, "(" + userInfoEx.getComname() + ")");
                } else {
                    holder.setText(R.id.tv_title, userInfoEx.getComname());
                    if (ConversationAvatarLoader.getInstance().isChatEnabled()) {
                        ConversationAvatarLoader.getInstance().loadAvatar(
                                uiConversation,
                                holder.getView(R.id.tv_content),
                                holder.getView(R.id.iv_heat_tips)
                        );
                    }
                }
                holder.setVisible(R.id.tv_profestion, userInfoEx.isAuth());
            }
        }
    }

    @Override
    public boolean isItemViewType(BaseUiConversation uiConversation) {
        return super.isItemViewType(uiConversation);
    }


}
