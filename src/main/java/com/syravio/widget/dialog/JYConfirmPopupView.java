/*
 * Shows a centered confirmation popup built on the XPopup CenterPopupView, with an optional title,
 * content, check box and cancel and confirm buttons. Constructors only store texts, callbacks and
 * the hideCancel flag. onCreate later looks up the views, fills them from those fields, wires both
 * buttons to onClick and finally applies the dark or light theme. The color setters only write
 * fields that the theme methods read, so they take effect only if called before onCreate runs. A
 * confirm or cancel click runs its callback first and then dismisses, the confirm side only when
 * the popup's autoDismiss is on.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.syravio.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.common.SessionHelper;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Description: 确认弹窗
 */
public class JYConfirmPopupView extends CenterPopupView implements View.OnClickListener {
    /**
     * View references stay null until onCreate assigns them, and the theme methods use them
     * directly, so those methods may only run after the lookups in onCreate.
     */
    public TextView titleView, contentView, cancelView, confirmView;
    public EditText inputEdit;
    public View topLine, bottomLine;
    public CharSequence titleText, contentText, cancelText, confirmText;
    /**
     * hideCancel makes onCreate hide the cancel button and the bottom divider; isContentDelayed
     * stops onCreate from scheduling the left alignment of multi-line content.
     */
    public boolean hideCancel = false, isContentDelayed = false;

    public OnConfirmListener confirmCallback;
    public OnCancelListener cancelCallback;
    public AppCompatCheckBox checkBox;
    public CharSequence checkText;
    /**
     * -1 means no custom color, so applyLightTheme falls back to its defaults; applyDarkTheme
     * ignores all three fields.
     */
    public int cancelColor = -1;
    public int confirmColor = -1;
    public int contentColor = -1;

    /**
     * With no callbacks and no cancel text, the cancel button is hidden and confirm only dismisses
     * when autoDismiss allows.
     */
    public JYConfirmPopupView(Context context, CharSequence title, CharSequence content) {
        super(context);
        this.titleText = title;
        this.contentText = content;
        this.hideCancel = true;
    }

    //不带取消的
    public JYConfirmPopupView(Context context, CharSequence title, CharSequence content,
                              OnConfirmListener confirmCallback) {
        super(context);
        this.titleText = title;
        this.contentText = content;
        this.confirmCallback = confirmCallback;
        this.hideCancel = true;
    }

    //带取消的
    public JYConfirmPopupView(Context context, CharSequence title, CharSequence content,
                              OnConfirmListener confirmCallback, OnCancelListener cancelCallback) {
        // Leaves hideCancel false, so the cancel button shows with the layout's own text because
        // cancelText stays null.
        super(context);
        this.titleText = title;
        this.contentText = content;
        this.confirmCallback = confirmCallback;
        this.cancelCallback = cancelCallback;
    }

