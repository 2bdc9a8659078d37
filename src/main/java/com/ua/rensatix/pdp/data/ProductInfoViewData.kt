package com.ua.rensatix.pdp.data

/**
 * Display flags for the product info header; every field is required, so callers must supply each
 * one.
 */
data class ProductInfoViewData(
    val productId: String,
    val name: String,
    val isLowInventory: Boolean,
    val tag: String,
    val isLoyaltyExclusive: Boolean,
    val isFlameIconDisplayed: Boolean,
    val isKlarnaMessageDisplayed: Boolean,
)
