/*
 * Replaces its text range with a badge. getSize reserves the measured text width plus padding on
 * both sides, and draw fills exactly that box with the drawable before drawing the text over it.
 */
package com.ua.rensatix.bag

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * Draws the spanned text (a count badge) on [background], with [padding] on each side, in
 * [textColor].
 */
class RoundedBackgroundSpan(
    private val padding: Int,
    private val background: Drawable,
    private val textColor: Int,
) : ReplacementSpan() {

    /**
     * For example, text measuring 20.4 px with padding 6 gives 20 + 12 = 32 px. fm is left
     * untouched, so the line keeps the height of the surrounding text.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).roundToInt() + 2 * padding

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (text == null) return
        // Recomputed through getSize, so the drawn box matches the width the layout reserved.
        val width = getSize(paint, text, start, end, null)
        background.setBounds(x.toInt(), top, x.toInt() + width, bottom)
        background.draw(canvas)
        // The paint is shared with the rest of the line, so its colour is saved here and restored
        // after the text is drawn.
        val color = paint.color
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        paint.color = color
    }
}
