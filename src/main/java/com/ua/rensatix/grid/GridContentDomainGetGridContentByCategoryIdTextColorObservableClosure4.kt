package com.ua.rensatix.grid

import com.ua.velsania.data.shared.TextColorsV2
import k7.g
import timber.log.Timber

/**
 * Logs each text color list emitted for a category.
 */
object GridContentDomainGetGridContentByCategoryIdTextColorObservableClosure4 : g<List<TextColorsV2>> {
    override fun accept(t: List<TextColorsV2>) {
        Timber.d("GridContentDomain.getGridContentByCategoryId.textColorObservable: $t ")
    }
}
