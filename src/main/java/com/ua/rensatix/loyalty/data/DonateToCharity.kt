package com.ua.rensatix.loyalty.data

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavDirections

/**
 * Reward card for a charity donation, passed between screens as a Parcelable.
 */
data class DonateToCharity(
    override val rewardId: Int,
    override val imageUrl: String,
    override val rewardCta: String,
    private val subTitle1: String,
    override val subTitle2: String,
    override val instructions: String,
    override val title: String,
    override val isUnlocked: Boolean,
    override val lockIcon: Int,
    val rewardPointsProgressData: RewardPointsProgressData
) : RewardCardViewData, Parcelable {
    /**
     * Reads must follow the exact order of writeToParcel; `!!` throws if a string was written as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        RewardPointsProgressData.CREATOR.createFromParcel(parcel)
    )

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
        // Written last, matching the constructor, which reads it last.
        rewardPointsProgressData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DonateToCharity> {
        override fun createFromParcel(parcel: Parcel): DonateToCharity {
            return DonateToCharity(parcel)
        }

        override fun newArray(size: Int): Array<DonateToCharity?> = arrayOfNulls(size)
    }
}
