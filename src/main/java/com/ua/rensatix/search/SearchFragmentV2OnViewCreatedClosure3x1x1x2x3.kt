package com.ua.rensatix.search

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures from the editor-action search without rethrowing.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x1x1x2x3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchFragmentV2.onEditorActionListener: ")
    }
}
