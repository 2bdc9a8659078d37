package com.ua.rensatix.loyalty.minihub

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.loyalty.data.FreeProduct
import com.ua.rensatix.loyalty.data.RewardCardViewData
import com.ua.rensatix.loyalty.data.RewardDetailOriginator
import java.io.Serializable

/**
 * Holds no state; the private constructor leaves the companion factories as the only way in.
 */
public class LoyaltyMinihubFragmentDirections private constructor() {
  /**
   * Being a data class gives equality by value, so two directions with equal arguments compare
   * equal.
   */
  private data class ToApparelRedemption(
    public val rewards: FreeProduct,
    public val originator: RewardDetailOriginator
  ) : NavDirections {
    public override val actionId: Int = R.id.to_apparel_redemption

    /**
     * Builds a fresh Bundle on every read; keys must match the argument names the destination
     * declares.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The class check picks the Bundle entry type, so the argument is stored as Parcelable
        // when the declared type is, otherwise as Serializable; the receiving side must read it
        // back the same way.
        if (Parcelable::class.java.isAssignableFrom(FreeProduct::class.java)) {
          result.putParcelable("rewards", this.rewards as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FreeProduct::class.java)) {
          result.putSerializable("rewards", this.rewards as Serializable)
        } else {
          // Fails when the arguments are read, not when the directions object is built, so a type
          // that is neither Parcelable nor Serializable only shows up at navigation time.
          throw UnsupportedOperationException(FreeProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(RewardDetailOriginator::class.java)) {
          result.putParcelable("originator", this.originator as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RewardDetailOriginator::class.java)) {
          result.putSerializable("originator", this.originator as Serializable)
        } else {
          throw UnsupportedOperationException(RewardDetailOriginator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToRewardDetail(
    public val isFromCheckout: Boolean,
    public val rewards: RewardCardViewData,
    public val originator: RewardDetailOriginator
  ) : NavDirections {
    public override val actionId: Int = R.id.to_reward_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A Boolean goes straight into the Bundle and needs no type check.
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
        } else if (Serializable::class.java.isAssignableFrom(RewardDetailOriginator::class.java)) {
          result.putSerializable("originator", this.originator as Serializable)
        } else {
          throw UnsupportedOperationException(RewardDetailOriginator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Returns the NavDirections interface so callers never depend on the private class.
     */
    public fun toApparelRedemption(rewards: FreeProduct, originator: RewardDetailOriginator):
        NavDirections = ToApparelRedemption(rewards, originator)

    public fun toRewardDetail(
      isFromCheckout: Boolean,
      rewards: RewardCardViewData,
      originator: RewardDetailOriginator
    ): NavDirections = ToRewardDetail(isFromCheckout, rewards, originator)
  }
}
