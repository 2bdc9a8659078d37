package com.ua.rensatix.foryou.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Error consumer that logs failures of the CMS content click stream.
 */
object ForYouFragmentCreateCmsAdapterClosure1x2 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "ForYouFragment.cmsContentClickObservable: ")
    }
}
