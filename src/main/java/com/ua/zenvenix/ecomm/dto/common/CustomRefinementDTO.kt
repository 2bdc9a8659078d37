package com.ua.zenvenix.ecomm.dto.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A refinement that a category link carries: the attribute and the values it is limited to.
 */
@Parcelize
data class CustomRefinementDTO(
    val attributeId: String,
    val values: List<String>,
) : Parcelable
