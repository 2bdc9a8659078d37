package com.ua.rensatix.loyalty.apparelredemption

import com.ua.rensatix.loyalty.apparelredemption.ApparelRedemptionFragmentViewModel.SizeVariation
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.functions.Consumer

/**
 * Forwards the size list and selected index to the subject together, so both always arrive as one
 * pair.
 */
internal class ApparelRedemptionFragmentViewModelRefreshSizesClosure1x1x2(
    private val subject: Subject<Pair<List<SizeVariation>, Int>>
) : Consumer<Pair<List<SizeVariation>, Int>> {

    override fun accept(sizeVariationsAndSelectedIndex: Pair<List<SizeVariation>, Int>) {
        subject.onNext(sizeVariationsAndSelectedIndex)
    }
}
