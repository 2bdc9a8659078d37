package com.ua.rensatix.search

import j7.c_2
import k7.g
import timber.log.Timber

/**
 * Logs subscription to the product paging stream.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x4x1 : g<c_2> {
    override fun accept(it: c_2) {
        Timber.d("SearchFragmentV2.productPagingObservable: ")
    }
}
