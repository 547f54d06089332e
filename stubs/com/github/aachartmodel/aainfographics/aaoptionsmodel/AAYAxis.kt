// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): the value axis (the rings of a polar chart).
package com.github.aachartmodel.aainfographics.aaoptionsmodel

class AAYAxis {
    /** "circle" draws a polar chart's rings as circles, otherwise as polygons. */
    var gridLineInterpolation: String? = null
    var gridLineColor: String? = null
    var gridLineDashStyle: String? = null
    var gridLineWidth: Float? = null
    var lineWidth: Float? = null
    var tickInterval: Float? = null
    var min: Float? = null
    var max: Float? = null
    var labels: AALabels? = null

    fun gridLineInterpolation(prop: String): AAYAxis { gridLineInterpolation = prop; return this }
    fun gridLineColor(prop: String): AAYAxis { gridLineColor = prop; return this }
    fun gridLineDashStyle(prop: String): AAYAxis { gridLineDashStyle = prop; return this }
    fun gridLineWidth(prop: Float): AAYAxis { gridLineWidth = prop; return this }
    fun lineWidth(prop: Float): AAYAxis { lineWidth = prop; return this }
    fun tickInterval(prop: Float): AAYAxis { tickInterval = prop; return this }
    fun min(prop: Float): AAYAxis { min = prop; return this }
    fun max(prop: Float): AAYAxis { max = prop; return this }
    fun labels(prop: AALabels): AAYAxis { labels = prop; return this }
}
