package com.ua.zenvenix.ecomm.dto.basket

/**
 * Either a BasketDTO or NoBasketCreated; orNull collapses the second to null.
 */
sealed class BasketSession {
    val orNull: BasketDTO?
        get() = this as? BasketDTO
}
