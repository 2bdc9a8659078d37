package com.ua.rensatix.checkout.ui.payment.idme

import com.ua.zenvenix.ecomm.IdMeUacapi
import com.ua.rensatix.checkout.ui.models.PromoCodeListItem

import kotlinx.coroutines.flow.FlowCollector

class IdMeScopeCollector(
    private val collector: FlowCollector<Pair<List<PromoCodeListItem.IdMePromoCodeListItem>, IdMeViewModel.UaIdMeScope?>>,
) : FlowCollector<List<PromoCodeListItem.IdMePromoCodeListItem>> {
    override suspend fun emit(value: List<PromoCodeListItem.IdMePromoCodeListItem>) {


        // Only the first item decides the scope; an empty list gives an empty string, which
        // matches no constant below.
        val rawValue = value.firstOrNull()?.rawValue.orEmpty()

        // Any rawValue other than these five constants yields a null scope while the list itself
        // is still passed on.
        val item = when (rawValue) {
            IdMeUacapi.TROOP -> IdMeViewModel.UaIdMeScope.MILITARY
            IdMeUacapi.RESPONDER -> IdMeViewModel.UaIdMeScope.RESPONDER
            IdMeUacapi.NURSE -> IdMeViewModel.UaIdMeScope.NURSE
            IdMeUacapi.MEDICAL_PROVIDER -> IdMeViewModel.UaIdMeScope.MEDICAL
            IdMeUacapi.TEACHER -> IdMeViewModel.UaIdMeScope.TEACHER
            else -> null
        }

        collector.emit(value to item)
    }
}
