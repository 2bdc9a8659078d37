package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Runs on subscription, logging the line item before the save-for-later request starts its work.
 */
class CurrentBagFragmentViewModelSaveForLaterClosure2(private val lineItemDTO: LineItemDTO) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("CurrentBagFragmentViewModel.saveForLater: $lineItemDTO")
    }
}
