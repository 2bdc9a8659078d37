package com.ua.zenvenix.ecomm.dto.basket

/**
 * Either a BasketDTO or NoBasketCreated; orNull collapses the second to null.
 */
sealed class BasketSession {
    @get:JvmName("orNullValue")
    val orNull: BasketDTO?
        get() = this as? BasketDTO

    /** The callers' other form of [orNull]. */
    fun getOrNull(): BasketDTO? = orNull
}
