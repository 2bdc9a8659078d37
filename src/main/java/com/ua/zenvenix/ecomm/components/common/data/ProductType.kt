package com.ua.zenvenix.ecomm.components.common.data

import com.ua.zenvenix.ecomm.uacapi.model.fragment.SizePreferenceOptions

data class ProductType(
    val title: String,
    val productType: String,
    val sizeChartCode: String,
    val sizeTypes: List<SizeType>
) {
    /**
     * Converts the API fragment type into this model, mapping each size type one by one in the
     * same order.
     */
    constructor(spoPt: SizePreferenceOptions.ProductType)
            : this(
        title = spoPt.title,
        productType = spoPt.productType,
        sizeChartCode = spoPt.sizeChartCode.orEmpty(),
        sizeTypes = spoPt.sizeTypes.map { SizeType(it) }
    )

    companion object
}
