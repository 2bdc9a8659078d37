package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logger for add to bag clicks.
 */
internal object GridFragmentV2OnViewCreatedClosure1x1x14 : Consumer<String> {
    /**
     * Called when an add to bag click occurs.
     */
    override fun accept(it: String) =
        Timber.d("GridFragmentV2.addToBagClickObservable:")
}
