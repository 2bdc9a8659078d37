/*
 * Draws a filled circle in the leading margin on the line where this span starts. Every line of
 * the paragraph gets the margin, but only that one line gets the bullet. The paint's style is
 * switched to FILL for the draw and then put back.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A bullet point of the given radius before the first line of a paragraph, with gapWidth pixels between
 * the bullet and the text. Unlike BulletSpan, the bullet is centred on the first line's text.
 */
class ArmourBulletSpan(private val gapWidth: Int, private val radius: Int) : LeadingMarginSpan {

    /**
     * For example, a radius of 4 and a gap of 8 give a margin of 16 px.
     */
    override fun getLeadingMargin(first: Boolean): Int = 2 * radius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?,
    ) {
        // Later lines of a wrapped paragraph have a different start, and text that is not Spanned
        // gives null, so neither draws a bullet.
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val style = paint.style
        paint.style = Paint.Style.FILL
        // ascent is negative, so this puts the centre half an ascent above the baseline.
        val centerY = baseline + (paint.fontMetrics.ascent / 2f)
        // dir is -1 for right-to-left text, which puts the centre one radius in from the margin
        // edge on the side the text starts.
        canvas.drawCircle(x + dir * radius.toFloat(), centerY, radius.toFloat(), paint)
        paint.style = style
    }
}
