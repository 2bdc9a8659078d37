package com.ua.zenvenix.ecomm.mapping

import com.ua.zenvenix.ecomm.dto.size.ProductType
import com.ua.zenvenix.ecomm.dto.size.SizeOption
import com.ua.zenvenix.ecomm.dto.size.SizePreferenceOption
import com.ua.zenvenix.ecomm.dto.size.SizeType
import com.ua.zenvenix.ecomm.uacapi.model.GetSizePreferenceOptionsQuery

private fun GetSizePreferenceOptionsQuery.Option.toSizeOption(): SizeOption =
    SizeOption(
        size = size,
        displayName = displayName,
    )

private fun GetSizePreferenceOptionsQuery.SizeType.toSizeType(): SizeType =
    SizeType(
        title = title,
        sizeType = sizeType,
        options = options.map { it.toSizeOption() },
    )

private fun GetSizePreferenceOptionsQuery.ProductType.toProductType(): ProductType =
    ProductType(
        title = title,
        productType = productType,
        sizeChartCode = sizeChartCode.orEmpty(),
        sizeTypes = sizeTypes.map { it.toSizeType() },
    )

/**
 * Builds the nested preference tree of product types, then size types, then options, keeping the
 * order of each list.
 */
fun GetSizePreferenceOptionsQuery.SizePreferenceOption.toSizePreferenceOption(): SizePreferenceOption =
    SizePreferenceOption(
        id = id,
        gender = gender,
        title = title,
        productTypes = productTypes.map {
            it.toProductType()
        }
    )
