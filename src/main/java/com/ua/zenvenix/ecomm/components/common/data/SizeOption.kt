package com.ua.zenvenix.ecomm.components.common.data

import com.ua.zenvenix.ecomm.uacapi.model.fragment.SizePreferenceOptions

data class SizeOption(val size: String, val displayName: String) {

    /**
     * Copies size and displayName unchanged from the API option.
     */
    constructor(spoOp: SizePreferenceOptions.Option)
            : this(
        size = spoOp.size, displayName = spoOp.displayName
    )

    companion object
}
