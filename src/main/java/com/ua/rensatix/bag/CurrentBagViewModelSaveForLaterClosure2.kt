package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import j7.c_2
import k7.g
import timber.log.Timber

internal class CurrentBagViewModelSaveForLaterClosure2(private val lineItemDTO: LineItemDTO) :
    g<c_2> {

    override fun accept(it: c_2) {
        // Logs the saved line item on emission. The emitted value itself is unused.
        Timber.d("CurrentBagViewModel.saveForLater: $lineItemDTO")
    }
}
