/*
 * Shows an about screen with a version label, an update notice, and rows that start an update
 * check, open WebViewActivity on a feedback or agreement page, or ask to clear cached files.
 * onCreate inflates the binding and sets up the toolbar before calling initView, so mBinding is
 * ready before any listener reads it. Every click handler first asks ClickThrottle whether the tap
 * repeats a recent one and returns early if so. Cache clearing runs only from the confirm button
 * of the popup.
 */
package com.syravio.user

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityAboutMeBinding
import com.syravio.home.WebViewActivity
import app.common.AppUpdateChecker
import app.common.ClickThrottle
import com.lxj.xpopup.XPopup

class AboutMeActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView runs; as a lateinit field, reading it any earlier
     * throws.
     */
    private lateinit var mBinding: ActivityAboutMeBinding

    /**
     * Deletes the internal cache directory, the external cache directory and a media subfolder
     * under the external files directory, skipping any path that comes back null or empty, then
     * shows a success toast.
     */
    private fun clearCache() {
        var pathName: String = PathUtils.getInternalAppCachePath()
        if (!TextUtils.isEmpty(pathName)) FileUtils.delete(pathName)
        pathName = PathUtils.getExternalAppCachePath()
        if (!TextUtils.isEmpty(pathName)) FileUtils.delete(pathName)
        pathName = PathUtils.getExternalAppFilesPath()
        // Only this media subfolder is removed, not the rest of the external files directory.
        if (!TextUtils.isEmpty(pathName)) FileUtils.delete("$pathName/RongCloud/Media")
        showToast("清除成功")
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        "当前版本 V2.7.6".also { mBinding.nameText.text = it }
        // The flag is read once when the view is built, so the footer does not change while this
        // screen stays open.
        mBinding.footerText.visibility = if (AppUpdateChecker.updateAvailable) View.VISIBLE else View.GONE

        mBinding.container.setOnClickListener {
            if (ClickThrottle.isRepeatClick(it)) return@setOnClickListener
            AppUpdateChecker.checkForUpdate(this@AboutMeActivity, true)
        }

        mBinding.subtitleText.setOnClickListener {
            if (ClickThrottle.isRepeatClick(it)) return@setOnClickListener
            val intent = Intent(this@AboutMeActivity, WebViewActivity::class.java)
            // The feedback path ends with mUserHelper.mobile, so the page opened depends on the
            // signed-in user.
            intent.putExtra("URL", "https://m.jobsite.example/fromapp/feedback/m/" + mUserHelper.mobile)
            startActivity(intent)
        }

        // This opens the same feedback page as above, with a "ts=1" query parameter.
        mBinding.titleText.setOnClickListener {
            // A quick double tap here opens only one WebViewActivity, as with the other rows.
            if (ClickThrottle.isRepeatClick(it)) return@setOnClickListener
            val intent = Intent(this@AboutMeActivity, WebViewActivity::class.java)
            intent.putExtra(
                "URL",
                "https://m.jobsite.example/fromapp/feedback/m/" + mUserHelper.mobile + "?ts=1"
            )
            startActivity(intent)
        }
        mBinding.contactText.setOnClickListener {
            if (ClickThrottle.isRepeatClick(it)) return@setOnClickListener
            val intent = Intent(this@AboutMeActivity, WebViewActivity::class.java)
            // This page URL is fixed and, unlike the feedback rows, does not depend on the user.
            intent.putExtra("URL", "https://app.jobsite.example/index/index/userxy")
            startActivity(intent)
        }
        mBinding.versionText.setOnClickListener {
            if (ClickThrottle.isRepeatClick(it)) return@setOnClickListener
            val intent = Intent(this@AboutMeActivity, WebViewActivity::class.java)
            intent.putExtra("URL", "https://app.jobsite.example/index/index/userys")
            startActivity(intent)
        }

        mBinding.linkText.setOnClickListener {
            if (ClickThrottle.isRepeatClick(it)) return@setOnClickListener
            // The popup follows the app's dark-theme setting and closes on back or an outside
            // touch; only the confirm button calls clearCache, and the cancel button has no
            // listener.
            XPopup.Builder(this)
                .dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .isDarkTheme(isDarkThemeMode())
                .asConfirm("确定要清除缓存吗？", null, "取消", "清除缓存", { clearCache() }, null, false)
                .show()
        }
    }

    /**
     * Matches the system navigation bar to the toolbar background colour set in onCreate.
     */
    override fun navigationBarColor(): Int {
        return R.color.tabbarBackground
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAboutMeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The toolbar is set up and then recoloured, and initView runs last so its listeners
        // attach to the inflated views.
        initToolBar(mBinding.toolbar.toolbar)
        mBinding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.tabbarBackground))
        mBinding.toolbar.title.text = "关于我们"
        initView()
    }
}
