package com.ua.rensatix.common.ui

/**
 * Carries the code whose automatic apply did not succeed.
 */
data class PromoCodeAutoApplyFailed(val promoCode: String) : PromoCodeState()
