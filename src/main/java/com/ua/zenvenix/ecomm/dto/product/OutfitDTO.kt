package com.ua.zenvenix.ecomm.dto.product

import android.os.Parcel
import android.os.Parcelable

data class OutfitDTO(
    val parentColorCode: String,
    val styleCode: String,
    val colorCode: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Fields are written in this order and read back in the same order by CREATOR; changing
        // one side alone swaps or corrupts values.
        parcel.writeString(parentColorCode)
        parcel.writeString(styleCode)
        parcel.writeString(colorCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutfitDTO> =
            object : Parcelable.Creator<OutfitDTO> {
                // Each read uses !! because writeToParcel always writes non-null Strings; a parcel
                // from elsewhere holding null throws here.
                override fun createFromParcel(parcel: Parcel) =
                    OutfitDTO(
                        parentColorCode = parcel.readString()!!,
                        styleCode = parcel.readString()!!,
                        colorCode = parcel.readString()!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<OutfitDTO>(size)
            }
    }
}
