package com.ua.rensatix.recommendations

/**
 * Closed set of card variants; the adapter's when over them must handle every subtype, so adding
 * one forces a new branch there.
 */
sealed interface ProductRecommendationViewData {
    val productId: String
    val styleCode: String
    val colorCode: String?
    val thumbnailImageUrl: String
    val imageUrl: String
    val title: String
    val price: String

    data class Regular(
        override val productId: String,
        override val styleCode: String,
        override val colorCode: String? = null,
        override val thumbnailImageUrl: String,
        override val imageUrl: String,
        override val title: String,
        override val price: String,
    ) : ProductRecommendationViewData

    /**
     * For a discounted item, price is the original amount shown struck through, and
     * discountedPrice is the amount actually shown as the price.
     */
    data class Discounted(
        override val productId: String,
        override val styleCode: String,
        override val colorCode: String? = null,
        override val thumbnailImageUrl: String,
        override val imageUrl: String,
        override val title: String,
        override val price: String,
        val discountedPrice: String,
    ) : ProductRecommendationViewData
}
