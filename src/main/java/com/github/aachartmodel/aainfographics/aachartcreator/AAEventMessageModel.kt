/*
 * Mutable, all-nullable holder for one chart event: point index, x/y values, offset map, name and
 * category.
 */
package com.github.aachartmodel.aainfographics.aachartcreator

import com.google.gson.internal.LinkedTreeMap

open class AAEventMessageModel {
    var index: Int? = null
    var x: Double? = null
    var y: Double? = null
    var offset: LinkedTreeMap<*, *>? = null
    var name: String? = null
    var category: String? = null
}
