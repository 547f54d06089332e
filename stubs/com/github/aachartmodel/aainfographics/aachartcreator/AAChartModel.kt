// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): the simple chart description, turned into AAOptions by aa_toAAOptions().
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle

class AAChartModel {
    var chartType: AAChartType? = AAChartType.Line
    var title: String? = null
    var titleStyle: AAStyle? = null
    var subtitleStyle: AAStyle? = null
    var polar: Boolean? = false
    var dataLabelsEnabled: Boolean? = false
    var tooltipEnabled: Boolean? = true
    var clickEventEnabled: Boolean? = false
    var touchEventEnabled: Boolean? = false
    var categories: Array<String>? = null
    var axesTextColor: String? = null
    var series: Array<AASeriesElement>? = null

    fun chartType(prop: AAChartType): AAChartModel { chartType = prop; return this }
    fun title(prop: String): AAChartModel { title = prop; return this }
    fun titleStyle(prop: AAStyle): AAChartModel { titleStyle = prop; return this }
    fun subtitleStyle(prop: AAStyle): AAChartModel { subtitleStyle = prop; return this }
    fun polar(prop: Boolean): AAChartModel { polar = prop; return this }
    fun dataLabelsEnabled(prop: Boolean): AAChartModel { dataLabelsEnabled = prop; return this }
    fun tooltipEnabled(prop: Boolean): AAChartModel { tooltipEnabled = prop; return this }
    fun clickEventEnabled(prop: Boolean): AAChartModel { clickEventEnabled = prop; return this }
    fun touchEventEnabled(prop: Boolean): AAChartModel { touchEventEnabled = prop; return this }
    fun categories(prop: Array<String>): AAChartModel { categories = prop; return this }
    fun axesTextColor(prop: String): AAChartModel { axesTextColor = prop; return this }
    fun series(prop: Array<AASeriesElement>): AAChartModel { series = prop; return this }
}
