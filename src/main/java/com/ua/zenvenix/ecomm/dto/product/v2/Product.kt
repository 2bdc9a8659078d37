package com.ua.zenvenix.ecomm.dto.product.v2

import com.ua.zenvenix.ecomm.dto.product.BadgesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSalePricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductUiHintsDTO

/**
 * Sealed so a when over Master, GiftCard and EGiftCard is exhaustive; adding a variant forces
 * every such when to handle it.
 */
sealed interface Product {
    val id: String
    val style: String
    val name: String
    val orderable: Boolean
    val badges: BadgesDTO
    val currency: String
    val prices: ProductPricesDTO
    val promotions: List<Promotion>
    val colors: List<VariantCategory.Color>
    /**
     * Null means no UI hints were given; it is the default in every variant.
     */
    val uiHints: ProductUiHintsDTO?
    val groupPricing: Map<String, ProductSalePricesDTO>

    /**
     * Replaces both the promotion list and the prices in one step, so a copy never pairs new
     * promotions with stale prices; every other field, including groupPricing, is carried over
     * unchanged.
     */
    fun copyPromotionData(promotions: List<Promotion>, promoPrices: ProductPricesDTO): Product

    data class Master(
        override val id: String,
        override val style: String,
        override val name: String,
        override val orderable: Boolean,
        override val badges: BadgesDTO,
        override val currency: String,
        override val prices: ProductPricesDTO,
        override val promotions: List<Promotion>,
        override val colors: List<VariantCategory.Color>,
        override val uiHints: ProductUiHintsDTO? = null,
        override val groupPricing: Map<String, ProductSalePricesDTO> = emptyMap(),
        val isLoyaltyExclusive: Boolean,
        val benefitIcons: List<BenefitIcon> = emptyList()
    ) : Product {
        /**
         * The return type is narrowed to Master so callers keep isLoyaltyExclusive and
         * benefitIcons without a cast.
         */
        override fun copyPromotionData(promotions: List<Promotion>, promoPrices: ProductPricesDTO): Master {
            return copy(
                promotions = promotions,
                prices = promoPrices
            )
        }
    }

    /**
     * Shares Master's fields but has no loyalty flag or benefit icons, and declares colors before
     * promotions, so positional construction differs from Master.
     */
    data class GiftCard(
        override val id: String,
        override val style: String,
        override val name: String,
        override val orderable: Boolean,
        override val badges: BadgesDTO,
        override val currency: String,
        override val prices: ProductPricesDTO,
        override val colors: List<VariantCategory.Color>,
        override val promotions: List<Promotion>,
        override val uiHints: ProductUiHintsDTO? = null,
        override val groupPricing: Map<String, ProductSalePricesDTO> = emptyMap()
    ) : Product {
        override fun copyPromotionData(promotions: List<Promotion>, promoPrices: ProductPricesDTO): GiftCard {
            return copy(
                promotions = promotions,
                prices = promoPrices
            )
        }
    }

    data class EGiftCard(
        override val id: String,
        override val style: String,
        override val name: String,
        override val orderable: Boolean,
        override val badges: BadgesDTO,
        override val currency: String,
        override val prices: ProductPricesDTO,
        override val colors: List<VariantCategory.Color>,
        override val promotions: List<Promotion>,
        override val uiHints: ProductUiHintsDTO? = null,
        override val groupPricing: Map<String, ProductSalePricesDTO> = emptyMap()
    ) : Product {
        override fun copyPromotionData(promotions: List<Promotion>, promoPrices: ProductPricesDTO): EGiftCard {
            return copy(
                promotions = promotions,
                prices = promoPrices
            )
        }
    }

    /**
     * The id and customerGroups parameters are optional; an empty customerGroups list is the
     * default when none are given.
     */
    data class Promotion(
            val callOut: String,
            val id: String? = null,
            val customerGroups: List<String> = emptyList()
    )

    /**
     * Both fields may be null, so readers must handle either being absent.
     */
    data class BenefitIcon(
        val displayName: String?,
        val value: String?
    )
}
