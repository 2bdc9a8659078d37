package com.ua.rensatix.review.viewmodels

/**
 * displayName is also the row's identity in the adapter's diff, so it must be unique per size.
 */
data class ReviewSizeViewData(
    val displayName: String,
    val isSelected: Boolean
)
