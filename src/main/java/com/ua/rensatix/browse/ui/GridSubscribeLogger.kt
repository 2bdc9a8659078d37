package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Runs on subscription to the grid request, so it logs before any response arrives.
 */
internal object GridSubscribeLogger : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        Timber.d("StoryRepository.gridWithUrlSuffixV2:")
    }
}
