package com.ua.rensatix.loyalty.apparelredemption

import android.graphics.drawable.GradientDrawable

/**
 * isWhite drives the extra highlight ring in the swatch list; isOrderable dims the swatch instead
 * of hiding it.
 */
data class ColorSwatchData(
    val isWhite: Boolean,
    val gradientDrawable: GradientDrawable,
    val color: String,
    val isOrderable: Boolean
)
