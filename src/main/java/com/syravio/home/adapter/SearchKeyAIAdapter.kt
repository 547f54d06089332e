/*
 * Binds keyword strings into rows whose text is painted with a two-colour horizontal gradient.
 * Tapping any row opens AISearchActivity, and the keyword itself is not passed.
 */
package com.syravio.home.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R
import com.syravio.job.AISearchActivity

class SearchKeyAIAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_key_ai) {
    public override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.key_content, item)
        holder.getView<TextView>(R.id.key_content).apply {
            setText(item)
            // The gradient width is estimated as textSize times character count, e.g. 14px × 5
            // chars = 70px. CLAMP holds the end colour past that point.
            val mLinearGradient = LinearGradient(
                0f,
                0f,
                paint.textSize * text.length.toFloat(),
                0f,
                Color.parseColor("#4D6BFE"),
                Color.parseColor("#874DFE"),
                Shader.TileMode.CLAMP
            )
            paint.shader = mLinearGradient
            // Forces a redraw so the new shader applies to text that is already laid out.
            invalidate()

            // The listener is set again on every bind, so a recycled view always gets a current
            // one.
            setOnClickListener {
                context.startActivity(Intent(context, AISearchActivity::class.java))
            }
        }
    }
}
