package com.ua.zenvenix.ecomm.dto.basket

/**
 * Marks that no basket exists; its orNull is always null.
 */
object NoBasketCreated : BasketSession()
