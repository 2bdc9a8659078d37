package com.ua.zenvenix.ecomm.dto.product

import android.os.Parcel
import android.os.Parcelable

/**
 * Titles are parcelled as a string list; an empty list round-trips as empty, never null.
 */
data class SizeChartHeaderDTO(val titles: List<String> = emptyList()): Parcelable {
    companion object CREATOR : Parcelable.Creator<SizeChartHeaderDTO> {
        override fun createFromParcel(parcel: Parcel): SizeChartHeaderDTO {
            // The non-null assertion relies on writeToParcel always writing a list.
            return SizeChartHeaderDTO(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<SizeChartHeaderDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(titles)
    }
}
