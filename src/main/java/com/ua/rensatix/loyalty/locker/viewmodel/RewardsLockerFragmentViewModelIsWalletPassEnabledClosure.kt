package com.ua.rensatix.loyalty.locker.viewmodel

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the feature flags to whether the wallet pass is enabled.
 */
internal object RewardsLockerFragmentViewModelIsWalletPassEnabledClosure : Function<FeatureFlagsDTO, Boolean> {
    override fun apply(featureFlags: FeatureFlagsDTO) = featureFlags.isWalletPassEnabled
}
