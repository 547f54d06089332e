/*
 * Turns one AIAnalyzeResumeTo result into a flat list of String rows and binds each row by its
 * type. setAnalyzeResult stores the result and builds the list: a fixed tag for the evaluation
 * card, each optimization suggestion as raw text, tags for the AI tip and radar chart, one
 * prefixed tag per scored section, and a trailing space tag. The delegate maps each string back to
 * a view type, and convert sends it to one binder per type. Those binders read scores and text
 * from the stored result rather than from the row string, so without a stored result cards show
 * empty text and zero scores.
 */
package com.syravio.job.adapter

import app.common.SessionHelper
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
import com.syravio.module.job.AIAnalyzeResumeTo

/**
 * 简历分析适配器
 */
class AIAnalyzeResumeAdapter : BaseDelegateMultiAdapter<String, BaseViewHolder>() {
    /**
     * String tags stored in the list and the view type ids they map to; suggestion rows carry
     * their own text instead of a tag, so they have no tag constant.
     */
    companion object {
        //综合评价
        const val VIEW_TYPE_EVALUATE_TAG = "evaluate"
        const val VIEW_TYPE_EVALUATE = 1
        //评价列表
        const val VIEW_TYPE_SUGGESTION = 2
        //雷达图
        const val VIEW_TYPE_RADAR_TAG = "radar"
        const val VIEW_TYPE_RADAR = 3
        //评价得分显示
        const val VIEW_TYPE_COMPLETE_TAG_START = "complete"
        /**
         * Complete rows use this tag as a prefix followed by the section name that getScoreByName
         * matches, e.g. "complete" + "基本信息".
         */
        const val VIEW_TYPE_COMPLETE = 4
        //AI辅助
        const val VIEW_TYPE_AI_TIP_TAG = "aiTip"
        const val VIEW_TYPE_AI_TIP = 5
        //空白区域
        const val VIEW_TYPE_SPACE_TAG = "space"
        const val VIEW_TYPE_SPACE = 6
    }
    //分析结果数据
    private var mAnalyzeResult : AIAnalyzeResumeTo? = null
    //是否可以重新分析
    var canRefreshAnalyze = false
    set(value) {
        // Only the last row is rebound, which setAnalyzeResult always fills with the space tag, so
        // convertSpace recalculates its height.
        field = value
        //最后一项是占位区域
        notifyItemChanged(itemCount - 1)
    }
    init {
        // Exact tag matches are checked first; anything else is a complete row if it starts with
        // the complete prefix and a suggestion otherwise, so suggestion text equal to a tag or
        // starting with that prefix is bound as that other type.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<String>(){
            override fun getItemType(data: List<String>, position: Int): Int {
                return when (data[position]){
                    VIEW_TYPE_EVALUATE_TAG -> VIEW_TYPE_EVALUATE
                    VIEW_TYPE_RADAR_TAG -> VIEW_TYPE_RADAR
                    VIEW_TYPE_AI_TIP_TAG -> VIEW_TYPE_AI_TIP
                    VIEW_TYPE_SPACE_TAG -> VIEW_TYPE_SPACE
                    else -> {
                        if (data[position].startsWith(VIEW_TYPE_COMPLETE_TAG_START)){
                            VIEW_TYPE_COMPLETE
                        }else{
                            VIEW_TYPE_SUGGESTION
                        }
                    }
                }
            }
        })
        // One layout per view type id returned by the delegate above.
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_EVALUATE,R.layout.item_ai_resume_result_evaluate)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_RADAR,R.layout.item_ai_resume_result_radar)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_COMPLETE,R.layout.item_ai_resume_result_complete)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_AI_TIP,R.layout.item_ai_resume_result_ai_tips)
        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_SPACE,R.layout.item_ai_resume_result_space)


        getMultiTypeDelegate()?.addItemType(VIEW_TYPE_SUGGESTION,R.layout.item_ai_resume_result_suggestion)

    }


    public override fun convert(holder: BaseViewHolder, item: String) {
        // Dispatches on the type the delegate assigned from the row string.
        when (holder.itemViewType) {
            VIEW_TYPE_EVALUATE -> {
                convertEvaluate(holder, item)
            }
            VIEW_TYPE_SUGGESTION -> {
                convertSuggestion(holder, item)
            }
            VIEW_TYPE_RADAR -> {
                convertRadar(holder, item)
            }
            VIEW_TYPE_COMPLETE -> {
                convertComplete(holder, item)
            }
            VIEW_TYPE_AI_TIP -> {
                convertAITips(holder, item)
            }
            VIEW_TYPE_SPACE -> {
                convertSpace(holder, item)
            }
        }
    }

    fun convertEvaluate(holder: BaseViewHolder, item: String){
        //有优化建议显示优化按钮
        val hasSuggestion = mAnalyzeResult?.youhua?.isNotEmpty()?:false
        // The body text comes from the stored result's jianyi field, not from the row tag, and is
        // empty when no result is stored.
        holder.setText(R.id.title_txt,"简历评价")
            .setText(R.id.content_txt,mAnalyzeResult?.jianyi?:"")
            .setGone(R.id.view_advice_btn,!hasSuggestion)
    }

    fun convertSuggestion(holder: BaseViewHolder, item: String){
        // The adapter position doubles as the suggestion number: the evaluate row sits at position
        // 0, so suggestions count from 1, e.g. two suggestions at positions 1 and 2 show 1 and 2.
        holder.setText(R.id.no_txt,"${holder.bindingAdapterPosition}")
            .setText(R.id.content_txt,item)
    }
    fun convertRadar(holder: BaseViewHolder, item: String){
        holder.itemView.setBackgroundResource(R.drawable.drawable_full_rect)
        // Without a stored result only the background is set and no chart is drawn.
        mAnalyzeResult?.let {
            holder.setText(R.id.title_txt,"简历综合表现")
            val view = holder.getViewOrNull<AAChartView>(R.id.chart_view)

            // Score order must match the categories array below, since the chart pairs values with
            // axis labels by index.
            val mData = arrayOf<Any>(
                it.base_info,
                it.yixiang,
                it.education,
                it.work,
                it.pingjia
                )

            val lineColor = if (SessionHelper.isDarkMode()) {
                "#9E9E9E"
            } else {
                "#858585"
            }
            val bgColor = if (SessionHelper.isDarkMode()) {
                "#2D2D2D"
            } else {
                "#E5E5E5"
            }
            // Polar area chart in which the first series plots the five scores and the second is a
            // fixed ring at 100 drawn beneath it (zIndex 0) as the outer boundary; the fully
            // transparent title color hides the title text.
            val chartModel = AAChartModel()
                .chartType(AAChartType.Area)
                .title("职位综合表现")
                .titleStyle(AAStyle().color("#00000000"))
                .subtitleStyle(AAStyle().color(lineColor))
                .polar(true)
                .dataLabelsEnabled(false)
                .tooltipEnabled(false)
                .clickEventEnabled(false)
                .touchEventEnabled(false)
                .categories(arrayOf("基本信息", "求职意向", "教育经历", "工作经历", "个人评价"))
                .axesTextColor(lineColor)
                .series(
                    arrayOf(
                        AASeriesElement()
                            .name("你的情况")
                            .color("#F5405C")
                            .fillOpacity(0.12f)
                            .lineWidth(0f)
                            .data(
                                mData
                            )
                            .marker(
                                AAMarker()
                                    .enabled(true)
                                    .radius(5)
                            )
                            .enableMouseTracking(false)
                            .showInLegend(false)
                            .zIndex(1),
                        AASeriesElement()
                            .type(AAChartType.Line)
                            .data(arrayOf(100, 100, 100, 100, 100))
                            .color(bgColor)
                            .lineWidth(1f)
                            .fillOpacity(0f)
                            .marker(AAMarker()
                                .enabled(false)
                            )
                            .enableMouseTracking(false)
                            .showInLegend(false)
                            .zIndex(0)
                    )
                )
            val mAAOptions = chartModel.aa_toAAOptions()

            val aaLocalMargin = ConvertUtils.dp2px(12f)

            // Chart-level options set on the converted options: transparent background and a 12dp
            // margin on each side.
            mAAOptions.chart
                ?.polar(true)
                ?.backgroundColor(0)
                ?.margin(
                    arrayOf(
                        aaLocalMargin,
                        aaLocalMargin,
                        aaLocalMargin,
                        aaLocalMargin
                    )
                )
            // The radial axis runs from 0 to 100 with ticks every 25, giving dashed circular grid
            // rings at 0, 25, 50, 75 and 100.
            mAAOptions.yAxis
                ?.gridLineInterpolation("circle")
                ?.gridLineColor(bgColor)
                ?.gridLineDashStyle(AAChartLineDashStyleType.ShortDash.value)
                ?.gridLineWidth(1f)
                ?.lineWidth(0f)
                ?.tickInterval(25f)
                ?.min(0f)
                ?.max(100f)
                ?.labels(AALabels().enabled(false))

            // Each category spoke is placed on its tick, with dashed grid lines in the same color
            // as the rings.
            mAAOptions.xAxis
                ?.lineWidth(0f)
                ?.gridLineWidth(1f)
                ?.gridLineDashStyle(AAChartLineDashStyleType.ShortDash.value)
                ?.gridLineColor(bgColor)
                ?.tickmarkPlacement("on")

            view?.aa_drawChartWithChartOptions(mAAOptions)
        }

    }

    fun convertComplete(holder: BaseViewHolder, item: String){
        // Stripping the prefix recovers the section name, e.g. "complete工作经历" becomes "工作经历", used
        // both as the title and as the score lookup key.
        val name = item.removePrefix(VIEW_TYPE_COMPLETE_TAG_START)
        val score = getScoreByName(name)
        holder.setText(R.id.title_txt,name)
        // A score of 100 or more shows the finished icon and hides level_txt; anything lower shows
        // the unfinished icon and level_txt.
        if (score >= 100){
            holder.setGone(R.id.level_txt,true)
                .setImageResource(R.id.status_icon,R.mipmap.ic_ai_resume_finish)
        }else{
            holder.setGone(R.id.level_txt,false)
                .setImageResource(R.id.status_icon,R.mipmap.ic_ai_resume_unfinished)
        }

        // The last complete row is second to last because the list always ends with the space row;
        // e.g. with two suggestions the list has 11 rows and this row sits at 9, getting the
        // rounded bottom background.
        val isLast = holder.bindingAdapterPosition == (itemCount - 2)
        val bgDrawable = if (isLast){
            R.drawable.drawable_full_rect_bottom
        }else{
            R.drawable.drawable_empty_rect
        }
        holder.itemView.setBackgroundResource(bgDrawable)
    }
    fun convertAITips(holder: BaseViewHolder, item: String){

    }
    fun convertSpace(holder: BaseViewHolder, item: String){
        val itemView = holder.itemView
        // Height becomes 130dp when a refresh is possible and 60dp otherwise, converted to pixels.
        val layoutParams = itemView.layoutParams
        //有刷新分析按钮的话，占位确保刷新按钮可见
        layoutParams.height = ConvertUtils.dp2px(if (canRefreshAnalyze) 50f + 80f else 50f + 10f)
        itemView.layoutParams = layoutParams
    }

    /**
     * 通过名称获取到具体的分数
     */
    fun getScoreByName(name:String):Int{
        // Names must match the suffixes added in setAnalyzeResult; unknown names and a missing
        // result both score 0.
        return when(name){
            "基本信息" -> mAnalyzeResult?.base_info?:0
            "求职意向" -> mAnalyzeResult?.yixiang?:0
            "教育经历" -> mAnalyzeResult?.education?:0
            "工作经历" -> mAnalyzeResult?.work?:0
            "个人评价" -> mAnalyzeResult?.pingjia?:0
            else -> 0
        }
    }
    fun setAnalyzeResult(analyzeResult: AIAnalyzeResumeTo){
        // Resetting first fires the setter's notify on the current list's last row; setList then
        // replaces every row.
        canRefreshAnalyze = false
        mAnalyzeResult = analyzeResult
        val dataList = mutableListOf<String>()
        dataList.add(VIEW_TYPE_EVALUATE_TAG)
        // Each suggestion string becomes its own suggestion row, placed between the evaluation
        // card and the AI tip.
        if (analyzeResult.youhua.isNotEmpty()){
            dataList.addAll(analyzeResult.youhua)
        }
        dataList.add(VIEW_TYPE_AI_TIP_TAG)
        dataList.add(VIEW_TYPE_RADAR_TAG)
        dataList.add(VIEW_TYPE_COMPLETE_TAG_START + "基本信息")
        dataList.add(VIEW_TYPE_COMPLETE_TAG_START + "求职意向")
        dataList.add(VIEW_TYPE_COMPLETE_TAG_START + "教育经历")
        dataList.add(VIEW_TYPE_COMPLETE_TAG_START + "工作经历")
        dataList.add(VIEW_TYPE_COMPLETE_TAG_START + "个人评价")
        dataList.add(VIEW_TYPE_SPACE_TAG)
        setList(dataList)
    }
}
