package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import k7.g
import timber.log.Timber

internal class CurrentBagViewModelRemoveClosure7(private val lineItemDTO: LineItemDTO) :
    g<Throwable> {

    override fun accept(it: Throwable) {
        // Logs the line item at error level. The throwable is not passed to Timber.
        Timber.e("CurrentBagViewModel.remove: $lineItemDTO")
    }
}
