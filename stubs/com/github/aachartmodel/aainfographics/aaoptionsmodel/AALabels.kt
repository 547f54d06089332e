// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): axis labels.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

class AALabels {
    var enabled: Boolean? = true
    var style: AAStyle? = null

    fun enabled(prop: Boolean): AALabels { enabled = prop; return this }
    fun style(prop: AAStyle): AALabels { style = prop; return this }
}
