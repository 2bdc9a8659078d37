package com.ua.rensatix.bag

/**
 * Both fields are display-ready strings, so no amount arithmetic happens here.
 */
data class PromoDiscount(val description: String, val discountPrice: String)
