package com.ua.zenvenix.ecomm.components.common.data

import com.ua.zenvenix.ecomm.uacapi.model.fragment.SizePreferenceOptions

data class SizeType(
    val title: String,
    val sizeType: String,
    val options: List<SizeOption>
) {
    /**
     * An empty options list in the source yields an empty options list here.
     */
    constructor(spoSt: SizePreferenceOptions.SizeType)
            : this(
        title = spoSt.title,
        sizeType = spoSt.sizeType,
        options = spoSt.options.map { SizeOption(it) }
    )

    companion object
}
