package com.ua.rensatix.loyalty.detail.viewmodel

import android.graphics.drawable.GradientDrawable

/**
 * Swatch state for one color; isWhite is carried alongside the drawable for the view to use.
 */
data class ColorSwatchData(
    val isWhite: Boolean,
    val gradientDrawable: GradientDrawable,
    val color: String,
    val isOrderable: Boolean
)
