/*
 * A side drawer that lists past search keywords from SearchKeywordLog and lets the user pick one
 * or clear them all. onCreate binds the layout, attaches an empty-state view and the adapter, and
 * wires up the delete button. doAfterShow reloads the history every time the drawer opens. Tapping
 * an entry's text closes the drawer and passes that entry's content to the listener.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import app.common.SearchKeywordLog
import app.common.SessionHelper

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syravio.R
import com.syravio.databinding.DialogAiKeyWordHistoryBinding
import com.syravio.databinding.ItemQuickEmptyViewBinding
import com.syravio.widget.adapter.AIKeyWordHistoryAdapter
import com.lxj.xpopup.core.DrawerPopupView

import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class AIKeyWordHistoryDialog(context: Context, listener: OnItemClickListener) : DrawerPopupView(context) {

    /**
     * Assigned in onCreate from popupImplView, so it must not be used before the popup has been
     * created.
     */
    private lateinit var mBinding: DialogAiKeyWordHistoryBinding

    private val mAdapter: AIKeyWordHistoryAdapter by lazy {
        AIKeyWordHistoryAdapter().apply {
            // Only taps on the description text are reported, because it is the only view id
            // registered for child clicks.
            addChildClickViewIds(R.id.tvAIKeyWordHistoryDesc)
            setOnItemChildClickListener { _, _, position ->
                dismiss()
                val item = data[position]
                listener.onItemClick(item.content)
            }
        }
    }

    override fun doAfterShow() {
        super.doAfterShow()
        // Reloading here instead of in onCreate means searches made since the drawer was last
        // opened appear each time.
        mAdapter.setList(SearchKeywordLog.history())
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ai_key_word_history
    }

    override fun getMaxWidth(): Int {
        // The width and the max width are both the screen width minus 100dp. On a 1080px screen at
        // density 3, that is 1080 − 300 = 780px.
        return ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(100f)
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(100f)
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogAiKeyWordHistoryBinding.bind(popupImplView)
        // Pushes textView down by the status bar height so it is not drawn under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.textView)
        // Inflated against the RecyclerView without attaching it, so it gets list layout params.
        // The adapter shows it whenever the data is empty.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.item_quick_empty_view, mBinding.recyclerView, false)
        ItemQuickEmptyViewBinding.bind(emptyView)
            .emptyText
            .text = "暂无搜索历史"
        mAdapter.setEmptyView(emptyView)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.imageView.setOnClickListener {
            // The history is cleared only if the user confirms. The confirm dialog follows the
            // session's dark mode and is destroyed when it is dismissed.
            XPopup.Builder(context).isDestroyOnDismiss(true).isDarkTheme(SessionHelper.isDarkMode()).asConfirm("温馨提示","确定要删除全部搜索历史吗？"){
                SearchKeywordLog.clear()
                // Emptying the adapter brings up the empty view with its "暂无搜索历史" text.
                mAdapter.setList(null)
            }.show()
        }

    }



    /**
     * Receives the content of the history entry the user tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(item: String)
    }

}
