package com.ua.rensatix.common.ui

import com.ua.rensatix.firebase.data.Promotion

internal object SingleUsePromoCodesViewModelObserveSingleUseAutoApplyPromoCodesClosure5x2 : Function1<Promotion, String> {
    /**
     * A null promoCode becomes an empty string, so every promotion maps to exactly one non-null
     * code.
     */
    override fun invoke(p1: Promotion): String = p1.promoCode ?: ""
}
