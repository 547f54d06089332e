// Stand-in for AAChartCore-Kotlin's AAChartView (com.github.aachartmodel.aainfographics, not served by the
// registry): draws the options' series on a Canvas, as a radar (polar) chart or as lines/areas over the
// categories, with the axis grid and category labels.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAOptions
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class AAChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var options: AAOptions? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)

    fun aa_drawChartWithChartOptions(chartOptions: AAOptions) {
        options = chartOptions
        invalidate()
    }

    private fun color(value: Any?, fallback: Int): Int = when (value) {
        is Int -> value
        is String -> try { Color.parseColor(value) } catch (e: IllegalArgumentException) { fallback }
        else -> fallback
    }

    private fun number(value: Any?): Float = (value as? Number)?.toFloat() ?: value?.toString()?.toFloatOrNull() ?: 0f

    private fun gridPaint(colorValue: String?, width: Float?, dashStyle: String?) {
        paint.reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = color(colorValue, Color.LTGRAY)
        paint.strokeWidth = width ?: 1f
        paint.pathEffect = if (dashStyle != null && dashStyle != "Solid") DashPathEffect(floatArrayOf(8f, 6f), 0f) else null
    }

    override fun onDraw(canvas: Canvas) {
        val o = options ?: return
        canvas.drawColor(color(o.chart?.backgroundColor, Color.WHITE))
        val m = o.chart?.margin?.map { it.toFloat() } ?: listOf(10f, 10f, 10f, 10f)
        val left = m.getOrElse(3) { 10f }
        val top = m.getOrElse(0) { 10f }
        val right = width - m.getOrElse(1) { 10f }
        val bottom = height - m.getOrElse(2) { 10f }
        val categories = o.xAxis?.categories ?: emptyArray()
        val series = o.series?.sortedBy { it.zIndex ?: 0 } ?: emptyList()
        val count = maxOf(categories.size, series.maxOfOrNull { it.data?.size ?: 0 } ?: 0)
        if (count == 0) return
        val minValue = o.yAxis?.min ?: 0f
        val maxValue = o.yAxis?.max ?: (series.flatMap { s -> s.data?.map { number(it) } ?: emptyList() }.maxOrNull() ?: 1f)
        val range = if (maxValue > minValue) maxValue - minValue else 1f
        val tick = o.yAxis?.tickInterval ?: (range / 4)
        val polar = o.chart?.polar == true
        val cx = (left + right) / 2
        val cy = (top + bottom) / 2
        val radius = min(right - left, bottom - top) / 2 - textSize * 1.5f
        // Screen point of value v at category i.
        val point = { i: Int, v: Float ->
            val r = (v - minValue) / range
            if (polar) {
                val a = Math.toRadians(-90.0 + 360.0 * i / count)
                floatArrayOf(cx + (radius * r * cos(a)).toFloat(), cy + (radius * r * sin(a)).toFloat())
            } else {
                val x = if (count == 1) cx else left + (right - left) * i / (count - 1)
                floatArrayOf(x, bottom - textSize * 1.5f - (bottom - textSize * 1.5f - top) * r)
            }
        }

        val y = o.yAxis
        if ((y?.gridLineWidth ?: 1f) > 0) {
            gridPaint(y?.gridLineColor, y?.gridLineWidth, y?.gridLineDashStyle)
            var v = minValue + tick
            while (v <= maxValue + 0.001f) {
                if (polar && y?.gridLineInterpolation == "circle") {
                    canvas.drawCircle(cx, cy, radius * (v - minValue) / range, paint)
                } else {
                    val path = Path()
                    val last = if (polar) count else count - 1
                    for (i in 0..last) {
                        val p = point(if (polar) i % count else i, v)
                        if (i == 0) path.moveTo(p[0], p[1]) else path.lineTo(p[0], p[1])
                    }
                    if (polar) path.close()
                    if (!polar) path.apply { reset(); moveTo(left, point(0, v)[1]); lineTo(right, point(0, v)[1]) }
                    canvas.drawPath(path, paint)
                }
                v += tick
            }
        }
        val x = o.xAxis
        if ((x?.gridLineWidth ?: 0f) > 0) {
            gridPaint(x?.gridLineColor, x?.gridLineWidth, x?.gridLineDashStyle)
            for (i in 0 until count) {
                val from = if (polar) floatArrayOf(cx, cy) else point(i, minValue)
                val to = point(i, maxValue)
                canvas.drawLine(from[0], from[1], to[0], to[1], paint)
            }
        }
        if (x?.labels?.enabled != false) {
            paint.reset()
            paint.isAntiAlias = true
            paint.textSize = textSize
            paint.color = color(x?.labels?.style?.color, Color.DKGRAY)
            paint.textAlign = Paint.Align.CENTER
            for (i in categories.indices) {
                if (polar) {
                    val a = Math.toRadians(-90.0 + 360.0 * i / count)
                    val lx = cx + ((radius + textSize) * cos(a)).toFloat()
                    val ly = cy + ((radius + textSize) * sin(a)).toFloat() + textSize / 3
                    canvas.drawText(categories[i], lx, ly, paint)
                } else {
                    canvas.drawText(categories[i], point(i, minValue)[0], bottom, paint)
                }
            }
        }

        for (s in series) {
            val data = s.data ?: continue
            if (data.isEmpty()) continue
            val seriesColor = color(s.color, Color.BLUE)
            val path = Path()
            data.forEachIndexed { i, value ->
                val p = point(i, number(value))
                if (i == 0) path.moveTo(p[0], p[1]) else path.lineTo(p[0], p[1])
            }
            val type = s.type ?: o.chart?.type
            if (type == AAChartType.Area) {
                val fill = Path(path)
                if (polar) {
                    fill.close()
                } else {
                    fill.lineTo(point(data.size - 1, minValue)[0], point(0, minValue)[1])
                    fill.lineTo(point(0, minValue)[0], point(0, minValue)[1])
                    fill.close()
                }
                paint.reset()
                paint.isAntiAlias = true
                paint.style = Paint.Style.FILL
                paint.color = seriesColor
                paint.alpha = ((s.fillOpacity ?: 0.75f) * Color.alpha(seriesColor)).toInt()
                canvas.drawPath(fill, paint)
            }
            if (polar) path.close()
            val lineWidth = s.lineWidth ?: 2f
            if (lineWidth > 0) {
                paint.reset()
                paint.isAntiAlias = true
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = lineWidth
                paint.color = seriesColor
                canvas.drawPath(path, paint)
            }
            if (s.marker?.enabled != false) {
                paint.reset()
                paint.isAntiAlias = true
                paint.color = seriesColor
                val markerRadius = s.marker?.radius?.toFloat() ?: 4f
                data.forEachIndexed { i, value ->
                    val p = point(i, number(value))
                    canvas.drawCircle(p[0], p[1], markerRadius, paint)
                }
            }
        }
    }
}
