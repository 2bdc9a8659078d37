package com.ua.zenvenix.ecomm.components.basket.data

import android.util.LruCache
import com.ua.zenvenix.ecomm.PaymentInstrumentType
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketUiHintsDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

/**
 * Every amount falls back to 0.0 and every flag to false when basket is null, so an empty instance
 * can be rendered without null checks.
 */
data class BasketViewData(val basket: BasketDTO? = null) {
    val basketUiHints: BasketUiHintsDTO = basket?.uiHints ?: BasketUiHintsDTO()
    val items: List<LineItemDTO> by lazy { basket?.lineItems ?: emptyList() }
    val totalItems: Int by lazy { items.sumOf { it.quantity } }
    /**
     * Keyed by SKU. Line items without a SKU are dropped, and when two items share a SKU the later
     * product wins.
     */
    private val basketProducts = basket?.lineItems?.mapNotNull { it.product.sku?.let { sku -> sku to it.product } }?.toMap() ?: emptyMap()
    val totalBeforeDiscounts = basket?.amounts?.productTotal ?: 0.0
    val subTotal = basket?.amounts?.subTotal ?: 0.0
    val total = basket?.amounts?.orderTotal ?: 0.0
    val shippingAmount = basket?.amounts?.shippingAmount ?: 0.0
    val taxAmount = basket?.amounts?.taxAmount ?: 0.0
    val estimatedLoyaltyPoints: Int
        get() = basket?.amounts?.estimatedLoyaltyPoints ?: 0
    val currency = basket?.currency
    val isCommercialPickup = basket?.isCommercialPickup ?: false
    val shippingAddress = basket?.nonEGiftCardShipment?.shippingAddress
    val shippingMethod = basket?.nonEGiftCardShipment?.selectedShippingMethod
    val nonGiftCardPaymentMethod: PaymentMethodDTO?
        get() {
            // A null basket or null payment list gives no method. FIRST_DATA entries are always
            // skipped, and the first remaining entry is returned.
            val paymentMethods = basket?.paymentMethods ?: return null

            return paymentMethods.firstOrNull { dto ->
                when {
                    dto.type == PaymentInstrumentType.FIRST_DATA -> false
                    dto.type == PaymentInstrumentType.PAY_PAL && dto.payPal?.payerId == null &&
                        dto.type == PaymentInstrumentType.AURUSPAY_PAYPAL -> false // INVALID PAYPAL PAYMENT
                    dto.type == PaymentInstrumentType.KLARNA_PAYMENTS &&
                        dto.type == PaymentInstrumentType.AURUSPAY_KLARNA_PAYMENTS &&
                        dto.klarna?.token == null -> false // INVALID KLARNA PAYMENT
                    else -> true
                }
            }
        }
    /**
     * Compares Doubles exactly. A null covered amount never equals the non-null total, so it gives
     * false.
     */
    val isOrderTotalCoveredByGiftCards = total == basket?.orderTotalCoveredByGiftCards

    val payPalPaymentMethod by lazy {
        basket?.paymentMethods?.firstOrNull {
            it.type == PaymentInstrumentType.PAY_PAL || it.type == PaymentInstrumentType.AURUSPAY_PAYPAL
        }
    }

    /**
     * Evaluated at construction, so it forces payPalPaymentMethod immediately. A missing PayPal
     * method or null authorized flag gives false.
     */
    val isCurrentPaymentMethodPaypal = payPalPaymentMethod?.payPal?.authorized ?: false

    val klarnaPaymentMethod by lazy {
        basket?.paymentMethods?.firstOrNull {
            it.type == PaymentInstrumentType.KLARNA_PAYMENTS || it.type == PaymentInstrumentType.AURUSPAY_KLARNA_PAYMENTS
        }
    }

    /**
     * True only when a Klarna-type method carries a non-empty token.
     */
    val isCurrentPaymentMethodKlarna = !klarnaPaymentMethod?.klarna?.token.isNullOrEmpty()

