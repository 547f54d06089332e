/*
 * A tree adapter for colleagues. Group nodes map to view type 0 and are drawn by
 * MyColleagueGroupProvider, and colleague nodes map to type 1 and are drawn by
 * MyColleagueProvider.
 */
package com.syravio.user.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.syravio.module.user.MyColleagueGroupItemTo
import com.syravio.module.user.MyColleagueItemTo

class MyColleagueAdapter : BaseNodeAdapter(){

    init {
        addFooterNodeProvider(MyColleagueGroupProvider())
        addNodeProvider(MyColleagueProvider())
    }

    /**
     * Any other node type returns -1, which neither registered provider handles.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when(data[position]){
            is MyColleagueGroupItemTo -> 0
            is MyColleagueItemTo -> 1
            else -> -1
        }
    }
}
