package com.ua.rensatix.loyalty.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.ua.rensatix.R

data class MemberPerkUrlCta (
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
    @StringRes val free: Int = R.string.free,
    val isBirthdayReward: Boolean
) : RewardCardViewData, Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them, so a field added or moved in one
     * place must be matched in the other. Each string is asserted non-null because writeToParcel
     * only ever writes non-null values.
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
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rewardId)
        parcel.writeString(imageUrl)
        parcel.writeString(rewardCta)
        parcel.writeString(subTitle1)
        parcel.writeString(subTitle2)
        parcel.writeString(instructions)
        parcel.writeString(title)
        // Booleans travel as 1 or 0, and the constructor maps any non-zero value back to true.
        parcel.writeInt(if(isUnlocked) 1 else 0)
        parcel.writeInt(lockIcon)
        parcel.writeString(ctaUrl)
        // Written as the raw resource id, so a parcel is only valid within the same build that
        // wrote it.
        parcel.writeInt(free)
        // isBirthdayReward is read last, so it must stay the final value written.
        parcel.writeInt(if(isBirthdayReward) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this through the static CREATOR field, so the companion object must keep that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<MemberPerkUrlCta> {
        override fun createFromParcel(parcel: Parcel): MemberPerkUrlCta {
            return MemberPerkUrlCta(parcel)
        }

        override fun newArray(size: Int): Array<MemberPerkUrlCta?> {
            return arrayOfNulls(size)
        }
    }
}
