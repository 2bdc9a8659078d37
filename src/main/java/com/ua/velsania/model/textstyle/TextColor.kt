package com.ua.velsania.model.textstyle

import com.google.gson.annotations.SerializedName
import com.ua.velsania.model.common.ColorOptions
import com.ua.velsania.model.common.Links

/**
 * Text colour entry parsed with Gson; every field is nullable, so lookups return null instead of
 * failing when the response leaves a field out.
 */
data class TextColor(
    val name: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,

    @SerializedName("_links")
    val links: Links? = null,
    @SerializedName("title_colors")
    val titleColors: ColorOptions? = null,
    @SerializedName("subtitle_colors")
    val subtitleColors: ColorOptions? = null,
    @SerializedName("description_colors")
    val descriptionColors: ColorOptions? = null
) {

    /**
     * Null when either links or self is absent.
     */
    fun getId(): String? {
        return links?.self?.id
    }

    /**
     * Dark mode reads the alternate colour and light mode the default one; there is no fallback
     * from one to the other when it is missing.
     */
    fun getV2TitleColor(isUiInDarkMode: Boolean): String? {
        return if (isUiInDarkMode) {
            titleColors?.alternate
        } else {
            titleColors?.default
        }
    }

    fun getV2SubtitleColor(isUiInDarkMode: Boolean): String? {
        return if (isUiInDarkMode) {
            subtitleColors?.alternate
        } else {
            subtitleColors?.default
        }
    }

    fun getV2DescriptionColor(isUiInDarkMode: Boolean): String? {
        return if (isUiInDarkMode) {
            descriptionColors?.alternate
        } else {
            descriptionColors?.default
        }
    }
}
