/*
 * Shows a centered popup for entering a phone number or WeChat id to send in the chat with
 * targetId. Two tabs switch modes and remember the last tab in KvStore. The field is prefilled
 * with the last confirmed value, or with a label followed by the session mobile. Confirm rejects
 * empty input or the bare label, then passes the text to the listener along with whether to
 * request the peer's WeChat. It also stores the text for next time. The request checkbox appears
 * only in WeChat mode when allowCheckbox is set, and it is usable only when the target's Rong user
 * info reports get_weixin 1.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.common.KvStore;
import app.config.PrefKeys;
import app.punch.UserSession;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogChatSendWechatBinding;
import com.syravio.module.ronyun.RongUserInfoEx;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import app.util.ToastUtil;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class ChatSendWechatDialog extends CenterPopupView {

    public String targetId;
    /**
     * Gates the checkbox's visibility, refreshCheckbox and the needWechat flag passed on confirm.
     */
    public boolean allowCheckbox;
    public @Nullable DialogChatSendWechatBinding binding;
    public boolean phoneMode;
    /**
     * Set by loadUserInfo; false whenever the target's info or its conversion is unavailable.
     */
    public boolean hasWechat;
    public @Nullable WechatInputListener listener;

    public ChatSendWechatDialog(Context context, String targetId, boolean allowCheckbox, @Nullable WechatInputListener listener) {
        super(context);
        this.targetId = targetId;
        this.allowCheckbox = allowCheckbox;
        this.listener = listener;
    }

    private void selectPhone(View view) {
        phoneMode = true;
        updateTabs(phoneMode);
        // Persisted so the next dialog opens on the same tab.
        KvStore.putBoolean(PrefKeys.chatSendDefaultPhone, true);
        fillPhone();
    }

    private void selectWechat(View view) {
        phoneMode = false;
        updateTabs(phoneMode);
        KvStore.putBoolean(PrefKeys.chatSendDefaultPhone, false);
        fillWechat();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // binding is non-null here because this handler is attached only in onCreate after
        // binding.
        String value = binding.inputEditText.getText().toString();
        if (phoneMode) {
            //电话
            if (TextUtils.isEmpty(value) || TextUtils.equals("我的电话：", value)) {
                ToastUtil.show("请输入电话");
                binding.inputEditText.setFocusable(true);
                binding.inputEditText.setFocusableInTouchMode(true);
                binding.inputEditText.requestFocus();
                KeyboardUtils.showSoftInput(binding.inputEditText);
                return;
            }
        } else {
            //微信
            if (TextUtils.isEmpty(value) || TextUtils.equals("我的微信：", value)) {
                ToastUtil.show("请输入微信");
                binding.inputEditText.setFocusable(true);
                binding.inputEditText.requestFocus();
                KeyboardUtils.showSoftInput(binding.inputEditText);
                return;
            }
        }

        if (listener != null) {
            // needWechat is true only in WeChat mode with allowCheckbox set and the box checked;
            // phone mode always passes false.
            listener.onInputConfirmed(value, allowCheckbox && !phoneMode && binding.checkBox.isChecked());
        }

        if (phoneMode) {
            // Saving the confirmed text makes fillPhone and fillWechat show it next time instead
            // of the label-plus-mobile default.
            KvStore.putString(PrefKeys.sendMobileNumber, value);
        } else {
            KvStore.putString(PrefKeys.microsignaling, value);
        }

        dismiss();
    }

    @Override
    public void beforeShow() {
        super.beforeShow();
        // Reloaded on every show, so refreshCheckbox in onShow uses current peer info rather than
        // the value read in onCreate.
        loadUserInfo();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_chat_send_wechat;
    }

    @Override
    public int getMaxWidth() {
        // Width is capped at 0.85 of ScreenUtils.getScreenWidth(). For example, 1080 gives 918.
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogChatSendWechatBinding.bind(getPopupImplView());

        //默认显示微信tab
        phoneMode = KvStore.getBoolean(PrefKeys.chatSendDefaultPhone, false);
        updateTabs(phoneMode);
        if (phoneMode)
            fillPhone();
        else
            fillWechat();

        //读取对方是否支持交换微信
        loadUserInfo();


        //刷新勾选状态
        refreshCheckbox();

        // actionView acts as the phone tab, confirmView as the WeChat tab, labelView as cancel and
        // tipView as confirm.
        binding.actionView.setOnClickListener(this::selectPhone);
        binding.confirmView.setOnClickListener(this::selectWechat);
        binding.labelView.setOnClickListener(this::onCancelClick);
        binding.tipView.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onShow() {
        super.onShow();
        refreshCheckbox();
    }

    public void setOnItemClickListen(WechatInputListener listener) {
        this.listener = listener;
    }

    public final void loadUserInfo() {
        // A missing cached user info for the target leaves hasWechat false.
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
        if (info == null) {
            hasWechat = false;
            return;
        }
        RongUserInfoEx userInfoEx = RongUserInfoEx.convert(info);
        if (userInfoEx == null) {
            hasWechat = false;
            return;
        }
        // Only a value of exactly 1 counts as support.
        hasWechat = userInfoEx.getGet_weixin() == 1;
    }

    public final void fillPhone() {
        if (binding == null)
            return;
        String defValue = "我的电话：";
        // With nothing saved, the text becomes "我的电话：" followed by the session mobile, the cursor
        // goes to the end, and the keyboard opens for editing.
        String text = KvStore.getStringOr(PrefKeys.sendMobileNumber, defValue);
        boolean isDefValue = TextUtils.equals(defValue, text);
        if (isDefValue)
            text = text + UserSession.getInstance().getMobile();
        binding.inputEditText.setText(text);
        binding.inputEditText.setSelection(text.length());

        if (isDefValue) {
            //未填写过, 弹出键盘
            binding.inputEditText.setFocusable(true);
            binding.inputEditText.setFocusableInTouchMode(true);
            binding.inputEditText.requestFocus();
            showSoftInput(binding.inputEditText);
        } else {
            // A previously saved value is shown without the keyboard.
            KeyboardUtils.hideSoftInput(this);
            binding.inputEditText.clearFocus();
        }
    }

    public final void fillWechat() {
        if (binding == null)
            return;
        String defValue = "我的微信：";
        String text = KvStore.getStringOr(PrefKeys.microsignaling, defValue);
        boolean isDefValue = TextUtils.equals(defValue, text);
        // The WeChat default also appends the session mobile number after its label.
        if (isDefValue)
            text = text + UserSession.getInstance().getMobile();
        binding.inputEditText.setText(text);
        binding.inputEditText.setSelection(text.length());

        if (isDefValue) {
            //未填写过, 弹出键盘
            binding.inputEditText.setFocusable(true);
            binding.inputEditText.setFocusableInTouchMode(true);
            binding.inputEditText.requestFocus();
            showSoftInput(binding.inputEditText);
        } else {
            KeyboardUtils.hideSoftInput(this);
            binding.inputEditText.clearFocus();
        }
    }

    public final void updateTabs(boolean phoneMode) {
        if (binding == null)
            return;

        // The selected tab gets white text on bg_tab_select and the other tab loses its
        // background.
        if (phoneMode) {
            binding.actionView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.actionView.setBackgroundResource(R.drawable.bg_tab_select);
            binding.confirmView.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_listitem_desc));
            binding.confirmView.setBackground(null);

            //隐藏开关
            binding.checkBox.setVisibility(View.GONE);
        } else {
            binding.confirmView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.confirmView.setBackgroundResource(R.drawable.bg_tab_select);
            binding.actionView.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_listitem_desc));
            binding.actionView.setBackground(null);

            //显示勾选
            binding.checkBox.setVisibility(allowCheckbox ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshCheckbox() {
        if (binding == null)
            return;
        if (!allowCheckbox)
            return;

        String key = PrefKeys.chatSendApplyWechat;
        boolean check = KvStore.getBoolean(key, false);
        // Checked only when the stored preference is true and the peer supports the request, so an
        // unsupported peer always shows it unchecked.
        binding.checkBox.setChecked(check && hasWechat);
        if (hasWechat) {
            binding.checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            // Only one listener stays active: a supported peer persists each change, while an
            // unsupported one routes taps to onUnsupportedClick.
            binding.checkBox.setOnClickListener(null);
            binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                KvStore.putBoolean(key, isChecked);
            });
        } else {
            binding.checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_edit));
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setOnClickListener(this::onUnsupportedClick);
        }
    }

    public final void onUnsupportedClick(View view) {
        // Unchecks the box again after the tap has toggled it and the click listener runs, so it
        // stays unchecked.
        binding.checkBox.setChecked(false);
        ToastUtil.show("对方版本不支持该功能");
    }

    public interface WechatInputListener {
        /**
         * @param txt        输入的内容
         * @param needWechat 是否申请对方微信
         */
        void onInputConfirmed(String txt, boolean needWechat);
    }
}
