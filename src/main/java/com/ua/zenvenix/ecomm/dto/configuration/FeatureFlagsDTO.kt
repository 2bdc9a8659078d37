package com.ua.zenvenix.ecomm.dto.configuration

/**
 * Every flag is a required non-null Boolean with no default, so each one must be supplied
 * explicitly on construction.
 */
data class FeatureFlagsDTO(
    val isLoyaltyEAPBlockPurchaseEnabled: Boolean,
    val isLoyaltyEnabled: Boolean,
    val isLoyaltyPilotEnabled: Boolean,
    val isPdpReturnExchangeEnabled: Boolean,
    val isWalletPassEnabled: Boolean,
    val isConstructorSearchEnabled: Boolean,
    val isConstructorBrowseEnabled: Boolean,
    val smartImagingEnabled: Boolean,
)
