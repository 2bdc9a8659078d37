package com.ua.rensatix.loyalty.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.ua.rensatix.R

data class MemberPerkVideoSeries (
    override val rewardId: Int,
    override val imageUrl: String,
    override val rewardCta: String,
    val subTitle1: String,
    override val subTitle2: String,
    override val instructions: String,
    override val title: String,
    override val isUnlocked: Boolean,
    override val lockIcon: Int,
    val ctaUrl: String,
    @StringRes val free: Int = R.string.free
) : RewardCardViewData, Parcelable {
    /**
     * Reads back the values in the order writeToParcel writes them. Any mismatch in order or type
     * shifts every later field, which corrupts the object or fails a non-null assertion.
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
        // Encoded as 1 or 0 because the constructor reads this back as an int compared against
        // zero.
        parcel.writeInt(if(isUnlocked) 1 else 0)
        parcel.writeInt(lockIcon)
        parcel.writeString(ctaUrl)
        // A resource id is only meaningful within the same app build that parcelled it.
        parcel.writeInt(free)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberPerkVideoSeries> {
        override fun createFromParcel(parcel: Parcel): MemberPerkVideoSeries {
            return MemberPerkVideoSeries(parcel)
        }

        override fun newArray(size: Int): Array<MemberPerkVideoSeries?> {
            return arrayOfNulls(size)
        }
    }
}
