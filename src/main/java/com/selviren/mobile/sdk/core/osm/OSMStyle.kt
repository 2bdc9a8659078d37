package com.selviren.mobile.sdk.core.osm

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.core.util.isTrue
import com.selviren.mobile.sdk.core.util.platform.isDarkMode
import resources.Colors
import resources.Fonts

/**
 * Each style pairs the same two colors in opposite roles: LIGHT draws dark on light, DARK draws
 * light on dark.
 */
internal enum class OSMStyle(
    @ColorRes private val foregroundColorRes: Int,
    @ColorRes private val backgroundColorRes: Int
) {

    LIGHT(Colors.osm_dark_color_klarna_inapp_sdk, Colors.osm_light_color_klarna_inapp_sdk),

    DARK(Colors.osm_light_color_klarna_inapp_sdk, Colors.osm_dark_color_klarna_inapp_sdk);

    @ColorInt
    fun getForegroundColor(context: Context) =
        context.resources.getColor(foregroundColorRes)

    /**
     * Fonts are the same for both styles; only the colors differ.
     */
    fun getHeadlineTypeface(context: Context) = ResourcesCompat.getFont(context, Fonts.headline_klarna_inapp_sdk)

    fun getTextTypeface(context: Context) = ResourcesCompat.getFont(context, Fonts.text_klarna_inapp_sdk)

    @ColorInt
    fun getBackgroundColor(context: Context) =
        context.resources.getColor(backgroundColorRes)

    companion object {

        /**
         * Maps the theme selected for the OSM placement to the theme that should be used when displaying it. In most cases there is a 1:1 correlation,
         * except when [KlarnaTheme.AUTOMATIC] is selected, in which case whether dark mode is enabled determines which [OSMStyle] will be applied.
         *
         * @param context The context used to determine whether dark mode is enabled.
         * @param theme The selected theme for the OSM placement.
         *
         * @return The theme that matches the selected theme for the OSM placement.
         */
        fun fromTheme(context: Context, theme: KlarnaTheme?): OSMStyle {
            return when (theme) {
                // A missing theme falls back to LIGHT, matching OSMDefaultValues.defaultTheme.
                KlarnaTheme.LIGHT, null -> LIGHT
                KlarnaTheme.DARK -> DARK
                // A null dark-mode result counts as not dark, giving LIGHT.
                KlarnaTheme.AUTOMATIC -> if (context.isDarkMode().isTrue()) {
                    DARK
                } else {
                    LIGHT
                }
            }
        }
    }
}
