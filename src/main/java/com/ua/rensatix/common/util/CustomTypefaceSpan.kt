package com.ua.rensatix.common.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * The null family leaves font selection entirely to newType; only the typeface and size from this
 * span reach the paint.
 */
class CustomTypefaceSpan(
    private val newType: Typeface,
    private val newSize: Float
) : TypefaceSpan(null as String?) {

    private fun applyCustomTypeface(paint: Paint, tf: Typeface, fntSize: Float) {
        val oldStyle: Int
        val old = paint.typeface
        // Size is applied unconditionally, so it overrides any size set by earlier spans.
        paint.textSize = fntSize
        oldStyle = old?.style ?: 0
        // Styles the previous typeface had but the new one lacks are faked on the paint
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            // A negative skew slants glyphs to the right, approximating italic.
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeface(ds, newType, newSize)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeface(paint, newType, newSize)
    }

}
