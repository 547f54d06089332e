/*
 * Binds one row of the user's own post list. A status badge appears when dtstate has text, then
 * PostViewBinder renders the shared post content. A counter line, the post time and the hot button
 * follow, then click handlers for image previews and for opening the detail screen. A single
 * mCollapsedStatus is shared by every bind. LoadMoreModule adds the adapter's load-more paging
 * support.
 */
package com.syravio.user.adapter

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R
import com.syravio.databinding.ItemMyDynamicMangerTypeBinding
import com.syravio.module.post.DynamicsTo
import com.syravio.module.post.MyDynamicManagerItemTo
import com.syravio.module.post.PhotoTo
import com.syravio.user.DynamicDetailsActivity

import app.common.ImagePreviewHelper
import app.common.JsonUtils
import app.common.PostViewBinder

class MyDynamicManagerAdapter : BaseQuickAdapter<MyDynamicManagerItemTo, BaseViewHolder>(R.layout.item_my_dynamic_manger_type), LoadMoreModule{

    /**
     * One instance serves the whole adapter and is passed to bindContent for every row.
     */
    private val mCollapsedStatus = SparseBooleanArray()

    /**
     * Opens DynamicDetailsActivity with the post's ht_id under the "rlitem" extra.
     */
    fun toDetail(context: Context, item: MyDynamicManagerItemTo) {
        val intent = Intent(context, DynamicDetailsActivity::class.java)
        intent.putExtra("rlitem", item.ht_id)
        context.startActivity(intent)
    }
    override fun convert(holder: BaseViewHolder, item: MyDynamicManagerItemTo) {
        val binding = ItemMyDynamicMangerTypeBinding.bind(holder.itemView)
        val state = item.dtstate
        // The badge appears only when dtstate is non-null and its txt is non-empty. Its text and
        // background colors come from the txt_color and bg_color strings.
        if (state != null && !state.txt.isNullOrEmpty()){
            binding.thirdTextView.text = state.txt
            binding.thirdTextView.setTextColor(Color.parseColor(state.txt_color))
            ViewCompat.setBackgroundTintList(binding.thirdTextView,
                ColorStateList.valueOf(Color.parseColor(state.bg_color)))
            binding.thirdTextView.visibility = View.VISIBLE
        }else{
            // GONE is set explicitly because row views are recycled and an earlier row may have
            // shown the badge.
            binding.thirdTextView.visibility = View.GONE
        }
        // the item is copied into a DynamicsTo through JSON to reuse the shared post content binding
        PostViewBinder.bindContent(JsonUtils.parseObject(JsonUtils.toJson(item), DynamicsTo::class.java), binding.contentBinding, true,mCollapsedStatus)

        // For example, zan_num 12, hf_num 3 and zan 5 give "浏览：12  回复：3  点赞：5".
        val builder =  "浏览："+item.zan_num+"  回复："+item.hf_num +"  点赞："+item.zan
        binding.firstTextView.text = builder
        binding.fourthTextView.text = item.friendaddtime
        // Only a positive show_hot_btn shows the button; zero or a negative value hides it.
        binding.fifthTextView.visibility = if (item.show_hot_btn > 0) View.VISIBLE else View.GONE
        // Walks the children that bindContent placed in the tip list. ImageView children open a
        // preview of the whole piclist, and RelativeLayout children open a single PhotoTo.
        for (index in 0 until binding.contentBinding.dynamicItemTipList.childCount) {
            binding.contentBinding.dynamicItemTipList.getChildAt(index)?.apply {
                if (this is ImageView) {
                    setOnClickListener { v ->
                        ImagePreviewHelper.previewImages(v.context, PostViewBinder.collectImageViews(binding.contentBinding.dynamicItemTipList), item.piclist, id)
                    }
                } else if (this is RelativeLayout) {
                    setOnClickListener { v ->
                        val item = v.getTag(R.id.img) as PhotoTo
                        val mainLayout = v as RelativeLayout
                        // Takes the first child of the layout as the image the preview starts
                        // from.
                        val imgMain = mainLayout.getChildAt(0) as ImageView
                        ImagePreviewHelper.previewPhoto(mainLayout.context, imgMain, item)
                    }
                }
            }
        }
        // The text, its container and the expand control all open the detail screen, so tapping
        // never expands the post inline.
        binding.contentBinding.apply {
            readMoreTextView.tv.setOnClickListener {
                toDetail(context, item)
            }
            readMoreTextView.setOnClickListener {
                toDetail(context, item)
            }
            // The expand flag is ignored and the tap only navigates.
            readMoreTextView.setOnProxyExpandClickListener { expand ->
               toDetail(context, item)
            }
        }
    }
}
