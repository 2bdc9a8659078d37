package com.ua.rensatix.loyalty.apparelredemption

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.Subject

/**
 * Pushes each computed size title into the subject unchanged.
 */
internal class ApparelRedemptionFragmentViewModelRefreshSizeTitleClosure1x2(
    private val subject: Subject<String>
) : Consumer<String> {

    override fun accept(title: String) {
        subject.onNext(title)
    }
}
