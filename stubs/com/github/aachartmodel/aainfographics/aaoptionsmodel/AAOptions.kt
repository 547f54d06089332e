// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): the full chart options that AAChartView draws.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement

class AAOptions {
    var chart: AAChart? = null
    var title: AATitle? = null
    var xAxis: AAXAxis? = null
    var yAxis: AAYAxis? = null
    var series: Array<AASeriesElement>? = null
}
