package com.ua.rensatix.search.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures from setting the customer user id for behavioral events.
 */
internal object SearchResultsViewModelClosure16 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchResultsViewModel.searchBehavioralEventRepos.setCustomerUserId: ")
    }
}
