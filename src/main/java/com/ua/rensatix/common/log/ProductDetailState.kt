package com.ua.rensatix.common.log

import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.rensatix.common.util.yesOrNo

/**
 * Product detail state event
 */
class ProductDetailState private constructor(
    pageNameSuffix: String,
    otherValues: List<Pair<String, String>>
) : AnalyticStateEvent(
    state = "product-detail|${pageNameSuffix}",
    pageName = "product-detail|${pageNameSuffix}",
    siteSection = "Product Detail",
    otherValues = otherValues
) {

    /**
     * Builds the product detail state event from one variant and its product details; values are
     * fixed when the builder is made, so build() reflects that moment.
     */
    class Builder(
        private val variant: Variant,
        private val isPreferredSizeSelected: Boolean,
        productDetail: ProductDetails,
        isContentElevated: Boolean
    ) {
        private val no = "no"

        private val isBadged: String = (productDetail.badges.isFlameBadgeShown || !productDetail.badges.badgeText.isNullOrEmpty()).yesOrNo()
        private val technologyIcon: String = no

        /**
         * Null when the product has no colors; the string template then renders "null" in the
         * evar71 slot.
         */
        private val productImagesSize = productDetail.colors.firstOrNull()?.assets?.size
        private val is360Present = productDetail.colors.any { !(it.video360Url.isNullOrEmpty()) }
        private val pdpType: String = if (isContentElevated) {
            "Elevated"
        } else {
            "PDP"
        }
        /**
         * Any sale price different from list price counts as "op", whether lower or higher.
         */
        private val isFpOrOp: String = if (variant.salePrice == variant.listPrice) "fp" else "op"
        /**
         * Promotions are comma joined, e.g. "A,B"; an empty list becomes "no" so the slot is never
         * blank.
         */
        private val promotions: String = variant
            .productPromotions
            .takeIf { it.isNotEmpty() }
            ?.joinToString(",") ?: no
        private val isExcludedFromDiscount: Boolean = productDetail.isExcludedFromDiscount
        private val isExtendedSize: Boolean = productDetail.hasExtendedSizes
        private val isPreOrder: String = variant.isPreOrderable.yesOrNo()
        private val isSmartGiftPDP: String = no
        private val isTrueFitEnabled: String = no
        private val isCombinedPDP: String = no

        fun build(): ProductDetailState {
            val dnaDetails = "evar3=${variant.styleCode}-${variant.colorCode}"
            val renderedVideo = is360Present.yesOrNo()
            // Fields are ">" separated in a fixed order, so reordering shifts every slot;
            // isPreferredSizeSelected fills two slots. Booleans render as "true"/"false", not
            // "yes"/"no".
            val pdpDetails =
                "evar71=$pdpType>${productImagesSize}>$renderedVideo>$isFpOrOp>$promotions>$isBadged>$technologyIcon>$isPreOrder>$isExcludedFromDiscount>$isExtendedSize>$isPreferredSizeSelected>$isSmartGiftPDP>$isPreferredSizeSelected>$isCombinedPDP>$isTrueFitEnabled"

            // With style "123" the result reads ";123;;;;evar3=123-color|evar71=...".
            val formattedProduct = ";%s;;;;%s|%s".format(
                variant.styleCode,
                dnaDetails,
                pdpDetails
            )
            return ProductDetailState(
                pageNameSuffix = variant.analyticId(),
                otherValues = listOf(
                    "ua.page.category" to "product-detail",
                    "ua.product.producttype" to "regular",
                    "ua.product.productstatus" to if (variant.isOrderable) "instock" else "outstock",
                    "ua.product.videotype" to if (is360Present) "360video" else "false",
                    "&&products" to formattedProduct
                )
            )
        }
    }
}
