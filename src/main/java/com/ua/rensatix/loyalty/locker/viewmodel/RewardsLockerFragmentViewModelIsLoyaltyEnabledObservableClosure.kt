package com.ua.rensatix.loyalty.locker.viewmodel

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import k7.o_2

/**
 * Maps the feature flags to whether loyalty is enabled, nothing else.
 */
internal object RewardsLockerFragmentViewModelIsLoyaltyEnabledObservableClosure: o_2<FeatureFlagsDTO, Boolean> {
    override fun apply(it: FeatureFlagsDTO): Boolean = it.isLoyaltyEnabled
}
