package com.ua.rensatix.pdp.data

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * strikeThroughRes is null when no strike-through drawable applies. url is optional.
 */
data class ColorSwatchViewData(
    val code: String,
    @ColorInt val color: Int,
    @ColorInt val secondColor: Int,
    val isAvailable: Boolean,
    @DrawableRes val strikeThroughRes: Int?,
    val isSelected: Boolean,
    val name: String,
    val url: String?
)
