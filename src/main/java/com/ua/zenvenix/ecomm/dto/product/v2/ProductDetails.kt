package com.ua.zenvenix.ecomm.dto.product.v2

import com.ua.zenvenix.ecomm.dto.product.OutfitDTO
import com.ua.zenvenix.ecomm.dto.product.ProductUiHintsDTO
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO

/**
 * master stays private; its fields are copied into the properties below when the object is built,
 * so data-class equality still compares the whole master.
 */
data class ProductDetails(
    private val master: Product.Master,
    val sizes: List<VariantCategory.Size>,
    val extendedSizes: List<VariantCategory.ExtendedSize>,
    val variants: List<Variant>,
    val fitType: String?,
    val sizeChart: SizeChartDTO?,
    val dna: Dna,
    val whatsItDo: String,
    val sizePreferenceValues: SizePreferenceValues?,
    val modelSize: String,
    val modelHeightFtIn: String,
    val categoryName: String,
    val isExcludedFromDiscount: Boolean,
    val shopTheLookStyleCode: List<OutfitDTO>
) {

    val id = master.id
    val style = master.style
    val name = master.name
    val orderable = master.orderable
    val isLoyaltyExclusive = master.isLoyaltyExclusive

    val badges = master.badges
    val currency = master.currency
    val prices = master.prices
    val colors = master.colors
    /**
     * Keeps only each promotion's callOut, one per promotion, in the same order.
     */
    val promotions = master.promotions.map { it.callOut }

    /**
     * When master has no uiHints, a ProductUiHintsDTO built with true is used, so uiHints is never
     * null.
     */
    val uiHints = master.uiHints ?: ProductUiHintsDTO(true)
    // True when any extended size has a code other than "R"
    val hasExtendedSizes = extendedSizes.any { it.code != "R" }
    val benefitIcons: List<Product.BenefitIcon> = master.benefitIcons

    companion object
}
