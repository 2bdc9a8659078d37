package com.ua.rensatix.foryou.ui

import k7.g

import timber.log.Timber

/**
 * Error consumer that logs failures of the CMS content click stream.
 */
object ForYouFragmentCreateCmsAdapterClosure1x2 : g<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "ForYouFragment.cmsContentClickObservable: ")
    }
}
