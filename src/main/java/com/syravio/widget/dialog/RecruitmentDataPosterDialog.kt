/*
 * Shows a centered popup poster of a company's recruitment figures and lets the user save it as a
 * PNG image. setData stores the period, company info and item list, and refreshUI copies them into
 * the bound views, either from onCreate or at once if the popup already exists. The save button
 * runs savePoster, which renders the scroll view to a bitmap off the main thread through
 * saveBitmap and view2Bitmap, then reports the outcome on the main thread. beforeShow and
 * doAfterDismiss pair the status-bar hiding with its teardown.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.syravio.R
import com.syravio.databinding.DialogRecruitmentDataPosterBinding
import com.syravio.job.adapter.RecruitmentDataAdapter
import com.syravio.module.user.RecruitmentDataInfoTo
import com.syravio.module.user.RecruitmentDataItemTo
import com.syravio.utils.SafeFlexboxLayoutManager
import com.syravio.widget.LoadingDialogHelper
import com.lxj.xpopup.core.CenterPopupView
import app.common.FilePathUtils
import app.common.SessionHelper
import app.util.ToastUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class RecruitmentDataPosterDialog(context: Context) : CenterPopupView(context) {

    private lateinit var mBinding: DialogRecruitmentDataPosterBinding
    /**
     * Period bounds in epoch milliseconds; only their year and month are ever shown.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * When this is null the header texts stay unset, but the item list is still shown.
     */
    private var comInfo: RecruitmentDataInfoTo? = null
    /**
     * The dialog's own copy of the items; setData replaces its contents and refreshUI hands it to
     * the adapter.
     */
    private val mList: MutableList<RecruitmentDataItemTo> = ArrayList()
    private val mAdapter by lazy { RecruitmentDataAdapter() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recruitment_data_poster
    }

    /**
     * All four sizes take 90% of the app screen, e.g. 1800 px on a screen 2000 px tall, so maximum
     * and preferred size agree.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getAppScreenHeight() * 0.9).toInt()
    }

    override fun getMaxWidth(): Int {
        return (ScreenUtils.getAppScreenWidth() * 0.9).toInt()
    }

    override fun getPopupHeight(): Int {
        return (ScreenUtils.getAppScreenHeight() * 0.9).toInt()
    }

    override fun getPopupWidth(): Int {
        return (ScreenUtils.getAppScreenWidth() * 0.9).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        mBinding = DialogRecruitmentDataPosterBinding.bind(popupImplView)
        // The row-wrapping flex layout lets items flow onto as many lines as needed; nested
        // scrolling is turned off below so the outer scroll view does the scrolling.
        val flexLayoutManager = SafeFlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        if (SessionHelper.isDarkMode()) {
            mBinding.layout.setBackgroundResource(R.color.colorPrimaryDark)
        }
        mBinding.recyclerView.layoutManager = flexLayoutManager
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.isNestedScrollingEnabled = false
        // Applies data set before creation, because setData skips refreshUI until the popup is
        // created.
        refreshUI()
        mBinding.textView1.setOnClickListener {
            dismiss()
        }
        mBinding.textView2.setOnClickListener {
            savePoster()
        }
    }

    private fun refreshUI() {
        comInfo?.let { info ->
            mBinding.textView4.text = info.comname

            // Builds the fixed lead text with info.reg_num highlighted in the primary color; the
            // span runs from the old length to the new one, so it covers only the number.
            var ss: SpannableStringBuilder? = SpannableStringBuilder("在示例的第")
            var colorSpanStart = ss!!.length
            ss.append("${info.reg_num}")
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                ), colorSpanStart, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.append("年")
            mBinding.textView3.text = ss

            // Only the year and month of each bound are used; days and times are ignored.
            val sYear = TimeUtils.millis2String(startTime, "yyyy")
            var sMonth = TimeUtils.millis2String(startTime, "MM")
            // Drop the leading zero of single-digit months
            if (sMonth.startsWith("0")) {
                // This runs only for "01" to "09", whose other digit is non-zero, so "03" becomes
                // "3"; "10" does not start with zero and stays as it is.
                sMonth = sMonth.replace("0", "")
            }
            val eYear = TimeUtils.millis2String(endTime, "yyyy")
            var eMonth = TimeUtils.millis2String(endTime, "MM")
            if (eMonth.startsWith("0")) {
                eMonth = eMonth.replace("0", "")
            }
            // The title starts with the start year, highlighted from index 0.
            ss = SpannableStringBuilder(sYear)
            ss.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                ), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // January to December of one year shows the year alone; comparing against "1" and "12"
            // relies on the zero stripping above.
            if (sYear == eYear && sMonth == "1" && eMonth == "12") {
                ss.append("年招聘数据")
            } else if (sYear == eYear && sMonth == eMonth) {
                ss.append("年")
                // The month span starts after the year plus the one-character year suffix, so for
                // "2023" it starts at index 5.
                colorSpanStart = sYear.length + 1
                ss.append(sMonth)
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    ), colorSpanStart, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.append("月招聘数据")
            } else {
                ss.append("年")
                colorSpanStart = sYear.length + 1
                ss.append(sMonth)
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    ), colorSpanStart, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.append("月至")
                colorSpanStart = ss.length
                ss.append("$eYear")
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    ), colorSpanStart, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.append("年")
                colorSpanStart = ss.length
                ss.append(eMonth)
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    ), colorSpanStart, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.append("月招聘数据")
            }
            mBinding.textView5.text = ss
        }
        // Runs even when comInfo is null, so the list still refreshes on its own.
        mAdapter.setList(mList)
    }

    @SuppressLint("CheckResult")
    private fun savePoster() {
        // The capture starts on an io thread, so the drawing in view2Bitmap happens there, and the
        // result comes back on the main thread.
        Observable.just(mBinding.scrollView)
            .subscribeOn(Schedulers.io())
            .map { viewGroup -> saveBitmap(viewGroup) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ path ->
                if (isShow && !path.isNullOrEmpty()) {
                    // Asks the media scanner to index the new file so that it shows up in
                    // galleries.
                    FileUtils.notifySystemToScan(path)
                    LoadingDialogHelper.dismissLoading(context)
                    ToastUtil.showToast("招聘数据已保存！")
                }
            }, { e ->
                Timber.e(e)
                if (isShow) {
                    LoadingDialogHelper.dismissLoading(context)
                    ToastUtil.showToast("招聘数据保存失败，请重试！")
                }
            })
    }

    @Throws(IOException::class)
    fun saveBitmap(view: ViewGroup): String {
        val path = FilePathUtils.generatePicturePath("poster.png")
        val file = File(path)
        // Creates missing parent folders before the stream is opened, because FileOutputStream
        // fails when the directory does not exist.
        file.parentFile?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        val out = File(path)
        val bitmap = view2Bitmap(view)
        val bos = BufferedOutputStream(FileOutputStream(out))
        // The finally block closes the stream even when compress or flush throws; the exception
        // still reaches the error handler in savePoster.
        try {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.flush()
        } finally {
            bos.close()
        }
        // The bitmap is recycled only after the stream has closed; if writing throws, this line is
        // skipped.
        bitmap?.recycle()
        return path
    }

    private fun view2Bitmap(view: ViewGroup): Bitmap? {
        // Sum of the children's heights, so the whole scrollable content is captured
        var height = 0
        // Heights are summed because the content can be taller than the visible scroll view: a 600
        // px view with a 1500 px child gives a 1500 px bitmap.
        for (i in 0 until view.childCount) {
            height += view.getChildAt(i).height
        }
        // createBitmap throws when the width or the height is zero, as before layout, and that
        // error reaches the error callback in savePoster.
        val bitmap = Bitmap.createBitmap(view.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    override fun beforeShow() {
        super.beforeShow()
        // The status bar is hidden only when the popup is shown in a dialog window rather than in
        // view mode, and only when both the activity and that dialog exist.
        if (popupInfo != null && !popupInfo.isViewMode && activity != null && dialog != null) {
            ImmersionBar.with(activity, dialog)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init()
        }
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        // Undoes the ImmersionBar setup from beforeShow under the same condition.
        if (popupInfo != null && !popupInfo.isViewMode && activity != null && dialog != null) {
            ImmersionBar.destroy(activity, dialog)
        }
    }

    fun setData(
        startTime: Long,
        endTime: Long,
        comInfo: RecruitmentDataInfoTo?,
        list: List<RecruitmentDataItemTo>
    ) {
        this.comInfo = comInfo
        this.startTime = startTime
        this.endTime = endTime
        // Clearing before adding means repeated calls replace the list instead of appending to it.
        mList.clear()
        mList.addAll(list)
        // mBinding is lateinit and bound in onCreate, so refreshing earlier would throw; a popup
        // that is not yet created picks up the data in onCreate.
        if (isCreated) {
            refreshUI()
        }
    }
}
