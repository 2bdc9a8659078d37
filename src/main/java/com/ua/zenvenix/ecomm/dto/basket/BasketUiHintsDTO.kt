package com.ua.zenvenix.ecomm.dto.basket

/**
 * Every flag defaults to false, so absent hints show all sections.
 */
data class BasketUiHintsDTO(
    val giftcardsHide: Boolean = false,
    val idMeHide: Boolean = false,
    val paymentPayPalHide: Boolean = false,
    val paymentsHide: Boolean = false,
    val promoCodeHide: Boolean = false,
    val shippingAddressesHide: Boolean = false,
    val shippingOptionsHide: Boolean = false,
    val paymentKlarnaHide: Boolean = false,
    val useAurus: Boolean = false
)
