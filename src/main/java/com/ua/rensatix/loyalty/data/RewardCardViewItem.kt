package com.ua.rensatix.loyalty.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

/**
 * Contains all the data needed to set up a reward card.
 */
data class RewardCardViewItem(
    override val rewardId: Int,
    override val imageUrl: String,
    override val rewardCta: String,
    val subTitle1: String,
    override val subTitle2: String,
    override val instructions: String,
    override val title: String,
    override val isUnlocked: Boolean,
    @DrawableRes override val lockIcon: Int,
    val rewardPointsProgressData: RewardPointsProgressData,
) : RewardCardViewData {

    /**
     * Write order must mirror the reads in createFromParcel one-to-one; changing one side without
     * the other corrupts every field after the change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rewardId)
        parcel.writeString(imageUrl)
        parcel.writeString(rewardCta)
        parcel.writeString(subTitle1)
        parcel.writeString(subTitle2)
        parcel.writeString(instructions)
        parcel.writeString(title)
        // Stored as 1 or 0; the reader treats any non-zero Int as true.
        parcel.writeInt(if (isUnlocked) 1 else 0)
        parcel.writeInt(lockIcon)
        // Progress data is written inline, without a type marker, and read back through its own
        // CREATOR at the same position.
        rewardPointsProgressData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardCardViewItem> {
            override fun createFromParcel(parcel: Parcel): RewardCardViewItem {
                return RewardCardViewItem(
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
                )
            }

            override fun newArray(size: Int): Array<RewardCardViewItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
