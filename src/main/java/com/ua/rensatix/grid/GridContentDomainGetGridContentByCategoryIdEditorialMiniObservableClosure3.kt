package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.MiniProductEditorial
import k7.g
import timber.log.Timber

/**
 * Logs each emitted editorial list, so every element's string form is written out.
 */
object GridContentDomainGetGridContentByCategoryIdEditorialMiniObservableClosure3 : g<List<MiniProductEditorial>> {
    override fun accept(t: List<MiniProductEditorial>) {
        Timber.d("GridContentDomain.getGridContentByCategoryId.editorialMiniObservable: $t ")
    }
}
