package com.ua.rensatix.returns

import androidx.annotation.StringRes

/**
 * One row in the reason list; the reason is a string resource id.
 */
data class ReturnReasonSelectionViewData(
    @StringRes val returnReason: Int,
    val isSelected: Boolean = false,
)
