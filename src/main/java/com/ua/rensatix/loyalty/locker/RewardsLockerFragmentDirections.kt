package com.ua.rensatix.loyalty.locker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.LoyaltyStoreInformation
import com.ua.rensatix.loyalty.data.FreeProduct
import com.ua.rensatix.loyalty.data.MemberPerkVideoSeries
import com.ua.rensatix.loyalty.data.RewardCardViewData
import com.ua.rensatix.loyalty.data.RewardDetailOriginator
import java.io.Serializable

/**
 * The private constructor keeps this a holder for the factory functions in the companion object;
 * the action classes stay private and callers only see NavDirections.
 */
class RewardsLockerFragmentDirections private constructor() {
  /**
   * Data class equality lets two directions with the same arguments compare equal; the Bundle is
   * rebuilt on every read of arguments, so each caller gets a fresh one.
   */
  private data class RewardsLockerFragmentToGoodNewsFragment(
    val rewardId: String? = null,
    val loyaltyStoreInformation: LoyaltyStoreInformation? = null,
    val originator: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.rewards_locker_fragment_to_good_news_fragment

    override val arguments: Bundle
      /**
       * The casts are checked by the isAssignableFrom test before them, so the compiler's "cast
       * never succeeds" warning is suppressed rather than acted on.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Keys must match the argument names the destination reads; "reward_id" and
        // "show_loyalty_checkbox" use snake case while the others do not, so a rename on either
        // side breaks only that one value.
        result.putString("reward_id", this.rewardId)
        // The type checks run on the class, not the value, so a null loyaltyStoreInformation still
        // takes the branch its type selects and is stored as a null Parcelable or Serializable
        // under the key.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyStoreInformation::class.java)) {
          result.putParcelable("loyaltyStoreInformation", this.loyaltyStoreInformation as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyStoreInformation::class.java))
            {
          result.putSerializable("loyaltyStoreInformation", this.loyaltyStoreInformation as
              Serializable?)
        }
        // originator defaults to an empty string rather than null, so the destination always
        // receives a String under this key.
        result.putString("originator", this.originator)
        return result
      }
  }

  /**
   * Same layout as the good-news action but without an originator key.
   */
  private data class RewardsLockerFragmentToZipCodeGatingFragment(
    val rewardId: String? = null,
    val loyaltyStoreInformation: LoyaltyStoreInformation? = null
  ) : NavDirections {
    override val actionId: Int = R.id.rewards_locker_fragment_to_zip_code_gating_fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("reward_id", this.rewardId)
        if (Parcelable::class.java.isAssignableFrom(LoyaltyStoreInformation::class.java)) {
          result.putParcelable("loyaltyStoreInformation", this.loyaltyStoreInformation as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyStoreInformation::class.java))
            {
          result.putSerializable("loyaltyStoreInformation", this.loyaltyStoreInformation as
              Serializable?)
        }
        return result
      }
  }

