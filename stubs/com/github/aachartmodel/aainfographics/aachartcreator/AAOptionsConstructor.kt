// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): builds the full options from an AAChartModel.
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAChart
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AALabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATitle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAXAxis
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis

fun AAChartModel.aa_toAAOptions(): AAOptions {
    val labels = AALabels().style(AAStyle().color(axesTextColor ?: "#666666"))
    return AAOptions().apply {
        chart = AAChart().type(chartType ?: AAChartType.Line).polar(polar ?: false)
        title = AATitle().text(this@aa_toAAOptions.title).style(titleStyle)
        xAxis = AAXAxis().categories(categories).labels(labels)
        yAxis = AAYAxis().labels(labels)
        series = this@aa_toAAOptions.series
    }
}
