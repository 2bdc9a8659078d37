package com.ua.rensatix.common.ui

/**
 * Single shared state for the absence of a promo code.
 */
object NoPromoCodePresent : PromoCodeState()
