package com.ua.zenvenix.ecomm.dto.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel

data class SizeChartDTO(
    val id: String? = null,
    val sizeChartCode: String? = null,
    val sizeChartHeader: SizeChartHeaderDTO? = null,
    val imageName: String? = null,
    val chartName: String? = null,
    val measurements: List<String> = emptyList(),
    val twoSizes: Boolean = false,
    val tableDataItems: List<TableData> = emptyList(),
    val childTables: List<SizeChartChildTableDTO> = emptyList()
) : Parcelable {

    // The untitled main table first, then one table per child table
    @IgnoredOnParcel
    val sizeTables: List<SizeTableDTO> = listOf(SizeTableDTO(null, sizeChartHeader, tableDataItems)) + childTables.map {
        SizeTableDTO(it.name, it.sizeChartHeader, it.tableDataItems)
    }

    companion object CREATOR : Parcelable.Creator<SizeChartDTO> {
        override fun createFromParcel(parcel: Parcel): SizeChartDTO {
            val id = parcel.readString()
            val sizeChartCode = parcel.readString()
            // A 0/1 presence flag precedes the header so a null header round-trips; writeToParcel
            // writes the same flag.
            val sizeChartHeader = if (parcel.readInt() == 0) {
                null
            } else {
                SizeChartHeaderDTO.CREATOR.createFromParcel(parcel)
            }
            val imageName = parcel.readString()
            val chartName = parcel.readString()
            // The non-null assertion holds because writeStringList always writes a list, empty
            // when measurements is empty.
            val measurements = parcel.createStringArrayList()!!
            val twoSizes = parcel.readInt() != 0
            // Each list is written as its count followed by its items, so reads must keep this
            // exact order.
            val tableDataItemsCount = parcel.readInt()
            val tableDataItems = ArrayList<TableData>(tableDataItemsCount).apply {
                repeat(tableDataItemsCount) { _ -> add(TableData.CREATOR.createFromParcel(parcel)) }
            }
            val childTablesCount = parcel.readInt()
            val childTables = ArrayList<SizeChartChildTableDTO>(childTablesCount).apply {
                repeat(childTablesCount) { _ -> add(SizeChartChildTableDTO.CREATOR.createFromParcel(parcel)) }
            }
            return SizeChartDTO(
                id,
                sizeChartCode,
                sizeChartHeader,
                imageName,
                chartName,
                measurements,
                twoSizes,
                tableDataItems,
                childTables
            )
        }

        override fun newArray(size: Int): Array<SizeChartDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly; any reorder or added field must change
     * both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(sizeChartCode)

        if (sizeChartHeader == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sizeChartHeader.writeToParcel(dest, flags)
        }

        dest.writeString(imageName)
        dest.writeString(chartName)
        dest.writeStringList(measurements)
        // Booleans travel as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (twoSizes) 1 else 0)
        dest.writeInt(tableDataItems.size)

        tableDataItems.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(childTables.size)
        childTables.forEach { it.writeToParcel(dest, flags) }
    }
}
