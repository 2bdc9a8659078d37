package com.ua.zenvenix.ecomm.models

/**
 * An enum class representing the possible reasons for canceling an order.
 * Each reason corresponds to a specific case or motivation behind cancellation.
 */
enum class CancelOrderReason {
    /** Indicates that the user changed their mind about the order. */
    CHANGED_MIND,

    /** Indicates that the wrong item was ordered by mistake. */
    WRONG_ITEM_ORDERED,

    /** Indicates that the shipping address provided was incorrect. */
    INCORRECT_SHIPPING_ADDRESS,

    /** Indicates that a gift card or promo code was forgotten to be applied during checkout. */
    FORGOT_GIFT_CARD_OR_PROMO_CODE,

    /** Represents any other reason not specified above. */
    OTHER
}
