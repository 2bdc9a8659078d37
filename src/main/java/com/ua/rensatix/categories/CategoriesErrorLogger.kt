package com.ua.rensatix.categories

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the adapter's category stream, logging the throwable itself.
 */
internal object CategoriesErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "CategoriesAdapter.categoriesObservable: $e")
    }
}
