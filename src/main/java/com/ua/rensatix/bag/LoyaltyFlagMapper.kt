package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the feature flags to the loyalty flag
 */
internal object LoyaltyFlagMapper : Function<FeatureFlagsDTO, Boolean> {
    /**
     * Lets isLoyaltyEnabledObservable reduce each configuration emission to just the loyalty flag.
     */
    override fun apply(it: FeatureFlagsDTO): Boolean {
        return it.isLoyaltyEnabled
    }
}
