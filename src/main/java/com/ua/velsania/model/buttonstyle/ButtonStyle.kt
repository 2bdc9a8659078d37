package com.ua.velsania.model.buttonstyle

import com.google.gson.annotations.SerializedName
import com.ua.velsania.model.common.ColorOptions
import com.ua.velsania.model.common.ImageHrefs
import com.ua.velsania.model.common.Links

/**
 * Gson model where every field is optional; the flat colour fields and the V2 option sets are read
 * independently.
 */
data class ButtonStyle(
    val name: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    @SerializedName("_links")
    val links: Links? = null,
    val cornerRadius: Long = 0,
    val borderColor: String? = null,
    val imageHref: String? = null,
    val contentAlignment: String? = null,

    @SerializedName("background_colors")
    var backgroundColors: ColorOptions? = null,

    @SerializedName("text_colors")
    val textColors: ColorOptions? = null,

    @SerializedName("border_colors")
    val borderColors: ColorOptions? = null,

    @SerializedName("image_hrefs")
    val imageHrefs: ImageHrefs? = null,
) {
    /**
     * Dark mode reads the alternate value and light mode the default; the result is null when the
     * option set is absent.
     */
    fun getV2BackgroundColor(isUiInDarkMode: Boolean): String? {
        return if (isUiInDarkMode) {
            backgroundColors?.alternate
        } else {
            backgroundColors?.default
        }
    }

    fun getV2TextColor(isUiInDarkMode: Boolean): String? {
        return if (isUiInDarkMode) {
            textColors?.alternate
        } else {
            textColors?.default
        }
    }

    fun getV2BorderColor(isUiInDarkMode: Boolean): String? {
        return if (isUiInDarkMode) {
            borderColors?.alternate
        } else {
            borderColors?.default
        }
    }

    /**
     * Unlike the colour getters, this falls back to the caller's href when the option set or the
     * chosen theme value is missing.
     */
    fun getV2ImageHref(isUiInDarkMode: Boolean, defaultImageHref: String?): String? {
        return if (isUiInDarkMode) {
            imageHrefs?.alternate ?: defaultImageHref
        } else {
            imageHrefs?.default ?: defaultImageHref
        }
    }
}
