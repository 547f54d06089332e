/*
 * Binds one colleague row with name, job, login time and avatar. It hides the bottom divider when
 * the next adapter row is a group header, so no line appears directly above a header.
 */
package com.syravio.user.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R
import com.syravio.module.user.MyColleagueItemTo

class MyColleagueProvider : BaseNodeProvider(){
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_my_colleague

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The adapter position is used only to look up the view type of the row that follows.
        val postion = helper.bindingAdapterPosition
        item as MyColleagueItemTo
        // hide the divider when the next row is a group header
        helper.setText(R.id.name, item.nicname)
            .setText(R.id.job,item.tabname)
            .setText(R.id.time,item.logintime)
            .setGone(R.id.line, getAdapter()?.getItemViewType(postion + 1 ) == 0)
        val imgFace = helper.getView<ImageView>(R.id.avatar)
        // A null or failing face URL falls back to default_user.
        Glide.with(context).load(item.face).placeholder(R.mipmap.default_user).error(R.mipmap.default_user).into(imgFace)
    }
}
