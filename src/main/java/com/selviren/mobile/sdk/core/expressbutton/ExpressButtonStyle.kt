package com.selviren.mobile.sdk.core.expressbutton

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.util.orFalse
import com.selviren.mobile.sdk.core.util.platform.isDarkModeEnabled

import resources.R

/**
 * Each theme and shape pair maps to one foreground color and one background drawable; dark
 * backgrounds use the light foreground color, and the rest use the dark one.
 */
internal enum class ExpressButtonStyle(
    @ColorRes private val foregroundColor: Int,
    @DrawableRes private val backgroundRes: Int
) {
    DEFAULT_DEFAULT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_default_default_klarna_inapp_sdk
    ),
    DEFAULT_LIGHT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_default_light_klarna_inapp_sdk
    ),
    DEFAULT_DARK(
        R.color.keb_light_color_klarna_inapp_sdk,
        R.drawable.keb_background_default_dark_klarna_inapp_sdk
    ),
    RECTANGLE_DEFAULT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_rectangle_default_klarna_inapp_sdk
    ),
    RECTANGLE_LIGHT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_rectangle_light_klarna_inapp_sdk
    ),
    RECTANGLE_DARK(
        R.color.keb_light_color_klarna_inapp_sdk,
        R.drawable.keb_background_rectangle_dark_klarna_inapp_sdk
    ),
    PILL_DEFAULT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_pill_default_klarna_inapp_sdk
    ),
    PILL_LIGHT(
        R.color.keb_dark_color_klarna_inapp_sdk,
        R.drawable.keb_background_pill_light_klarna_inapp_sdk
    ),
    PILL_DARK(
        R.color.keb_light_color_klarna_inapp_sdk,
        R.drawable.keb_background_pill_dark_klarna_inapp_sdk
    );


    fun resolveForegroundColor(context: Context?): Int? {
        // Returns null when there is no context, for example after the button view has been
        // collected.
        return context?.resources?.getColor(foregroundColor)
    }

    fun resolveHeadlineTypeface(context: Context?): Typeface? {
        return context?.let { ResourcesCompat.getFont(it, R.font.headline_klarna_inapp_sdk) }
    }

    fun resolveTextTypeface(context: Context?): Typeface? {
        return context?.let { ResourcesCompat.getFont(it, R.font.text_klarna_inapp_sdk) }
    }

    fun resolveBackground(context: Context?): Drawable? {
        return context?.let { AppCompatResources.getDrawable(it, backgroundRes) }
    }

    companion object {
        /**
         * AUTO is resolved at call time by checking the context's dark mode, so repeated calls can
         * give different styles if the system setting changes. A null context falls back to LIGHT.
         */
        fun resolve(
            context: Context?,
            theme: KlarnaButtonTheme,
            shape: KlarnaButtonShape
        ): ExpressButtonStyle {
            return when (theme) {
                KlarnaButtonTheme.KLARNA -> when (shape) {
                    KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_DEFAULT
                    KlarnaButtonShape.RECTANGLE -> RECTANGLE_DEFAULT
                    KlarnaButtonShape.PILL -> PILL_DEFAULT
                }

                KlarnaButtonTheme.LIGHT -> when (shape) {
                    KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_LIGHT
                    KlarnaButtonShape.RECTANGLE -> RECTANGLE_LIGHT
                    KlarnaButtonShape.PILL -> PILL_LIGHT
                }

                KlarnaButtonTheme.DARK -> when (shape) {
                    KlarnaButtonShape.ROUNDED_RECT -> DEFAULT_DARK
                    KlarnaButtonShape.RECTANGLE -> RECTANGLE_DARK
                    KlarnaButtonShape.PILL -> PILL_DARK
                }

                KlarnaButtonTheme.AUTO -> {
                    if (context?.isDarkModeEnabled().orFalse()) {
                        // The recursive call always uses a concrete theme, so it ends after one
                        // step.
                        resolve(context, KlarnaButtonTheme.DARK, shape)
                    } else {
                        resolve(context, KlarnaButtonTheme.LIGHT, shape)
                    }
                }
            }
        }
    }
}