    val unsupportedPaymentMethod = basket?.paymentMethods?.firstOrNull {
        it.type == "UNSUPPORTED"
    }

    // Gift box products are cached by variant id under "GiftBoxProducts"
    @Suppress("UNCHECKED_CAST")
    fun getGiftBoxVariantIdBasketItemIdMap(productCache: LruCache<Any, Any>?): Map<String, String> {

        val map = HashMap<String, String>()
        val productFullInfoList: Map<String, Any?>? =
            productCache?.get("GiftBoxProducts") as? Map<String, Any?>

        // Returns an empty map when there are no items, no cache, or no "GiftBoxProducts" entry.
        // Items without a variantId are skipped, and a repeated variantId keeps the last item's
        // id.
        if (items.isNotEmpty() && productCache != null && productCache["GiftBoxProducts"] != null) {
            items.forEach {
                val variantId = it.product.variantId ?: return@forEach
                val isGiftbox = productFullInfoList?.containsKey(variantId) ?: false
                if (isGiftbox) {
                    map[variantId] = it.id
                }
            }
        }

        return map
    }

    @Suppress("UNCHECKED_CAST")
    fun getGiftBoxVariantIdQuantityMap(productCache: LruCache<Any, Any>?): Map<String, Int> {

        val map = HashMap<String, Int>()
        val productFullInfoList: Map<String, Any?>? =
            productCache?.get("GiftBoxProducts") as? Map<String, Any?>

        // Same filtering as the id map. A repeated variantId keeps the last item's quantity rather
        // than a sum.
        if (items.isNotEmpty() && productCache != null && productCache["GiftBoxProducts"] != null) {
            items.forEach {
                val variantId = it.product.variantId ?: return@forEach
                val isGiftbox = productFullInfoList?.containsKey(variantId) ?: false
                if (isGiftbox) {
                    map[variantId] = it.quantity
                }
            }
        }

        return map
    }

    fun hasGiftCardPayments() = basket?.giftCardPayments?.isNotEmpty() ?: false

    fun hasGiftCardProducts(): Boolean {
        // An item whose SKU is not in basketProducts counts as neither kind of gift card.
        if (basketProducts.isEmpty() || items.isEmpty()) return false
        return items.any { item ->
            basketProducts[item.product.sku]?.let { product ->
                product.isEGiftCard || product.isGiftCard == true
            } ?: false
        }
    }

    /**
     * True if any known-SKU item is not an e-gift card. Items with unknown SKUs are ignored.
     */
    fun hasShippableProduct(): Boolean {
        if (basketProducts.isEmpty() || items.isEmpty()) return false
        return items.any { item ->
            basketProducts[item.product.sku]?.let { product ->
                !(product.isEGiftCard)
            } ?: false
        }
    }

    /**
     *  use basket.vipPointsPayment to check
     */
    fun hasVIPPointsPaymentMethod() = basket?.vipPointsPayment != null

    /** Whether an ID.me discount scope (military, nurse, ...) is set on the basket. */
    fun hasValidIdMeScope(): Boolean = !basket?.idMeScope.isNullOrBlank()

