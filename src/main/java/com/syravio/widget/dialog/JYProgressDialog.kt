/*
 * Shows a popup with a progress bar and a caption. The bar can be moved through setProgress while
 * the popup is open.
 */
package com.syravio.widget.dialog

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.syravio.R
import com.syravio.databinding.DialogProgressBinding
import com.lxj.xpopup.core.CenterPopupView

class JYProgressDialog(
    context: Context,
    private val title: String?,
    private val progress: Int?
) : CenterPopupView(context) {
    private lateinit var mBinding: DialogProgressBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_progress
    }

    override fun getMaxWidth(): Int {
        return (ScreenUtils.getAppScreenWidth() * 0.9).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogProgressBinding.bind(popupImplView)
        // A null title or progress leaves the layout's own text or bar value in place.
        title?.let {
            mBinding.percentText.text = it
        }
        progress?.let {
            mBinding.progressBar.progress = it
        }
    }

    /**
     * mBinding is only assigned in onCreate, so a call before the popup has been created throws
     * UninitializedPropertyAccessException.
     */
    fun setProgress(progress: Int) {
        mBinding.progressBar.progress = progress
    }
}
