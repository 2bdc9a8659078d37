package com.ua.rensatix.review

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Only logs the failure; the form is left as it was.
 */
internal object WriteAReviewFormFragmentOnViewCreatedClosure1x16x2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "WriteAReviewFormFragment.viewModel.sizeListSingle: ")
    }
}
