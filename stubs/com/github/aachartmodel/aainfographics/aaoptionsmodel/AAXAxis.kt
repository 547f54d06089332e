// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): the category axis (the spokes of a polar chart).
package com.github.aachartmodel.aainfographics.aaoptionsmodel

class AAXAxis {
    var categories: Array<String>? = null
    var gridLineColor: String? = null
    var gridLineDashStyle: String? = null
    var gridLineWidth: Float? = null
    var lineWidth: Float? = null
    var labels: AALabels? = null
    /** "on": points sit on the category lines. */
    var tickmarkPlacement: String? = null

    fun categories(prop: Array<String>?): AAXAxis { categories = prop; return this }
    fun gridLineColor(prop: String): AAXAxis { gridLineColor = prop; return this }
    fun gridLineDashStyle(prop: String): AAXAxis { gridLineDashStyle = prop; return this }
    fun gridLineWidth(prop: Float): AAXAxis { gridLineWidth = prop; return this }
    fun lineWidth(prop: Float): AAXAxis { lineWidth = prop; return this }
    fun labels(prop: AALabels): AAXAxis { labels = prop; return this }
    fun tickmarkPlacement(prop: String): AAXAxis { tickmarkPlacement = prop; return this }
}
