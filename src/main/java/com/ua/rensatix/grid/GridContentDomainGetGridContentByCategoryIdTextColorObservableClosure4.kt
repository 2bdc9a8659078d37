package com.ua.rensatix.grid

import com.ua.velsania.data.shared.TextColorsV2
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each text color list emitted for a category.
 */
object GridContentDomainGetGridContentByCategoryIdTextColorObservableClosure4 : Consumer<List<TextColorsV2>> {
    override fun accept(t: List<TextColorsV2>) {
        Timber.d("GridContentDomain.getGridContentByCategoryId.textColorObservable: $t ")
    }
}
