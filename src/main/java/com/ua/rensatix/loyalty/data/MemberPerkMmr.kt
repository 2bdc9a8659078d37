package com.ua.rensatix.loyalty.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.ua.rensatix.R

data class MemberPerkMmr(
    override val rewardId: Int,
    override val imageUrl: String,
    override val rewardCta: String,
    private val subTitle1: String,
    override val subTitle2: String,
    override val instructions: String,
    override val title: String,
    override val isUnlocked: Boolean,
    override val lockIcon: Int,
    val ctaUrl: String,
    @StringRes
    val free: Int = R.string.free
) : RewardCardViewData, Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them; any reorder or added field
     * must change both, or values shift into the wrong properties.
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
        parcel.readString()!!,
        parcel.readInt()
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
        parcel.writeString(ctaUrl)
        parcel.writeInt(free)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberPerkMmr> {
        override fun createFromParcel(parcel: Parcel): MemberPerkMmr {
            return MemberPerkMmr(parcel)
        }

        override fun newArray(size: Int): Array<MemberPerkMmr?> {
            return arrayOfNulls(size)
        }
    }
}
