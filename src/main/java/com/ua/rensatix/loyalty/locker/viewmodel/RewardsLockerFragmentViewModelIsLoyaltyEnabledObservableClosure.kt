package com.ua.rensatix.loyalty.locker.viewmodel

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the feature flags to whether loyalty is enabled, nothing else.
 */
internal object RewardsLockerFragmentViewModelIsLoyaltyEnabledObservableClosure: Function<FeatureFlagsDTO, Boolean> {
    override fun apply(it: FeatureFlagsDTO): Boolean = it.isLoyaltyEnabled
}
