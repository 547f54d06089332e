// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): one data series.
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAMarker

class AASeriesElement {
    var type: AAChartType? = null
    var name: String? = null
    var color: Any? = null
    var fillOpacity: Float? = null
    var lineWidth: Float? = null
    var data: Array<Any>? = null
    var marker: AAMarker? = null
    var enableMouseTracking: Boolean? = null
    var showInLegend: Boolean? = null
    var zIndex: Int? = null

    fun type(prop: AAChartType): AASeriesElement { type = prop; return this }
    fun name(prop: String): AASeriesElement { name = prop; return this }
    fun color(prop: Any): AASeriesElement { color = prop; return this }
    fun fillOpacity(prop: Float): AASeriesElement { fillOpacity = prop; return this }
    fun lineWidth(prop: Float): AASeriesElement { lineWidth = prop; return this }
    fun data(prop: Array<Any>): AASeriesElement { data = prop; return this }
    fun marker(prop: AAMarker): AASeriesElement { marker = prop; return this }
    fun enableMouseTracking(prop: Boolean): AASeriesElement { enableMouseTracking = prop; return this }
    fun showInLegend(prop: Boolean): AASeriesElement { showInLegend = prop; return this }
    fun zIndex(prop: Int): AASeriesElement { zIndex = prop; return this }
}
