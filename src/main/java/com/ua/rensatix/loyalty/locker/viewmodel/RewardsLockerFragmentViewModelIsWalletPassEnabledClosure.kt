package com.ua.rensatix.loyalty.locker.viewmodel

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import k7.o_2

/**
 * Maps the feature flags to whether the wallet pass is enabled.
 */
internal object RewardsLockerFragmentViewModelIsWalletPassEnabledClosure : o_2<FeatureFlagsDTO, Boolean> {
    override fun apply(featureFlags: FeatureFlagsDTO) = featureFlags.isWalletPassEnabled
}
