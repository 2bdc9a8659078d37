package com.ua.rensatix.foryou.ui

import k7.g

import timber.log.Timber

/**
 * Error consumer that logs failures of the media click stream.
 */
object ForYouFragmentCreateCmsAdapterClosure1x5 : g<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "ForYouFragment.onMediaClickObservable: ")
    }
}
