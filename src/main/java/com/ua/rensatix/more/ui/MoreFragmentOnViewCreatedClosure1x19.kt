package com.ua.rensatix.more.ui

import k7.g
import timber.log.Timber

internal object MoreFragmentOnViewCreatedClosure1x19 : g<Throwable> {

    /**
     * Only logs the error; the views keep whatever state they last had.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "MoreFragment.viewModel.userStateObservable:")
    }

}
