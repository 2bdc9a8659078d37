package com.ua.rensatix.loyalty.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines an in-store dollar off RewardCard.
 * Extends from RewardCardViewData
 *
 * @property rewardId reward identifier
 * @property imageUrl product image
 * @property rewardCta redeem cta
 * @property subTitle1 first subtitle string
 * @property subTitle2 second subtitle string
 * @property instructions reward instructions
 * @property title title string
 * @property isUnlocked indicates whether this in-store dollar off reward is unlocked
 * @property lockIcon reward lock icon
 * @property rewardPointsProgressData reward points progress data
 * @property isSweepstakes indicates whether this in-store dollar off reward is associated with
 * sweepstakes
 */
class InStoreDollarOff(
  override val rewardId: Int,
  override val imageUrl: String,
  override val rewardCta: String,
  private val subTitle1: String,
  override val subTitle2: String,
  override val instructions: String,
  override val title: String,
  override val isUnlocked: Boolean,
  override val lockIcon: Int,
  val rewardPointsProgressData: RewardPointsProgressData,
  val isSweepstakes: Boolean,
) : RewardCardViewData {

  /**
   * Reads in writeToParcel's order: the nine shared card fields, then the nested progress data,
   * then isSweepstakes last. Reordering either side shifts every later value.
   */
  companion object CREATOR : Parcelable.Creator<InStoreDollarOff> {
    /**
     * Each !! throws if a null string was written, so a parcel produced with a missing string
     * fails here rather than yielding an empty field.
     */
    override fun createFromParcel(parcel: Parcel): InStoreDollarOff {
      return InStoreDollarOff(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        RewardPointsProgressData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<InStoreDollarOff?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Every field takes part, including the private subTitle1 and isSweepstakes, and hashCode uses
   * the same set so equal cards hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InStoreDollarOff) return false

    if (rewardId != other.rewardId) return false
    if (imageUrl != other.imageUrl) return false
    if (rewardCta != other.rewardCta) return false
    if (subTitle1 != other.subTitle1) return false
    if (subTitle2 != other.subTitle2) return false
    if (instructions != other.instructions) return false
    if (title != other.title) return false
    if (isUnlocked != other.isUnlocked) return false
    if (lockIcon != other.lockIcon) return false
    if (rewardPointsProgressData != other.rewardPointsProgressData) return false
    if (isSweepstakes != other.isSweepstakes) return false

    return true
  }

  /**
   * Standard 31-multiplier fold over the same fields as equals, in the same order; overflow simply
   * wraps.
   */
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
    result = 31 * result + rewardPointsProgressData.hashCode()
    result = 31 * result + isSweepstakes.hashCode()
    return result
  }

  override fun toString(): String {
    return "InStoreDollarOff(rewardId=$rewardId, imageUrl=$imageUrl, rewardCta=$rewardCta" +
      ", subTitle1=$subTitle1, subTitle2=$subTitle2, instructions=$instructions" +
      ", title=$title, isUnlocked=$isUnlocked, lockIcon=$lockIcon" +
      ", rewardPointsProgressData=$rewardPointsProgressData, isSweepstakes=$isSweepstakes)"
  }

  /**
   * The nested progress data writes itself here with the same flags, and the sweepstakes flag
   * follows it as 1 or 0.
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
    rewardPointsProgressData.writeToParcel(parcel, flags)
    parcel.writeInt(if (isSweepstakes) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }
}
