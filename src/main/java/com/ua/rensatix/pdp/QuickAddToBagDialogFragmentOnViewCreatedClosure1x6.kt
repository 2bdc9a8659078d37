package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Logs failures of the image stream; the loading indicator is not hidden here.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x6 : g<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "QuickAddToBagDialogFragment.imageUrlDataViewModel.getImageViewDataListObservable: ")
    }

}
