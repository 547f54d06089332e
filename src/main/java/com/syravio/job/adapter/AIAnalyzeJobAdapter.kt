/*
 * Shows a job analysis result as a list of five kinds of row. setAnalyzeResult stores the result
 * and builds the item list from tag strings: a level row, an evaluation row, the radar chart and a
 * closing row, with each suggestion string placed between evaluation and radar. The type delegate
 * maps each tag to its layout and treats every other string as a suggestion. Most convert methods
 * read their data from the stored result rather than from the item; suggestion rows show the item
 * text.
 */
package com.syravio.job.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartLineDashStyleType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAMarker
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.syravio.R
import com.syravio.module.job.AIAnalyzeJobTo
import com.syravio.widget.ArcProgress
import app.common.SessionHelper

class AIAnalyzeJobAdapter : BaseDelegateMultiAdapter<String, BaseViewHolder>() {

    /**
     * Stays null until setAnalyzeResult runs. Bind methods read it with safe calls, so rows bound
     * while it is null skip their result data.
     */
    var mAnalyzeResult: AIAnalyzeJobTo? = null

    var canRefreshAnalyze: Boolean = false
        set(value) {
            field = value
            // Rebinds only the final row, which setAnalyzeResult makes the complete tag, so that
            // row re-reads the flag.
            notifyItemChanged(itemCount - 1)
        }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<String>() {
            override fun getItemType(data: List<String>, position: Int): Int {
                // A suggestion whose text equals one of the four tags, such as "level", is typed
                // and bound as that tag's row instead of as a suggestion.
                return when (data[position]) {
                    VIEW_TYPE_LEVEL_TAG -> VIEW_TYPE_LEVEL
                    VIEW_TYPE_EVALUATE_TAG -> VIEW_TYPE_EVALUATE
                    VIEW_TYPE_RADAR_TAG -> VIEW_TYPE_RADAR
                    VIEW_TYPE_COMPLETE_TAG -> VIEW_TYPE_COMPLETE
                    else -> VIEW_TYPE_SUGGESTION
                }
            }
        })
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_LEVEL, R.layout.item_ai_analyze_level)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_EVALUATE, R.layout.item_ai_analyze_evaluate)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_RADAR, R.layout.item_ai_analyze_report)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_COMPLETE, R.layout.item_ai_analyze_complete)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_SUGGESTION, R.layout.item_ai_analyze_optimize)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        when (holder.itemViewType) {
            VIEW_TYPE_LEVEL -> convertLevel(holder, item)
            VIEW_TYPE_EVALUATE -> convertEvaluate(holder, item)
            VIEW_TYPE_SUGGESTION -> convertSuggestion(holder, item)
            VIEW_TYPE_RADAR -> convertRadar(holder, item)
            VIEW_TYPE_COMPLETE -> convertComplete(holder, item)
        }
    }

    fun convertLevel(holder: BaseViewHolder, item: String) {
        mAnalyzeResult?.apply {
            holder.setText(R.id.tvLevel, dengji)
            holder.getViewOrNull<ArcProgress>(R.id.arcProgress)?.setValue(score.toFloat())
        }
    }

    fun convertEvaluate(holder: BaseViewHolder, item: String) {
        // True when at least one suggestion exists. When false, the suggestion hint is hidden and
        // the plain background is used instead of the _more variant.
        val analyzeSuggestion = mAnalyzeResult?.youhua.isNullOrEmpty().not()
        holder.setText(R.id.tvTitle, "职位评价")
            .setText(R.id.tvAnalyze, mAnalyzeResult?.pingjia ?: "")
            .setGone(R.id.tvAnalyzeSuggestion, analyzeSuggestion.not())
        holder.itemView.setBackgroundResource(
            if (analyzeSuggestion) R.drawable.shape_ai_analyze_evaluate_more
            else R.drawable.shape_ai_analyze_evaluate
        )
    }

    fun convertRadar(holder: BaseViewHolder, item: String) {
        mAnalyzeResult?.apply {
            holder.setText(R.id.tvTitle, "职位综合表现")
            val chartView = holder.getViewOrNull<AAChartView>(R.id.chartView)
            // Five values in the same order as the five categories below, each plotted against a 0
            // to 100 radial axis.
            val dataList = arrayOf<Any>(jobname, miaoshu, workaddress, salary, fuli)

            // Colours follow the session's dark mode: lightColor tints the subtitle, and darkColor
            // tints the grid and the reference ring.
            val lightColor = if (SessionHelper.isDarkMode()) "#9E9E9E" else "#858585"
            val darkColor = if (SessionHelper.isDarkMode()) "#2D2D2D" else "#E5E5E5"
            // The area series plots the job values, and the line series of five 100s traces the
            // outer ring. zIndex 1 versus 0 draws the area above the ring. Tooltips, clicks and
            // touch are all off, so the chart stays static inside the list.
            val chartModel = AAChartModel()
                .chartType(AAChartType.Area)
                .title("职位综合表现")
                .titleStyle(AAStyle().color("#00000000"))
                .subtitleStyle(AAStyle().color(lightColor))
                .polar(true)
                .dataLabelsEnabled(false)
                .tooltipEnabled(false)
                .clickEventEnabled(false)
                .touchEventEnabled(false)
                .categories(
                    arrayOf("职位名称", "职位描述", "上班地址", "提供月薪", "职位福利")
                )
                .series(
                    arrayOf(
                        AASeriesElement()
                            .name("职位情况")
                            .color("#F5405C")
                            .fillOpacity(0.12f)
                            .lineWidth(0.0f)
                            .data(dataList)
                            .marker(AAMarker().enabled(true).radius(5))
                            .enableMouseTracking(false)
                            .showInLegend(false)
                            .zIndex(1),
                        AASeriesElement()
                            .type(AAChartType.Line)
                            .data(arrayOf<Any>(100, 100, 100, 100, 100))
                            .color(darkColor)
                            .lineWidth(1.0f)
                            .fillOpacity(0.0f)
                            .marker(AAMarker().enabled(false))
                            .enableMouseTracking(false)
                            .showInLegend(false)
                            .zIndex(0),
                    )
                )

            // Converted to options so chart and axis fields can be set directly before drawing.
            val aaOptions = chartModel.aa_toAAOptions()
            // 12 dp converted to pixels and used as an equal margin on all four sides.
            val padding = ConvertUtils.dp2px(12f)
            aaOptions.chart?.apply {
                polar = true
                backgroundColor = 0
                margin = arrayOf<Number>(padding, padding, padding, padding)
            }
            aaOptions.yAxis?.apply {
                // With min 0, max 100 and tickInterval 25, grid circles fall at 0, 25, 50, 75 and
                // 100, so the reference series at 100 lies on the outermost circle.
                gridLineInterpolation = "circle"
                gridLineColor(darkColor)
                gridLineDashStyle = AAChartLineDashStyleType.ShortDash.value
                gridLineWidth = 1.0f
                lineWidth = 0.0f
                tickInterval = 25f
                min = 0f
                max = 100f
                labels(AALabels().enabled(false))
            }
            aaOptions.xAxis?.apply {
                lineWidth = 0.0f
                gridLineWidth = 1.0f
                gridLineDashStyle = AAChartLineDashStyleType.ShortDash.value
                gridLineColor(darkColor)
                tickmarkPlacement = "on"
            }
            // The chart is redrawn on every bind of this row. If the layout has no chartView,
            // drawing is skipped.
            chartView?.aa_drawChartWithChartOptions(aaOptions)
        }
    }

    fun convertComplete(holder: BaseViewHolder, item: String) {
        if ((mAnalyzeResult?.score ?: 0) < 100) {
            holder.setVisible(R.id.tv_complete, false)
        } else {
            holder.setGone(R.id.tv_complete, true)
        }
        if (canRefreshAnalyze) {
            holder.setVisible(R.id.tv_refresh, false)
        } else {
            holder.setGone(R.id.tv_refresh, true)
        }
    }

    fun convertSuggestion(holder: BaseViewHolder, item: String) {
        // Suggestions follow the level and evaluate items, so numbering starts at 1
        val index = holder.bindingAdapterPosition - 1
        holder.setText(R.id.tvIndex, index.toString())
            .setText(R.id.tvAnalyze, item)
        // Example: with three suggestions at positions 2, 3 and 4, the indices are 1 to 3. Only
        // index 3 equals the size 3, so only that row gets the last-item background.
        val isLastItem = index == (mAnalyzeResult?.youhua?.size ?: 0)
        holder.itemView.setBackgroundResource(
            if (isLastItem) R.drawable.shape_ai_analyze_optimize_last
            else R.drawable.shape_ai_analyze_optimize
        )
    }

    fun setAnalyzeResult(analyzeResult: AIAnalyzeJobTo) {
        // Reset before the list is replaced, so each new result starts with refresh disabled.
        canRefreshAnalyze = false
        mAnalyzeResult = analyzeResult
        // This order fixes the positions convertSuggestion relies on: level at 0, evaluate at 1,
        // suggestions from 2, then radar and complete last.
        val list = mutableListOf<String>()
        list.add(VIEW_TYPE_LEVEL_TAG)
        list.add(VIEW_TYPE_EVALUATE_TAG)
        if (analyzeResult.youhua.isNotEmpty()) {
            list.addAll(analyzeResult.youhua)
        }
        list.add(VIEW_TYPE_RADAR_TAG)
        list.add(VIEW_TYPE_COMPLETE_TAG)
        setList(list)
    }

    /**
     * Tags are the strings stored as list items, and the integers are the view types the delegate
     * returns. Type 2 has no tag because it is the fallback for any other string.
     */
    companion object {
        const val VIEW_TYPE_LEVEL_TAG = "level"
        const val VIEW_TYPE_EVALUATE_TAG = "evaluate"
        const val VIEW_TYPE_SUGGESTION = 2
        const val VIEW_TYPE_RADAR_TAG = "radar"
        const val VIEW_TYPE_COMPLETE_TAG = "complete"
        const val VIEW_TYPE_LEVEL = 0
        const val VIEW_TYPE_EVALUATE = 1
        const val VIEW_TYPE_RADAR = 3
        const val VIEW_TYPE_COMPLETE = 4
    }


}
