package com.ua.rensatix.pdp.viewmodel

import com.ua.zenvenix.ecomm.dto.product.OutfitDTO
import io.reactivex.rxjava3.functions.Function

internal object ProductDetailsViewModelStoVisibilityObservableClosure : Function<List<OutfitDTO>, Boolean> {
    /**
     * True only when the outfit list holds at least one entry.
     */
    override fun apply(outfit: List<OutfitDTO>): Boolean = outfit.isNotEmpty()
}
