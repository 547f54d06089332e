/*
 * Stand-in for the Jiguang one-key sign-in SDK (cn.jiguang.verifysdk), a sign-in service that can't be had here.
 * Look of the sign-in page. The stand-in shows no page, so it keeps only the custom views.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {
    final List<View> customViews;

    private JVerifyUIConfig(List<View> customViews) { this.customViews = customViews; }

    public static class Builder {
        private final List<View> customViews = new ArrayList<>();

        public Builder setAuthBGImgPath(String value) { return this; }
        public Builder setStatusBarColorWithNav(boolean value) { return this; }
        public Builder setNavBarDarkMode(boolean value) { return this; }
        public Builder setNavColor(int value) { return this; }
        public Builder setNavText(String value) { return this; }
        public Builder setNavTextColor(int value) { return this; }
        public Builder setNavTextBold(boolean value) { return this; }
        public Builder setNavTextSize(int value) { return this; }
        public Builder setNavReturnImgPath(String value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogoOffsetY(int value) { return this; }
        public Builder setLogoImgPath(String value) { return this; }
        public Builder setNumberColor(int value) { return this; }
        public Builder setNumberTextBold(boolean value) { return this; }
        public Builder setLogBtnText(String value) { return this; }
        public Builder setLogBtnTextColor(int value) { return this; }
        public Builder setLogBtnImgPath(String value) { return this; }
        public Builder setSloganTextColor(int value) { return this; }
        public Builder setNumFieldOffsetY(int value) { return this; }
        public Builder setSloganOffsetY(int value) { return this; }
        public Builder setSloganTextSize(int value) { return this; }
        public Builder setLogBtnOffsetY(int value) { return this; }
        public Builder setNumberSize(Number value) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setNavTransparent(boolean value) { return this; }
        public Builder setNavReturnBtnHidden(boolean value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setLogBtnWidth(int value) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean value) { return this; }
        public Builder setAppPrivacyNavTitle1(String value) { return this; }
        public Builder setPrivacyNavReturnBtn(View value) { return this; }
        public Builder setPrivacyMarginL(int value) { return this; }
        public Builder setPrivacyMarginR(int value) { return this; }
        public Builder setPrivacyMarginB(int value) { return this; }
        public Builder setPrivacyNavColor(int value) { return this; }
        public Builder setPrivacyNavTitleTextColor(int value) { return this; }
        public Builder setPrivacyCheckDialogBackgroundColor(int value) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean value) { return this; }
        public Builder setPrivacyStatusBarColorWithNav(boolean value) { return this; }
        public Builder setPrivacyStatusBarDarkMode(boolean value) { return this; }
        public Builder setPrivacyCheckboxInCenter(boolean value) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean value) { return this; }
        public Builder setPrivacyTextSize(int value) { return this; }
        public Builder setPrivacyCheckboxSize(int value) { return this; }
        public Builder setNeedStartAnim(boolean value) { return this; }
        public Builder setNeedCloseAnim(boolean value) { return this; }
        public Builder setNavReturnBtnOffsetX(int value) { return this; }
        public Builder setCheckedImgPath(String value) { return this; }
        public Builder setUncheckedImgPath(String value) { return this; }
        public Builder enablePrivacyCheckDialog(boolean value) { return this; }
        public Builder setPrivacyCheckDialogLogBtnImgPath(String value) { return this; }
        public Builder setPrivacyCheckDialogTitleTextSize(int value) { return this; }
        public Builder setPrivacyCheckDialogContentTextSize(int value) { return this; }
        public Builder setprivacyCheckDialogGravity(int value) { return this; }
        public Builder setPrivacyCheckDialogOffsetY(int value) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int privacyColor) { return this; }
        public Builder setPrivacyText(String begin, String end) { return this; }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) { return this; }
        public Builder enableHintToast(boolean enable, Toast toast) { return this; }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() { return new JVerifyUIConfig(customViews); }
    }
}
