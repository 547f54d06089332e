/*
 * Feeds a RecyclerView list for an AI search screen: it maps each data object to one of six row
 * layouts by its runtime class, then binds chat text, job, resume, load-more and tip rows. Job and
 * resume rows can be picked for a batch action. selectList holds the picked items, operateIdList
 * holds the ids already acted on, and canSelectStartPosition is the first row that may be picked.
 * bachSelect, updateSelect and refreshOperateSelect change that state and then repaint rows with
 * the PAYLOAD_CLICK_SEL payload, which convert reads so that only the select box is refreshed. A
 * PAYLOAD_CLICK_BG payload refreshes only the clicked-state colouring, and an empty payload list
 * runs a full bind.
 */
package com.syravio.home.fragment

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FixFlexboxLayout
import com.google.android.flexbox.FlexboxLayout
import com.syravio.R
import com.syravio.databinding.ItemAiSearchResumeBinding
import com.syravio.module.job.AISearchJobItemTo
import com.syravio.module.post.JobFuli
import com.syravio.module.search.AILoadMoreItemTo
import com.syravio.module.search.AITxtItemTo
import com.syravio.module.search.ResumeSearchItemTo
import app.common.KeyedFlagStore
import app.common.SessionHelper
import exposure.ItemExposureTracker
import onlinestatus.OnlineStatusHelper
import app.punch.UserSession
import app.util.ToastUtil

/**
 * 主页-AI搜索
 */
class AISearchAdapter : BaseDelegateMultiAdapter<Any, BaseViewHolder>() {

    /**
     * These view type ids must match the ones returned by getItemType and registered in init.
     * VIEW_TYPE_UNKNOWN rows get a layout, but convert binds nothing into them.
     */
    companion object {
        /** 不支持的type */
        const val VIEW_TYPE_UNKNOWN = -1
        /** 文字消息 */
        const val VIEW_TYPE_TXT = 0
        const val VIEW_TYPE_JOB = 1
        const val VIEW_TYPE_RESUME = 2
        /** 提示文案 */
        const val VIEW_TYPE_TIP = 3
        /** 加载更多 */
        const val VIEW_TYPE_LOAD_MORE = 4
        /**
         * Namespace passed to KeyedFlagStore for the "JOB_" and "RESUME_" click keys that
         * convertJob and convertResume check.
         */
        const val CLICK_TAG = "ai_search"
        /** 最大可选数 */
        const val SELECT_MAX_COUNT = 20

        /**
         * Payload that makes convertJob and convertResume update only their clicked-state
         * colouring and skip the rest of the bind.
         */
        const val PAYLOAD_CLICK_BG = "payload_click_bg"
        /**
         * Payload that limits a bind to the select box: its checked state, and for job rows also
         * its visibility.
         */
        const val PAYLOAD_CLICK_SEL = "payload_click_sel"
    }

    /**
     * Holds the picked row objects themselves, so contains and remove compare by equals. Both
     * selection methods cap its size at SELECT_MAX_COUNT.
     */
    val selectList = arrayListOf<Any>()
    /**
     * Ids that refreshOperateSelect moves out of the selection: jobs_id for jobs and tables_id for
     * resumes. Both selection methods refuse any item whose id is listed here.
     */
    val operateIdList = arrayListOf<String>()
    /**
     * Lowest adapter position that bachSelect will pick from. Job rows above it hide their select
     * box in convertJob.
     */
    var canSelectStartPosition = 0
        set(value) {
            // Repaints from the smaller of old and new start to the last data row with PAYLOAD_CLICK_SEL, e.g.
            // itemCount 30, one footer, smaller start 10 gives positions 10 to 28 (19 rows).
            val old = field
            // The field is stored before notifying so that rebinding rows already read the new
            // start.
            field = value
            // The smaller bound is used so that every row which just gained or lost the ability to
            // be picked is covered by the repaint.
            val start = minOf(old, value)
            //既然canSelectStartPosition变化了，不管是变大了还是小了，都隐藏已选中的选框
            notifyItemRangeChanged(start, itemCount - footerLayoutCount - start, PAYLOAD_CLICK_SEL)
        }

