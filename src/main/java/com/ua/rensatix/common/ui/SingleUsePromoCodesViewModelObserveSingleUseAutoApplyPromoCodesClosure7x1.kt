package com.ua.rensatix.common.ui

/**
 * Filter that keeps the promo codes contained in the couponCode list.
 */
internal class SingleUsePromoCodesViewModelObserveSingleUseAutoApplyPromoCodesClosure7x1(
        private val couponCodes: List<String>
) : (String) -> Boolean {
    /**
     * Matching is exact and case-sensitive; an empty couponCodes list rejects every code.
     */
    override fun invoke(promoCode: String): Boolean = couponCodes.contains(promoCode)
}
