package com.ua.rensatix.common.log

/**
 * Sends event26 under both event keys plus the current review count and average rating; every
 * entry is non-null, so listOfNotNull keeps them all.
 */
class ViewWriteReview(
    numOfReviews: Int,
    avgRating: String,
) : AnalyticActionEvent(
    action = "product reviews|read reviews",
    pageName = "product reviews|read reviews",
    siteSection = "product reviews",
    otherValues = listOfNotNull(
        "&&events" to "event26",
        "events" to "event26",
        "ua.user.product.selling.tools" to "detail|ratings & reviews",
        "ua.user.reviews.write" to "reviews|write review",
        "ua.user.reviews.count" to numOfReviews.toString(),
        "ua.user.reviews.rating" to avgRating,
        "s.product" to ""
    )
)
