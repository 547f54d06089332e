/*
 * Binds each GroupAddMapTo to an item_chat_group_map row, showing its group_name and group_add in
 * the row's two text views.
 */
package com.syravio.widget.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R
import com.syravio.module.ronyun.GroupAddMapTo

class ChatGroupMapDialogAdapter : BaseQuickAdapter<GroupAddMapTo, BaseViewHolder>(R.layout.item_chat_group_map) {
    override fun convert(holder: BaseViewHolder, item: GroupAddMapTo) {
        holder.setText(R.id.tvGroupMapName, item.group_name)
            .setText(R.id.tvGroupMapAddress, item.group_add)
    }

}
