package com.ua.rensatix.common.ui

import com.ua.rensatix.firebase.data.Promotion

/**
 * object of type _(Promotion) -> Boolean_
 * for all practical purposes this is a predicate like a Filter
 *
 */
internal object SingleUsePromoCodesViewModelObserveSingleUseAutoApplyPromoCodesClosure5x1 : (Promotion) -> Boolean {
    /**
     * Returns true only when isSingleUsePromo is set, so promotions with the flag off are dropped
     * when this is used as a filter.
     */
    override fun invoke(p: Promotion): Boolean = p.isSingleUsePromo
}
