package com.ua.velsania.data

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs a text colour failure without the id, unlike the id-carrying logger.
 */
internal object ContentRepositoryGetTextColorByIdClosure8 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "ContentRepository.getTextColorById:")
    }
}
