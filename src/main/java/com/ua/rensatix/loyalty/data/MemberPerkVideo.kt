package com.ua.rensatix.loyalty.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.ua.rensatix.R

data class MemberPerkVideo (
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
    @StringRes val free: Int = R.string.free
) : RewardCardViewData, Parcelable {
    /**
     * Mirrors the write order in writeToParcel field by field. The strings are non-null on read
     * only because every one written comes from a non-null property.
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
        // Stored as 1 or 0; the constructor treats any non-zero int as true.
        parcel.writeInt(if(isUnlocked) 1 else 0)
        parcel.writeInt(lockIcon)
        parcel.writeString(ctaUrl)
        // free is the last value read, so new fields belong after it in both places.
        parcel.writeInt(free)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the framework to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MemberPerkVideo> {
        override fun createFromParcel(parcel: Parcel): MemberPerkVideo {
            return MemberPerkVideo(parcel)
        }

        override fun newArray(size: Int): Array<MemberPerkVideo?> {
            return arrayOfNulls(size)
        }
    }
}
