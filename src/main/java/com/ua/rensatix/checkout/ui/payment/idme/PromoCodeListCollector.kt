package com.ua.rensatix.checkout.ui.payment.idme

import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.rensatix.checkout.ui.models.PromoCodeListItem

import kotlinx.coroutines.flow.FlowCollector

class PromoCodeListCollector(
    private val collector: FlowCollector<List<PromoCodeListItem.IdMePromoCodeListItem>>,
) : FlowCollector<BasketSession> {
    override suspend fun emit(value: BasketSession) {
        // A blank or missing idMeScope is treated as no scope, so the list emitted below is empty.
        val idMe = value.orNull
            ?.idMeScope
            ?.takeIf { it.isNotBlank() }

        val result = idMe
            ?.let { listOf(PromoCodeListItem.IdMePromoCodeListItem(it)) }
            ?: listOf()

        // Exactly one list is emitted per basket session, empty or with a single item, so
        // downstream always receives an update.
        collector.emit(result)
    }
}
