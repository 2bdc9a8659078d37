package com.ua.rensatix.common.ui

import com.ua.rensatix.firebase.data.Promotion

/**
 * Maps a Promotion object to its promoCode, or an empty string when it has none.
 */
internal object PromoCodeOrBlank : (Promotion) -> String {
    /**
     * A null promoCode becomes an empty string, so every promotion maps to exactly one non-null
     * code.
     */
    override fun invoke(promotion: Promotion): String = promotion.promoCode ?: ""
}
