package com.ua.rensatix.pdp.data

import android.os.Parcel
import android.os.Parcelable

data class ImageUrls(val url: String, val thumbnailUrl: String, val video360Url: String?) :
    Parcelable {

    /**
     * Fields are written in constructor order, and the Creator must read them back in that same
     * order, since a parcel carries no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(thumbnailUrl)
        out.writeString(video360Url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ImageUrls> {
        override fun createFromParcel(parcel: Parcel): ImageUrls {
            // The first two strings are asserted non-null with !!, so a parcel missing either
            // fails with a NullPointerException, while video360Url may come back null.
            return ImageUrls(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageUrls?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageUrls> = Creator()
    }
}
