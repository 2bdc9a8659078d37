package com.ua.rensatix.foryou.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Error consumer that logs failures of the media click stream.
 */
object ForYouFragmentCreateCmsAdapterClosure1x5 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "ForYouFragment.onMediaClickObservable: ")
    }
}
