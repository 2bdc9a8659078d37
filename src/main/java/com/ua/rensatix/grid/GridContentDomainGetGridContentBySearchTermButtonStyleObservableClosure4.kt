package com.ua.rensatix.grid

import com.ua.velsania.data.shared.ButtonStylesV2
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each button style list emitted for a search.
 */
object GridContentDomainGetGridContentBySearchTermButtonStyleObservableClosure4 : Consumer<List<ButtonStylesV2>> {
    override fun accept(t: List<ButtonStylesV2>) {
        Timber.d("GridContentDomain.getGridContentBySearchTerm.buttonStyleObservable: $t ")
    }
}
