package com.ua.rensatix.foryou.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Error consumer that logs failures of the video click analytics stream.
 */
object ForYouFragmentCreateCmsAdapterClosure1x8 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "ForYouFragment.videoClickAnalyticsObservable: ")
    }
}
