/*
 * Shows suggested keyword strings and colors the occurrences of the user's typed term in each row.
 */
package com.syravio.widget.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R
import com.syravio.utils.link.ColorHighlighter

class AIKeyWordRecommendAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ai_job_fav_key_word) {

    /**
     * The term to highlight in each row. A blank value turns highlighting off.
     */
    private var keyWord: String = ""

    fun setResult(keyWord: String, data: List<String>?) {
        // The keyword is stored before setList so that rows bound by the refresh already see the
        // new term.
        this.keyWord = keyWord
        setList(data)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvFavKeyWord = holder.getView<TextView>(R.id.tvFavKeyWord)
        // The text is stored as a Spannable so that ColorHighlighter can mark it up in place.
        tvFavKeyWord.setText(item,TextView.BufferType.SPANNABLE)
        if (keyWord.isNotBlank()){
            ColorHighlighter.getInstance().highlight(tvFavKeyWord, keyWord)
        }

    }

}
