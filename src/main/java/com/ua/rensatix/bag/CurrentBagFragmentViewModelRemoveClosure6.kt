package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class CurrentBagFragmentViewModelRemoveClosure6(private val lineItemDTO: LineItemDTO) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // The throwable is not passed to Timber, so only the line item is logged.
        Timber.e("CurrentBagFragmentViewModel.remove: $lineItemDTO")
    }
}
