package com.ua.rensatix.more.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object MoreFragmentOnViewCreatedClosure1x19 : Consumer<Throwable> {

    /**
     * Only logs the error; the views keep whatever state they last had.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "MoreFragment.viewModel.userStateObservable:")
    }

}
