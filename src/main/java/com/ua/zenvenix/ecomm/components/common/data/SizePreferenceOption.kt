package com.ua.zenvenix.ecomm.components.common.data

import com.ua.zenvenix.ecomm.uacapi.model.fragment.SizePreferenceOptions

data class SizePreferenceOption(
    val id: String,
    val gender: String,
    val title: String,
    val productTypes: List<ProductType>,
) {
    /**
     * Builds the whole tree in one pass: product types, then their size types, then options,
     * keeping source order.
     */
    constructor(spo: SizePreferenceOptions)
            : this(
        id = spo.id,
        gender = spo.gender,
        title = spo.title,
        productTypes = spo.productTypes.map { ProductType(it) }
    )

    companion object
}
