package com.ua.rensatix.loyalty.data

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.navigation.NavDirections

import com.ua.rensatix.loyalty.locker.RewardsLockerFragmentDirections

/**
 * Sealed so that the when expressions over card subtypes can be exhaustive.
 */
sealed interface RewardCardViewData : Parcelable {
    val rewardId: Int
    val imageUrl: String
    val rewardCta: String
    val subTitle2: String
    val instructions: String
    val title: String
    val isUnlocked: Boolean
    @get:DrawableRes val lockIcon: Int

    /**
     * Apparel, single video and video series get their own screens; every other reward opens the
     * generic detail screen. The single video passes only its URL and the analytics page name, not
     * the reward itself.
     */
    fun navigationDestination(originator: RewardDetailOriginator): NavDirections {
        return if (this is FreeProduct) {
            RewardsLockerFragmentDirections.rewardsLockerFragmentToApparelRedemptionFragment(this, originator)
        } else if (this is MemberPerkVideo) {
            RewardsLockerFragmentDirections.rewardsLockerFragmentToRewardsVideoFragment(ctaUrl, originator.analyticsPageName)
        } else if (this is MemberPerkVideoSeries) {
            RewardsLockerFragmentDirections.rewardsLockerFragmentToRewardsVideoSeriesFragment(this, originator.analyticsPageName)
        } else {
            RewardsLockerFragmentDirections.rewardsLockerFragmentToRewardsDetailFragment(this, originator)
        }
    }
}
