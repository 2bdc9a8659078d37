package com.ua.rensatix.loyalty.apparelredemption

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.Subject

/**
 * Forwards the orderable flag to the subject as is.
 */
internal class ApparelRedemptionFragmentViewModelRefreshIsOrderableClosure1x1x2(
    private val subject: Subject<Boolean>
) : Consumer<Boolean> {

    override fun accept(isOrderable: Boolean) {
        subject.onNext(isOrderable)
    }
}
