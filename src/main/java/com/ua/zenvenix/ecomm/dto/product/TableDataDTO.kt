package com.ua.zenvenix.ecomm.dto.product

import android.os.Parcel
import android.os.Parcelable

data class TableDataDTO(val data:String? = null,
                        val inch:String? = null,
                        val cm:String? = null) : Parcelable {

    override fun writeToParcel(parsel: Parcel, flags: Int) = with(parsel) {
        // The read order in createFromParcel must match this write order (data, inch, then cm), or
        // the fields come back swapped.
        writeString(data)
        writeString(inch)
        writeString(cm)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TableDataDTO> {
            override fun createFromParcel(parcel: Parcel): TableDataDTO {
                // Kotlin evaluates the arguments left to right, so the three reads fill data, inch
                // and cm in written order.
                return TableDataDTO(parcel.readString(), parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<TableDataDTO>(size)
        }
    }

}
