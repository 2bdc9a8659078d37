package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import j7.c_2
import k7.g
import timber.log.Timber

internal class CurrentBagViewModelRemoveClosure3(private val lineItemDTO: LineItemDTO) :
    g<c_2> {

    override fun accept(it: c_2) {
        // Logs the removed line item on emission. The emitted value itself is unused.
        Timber.d("CurrentBagViewModel.remove: $lineItemDTO")
    }
}
