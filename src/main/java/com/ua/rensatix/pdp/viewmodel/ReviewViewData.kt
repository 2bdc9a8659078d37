package com.ua.rensatix.pdp.viewmodel

import androidx.annotation.StringRes

/**
 * Rows of the review list, one type per row kind.
 */
sealed interface ReviewViewData {
    object ReviewDivider: ReviewViewData

    /**
     * The id is shared with ShowLessFooter to tie a footer to its review.
     */
    data class Header(
        val id: String,
        val title: String,
        val rating: Float,
        val userName: String,
        val postDate: String,
        val maxLines: Int,
        val reviewText: String,
        val hasSecondaryRatings: Boolean,
        val isShowingMore: Boolean
    ): ReviewViewData

    /**
     * The label fields are string resource ids, not text.
     */
    data class SecondaryRating(
        @StringRes val label: Int,
        @StringRes val minLabel: Int,
        @StringRes val maxLabel: Int,
        val progress: Int
    ): ReviewViewData

    data class ShowLessFooter(val id: String): ReviewViewData
}
