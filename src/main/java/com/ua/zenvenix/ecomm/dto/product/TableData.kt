package com.ua.zenvenix.ecomm.dto.product

import android.os.Parcel
import android.os.Parcelable

data class TableData(val tableDatum: List<TableDataDTO>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The count goes first so the reader knows how many entries to rebuild; an empty list
        // writes only a zero.
        writeInt(tableDatum.size)
        tableDatum.forEach { it.writeToParcel(this, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TableData> {
            override fun createFromParcel(parcel: Parcel): TableData {
                // This reads the count written first, then rebuilds that many entries in the same
                // order they were written.
                val size = parcel.readInt()
                val tableDatum = mutableListOf<TableDataDTO>()
                repeat(size) {
                    tableDatum.add(TableDataDTO.CREATOR.createFromParcel(parcel))
                }
                return TableData(tableDatum)
            }

            override fun newArray(size: Int) = arrayOfNulls<TableData>(size)
        }
    }

}
