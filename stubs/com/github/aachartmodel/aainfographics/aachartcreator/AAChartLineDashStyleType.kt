// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): line dash styles; value is the style name.
package com.github.aachartmodel.aainfographics.aachartcreator

enum class AAChartLineDashStyleType(val value: String) {
    Solid("Solid"),
    ShortDash("ShortDash"),
    Dash("Dash");
}
