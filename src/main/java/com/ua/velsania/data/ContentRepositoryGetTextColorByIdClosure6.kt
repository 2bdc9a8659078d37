package com.ua.velsania.data

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs a failed text colour lookup together with the requested id.
 */
internal class ContentRepositoryGetTextColorByIdClosure6(private val id: String) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "ContentRepository.getTextColorById: $id")
    }
}
