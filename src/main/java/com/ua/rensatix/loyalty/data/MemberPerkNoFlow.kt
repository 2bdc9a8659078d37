package com.ua.rensatix.loyalty.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.ua.rensatix.R

data class MemberPerkNoFlow(
    override val rewardId: Int,
    override val imageUrl: String,
    override val rewardCta: String,
    private val subTitle1: String,
    override val subTitle2: String,
    override val instructions: String,
    override val title: String,
    override val isUnlocked: Boolean,
    override val lockIcon: Int,
    @StringRes
    val free: Int = R.string.free
) : RewardCardViewData, Parcelable {
    /**
     * Same layout as MemberPerkMmr but without ctaUrl, so the two types cannot read each other's
     * parcels.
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
        parcel.readInt()
    )

    /**
     * The write order must match the Parcel constructor field for field, because parcels carry no
     * names.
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
        parcel.writeInt(free)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberPerkNoFlow> {
        override fun createFromParcel(parcel: Parcel): MemberPerkNoFlow {
            return MemberPerkNoFlow(parcel)
        }

        override fun newArray(size: Int): Array<MemberPerkNoFlow?> {
            return arrayOfNulls(size)
        }
    }
}
