package com.ua.rensatix.checkout.ui.payment.idme

import com.ua.rensatix.checkout.ui.models.PromoCodeListItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that pairs each promo code list with the IdMe scope read from its first item, null when
 * unrecognised.
 */
class IdMeViewModelSpecialInlinedMapClosure2(
    private val flow: Flow<List<PromoCodeListItem.IdMePromoCodeListItem>>,
) : Flow<Pair<List<PromoCodeListItem.IdMePromoCodeListItem>, IdMeViewModel.UaIdMeScope?>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<PromoCodeListItem.IdMePromoCodeListItem>, IdMeViewModel.UaIdMeScope?>>) =
        flow.collect(IdMeScopeCollector(collector))
}
