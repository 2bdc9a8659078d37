package com.ua.rensatix.loyalty.apparelredemption

import io.reactivex.rxjava3.functions.Consumer
import com.ua.zenvenix.ecomm.dto.product.LengthVariation
import io.reactivex.rxjava3.subjects.Subject

/**
 * Forwards the computed length list to the subject as is.
 */
internal class ApparelRedemptionFragmentViewModelRefreshExtendedSizesClosure1x1x1x2(
    private val subject: Subject<List<LengthVariation>>
) : Consumer<List<LengthVariation>> {

    override fun accept(extendedSizeVariations: List<LengthVariation>) {
        subject.onNext(extendedSizeVariations)
    }
}
