package com.ua.rensatix.loyalty.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Free product reward card, parcelable through RewardCardViewData. Unlike InStoreDollarOff it
 * carries a productId and no sweepstakes flag.
 */
class FreeProduct(
  override val rewardId: Int,
  override val imageUrl: String,
  override val rewardCta: String,
  private val subTitle1: String,
  override val subTitle2: String,
  override val instructions: String,
  override val title: String,
  override val isUnlocked: Boolean,
  override val lockIcon: Int,
  val productId: String,
  val rewardPointsProgressData: RewardPointsProgressData,
) : RewardCardViewData {

  companion object CREATOR : Parcelable.Creator<FreeProduct> {
    override fun createFromParcel(parcel: Parcel): FreeProduct {
      // Arguments are read in exactly the order writeToParcel writes them, so adding or moving a
      // field means changing both. Each !! throws if a null string was written.
      return FreeProduct(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        RewardPointsProgressData.CREATOR.createFromParcel(parcel),
      )
    }

    override fun newArray(size: Int): Array<FreeProduct?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Compares every field, including the private subTitle1, so two cards differing only there are
   * not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FreeProduct) return false

    if (rewardId != other.rewardId) return false
    if (imageUrl != other.imageUrl) return false
    if (rewardCta != other.rewardCta) return false
    if (subTitle1 != other.subTitle1) return false
    if (subTitle2 != other.subTitle2) return false
    if (instructions != other.instructions) return false
    if (title != other.title) return false
    if (isUnlocked != other.isUnlocked) return false
    if (lockIcon != other.lockIcon) return false
    if (productId != other.productId) return false
    if (rewardPointsProgressData != other.rewardPointsProgressData) return false

    return true
  }

  override fun hashCode(): Int {
    var result = rewardId.hashCode()
    result = 31 * result + imageUrl.hashCode()
    result = 31 * result + rewardCta.hashCode()
    result = 31 * result + subTitle1.hashCode()
    result = 31 * result + subTitle2.hashCode()
    result = 31 * result + instructions.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + isUnlocked.hashCode()
    result = 31 * result + lockIcon.hashCode()
    result = 31 * result + productId.hashCode()
    result = 31 * result + rewardPointsProgressData.hashCode()
    return result
  }

  override fun toString(): String {
    return "FreeProduct(rewardId=$rewardId, imageUrl=$imageUrl, rewardCta=$rewardCta" +
      ", subTitle1=$subTitle1, subTitle2=$subTitle2, instructions=$instructions" +
      ", title=$title, isUnlocked=$isUnlocked, lockIcon=$lockIcon, productId=" +
      "$productId, rewardPointsProgressData=$rewardPointsProgressData)"
  }

  /**
   * Booleans go in as 1 or 0 because the reader treats any nonzero int as true. The nested
   * progress data is written last, after productId.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(rewardId)
    parcel.writeString(imageUrl)
    parcel.writeString(rewardCta)
    parcel.writeString(subTitle1)
    parcel.writeString(subTitle2)
    parcel.writeString(instructions)
    parcel.writeString(title)
    parcel.writeInt(if (isUnlocked) 1 else 0)
    parcel.writeInt(lockIcon)
    parcel.writeString(productId)
    rewardPointsProgressData.writeToParcel(parcel, flags)
  }

  /**
   * Zero means no file descriptors are held in this parcel.
   */
  override fun describeContents(): Int {
    return 0
  }
}
