/*
 * Reserves leading margin only when the given width is smaller than the bullet radius plus indent,
 * and draws the bullet through ShadowPainter. The bullet is drawn only on the line where the span
 * starts, centred vertically on that line. The paint's style is switched to FILL for the bullet
 * and restored afterwards.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import kotlin.math.abs
import kotlin.math.round

/**
 * 此 Span 用於畫出縮排文字的圓點标记
 */
class LeadingIndentSpan(
    val bulletRadius: Float,
    val bulletOffsetY: Float,
    indent: Float,
    density: ScreenDensity,
    width: Float,
) : LeadingMarginSpan {

    /**
     * Horizontal room the bullet needs, counted back from the text start x; getLeadingMargin and
     * drawLeadingMargin both depend on it.
     */
    val textIndent = (bulletRadius + indent).toRoundedInt()

    val leadingMarginWidth = width.toRoundedInt() - textIndent

    override fun getLeadingMargin(first: Boolean): Int {
        // Reserves only the shortfall. With textIndent 14, a width converting to 20 gives 6, so
        // the margin is 0; a width converting to 10 gives -4, so the margin is 4.
        return if (leadingMarginWidth >= 0) 0 else abs(leadingMarginWidth)
    }

    override fun drawLeadingMargin(
        c: Canvas?, p: Paint?, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout?,
    ) {
        if (c == null) return
        val position = (top + bottom) / 2f
        // Clamped so that a text start nearer the edge than textIndent puts the bullet at 0
        // instead of at a negative position.
        val bulletLeft = (x - textIndent).run { if (this < 0) 0 else this }
        val needsToBeDrawn =
            (text as Spanned).getSpanStart(this) == start && p != null
        if (needsToBeDrawn) {
            // The caller's paint is shared with text drawing, so its style is saved here and
            // restored on the last step.
            val oldStyle = p!!.style
            p.style = Paint.Style.FILL
            // 兩個 Float 打包成一個 Long：高 32 位為 bulletRadius，低 32 位為 bulletOffsetY
            val bulletSize = (bulletRadius.toRawBits().toLong() shl 32) or
                (bulletOffsetY.toRawBits().toLong() and 0xffffffffL)
            val painter = ShadowPainter(this, bulletSize, dir, c, p, bulletLeft, position)
            val alpha = Float.NaN
            val oldAlpha = if (!alpha.isNaN()) p.alpha.also { p.alpha = round(alpha).toInt() } else null
            painter.draw()
            if (oldAlpha != null) p.alpha = oldAlpha
            p.style = oldStyle
        }
    }
}
