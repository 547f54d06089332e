// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): the kinds of series this stand-in draws.
package com.github.aachartmodel.aainfographics.aachartcreator

enum class AAChartType(val value: String) {
    Line("line"),
    Area("area");
}
