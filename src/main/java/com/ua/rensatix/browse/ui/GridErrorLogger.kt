package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Keeps the grid href so a failed request can be logged with its address.
 */
internal class GridErrorLogger(private val href: String) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "StoryRepository.gridWithUrlSuffixV2: $href")
    }
}
