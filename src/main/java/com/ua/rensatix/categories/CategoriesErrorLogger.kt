package com.ua.rensatix.categories

import k7.g
import timber.log.Timber

/**
 * Error handler for the adapter's category stream, logging the throwable itself.
 */
internal object CategoriesErrorLogger : g<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "CategoriesAdapter.categoriesObservable: $e")
    }
}
