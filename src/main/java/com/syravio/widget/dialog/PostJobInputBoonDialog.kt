/*
 * Draggable bottom sheet that lists job benefit options in a RecyclerView and has one label to
 * cancel and another to confirm. showPopup stores the preselected item and builds the XPopup
 * wrapper once. On later calls it re-applies the selection to the existing adapter, because
 * onCreate runs only when the popup is first created. Confirm passes the listener the adapter's
 * selected values and the selected items as JSON, then dismisses.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import com.syravio.R
import app.common.JsonUtils
import app.common.SessionHelper
import com.syravio.databinding.DialogPostJobInputBoonBinding
import com.syravio.job.adapter.PostJobBoonAdapter
import com.syravio.module.search.PostSearchFilterTo.FilterBoon
import com.syravio.widget.PostJobBoonItemDecoration
import com.syravio.widget.xpopup.TwoDragBottomPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class PostJobInputBoonDialog(
    context: Context,
    private val info: List<FilterBoon>?,
    private val listener: OnConfirmListener? = null
) : TwoDragBottomPopupView(context) {

    /**
     * Null until onCreate, so the safe call in showPopup skips reselection before then.
     */
    private var mAdapter: PostJobBoonAdapter? = null
    private lateinit var mBinding: DialogPostJobInputBoonBinding
    private var popupView: BasePopupView? = null
    /**
     * Must be set before the first show, because onCreate reads it at that point.
     */
    private var defaultItem:String? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_post_job_input_boon

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogPostJobInputBoonBinding.bind(popupImplView)
        mBinding.thirdLabel.text = "职位福利"
        mAdapter = PostJobBoonAdapter(context).apply {
            setListWithSelection(info, defaultItem)
        }
        // Decoration receives the same list as the adapter.
        mBinding.recyclerView.addItemDecoration(PostJobBoonItemDecoration(info))
        mBinding.recyclerView.adapter = mAdapter
        mBinding.firstLabel.setOnClickListener {
            dismiss()
        }
        mBinding.secondLabel.setOnClickListener {
            // The second argument is the JSON of the values in the getSelectedItems() map.
            listener?.onConfirm(mAdapter?.getSelectedValues(),JsonUtils.toJson(mAdapter?.getSelectedItems()?.values))
            dismiss()
        }
    }
    fun showPopup(defaultItem:String? = null){
        this.defaultItem = defaultItem
        // The first call wraps this view, with a navigation bar style that follows dark mode, and
        // later calls reuse that wrapper.
        if (null == popupView) {
            popupView = XPopup.Builder(context).isLightNavigationBar(!SessionHelper.isDarkMode())
                .navigationBarColor(ContextCompat.getColor(context, R.color.white))
                .asCustom(this)
        } else {
            mAdapter?.setListWithSelection(info, defaultItem)
        }
        // Shows only when dismissed, so repeated calls while the popup is visible just update the
        // selection.
        if (popupView!!.isDismiss) popupView!!.show()
    }

    interface OnConfirmListener{
        /**
         * Both arguments default to null.
         */
        fun onConfirm(extra:String? = null,result:String? = null)
    }
}
