package com.ua.zenvenix.ecomm.mapping.fragments

import com.ua.zenvenix.ecomm.dto.product.SizeChartChildTableDTO
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.zenvenix.ecomm.dto.product.SizeChartHeaderDTO
import com.ua.zenvenix.ecomm.dto.product.TableData
import com.ua.zenvenix.ecomm.dto.product.TableDataDTO
import com.ua.zenvenix.ecomm.uacapi.model.fragment.SizeChartRow
import com.ua.zenvenix.ecomm.uacapi.model.fragment.UnstableSizeChart

/**
 * Every missing list becomes empty and twoSizes becomes false, so callers never handle null
 * collections; null rows and child tables are filtered out.
 */
public fun UnstableSizeChart.toSizeChartDTO(): SizeChartDTO {
    return SizeChartDTO(
        id = id,
        sizeChartCode = code,
        measurements = measurements ?: emptyList(),
        imageName = image,
        chartName = chartName,
        sizeChartHeader = SizeChartHeaderDTO(titles = heading?.filterNotNull() ?: emptyList()),
        twoSizes = twoSizes ?: false,
        tableDataItems = tableData?.mapNotNull { it?.fragments?.sizeChartRow?.toTableData() }
            ?: emptyList(),
        childTables = childTables?.mapNotNull { it?.toSizeChartChildTableDTO() } ?: emptyList()
    )
}

private fun UnstableSizeChart.ChildTable.toSizeChartChildTableDTO(): SizeChartChildTableDTO? {
    // A child table with no non-null headings or no rows is dropped entirely rather than emitted
    // as an empty table.
    val headingTitles = heading?.filterNotNull()?.ifEmpty { null } ?: return null
    val tableDataList = tableData?.ifEmpty { null } ?: return null
    return SizeChartChildTableDTO(
        name = name,
        twoSizes = twoSizes ?: false,
        sizeChartHeader = SizeChartHeaderDTO(titles = headingTitles),
        tableDataItems = tableDataList.mapNotNull { childTable ->
            childTable?.fragments?.sizeChartRow?.toTableData()
        }
    )
}

private fun SizeChartRow.toTableData(): TableData {
    return TableData(
        tableDatum = row?.mapNotNull {
            // A cell is either a datum (text) or a measurement (inch and cm); cells matching
            // neither, and null cells, are skipped, so a row may come out shorter than its
            // heading.
            when {
                it?.asSizeChartRowDatum != null -> TableDataDTO(
                    data = it.asSizeChartRowDatum.data
                )

                it?.asSizeChartRowMeasurement != null -> TableDataDTO(
                    inch = it.asSizeChartRowMeasurement.inch,
                    cm = it.asSizeChartRowMeasurement.cm
                )

                else -> null
            }
        } ?: emptyList()
    )
}
