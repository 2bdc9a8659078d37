package com.ua.zenvenix.ecomm.dto.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The texts shown over a product tile's image, upper left and bottom left, and whether it carries the
 * "new" flame icon.
 */
@Parcelize
data class BadgesDTO(
    val upperLeft: String? = null,
    val bottomLeft: String? = null,
    val isNew: Boolean = false
) : Parcelable
