package com.ua.rensatix.browse.ui

import j7.c_2
import k7.g
import timber.log.Timber

/**
 * Runs on subscription to the grid request, so it logs before any response arrives.
 */
internal object GridSubscribeLogger : g<c_2> {
    override fun accept(disposable: c_2) {
        Timber.d("StoryRepository.gridWithUrlSuffixV2:")
    }
}