    //自定义的
    public JYConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence confirmText,
                              OnConfirmListener confirmCallback) {
        // The cancel button also stays visible here, but with no cancel callback, so tapping it
        // only dismisses.
        super(context);
        this.titleText = title;
        this.contentText = content;
        this.confirmText = confirmText;
        this.confirmCallback = confirmCallback;
    }

    public JYConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence confirmText,
                              OnConfirmListener confirmCallback, CharSequence cancelText, OnCancelListener cancelCallback) {
        super(context);
        this.titleText = title;
        this.contentText = content;
        this.confirmText = confirmText;
        this.confirmCallback = confirmCallback;
        this.cancelText = cancelText;
        this.cancelCallback = cancelCallback;
        // The cancel button shows only for non-empty cancelText; passing null or an empty string
        // hides it even when cancelCallback is set.
        this.hideCancel = TextUtils.isEmpty(cancelText);
    }

    public JYConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence confirmText,
                              OnConfirmListener confirmCallback, CharSequence cancelText, OnCancelListener cancelCallback, boolean isContentDelayed) {
        super(context);
        this.titleText = title;
        this.contentText = content;
        this.confirmText = confirmText;
        this.confirmCallback = confirmCallback;
        this.cancelText = cancelText;
        this.cancelCallback = cancelCallback;
        // When true, alignContentLeft is not scheduled, so the content keeps the layout's gravity
        // unless alignContentLeft is called separately.
        this.isContentDelayed = isContentDelayed;
        this.hideCancel = TextUtils.isEmpty(cancelText);
    }

    @Override
    public void applyLightTheme() {
        super.applyLightTheme();
        titleView.setTextColor(getResources().getColor(R.color._xpopup_content_color));
        checkBox.setTextColor(getResources().getColor(R.color._xpopup_content_color));
        // A custom cancel color wins; otherwise a fixed gray literal is used.
        if (cancelColor != -1) {
            cancelView.setTextColor(cancelColor);
        } else {
            cancelView.setTextColor(Color.parseColor("#666666"));
        }
        if (contentColor != -1) {
            contentView.setTextColor(contentColor);
        } else {
            contentView.setTextColor(getResources().getColor(R.color._xpopup_content_color));
        }
        // There is no else branch, so without a custom confirm color the color from the base theme
        // or layout stays.
        if (confirmColor != -1) {
            confirmView.setTextColor(confirmColor);
        }
        // The dividers are looked up by id and may be null, hence the checks.
        if (topLine != null) topLine.setBackgroundColor(getResources().getColor(R.color._xpopup_list_divider));
        if (bottomLine != null)
            bottomLine.setBackgroundColor(getResources().getColor(R.color._xpopup_list_divider));
    }

    @Override
    public void applyDarkTheme() {
        super.applyDarkTheme();
        // The dark theme paints every text white and ignores cancelColor, confirmColor and
        // contentColor.
        titleView.setTextColor(getResources().getColor(R.color._xpopup_white_color));
        contentView.setTextColor(getResources().getColor(R.color._xpopup_white_color));
        checkBox.setTextColor(getResources().getColor(R.color._xpopup_white_color));
        cancelView.setTextColor(getResources().getColor(R.color._xpopup_white_color));
        confirmView.setTextColor(getResources().getColor(R.color._xpopup_white_color));
        if (topLine != null)
            topLine.setBackgroundColor(getResources().getColor(R.color._xpopup_list_dark_divider));
        if (bottomLine != null)
            bottomLine.setBackgroundColor(getResources().getColor(R.color._xpopup_list_dark_divider));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.base_xpopup_center_impl_confirm;
    }

    @Override
    public int getMaxHeight() {
        // A null popupInfo gives 0. A maxHeight of 0 means unset and falls back to 80% of the
        // screen height, so a 2000 px screen yields 1600. Any other value is used as is.
        return popupInfo == null ? 0 : popupInfo.maxHeight == 0 ? (int) (XPopupUtils.getScreenHeight(getContext()) * .8) : popupInfo.maxHeight;

    }

    @Override
    public int getMaxWidth() {
        // Same rule for width: with maxWidth 0, a 1080 px wide screen yields 864.
        return popupInfo == null ? 0 : popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getScreenWidth(getContext()) * .8f) : popupInfo.maxWidth;
    }

    public final void onCheckChanged(CompoundButton buttonView, boolean isChecked) {

    }

    public final void alignContentLeft() {
        // The line count is only known after layout, which is why onCreate posts this call 50 ms
        // later; single-line content keeps the layout's gravity.
        if (contentView.getLineCount() > 1) {
            contentView.setGravity(Gravity.START);
        }
    }

    public TextView getTitleTextView() {
        // These getters query by id on every call instead of returning the fields set in onCreate.
        return findViewById(R.id.tv_title);
    }

    public TextView getContentTextView() {
        return findViewById(R.id.tv_content);
    }

    public TextView getCancelTextView() {
        return findViewById(R.id.tv_cancel);
    }

    public TextView getConfirmTextView() {
        return findViewById(R.id.tv_confirm);
    }

    /**
     * Returns this for chaining. applyLightTheme reads the value and onCreate calls that method,
     * so set it before onCreate runs.
     */
    public JYConfirmPopupView setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public JYConfirmPopupView setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
        return this;
    }

    public JYConfirmPopupView setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    @Override
    public void onClick(View v) {
        // In both branches the callback runs before dismissal. Cancel always dismisses; confirm
        // dismisses only when popupInfo.autoDismiss is set, which lets the caller keep the popup
        // open.
        if (v == cancelView) {
            if (cancelCallback != null) cancelCallback.onCancel();
            dismiss();
        } else if (v == confirmView) {
            if (confirmCallback != null) confirmCallback.onConfirm();
            if (popupInfo.autoDismiss) dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        // Makes link spans in the content text clickable.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        inputEdit = findViewById(R.id.inputEdit);
        topLine = findViewById(R.id._xpopup_top_divider);
        bottomLine = findViewById(R.id._xpopup_bottom_divider);
        checkBox = findViewById(R.id.checkBox);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // checkText has to be set before onCreate; a null or empty value hides the check box.
        checkBox.setText(checkText);
        XPopupUtils.setVisible(checkBox,!TextUtils.isEmpty(checkText));

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(buttonView, isChecked));

        // An empty title or empty content hides its view rather than leaving blank space.
        if (!TextUtils.isEmpty(titleText)) titleView.setText(titleText);
        else XPopupUtils.setVisible(titleView, false);
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
            if (!isContentDelayed) contentView.postDelayed(this::alignContentLeft, 50);
        } else {
            XPopupUtils.setVisible(contentView, false);
        }

        // Empty button texts keep the layout's default labels.
        if (!TextUtils.isEmpty(cancelText)) cancelView.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) confirmView.setText(confirmText);

        // The bottom divider is hidden together with the cancel button.
        if (hideCancel) {
            XPopupUtils.setVisible(cancelView, false);
            XPopupUtils.setVisible(bottomLine, false);
        }
        // The theme is applied last because it needs every view looked up above. Dark is chosen
        // when either the popup info or SessionHelper.isDarkMode asks for it.
        if (popupInfo.isDarkTheme || SessionHelper.isDarkMode()) applyDarkTheme();
        else applyLightTheme();
    }

    /**
     * Writes the same field as setContentColor; setCancelTextColor below likewise writes the field
     * that setCancelColor writes.
     */
    public JYConfirmPopupView setContentTextColor(int color) {
        this.contentColor = color;
        return this;
    }

    public JYConfirmPopupView setCancelTextColor(int color) {
        this.cancelColor = color;
        return this;
    }
}
