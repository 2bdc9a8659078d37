package com.ua.rensatix.foryou.data

import android.os.Parcel
import android.os.Parcelable

data class Video(
    val url: String,
    val thumbnailUrl: String,
    val videoType: String,
    val autoPlay: Boolean = false,
    val loop: Boolean = true,
    val mute: Boolean = true,
    val pauseDisabled: Boolean = true,
    val timestamp: Long = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(videoType)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats any nonzero as true.
        parcel.writeInt(if (autoPlay) 1 else 0)
        parcel.writeInt(if (loop) 1 else 0)
        parcel.writeInt(if (mute) 1 else 0)
        parcel.writeInt(if (pauseDisabled) 1 else 0)
        parcel.writeLong(timestamp)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Video> {
        /**
         * Fields are read back in exactly the order writeToParcel wrote them; adding or reordering
         * a field in one method without the other shifts every later read. The !! assumes the
         * three strings were written non-null.
         */
        override fun createFromParcel(parcel: Parcel) = Video(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong(),
        )

        override fun newArray(size: Int) = arrayOfNulls<Video>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()
    }
}
