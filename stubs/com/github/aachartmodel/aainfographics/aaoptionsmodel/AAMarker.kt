// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): the dots on a series' points.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

class AAMarker {
    var enabled: Boolean? = true
    var radius: Number? = 4

    fun enabled(prop: Boolean): AAMarker { enabled = prop; return this }
    fun radius(prop: Number): AAMarker { radius = prop; return this }
}
