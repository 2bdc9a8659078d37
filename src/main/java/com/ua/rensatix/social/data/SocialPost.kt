package com.ua.rensatix.social.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Fields are written and read in the same order; changing one side alone breaks parcel reading.
 */
data class SocialPost(
    var userId: String? = null,
    var caption: String? = null,
    var imageUrl: String? = null,
    var productSkus: List<String> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(caption)
        parcel.writeString(imageUrl)
        parcel.writeStringList(productSkus)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SocialPost> {
        override fun createFromParcel(parcel: Parcel): SocialPost {
            return SocialPost(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<SocialPost?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialPost> = Creator()
    }
}
