package com.ua.rensatix.checkout.ui.models

import androidx.annotation.StringRes

data class AddressItem(
    val id: String?,
    val fullName: String,
    val formattedAddress: String,
    @StringRes val titleRes: Int?,
    val isSelected: Boolean,
    val isEditable: Boolean,
    val isDeletable: Boolean) {

    /**
     * Computed once at construction from titleRes, so it is part of neither equals nor copy
     * parameters but always agrees with titleRes.
     */
    val isTitleVisible = titleRes != null

    companion object
}
