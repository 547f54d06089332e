/*
 * Binds a colleague group header row: the title text and an arrow icon rotated 90 degrees when
 * expanded and 0 when collapsed.
 */
package com.syravio.user.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R
import com.syravio.module.user.MyColleagueGroupItemTo

class MyColleagueGroupProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_my_collieague_group
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as MyColleagueGroupItemTo
        helper.setText(R.id.title, item.title)
        helper.getView<ImageView>(R.id.arrow_icon).rotation = if (item.isExpanded) 90f else 0f
        // A null or blank title hides both the arrow and the title, so such a group draws an empty
        // header row.
        helper.setGone(R.id.arrow_icon, item.title.isNullOrBlank())
        helper.setGone(R.id.title, item.title.isNullOrBlank())
    }
}
