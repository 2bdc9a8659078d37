package com.ua.zenvenix.ecomm.dto.product

/**
 * Groups a style's sizes, colors, lengths and variants as separate lists.
 */
data class MasterProduct(
    val id: String,
    val name: String,
    val style: String,
    val baseSizes: List<String>,
    val colors: List<ColorVariation>,
    val lengths: List<LengthVariation>,
    val variants: List<VariantProduct>,
)
