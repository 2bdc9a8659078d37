package com.ua.rensatix.loyalty.apparelredemption

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.Subject

/**
 * Forwards the image URL list to the subject unchanged.
 */
internal class ApparelRedemptionFragmentViewModelRefreshImagesClosure1x1x2(
    private val subject: Subject<List<String>>
) : Consumer<List<String>> {

    override fun accept(images: List<String>) {
        subject.onNext(images)
    }
}
