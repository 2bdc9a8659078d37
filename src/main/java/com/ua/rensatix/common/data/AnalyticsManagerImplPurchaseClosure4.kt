package com.ua.rensatix.common.data

import com.ua.zenvenix.ecomm.dto.common.PriceAdjustmentDTO

/**
 * Maps an adjustment to its description; a null description becomes an empty string.
 */
internal object AnalyticsManagerImplPurchaseClosure4 : (PriceAdjustmentDTO) -> CharSequence {
    override fun invoke(it: PriceAdjustmentDTO) = it.description ?: ""
}
