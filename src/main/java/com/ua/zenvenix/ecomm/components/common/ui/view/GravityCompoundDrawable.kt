/*
 * Forwards size, alpha, colour filter and opacity to the wrapped drawable and only shifts where it
 * draws. The text view therefore sizes it as it would the original.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

/**
 * Wraps a compound drawable of a multi-line text view so that it is drawn level with the first line
 * instead of centred on the whole text.
 */
class GravityCompoundDrawable(private val drawable: Drawable) : Drawable() {

    override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth

    override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight

    override fun draw(canvas: Canvas) {
        val halfCanvas = canvas.height / 2
        val halfDrawable = drawable.intrinsicHeight / 2
        // The text view centres the compound drawable vertically; move it up to the top.
        canvas.save()
        // Moves by half the drawable height minus half the canvas height: a 120 px canvas and a 24
        // px icon give -60 + 12 = -48 px. The integer halves drop odd pixels.
        canvas.translate(0f, (-halfCanvas + halfDrawable).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = @Suppress("DEPRECATION") drawable.opacity
}
