package com.ua.zenvenix.ecomm.dto.product

import android.os.Parcel
import android.os.Parcelable

/**
 * bean for size chart child table
 */
data class SizeChartChildTableDTO(
    val name: String? = null,
    val twoSizes: Boolean = false,
    val sizeChartHeader: SizeChartHeaderDTO? = null,
    val tableDataItems: List<TableData> = emptyList()
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored in the other or later fields are misread.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        twoSizes = parcel.readInt() != 0,
        sizeChartHeader = if (parcel.readInt() == 0) null else SizeChartHeaderDTO.CREATOR.createFromParcel(parcel),
        tableDataItems = List(parcel.readInt()) { TableData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (twoSizes) 1 else 0)
        // Writes 0 or 1 before the header so the reader knows whether header fields follow.
        if (sizeChartHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sizeChartHeader.writeToParcel(parcel, flags)
        }
        // item count followed by each item, without per-item null markers
        parcel.writeInt(tableDataItems.size)
        for (data in tableDataItems) {
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<SizeChartChildTableDTO> {
        override fun createFromParcel(parcel: Parcel): SizeChartChildTableDTO {
            return SizeChartChildTableDTO(parcel)
        }

        override fun newArray(size: Int): Array<SizeChartChildTableDTO?> {
            return arrayOfNulls(size)
        }
    }
}
