package com.ua.rensatix.common.data

import com.ua.zenvenix.ecomm.dto.common.PriceAdjustmentDTO

/**
 * Maps a price adjustment to its coupon code, as a CharSequence for joining.
 */
internal object AnalyticsManagerImplPurchaseClosure2 : (PriceAdjustmentDTO) -> CharSequence {
    override fun invoke(it: PriceAdjustmentDTO) = it.couponCode
}
