package com.ua.rensatix.checkout.orderconfirmation

/**
 * Sealed so that the adapter's when expressions stay exhaustive; a new subtype needs a layout and
 * a view holder.
 */
sealed interface OrderConfirmationProduct {
    val imageUrl: String
    val name: String

    /**
     * Every field is preformatted display text, bound to a view as is.
     */
    data class Product(
        override val imageUrl: String,
        override val name: String,
        val sku: String,
        val color: String,
        val size: String,
        val quantity: String,
        val price: String
    ) : OrderConfirmationProduct

    data class EGiftCard(
        override val imageUrl: String,
        override val name: String,
        val to: String,
        val email: String,
        val from: String,
        val delivery: String,
        val amount: String
    ) : OrderConfirmationProduct
}
