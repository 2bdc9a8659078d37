package com.ua.velsania.model.commonV2

import com.google.gson.annotations.SerializedName

/**
 * Marker for modules that show products; Options carries their shared display settings.
 */
interface ProductModule : ModuleV2 {
    /**
     * The display flag defaults to false when the JSON omits display_color_options.
     */
    data class Options(
        @SerializedName("display_color_options")
        val isDisplayColorOptions: Boolean = false,
    )
}
