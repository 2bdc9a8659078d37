package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.graphics.Color
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.SwatchAssetDTO

class ColorSwatch(
    colorDTO: ProductColorDTO?,
    private val isAvailable: Boolean,
) {

    val primaryColorName: String?
    val value: Int
    var secondaryColorName: String? = null
        private set
    val asset: SwatchAssetDTO?

    init {
        val hexColor = colorDTO?.hex

        // Without a hex value the swatch falls back to black with no name.
        if (hexColor != null) {
            val convertedColor = EcommUiUtils.getValidatedHexColor(hexColor)
            primaryColorName = colorDTO.name
            // Force a fully opaque alpha channel
            value = convertedColor.toInt(16) or 0xFF000000.toInt()
        } else {
            primaryColorName = null
            value = Color.BLACK
        }
        asset = colorDTO?.swatchAssetDTO
    }

    val available: Boolean
        get() = isAvailable
}
