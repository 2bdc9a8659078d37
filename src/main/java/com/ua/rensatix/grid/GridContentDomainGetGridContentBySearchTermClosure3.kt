package com.ua.rensatix.grid

import com.ua.rensatix.grid.GridContentDomain.GridContentData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each combined grid content value emitted for a search.
 */
object GridContentDomainGetGridContentBySearchTermClosure3 : Consumer<GridContentData> {
    override fun accept(t: GridContentData) {
        Timber.d("GridContentDomain.getGridContentBySearchTerm.combineLatestObservable: $t ")
    }
}
