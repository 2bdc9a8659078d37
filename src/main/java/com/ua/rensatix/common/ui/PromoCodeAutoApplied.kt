package com.ua.rensatix.common.ui

/**
 * Carries the code that was applied automatically.
 */
data class PromoCodeAutoApplied(val promoCode: String) : PromoCodeState()
