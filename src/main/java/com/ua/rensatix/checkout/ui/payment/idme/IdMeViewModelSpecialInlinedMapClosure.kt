package com.ua.rensatix.checkout.ui.payment.idme

import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.rensatix.checkout.ui.models.PromoCodeListItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each basket session to its IdMe promo code list; collection runs only while the
 * downstream collects.
 */
class IdMeViewModelSpecialInlinedMapClosure(
    private val flow: Flow<BasketSession>,
) : Flow<List<PromoCodeListItem.IdMePromoCodeListItem>> {
    override suspend fun collect(
        collector: FlowCollector<List<PromoCodeListItem.IdMePromoCodeListItem>>,
    ) = flow.collect(PromoCodeListCollector(collector))
}
