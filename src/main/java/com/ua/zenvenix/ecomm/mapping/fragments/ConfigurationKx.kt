package com.ua.zenvenix.ecomm.mapping.fragments

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetConfigurationQuery

/**
 * With no data, configuration or commerce block every flag is false, matching the per-field
 * defaults used when only featureFlags is missing.
 */
internal fun GetConfigurationQuery.Data?.toFeatureFlagsDTO(): FeatureFlagsDTO =
    this?.configuration?.commerce?.run {

        // A category data source of 1 marks browsing by the search client as enabled.

        FeatureFlagsDTO(
            isLoyaltyEAPBlockPurchaseEnabled = featureFlags?.isLoyaltyEAPBlockPurchaseEnabled ?: false,
            isLoyaltyEnabled = featureFlags?.isLoyaltyEnabled ?: false,
            isLoyaltyPilotEnabled = featureFlags?.isLoyaltyPilotEnabled ?: false,
            isPdpReturnExchangeEnabled = featureFlags?.isPdpReturnExchangeEnabled ?: false,
            isWalletPassEnabled = featureFlags?.isWalletPassEnabled ?: false,
            isConstructorSearchEnabled = featureFlags?.isConstructorSearchEnabled ?: false,
            isConstructorBrowseEnabled = features?.let {
                // Only a category data source of exactly 1 enables it; null or any other
                // value leaves it off.
                it.categoryDataSource == 1
            } ?: false,
            smartImagingEnabled = featureFlags?.smartImagingEnabled ?: false,
        )
    } ?: FeatureFlagsDTO(
        isLoyaltyEAPBlockPurchaseEnabled = false,
        isLoyaltyEnabled = false,
        isLoyaltyPilotEnabled = false,
        isPdpReturnExchangeEnabled = false,
        isWalletPassEnabled = false,
        isConstructorSearchEnabled = false,
        isConstructorBrowseEnabled = false,
        smartImagingEnabled = false
    )
