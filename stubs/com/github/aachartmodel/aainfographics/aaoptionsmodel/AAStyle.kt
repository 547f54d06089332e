// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): text style (colour).
package com.github.aachartmodel.aainfographics.aaoptionsmodel

class AAStyle {
    var color: String? = null

    fun color(prop: String?): AAStyle { color = prop; return this }
}
