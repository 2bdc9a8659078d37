package com.ua.zenvenix.ecomm.dto.product

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class ParcelableTableDataDTOArrayList : ArrayList<TableDataDTO>, Parcelable {
    constructor() : super() {}
    /**
     * Reads entries back in the order writeToParcel wrote them, so both sides must keep using the
     * typed-list format with TableDataDTO.CREATOR.
     */
    protected constructor(`in`: Parcel) : this() {
        `in`.readTypedList(this, TableDataDTO.CREATOR)
    }

    override fun removeAt(index: Int): TableDataDTO {
        return super.removeAt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(this)
    }

    /**
     * Android locates this field by name when unparcelling, so it must stay a static field named
     * CREATOR.
     */
    companion object {
        @JvmField
        val CREATOR: Creator<ParcelableTableDataDTOArrayList> =
            object : Creator<ParcelableTableDataDTOArrayList> {
                override fun createFromParcel(`in`: Parcel): ParcelableTableDataDTOArrayList {
                    return ParcelableTableDataDTOArrayList(`in`)
                }

                override fun newArray(size: Int): Array<ParcelableTableDataDTOArrayList?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