    /**
     * Flattened totals for display, built from a view, a raw basket or an order confirmation.
     * discountType holds the number of price adjustments.
     */
    data class TotalAmounts(
        val itemsNumber: Int,
        val totalBeforeDiscounts: Double,
        val subtotalAmount: Double,
        val shippingAmount: Double,
        val taxesAmount: Double,
        val totalAmount: Double,
        val giftCardAmount: Double,
        val discountAmount: Double,
        val allotmentAmount: Double,
        val discountDetail: String?,
        val discountType: Int,
        val estimatedLoyaltyPoints: Int,
        val klarnaPaymentAmount: Double
    ) {
        /**
         * Uses the allotment when it is non-zero, otherwise the gift card amount, and never goes
         * below zero. For example, total 50 with gift cards 60 gives 0.
         */
        val cartEstimatedTotal: Double
            get() {
                return max(totalAmount - (allotmentAmount.takeIf { it != 0.0 } ?: giftCardAmount), 0.0)
            }
        /**
         * The part of the total the allotment or gift cards cover, capped at the total. For
         * example, total 50 with gift cards 60 gives 50.
         */
        val cartSubtotalAppliedAmount: Double
            get() {
                return min(totalAmount, (allotmentAmount.takeIf { it != 0.0 } ?: giftCardAmount))
            }

        /**
         * Gift card and discount sums are made positive with absoluteValue. The VIP points amount
         * is taken only when the selected non-gift-card method is VIP_POINTS. klarnaPaymentAmount
         * is a quarter of the subtotal, for example 100.0 gives 25.0.
         */
        constructor(basketViewData: BasketViewData) : this(
            basketViewData.totalItems,
            basketViewData.totalBeforeDiscounts,
            basketViewData.subTotal,
            basketViewData.shippingAmount,
            basketViewData.taxAmount,
            basketViewData.total,
            basketViewData.basket?.giftCardPayments?.sumOf { it.amount }?.absoluteValue ?: 0.0,
            basketViewData.basket?.priceAdjustments?.sumOf { it.discountPrice }?.absoluteValue ?: 0.0,
            basketViewData.nonGiftCardPaymentMethod?.takeIf { it.type == PaymentInstrumentType.VIP_POINTS }?.let { pm ->
                pm.amount.absoluteValue
            } ?: 0.0,
            basketViewData.basket?.priceAdjustments?.run { firstOrNull()?.description },
            basketViewData.basket?.priceAdjustments?.size ?: 0,
            basketViewData.estimatedLoyaltyPoints,
            basketViewData.subTotal / 4
        )

        /**
         * Unlike the view-based constructor, this takes the first VIP_POINTS method anywhere in
         * the payment list. It reads lineItems, amounts and adjustments without null fallbacks.
         */
        constructor(basket: BasketDTO) : this(
            basket.lineItems.sumOf { item -> item.quantity },
            basket.amounts.productTotal,
            basket.amounts.subTotal,
            basket.amounts.shippingAmount,
            basket.amounts.taxAmount,
            basket.amounts.orderTotal,
            basket.giftCardPayments.sumOf { it.amount }.absoluteValue,
            basket.priceAdjustments.sumOf { it.discountPrice }.absoluteValue,
            basket.paymentMethods.firstOrNull { it.type == PaymentInstrumentType.VIP_POINTS }?.run {
                amount.absoluteValue
            } ?: 0.0,
            basket.priceAdjustments.firstOrNull()?.run { description },
            basket.priceAdjustments.size,
            basket.amounts.estimatedLoyaltyPoints,
            basket.amounts.subTotal / 4
        )

        /**
         * The item count comes from noOfLineItems instead of summing quantities. The VIP points
         * amount follows the confirmation's non-gift-card method.
         */
        constructor(orderConfirmationDTO: OrderConfirmationDTO) : this(
            orderConfirmationDTO.noOfLineItems,
            orderConfirmationDTO.amounts.productTotal,
            orderConfirmationDTO.amounts.subTotal,
            orderConfirmationDTO.amounts.shippingAmount,
            orderConfirmationDTO.amounts.taxAmount,
            orderConfirmationDTO.amounts.orderTotal,
            orderConfirmationDTO.giftCardPayments.sumOf { it.amount }.absoluteValue,
            orderConfirmationDTO.priceAdjustments.sumOf { it.discountPrice }.absoluteValue,
            orderConfirmationDTO.nonGiftCardPaymentMethod?.takeIf { it.type == PaymentInstrumentType.VIP_POINTS }?.let { pm ->
                pm.amount.absoluteValue
            } ?: 0.0,
            orderConfirmationDTO.priceAdjustments.firstOrNull()?.run { description },
            orderConfirmationDTO.priceAdjustments.size,
            orderConfirmationDTO.amounts.estimatedLoyaltyPoints,
            orderConfirmationDTO.amounts.subTotal / 4
        )
    }
}
