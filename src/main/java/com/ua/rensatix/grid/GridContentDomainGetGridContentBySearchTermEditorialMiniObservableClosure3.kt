package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.MiniProductEditorial
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object GridContentDomainGetGridContentBySearchTermEditorialMiniObservableClosure3 : Consumer<List<MiniProductEditorial>> {
    /**
     * Logs the whole list through its toString, so the log line grows with the list size.
     */
    override fun accept(it: List<MiniProductEditorial>) {
        Timber.d("GridContentDomain.getGridContentBySearchTerm.editorialMiniObservable: $it ")
    }
}
