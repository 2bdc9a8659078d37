package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Consumer<Disposable> runs on subscription, so this logs the line item before the remove request
 * starts.
 */
class CurrentBagFragmentViewModelRemoveClosure3(private val lineItemDTO: LineItemDTO) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("CurrentBagFragmentViewModel.remove: $lineItemDTO")
    }
}
