package com.ua.rensatix.loyalty.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Reward card for an online dollar-off reward; it carries points progress, so it shows a progress
 * bar while locked.
 */
data class OnlineDollarOff(
    override val rewardId: Int,
    override val imageUrl: String,
    override val rewardCta: String,
    val subTitle1: String,
    override val subTitle2: String,
    override val instructions: String,
    override val title: String,
    override val isUnlocked: Boolean,
    override val lockIcon: Int,
    val rewardPointsProgressData: RewardPointsProgressData,
) : RewardCardViewData {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel exactly, since a Parcel has
     * no field names; reordering or inserting a field shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rewardId)
        dest.writeString(imageUrl)
        dest.writeString(rewardCta)
        dest.writeString(subTitle1)
        dest.writeString(subTitle2)
        dest.writeString(instructions)
        dest.writeString(title)
        // The Boolean is written as an Int, 1 or 0, and read back as any non-zero value meaning
        // unlocked.
        dest.writeInt(if (isUnlocked) 1 else 0)
        dest.writeInt(lockIcon)
        // The nested progress data is written inline, not as a Parcelable, so it is read back
        // through its CREATOR directly rather than with readParcelable.
        rewardPointsProgressData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnlineDollarOff> = object : Parcelable.Creator<OnlineDollarOff> {
            override fun createFromParcel(source: Parcel): OnlineDollarOff {
                return OnlineDollarOff(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt(),
                    RewardPointsProgressData.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<OnlineDollarOff?> {
                return arrayOfNulls<OnlineDollarOff>(size)
            }
        }
    }
}
