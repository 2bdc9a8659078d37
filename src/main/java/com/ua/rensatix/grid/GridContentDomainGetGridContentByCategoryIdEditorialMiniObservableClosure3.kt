package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.MiniProductEditorial
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each emitted editorial list, so every element's string form is written out.
 */
object GridContentDomainGetGridContentByCategoryIdEditorialMiniObservableClosure3 : Consumer<List<MiniProductEditorial>> {
    override fun accept(t: List<MiniProductEditorial>) {
        Timber.d("GridContentDomain.getGridContentByCategoryId.editorialMiniObservable: $t ")
    }
}
