package com.ua.rensatix.pdp.data

import androidx.annotation.StringRes

/**
 * Size cell state; the shared properties let lists handle both variants alike.
 */
sealed interface SizeViewData {
    val id: String
    val name: String
    val isOrderable: Boolean
    val isSelected: Boolean
    val isPreferred: Boolean

    data class Regular(
        override val id: String,
        override val name: String,
        override val isOrderable: Boolean,
        override val isSelected: Boolean,
        override val isPreferred: Boolean,
    ) : SizeViewData

    /**
     * Same as Regular plus an optional string resource for an info header; null means no header
     * text.
     */
    data class WithInfoHeader(
        override val id: String,
        override val name: String,
        override val isOrderable: Boolean,
        override val isSelected: Boolean,
        override val isPreferred: Boolean,
        @StringRes val infoStringRes: Int?,
    ) : SizeViewData
}
