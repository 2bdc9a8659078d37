package com.ua.rensatix.foryou.data

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.ua.rensatix.R
import content.types.LayoutType

/**
 * viewType is a layout resource, so each implementation defaults it to its own card layout for the
 * adapter to choose on.
 */
interface CarouselItemViewData {
    @get:LayoutRes val viewType: Int
    val headline: String

    data class CarouselProductCardViewData(
        @LayoutRes override val viewType: Int = R.layout.item_carousel_product_card,
        val type: LayoutType,
        override val headline: String,
        val price: String,
        val originalPrice: String,
        val cardWidth: Int,
        val imageUrl: String,
        val ctaButton: CtaButton?
    ) : CarouselItemViewData

    /**
     * Unlike the product card, this card has a subheadline and an optional icon in place of
     * prices, and its hotspots default to an empty list.
     */
    data class CarouselTeaserCardViewData(
        @LayoutRes override val viewType: Int = R.layout.item_carousel_teaser_card,
        val type: LayoutType,
        override val headline: String,
        val subHeadline: String,
        @DrawableRes val icon: Int?,
        val cardWidth: Int,
        val imageUrl: String,
        val ctaButton: CtaButton?,
        val hotspots: List<HotspotsViewData> = emptyList()
    ) : CarouselItemViewData
}
