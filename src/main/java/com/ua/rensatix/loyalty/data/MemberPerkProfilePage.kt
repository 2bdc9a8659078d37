package com.ua.rensatix.loyalty.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.ua.rensatix.R

data class MemberPerkProfilePage(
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
     * Reads in the exact order writeToParcel writes, so any change to one must be mirrored in the
     * other.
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
     * The layout matches MemberPerkNoFlow, yet each type uses its own CREATOR, so parcels stay
     * tied to their own class.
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

    companion object CREATOR : Parcelable.Creator<MemberPerkProfilePage> {
        override fun createFromParcel(parcel: Parcel): MemberPerkProfilePage {
            return MemberPerkProfilePage(parcel)
        }

        override fun newArray(size: Int): Array<MemberPerkProfilePage?> {
            return arrayOfNulls(size)
        }
    }
}