  private data class RewardsLockerFragmentToApparelRedemptionFragment(
    val rewards: FreeProduct,
    val originator: RewardDetailOriginator
  ) : NavDirections {
    override val actionId: Int = R.id.rewards_locker_fragment_to_apparel_redemption_fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FreeProduct::class.java)) {
          result.putParcelable("rewards", this.rewards as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FreeProduct::class.java)) {
          result.putSerializable("rewards", this.rewards as Serializable)
        } else {
          // A non-null argument whose type is neither Parcelable nor Serializable fails here, each
          // time arguments is read, not when the directions object is built.
          throw UnsupportedOperationException(FreeProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(RewardDetailOriginator::class.java)) {
          result.putParcelable("originator", this.originator as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardDetailOriginator::class.java))
            {
          result.putSerializable("originator", this.originator as Serializable)
        } else {
          throw UnsupportedOperationException(RewardDetailOriginator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class RewardsLockerFragmentToRewardsDetailFragment(
    val rewards: RewardCardViewData,
    val originator: RewardDetailOriginator,
    val isFromCheckout: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.rewards_locker_fragment_to_rewards_detail_fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The Boolean is always written, so the destination sees false when the caller relies on
        // the default.
        result.putBoolean("isFromCheckout", this.isFromCheckout)
        if (Parcelable::class.java.isAssignableFrom(RewardCardViewData::class.java)) {
          result.putParcelable("rewards", this.rewards as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardCardViewData::class.java)) {
          result.putSerializable("rewards", this.rewards as Serializable)
        } else {
          throw UnsupportedOperationException(RewardCardViewData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(RewardDetailOriginator::class.java)) {
          result.putParcelable("originator", this.originator as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardDetailOriginator::class.java))
            {
          result.putSerializable("originator", this.originator as Serializable)
        } else {
          throw UnsupportedOperationException(RewardDetailOriginator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class RewardsLockerFragmentToRewardsVideoFragment(
    val url: String,
    val pageName: String
  ) : NavDirections {
    override val actionId: Int = R.id.rewards_locker_fragment_to_rewards_video_fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("pageName", this.pageName)
        return result
      }
  }

  private data class RewardsLockerFragmentToRewardsVideoSeriesFragment(
    val reward: MemberPerkVideoSeries,
    val pageName: String
  ) : NavDirections {
    override val actionId: Int = R.id.rewards_locker_fragment_to_rewards_video_series_fragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MemberPerkVideoSeries::class.java)) {
          result.putParcelable("reward", this.reward as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MemberPerkVideoSeries::class.java)) {
          result.putSerializable("reward", this.reward as Serializable)
        } else {
          throw UnsupportedOperationException(MemberPerkVideoSeries::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("pageName", this.pageName)
        return result
      }
  }

  private data class RewardsLockerToAccountDialog(
    val initialTab: Int = 1,
    val showLoyaltyCheckbox: Boolean = false,
    val cid: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.rewards_locker_to_account_dialog

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("initialTab", this.initialTab)
        result.putBoolean("show_loyalty_checkbox", this.showLoyaltyCheckbox)
        result.putString("cid", this.cid)
        return result
      }
  }

  companion object {
    fun rewardsLockerFragmentToGoodNewsFragment(
      rewardId: String? = null,
      loyaltyStoreInformation: LoyaltyStoreInformation? = null,
      originator: String = ""
    ): NavDirections = RewardsLockerFragmentToGoodNewsFragment(rewardId, loyaltyStoreInformation,
        originator)

    /**
     * Unlike the good-news factory, both arguments here have no defaults, so callers must pass
     * them explicitly, even when null.
     */
    fun rewardsLockerFragmentToZipCodeGatingFragment(rewardId: String?,
        loyaltyStoreInformation: LoyaltyStoreInformation?): NavDirections =
        RewardsLockerFragmentToZipCodeGatingFragment(rewardId, loyaltyStoreInformation)

    fun rewardsLockerFragmentToApparelRedemptionFragment(rewards: FreeProduct,
        originator: RewardDetailOriginator): NavDirections =
        RewardsLockerFragmentToApparelRedemptionFragment(rewards, originator)

    fun rewardsLockerFragmentToRewardsDetailFragment(rewards: RewardCardViewData, originator:
        RewardDetailOriginator, isFromCheckout: Boolean = false): NavDirections =
        RewardsLockerFragmentToRewardsDetailFragment(rewards, originator, isFromCheckout)

    /**
     * These actions carry no arguments, so ActionOnlyNavDirections with just the action id is
     * enough.
     */
    fun rewardsLockerFragmentToRemoveMeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.rewards_locker_fragment_to_remove_me_fragment)

    fun rewardsLockerFragmentToRewardPointsHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.rewards_locker_fragment_to_reward_points_history_fragment)

    fun rewardsLockerToAllRewardsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.rewards_locker_to_all_rewards_fragment)

    fun rewardsLockerFragmentToMobilePassDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.rewards_locker_fragment_to_mobile_pass_dialog_fragment)

    fun rewardsLockerFragmentToRewardsVideoFragment(url: String, pageName: String):
        NavDirections = RewardsLockerFragmentToRewardsVideoFragment(url, pageName)

    fun rewardsLockerFragmentToRewardsVideoSeriesFragment(reward: MemberPerkVideoSeries,
        pageName: String): NavDirections = RewardsLockerFragmentToRewardsVideoSeriesFragment(reward,
        pageName)

    /**
     * Defaults repeat those of RewardsLockerToAccountDialog, so calling this with no arguments
     * gives tab 1, checkbox hidden and a null cid.
     */
    fun rewardsLockerToAccountDialog(
      initialTab: Int = 1,
      showLoyaltyCheckbox: Boolean = false,
      cid: String? = null
    ): NavDirections = RewardsLockerToAccountDialog(initialTab, showLoyaltyCheckbox, cid)
  }
}
