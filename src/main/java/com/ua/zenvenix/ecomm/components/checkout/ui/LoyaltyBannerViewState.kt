package com.ua.zenvenix.ecomm.components.checkout.ui

/**
 * The three loyalty banner states; only one applies at a time.
 */
sealed interface LoyaltyBannerViewState {
    object ShowSignUpBanner : LoyaltyBannerViewState
    object ShowPointsBanner : LoyaltyBannerViewState
    object HideBanner : LoyaltyBannerViewState
}
