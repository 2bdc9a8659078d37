package com.ua.zenvenix.ecomm.components.common.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Span that applies the given typeface and text size, faking bold or italic
 * where the previous style had them and the new typeface does not.
 */
class CustomTypefaceSpan(
  family: String,
  private val newType: Typeface,
  private val newSize: Float
) : TypefaceSpan(family) {

  private fun applyCustomTypeface(
    paint: Paint,
    tf: Typeface,
    size: Float
  ) {
    val oldStyle = paint.typeface?.style ?: 0
    paint.textSize = size
    // Style bits the old typeface had and the new one lacks; e.g. old BOLD_ITALIC and new ITALIC
    // leaves only BOLD to fake.
    val fake = oldStyle and tf.getStyle().inv()
    if (fake and Typeface.BOLD != 0) {
      paint.isFakeBoldText = true
    }
    if (fake and Typeface.ITALIC != 0) {
      // Negative skew slants glyphs to the right to imitate italic.
      paint.textSkewX = -0.25f
    }
    paint.setTypeface(tf)
  }

  /**
   * Applied for both drawing and measuring so measured widths match the rendered text.
   */
  override fun updateDrawState(ds: TextPaint) {
    applyCustomTypeface(ds, newType, newSize)
  }

  override fun updateMeasureState(paint: TextPaint) {
    applyCustomTypeface(paint, newType, newSize)
  }
}
