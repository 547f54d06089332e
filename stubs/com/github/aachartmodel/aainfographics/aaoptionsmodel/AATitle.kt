// Stand-in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics, not served by the registry): the chart title.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

class AATitle {
    var text: String? = null
    var style: AAStyle? = null

    fun text(prop: String?): AATitle { text = prop; return this }
    fun style(prop: AAStyle?): AATitle { style = prop; return this }
}
