package com.ua.rensatix.grid

import com.ua.velsania.data.shared.TextColorsV2
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object GridContentDomainGetGridContentBySearchTermTextColorObservableClosure4 : Consumer<List<TextColorsV2>> {
    /**
     * Logs the whole list of TextColorsV2 through its toString, so output grows with list size.
     */
    override fun accept(it: List<TextColorsV2>) {
        Timber.d("GridContentDomain.getGridContentBySearchTerm.textColorObservable: $it ")
    }
}
