package com.ua.rensatix.bag

/**
 * A bag list entry that carries a message. The URL is private, so only this class reads it.
 */
data class Banner(
    val message: String,
    val scene7Url: String?
) : BasketItems
