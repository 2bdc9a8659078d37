package com.ua.rensatix.size

import kotlinx.parcelize.Parcelize

/**
 * One size type row of the size preferences screen (for example men's tops, letter sizes): its
 * options, the one the user saved (null when none) and what a saved preference is keyed by.
 */
@Parcelize
data class SizeTypeData(
    private val _id: String,
    val title: String,
    val gender: String,
    val productType: String,
    val sizeType: String,
    val sizeChartCode: String,
    val selectedSizeOption: SizeOptionSelection?,
    val list: List<SizeOptionSelection>,
) : SizePreferencesViewData(_id)
