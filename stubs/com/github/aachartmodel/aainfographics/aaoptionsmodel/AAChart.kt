// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): chart-wide settings.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType

class AAChart {
    var type: AAChartType? = null
    var polar: Boolean? = null
    /** A colour: an Int, or a "#RRGGBB" / "#AARRGGBB" string. */
    var backgroundColor: Any? = null
    /** Top, right, bottom, left, in pixels. */
    var margin: Array<Number>? = null

    fun type(prop: AAChartType): AAChart { type = prop; return this }
    fun polar(prop: Boolean): AAChart { polar = prop; return this }
    fun backgroundColor(prop: Any): AAChart { backgroundColor = prop; return this }
    fun margin(prop: Array<Number>): AAChart { margin = prop; return this }
}