    /**
     * On full binds, decides whether resume rows show their select box. Job rows ignore it.
     */
    var resumeCanBach = false
    /**
     * Cached gap between the font top and ascent of the resume name text, measured once for the
     * adapter. A value of -1 means it has not been measured yet.
     */
    private var txtTopAscentDistance = -1

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Any>() {
            // The type comes from the first matching class check. A plain String becomes a tip
            // row, and any other class becomes VIEW_TYPE_UNKNOWN.
            override fun getItemType(data: List<Any>, position: Int) = when {
                data[position] is AITxtItemTo -> {
                    VIEW_TYPE_TXT
                }
                data[position] is AISearchJobItemTo -> {
                    VIEW_TYPE_JOB
                }
                data[position] is ResumeSearchItemTo -> {
                    VIEW_TYPE_RESUME
                }
                data[position] is AILoadMoreItemTo -> {
                    VIEW_TYPE_LOAD_MORE
                }
                data[position] is String -> {
                    VIEW_TYPE_TIP
                }
                else -> {
                    VIEW_TYPE_UNKNOWN
                }
            }
        })
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_TIP, R.layout.item_ai_search_tip)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_TXT, R.layout.item_ai_search_txt)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_JOB, R.layout.item_ai_search_job)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_RESUME, R.layout.item_ai_search_resume)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_LOAD_MORE, R.layout.item_ai_search_load_more)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_UNKNOWN, R.layout.item_ai_search_unknown)
    }

    /**
     * Rebuilds the selection from scratch. Passing true picks up to SELECT_MAX_COUNT rows,
     * scanning from the last data row up to canSelectStartPosition; passing false only clears it.
     * Either way, every row from the start is repainted.
     */
    fun bachSelect(isSelect: Boolean) {
        selectList.clear()
        // Footer rows are excluded so that getItem is only called on data positions.
        val total = itemCount - footerLayoutCount
        if (isSelect) {
            // Scanning downward picks the bottom-most eligible rows first. For example, with start
            // 0 and 50 eligible data rows, only positions 49 down to 30 get picked.
            for (i in (total - 1) downTo canSelectStartPosition) {
                val item = getItem(i)
                // Because && binds tighter than ||, this accepts either a job that is not a
                // company row with an unused jobs_id, or a resume with an unused tables_id. Any
                // other row is skipped.
                if (item is AISearchJobItemTo && item.isCompany != true && !operateIdList.contains(item.jobs_id) || item is ResumeSearchItemTo && !operateIdList.contains(item.tables_id)) {//防止重复选择
                    selectList.add(item)
                    if (selectList.size >= SELECT_MAX_COUNT) {//已经选择20个
                        // The toast shows only if rows remain between the stop row and the start.
                        // For example, with start 0, stopping at position 30 shows it, but
                        // stopping at position 1 does not.
                        if (i - 1 > canSelectStartPosition) {
                            ToastUtil.show("已选择${SELECT_MAX_COUNT}个" + (if (item is AISearchJobItemTo) "职位" else "简历"))
                        }
                        break
                    }
                }
            }
        }
        // The count total minus start covers every data row from the start, including rows that
        // were not picked, so boxes that were just cleared also repaint.
        notifyItemRangeChanged(canSelectStartPosition, total - canSelectStartPosition, PAYLOAD_CLICK_SEL)
    }

    /** 切换条目的选中状态 */
    fun updateSelect(item: Any) {
        // Toggles one item. Adding is refused with a toast, and without a repaint, when the cap is
        // reached or when the item's id is in operateIdList, checked in that order.
        if (!selectList.contains(item)) {
            if (selectList.size >= SELECT_MAX_COUNT) {
                ToastUtil.show("最多可选${SELECT_MAX_COUNT}个${if (item is AISearchJobItemTo) "职位" else "简历"}")
                return
            }
            if (item is AISearchJobItemTo && operateIdList.contains(item.jobs_id)) {
                ToastUtil.show("该职位已沟通或已投递")
                return
            }
            if (item is ResumeSearchItemTo && operateIdList.contains(item.tables_id)) {
                ToastUtil.show("该简历开启")
                return
            }
            if (!selectList.contains(item)) {
                selectList.add(item)
            }
        } else {
            selectList.remove(item)
        }
        // The position is looked up by equals in data. If the item is no longer in the list,
        // selectList still changes but nothing repaints.
        val index = data.indexOf(item)
        if (index >= 0) {
            notifyItemChanged(index, PAYLOAD_CLICK_SEL)
        }
    }

    /**
     * Full bind path: it routes through the payload overload with no payloads, so both paths share
     * one implementation.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        convert(holder, item, listOf())
    }

    override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Dispatches on the holder's view type and casts the item, relying on getItemType having
        // chosen the type from the same class checks. VIEW_TYPE_UNKNOWN falls through and binds
        // nothing.
        when (holder.itemViewType) {
            VIEW_TYPE_TXT -> {
                convertTxt(holder, item as AITxtItemTo, payloads)
            }
            VIEW_TYPE_JOB -> {
                convertJob(holder, item as AISearchJobItemTo, payloads)
            }
            VIEW_TYPE_RESUME -> {
                convertResume(holder, item as ResumeSearchItemTo, payloads)
            }
            VIEW_TYPE_LOAD_MORE -> {
                convertLoadMore(holder, item as AILoadMoreItemTo, payloads)
            }
            VIEW_TYPE_TIP -> {
                convertTip(holder, item as String, payloads)
            }
        }
    }

    /**
     * Binds a job row in three layers. The title colour is always set. The select box is updated
     * unless the payload is PAYLOAD_CLICK_BG. Text, tag, salary, benefits and exposure tracking
     * are bound only when neither payload is present.
     */
    fun convertJob(holder: BaseViewHolder, item: AISearchJobItemTo, payloads: List<Any>) {
        // A row counts as clicked once this key, built from job7733_id and jobs_id, is stored
        // under CLICK_TAG.
        if (KeyedFlagStore.getInstance().contains(CLICK_TAG, "JOB_${item.job7733_id}_${item.jobs_id}")) {
            holder.setTextColorRes(R.id.text_title, com.syravio.R.color.jyrc_7701FF)
        } else {
            holder.setTextColorRes(R.id.text_title, com.syravio.R.color.jyrc_333333)
        }
        if (PAYLOAD_CLICK_BG !in payloads) {
            // Company rows and rows above canSelectStartPosition never show a select box.
            holder.setGone(R.id.image_select, item.isCompany == true || canSelectStartPosition > holder.bindingAdapterPosition)
            holder.getView<ImageView>(R.id.image_select).isSelected = selectList.contains(item)
            if (PAYLOAD_CLICK_SEL !in payloads) {
                // Exposure tracking is registered only on full binds, not on select-box refreshes.
                ItemExposureTracker.getInstance().trackJob(item, holder.itemView, this)
                holder
                    .setText(R.id.text_title, item.apply_post)
                    .setText(R.id.salary_tv, item.job_salary)
                    .setGone(R.id.salary_tv, item.job_salary.isNullOrEmpty())
                    .run {
                        // Company rows show industry in the tag slot; other rows show txtmem_name.
                        if (item.isCompany == true) {
                            setText(R.id.text_tag, item.industry)
                        } else {
                            setText(R.id.text_tag, item.txtmem_name)
                        }
                    }
                refreshFuli(holder.getView(R.id.flexLayout), item.job_fuli)
            }
        }
    }

    /**
     * Binds a chat bubble. When isSend is true, the bubble sits on the end side with the user's
     * avatar and a drawn background; otherwise it sits on the start side with a transparent
     * background. isLoading swaps the text for a progress bar. Payloads are ignored, so every bind
     * is a full one.
     */
    fun convertTxt(holder: BaseViewHolder, item: AITxtItemTo, payloads: List<Any>) {
        holder
            .setText(R.id.text_message, item.content)
            .setGone(R.id.rc_left_portrait, item.isSend)
            .setGone(R.id.iv_left_status, item.isSend)
            .setGone(R.id.rc_right_portrait, !item.isSend)
            .setGone(R.id.iv_right_status, !item.isSend)
            .setGone(R.id.text_message, item.isLoading)
            .setGone(R.id.progressBar, !item.isLoading)
            .setGone(R.id.line, item.isLoading || item.isSend)
            .setTextColorRes(R.id.text_message, if (item.isSend) com.syravio.R.color.jyrc_FFFFFF else com.syravio.R.color.jyrc_1A1A1A)
            .setBackgroundResource(R.id.text_message, if (item.isSend) com.syravio.R.drawable.bg_ai_send else R.color.transparent)
            .apply {
                // Sent bubbles get 12dp of left and right padding inside their background, while
                // received text gets none sideways. Both get 8dp at top and bottom.
                getView<TextView>(R.id.text_message).apply {
                    val padding = ConvertUtils.dp2px(8f)
                    if (item.isSend) {
                        ConvertUtils.dp2px(12f).apply { setPadding(this, padding, this, padding) }
                    } else {
                        setPadding(0, padding, 0, padding)
                    }
                }
                getView<LinearLayout>(R.id.ll_content).gravity = if (item.isSend) Gravity.END else Gravity.START
                // Only sent rows load an avatar here. On error it falls back to default_head_icon,
                // and it is cropped to a circle.
                if (item.isSend) {
                    Glide.with(context).load(UserSession.getInstance().avatar).error(R.mipmap.default_head_icon).circleCrop()
                        .into(getView<ImageView>(R.id.rc_right_portrait))
                    // The right status icon shows only when both isCompanyType and isCompany are
                    // true for the session.
                    setGone(R.id.iv_right_status, !(UserSession.getInstance().isCompanyType && UserSession.getInstance().isCompany))
                }
            }
    }

    /**
     * isLoading toggles between the more text and a progress bar. Payloads are ignored.
     */
    fun convertLoadMore(holder: BaseViewHolder, item: AILoadMoreItemTo, payloads: List<Any>) {
        holder
            .setGone(R.id.text_more, item.isLoading)
            .setGone(R.id.progressBar, !item.isLoading)
    }

    /**
     * Binds a resume row in the same three layers as convertJob, with the click colouring always
     * applied.
     */
    fun convertResume(holder: BaseViewHolder, item: ResumeSearchItemTo, payloads: List<Any>) {
        val binding = ItemAiSearchResumeBinding.bind(holder.itemView)
        holder.bindingAdapterPosition
        // This is true when islook is anything other than "n", or when the resume key was stored
        // under CLICK_TAG. True gives the subtitle colour and shows iconSecond; false gives the
        // title colour and hides iconSecond.
        val isNotGuanjianOrClick = !TextUtils.equals("n", item.islook) || KeyedFlagStore.getInstance().contains(CLICK_TAG, "RESUME_${item.tables_id}")
        binding.labelText.setTextColor(if (!isNotGuanjianOrClick) ContextCompat.getColor(context, com.syravio.R.color.jyrc_ai_title) else ContextCompat.getColor(context, com.syravio.R.color.jyrc_ai_subtitle))
        binding.iconSecond.isGone = !isNotGuanjianOrClick
        if (PAYLOAD_CLICK_BG !in payloads) {
            val select = holder.getView<ImageView>(R.id.image_select).apply {
                isSelected = selectList.contains(item)
            }
            if (PAYLOAD_CLICK_SEL !in payloads) {
                // Visibility follows resumeCanBach only on full binds; a PAYLOAD_CLICK_SEL bind
                // refreshes just the checked state.
                select.visibility = if (resumeCanBach) View.VISIBLE else View.GONE
                ItemExposureTracker.getInstance().trackResume(item, binding.root, this@AISearchAdapter)
                // Font metrics top and ascent are both negative offsets from the baseline, with
                // top usually at or above ascent, so the result is usually zero or negative. For
                // example, top -30 and ascent -26 give a margin of -4, which lifts the name by
                // that gap.
                if (txtTopAscentDistance < 0) {
                    binding.labelText.paint.fontMetrics.apply {
                        txtTopAscentDistance = (top - ascent).toInt()
                    }
                }
                binding.labelText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = txtTopAscentDistance
                }
                // The same role icon serves as both the placeholder and the error image.
                val defaultResource = SessionHelper.getRoleIconRes(item.p_sex)
                Glide.with(binding.imageFilter.context).load(item.p_photo).placeholder(defaultResource).error(defaultResource).into(binding.imageFilter)
                binding.labelText.text = item.p_name
                binding.subtitleText.text = item.p_sex
                // The two p_sex values compared here select jyrc_ai_female and jyrc_ai_male. Any
                // other value, null included, gets jyrc_ai_hint.
                if (TextUtils.equals("女", item.p_sex)) {
                    binding.subtitleText.setTextColor(ContextCompat.getColor(context, com.syravio.R.color.jyrc_ai_female))
                } else if (TextUtils.equals("男", item.p_sex)) {
                    binding.subtitleText.setTextColor(ContextCompat.getColor(context, com.syravio.R.color.jyrc_ai_male))
                } else {
                    binding.subtitleText.setTextColor(ContextCompat.getColor(context, com.syravio.R.color.jyrc_ai_hint))
                }
                // iconMatch shows when shiming is above zero, iconFirst shows when p_qq is "1",
                // and iconFourth is hidden when is_unlock is "n".
                binding.iconMatch.isVisible = item.shiming > 0
                binding.nameText.text = item.p_year + "岁"
                binding.iconFirst.isVisible = TextUtils.equals("1", item.p_qq)
                binding.iconFourth.isGone = TextUtils.equals("n", item.is_unlock)
                buildLabelsUI(item, binding.flexLayout)
                binding.descText.setText(item.tojob, TextView.BufferType.SPANNABLE)
                binding.titleText.text = "${item.toarea}\u2002${item.tosalary}"
                binding.extraText.text = item.p_udate
                OnlineStatusHelper.getInstance().showStatusWithUserText(item.tables_id, item.p_udate_time, item.p_udate, binding.extraText, binding.divider)
            }
        }
    }

    /**
     * Tip rows are plain strings shown as they are.
     */
    fun convertTip(holder: BaseViewHolder, item: String, payloads: List<Any>) {
        holder
            .setText(R.id.text_tip, item)
    }

    /**
     * Commits the current selection. The ids of selected jobs and resumes join operateIdList so
     * they can no longer be picked. Then the selection is cleared and every row from
     * canSelectStartPosition is repainted to drop the checks.
     */
    fun refreshOperateSelect() {
        operateIdList.addAll(selectList.filter { it is AISearchJobItemTo || it is ResumeSearchItemTo }.map {
            when (it) {
                is AISearchJobItemTo -> {
                    it.jobs_id
                }
                is ResumeSearchItemTo -> {
                    it.tables_id
                }
                else -> {
                    ""
                }
            }
        })
        selectList.clear()
        val total = itemCount - footerLayoutCount
        notifyItemRangeChanged(canSelectStartPosition, total - canSelectStartPosition, PAYLOAD_CLICK_SEL)
    }

    /**
     * Benefit chip used by refreshFuli; its text is filled in later by updateJobFuliItemView.
     */
    private fun buildJobFuliItemView(context: Context): AppCompatTextView {
        return AppCompatTextView(context).apply {
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, com.syravio.R.color.jyrc_FF6002))
            setBackgroundResource(com.syravio.R.drawable.shape_3_r4_stroke_FF6002)
        }
    }

    /**
     * Children that are not AppCompatTextView are left unchanged.
     */
    private fun updateJobFuliItemView(view: View, item: JobFuli) {
        if (view is AppCompatTextView) {
            view.text = item.txt
        }
    }

    /**
     * Label chip with 4dp of sideways padding and 2dp of vertical padding; updateLabelItemView
     * sets its colour.
     */
    private fun buildLabelItemView(context: Context): View {
        return AppCompatTextView(context).apply {
            val horizontal = ConvertUtils.dp2px(4f)
            val vertical = ConvertUtils.dp2px(2f)
            setPadding(horizontal, vertical, horizontal, vertical)
            setBackgroundResource(com.syravio.R.drawable.shape_single_point_8_stroke_efefef)
            setTextColor(ContextCompat.getColor(context, com.syravio.R.color.jyrc_666666))
            textSize = 11f
        }
    }

    /**
     * Labels are added in the order p_xueli, p_zhuanyue, p_zhenshu, p_leixin, p_drive, then
     * tabtags. Empty or null fields are skipped.
     */
    private fun buildLabelList(item: ResumeSearchItemTo): MutableList<String> {
        val labels = mutableListOf<String>()
        if (!TextUtils.isEmpty(item.p_xueli)) {
            labels.add(item.p_xueli)
        }
        if (!TextUtils.isEmpty(item.p_zhuanyue)) {
            labels.add(item.p_zhuanyue)
        }
        if (!TextUtils.isEmpty(item.p_zhenshu)) {
            labels.add(item.p_zhenshu)
        }
        if (!TextUtils.isEmpty(item.p_leixin)) {
            labels.add(item.p_leixin)
        }
        if (!TextUtils.isEmpty(item.p_drive)) {
            labels.add(item.p_drive)
        }
        if (!TextUtils.isEmpty(item.tabtags)) {
            // Splitting on commas keeps empty pieces in the middle but drops trailing ones. For
            // example, "a,,b," gives a, an empty label, and b.
            labels.addAll(item.tabtags.split(",").dropLastWhile { it.isEmpty() })
        }
        return labels
    }

    /**
     * Reuses the layout's existing children. Extra children are removed from the front, then
     * positions 0 to size-1 are updated or created in order. For example, 5 children and 3
     * benefits remove children 0 and 1 and rewrite the remaining 3. A null or empty list only
     * hides the layout and keeps its children.
     */
    fun refreshFuli(flexboxLayout: FlexboxLayout, list: List<JobFuli>?) {
        if (!list.isNullOrEmpty()) {
            if (flexboxLayout.childCount > list.size) {
                flexboxLayout.removeViews(0, flexboxLayout.childCount - list.size)
            }
            repeat(list.size) { i ->
                val childView = flexboxLayout.getChildAt(i) ?: run {
                    val itemView = buildJobFuliItemView(flexboxLayout.context)
                    flexboxLayout.addView(itemView)
                    itemView
                }
                updateJobFuliItemView(childView, list[i])
            }
            flexboxLayout.visibility = View.VISIBLE
        } else {
            flexboxLayout.visibility = View.GONE
        }
    }

    /**
     * Uses the same reuse scheme as refreshFuli for the resume labels. When there are no labels,
     * the layout is hidden.
     */
    private fun buildLabelsUI(item: ResumeSearchItemTo, flexLayout: FixFlexboxLayout) {
        val labels = buildLabelList(item)
        if (labels.size > 0) {
            if (flexLayout.childCount > labels.size) {
                flexLayout.removeViews(0, flexLayout.childCount - labels.size)
            }
            repeat(labels.size) { i ->
                val isHighLabel = if (!TextUtils.isEmpty(item.tabtags)) {
                    // This is a substring test on the raw tabtags text. Every piece split from
                    // tabtags is highlighted, and so is a field label whose text occurs inside
                    // tabtags; for example, tabtags "ab,c" highlights a p_xueli of "b".
                    item.tabtags.contains(labels[i])
                } else false
                val childView = flexLayout.getChildAt(i) ?: run {
                    val itemView = buildLabelItemView(flexLayout.context)
                    flexLayout.addView(itemView)
                    itemView
                }
                updateLabelItemView(childView, labels[i], isHighLabel)
            }
            flexLayout.visibility = View.VISIBLE
        } else flexLayout.visibility = View.GONE
    }

    /**
     * Tag labels get jyrc_4C8EFF and other labels get jyrc_666666. The colour is set on every call
     * because chips are reused across rows.
     */
    private fun updateLabelItemView(view: View, item: String, isTag: Boolean) {
        if (view is AppCompatTextView) {
            view.text = item
            if (isTag) {
                view.setTextColor(ContextCompat.getColor(view.context, com.syravio.R.color.jyrc_4C8EFF))
            } else {
                view.setTextColor(ContextCompat.getColor(view.context, com.syravio.R.color.jyrc_666666))
            }
        }
    }

}
