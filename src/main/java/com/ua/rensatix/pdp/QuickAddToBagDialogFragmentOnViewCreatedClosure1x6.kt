package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures of the image stream; the loading indicator is not hidden here.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x6 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "QuickAddToBagDialogFragment.imageUrlDataViewModel.getImageViewDataListObservable: ")
    }

}
