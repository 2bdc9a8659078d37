package com.ua.rensatix.browse.ui

import k7.g
import timber.log.Timber

/**
 * Keeps the grid href so a failed request can be logged with its address.
 */
internal class GridErrorLogger(private val href: String) : g<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "StoryRepository.gridWithUrlSuffixV2: $href")
    }
}
