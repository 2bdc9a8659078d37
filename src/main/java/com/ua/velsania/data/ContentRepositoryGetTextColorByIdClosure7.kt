package com.ua.velsania.data

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Runs on subscribe; the log message names getButtonStyleById although this sits in the text
 * colour chain.
 */
internal object ContentRepositoryGetTextColorByIdClosure7 : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("ContentRepository.getButtonStyleById:")
    }
}
