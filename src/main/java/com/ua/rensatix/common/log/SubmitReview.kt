package com.ua.rensatix.common.log

/**
 * The selling tools value is added only when siteSection equals "product details" exactly;
 * otherwise listOfNotNull drops it. event29 goes under both event keys.
 */
class SubmitReview(
    numOfReviews: Int,
    avgRating: String,
    siteSection: String
) : AnalyticActionEvent(
    action = "$siteSection|submit a review",
    pageName = "$siteSection|submit a review",
    siteSection = siteSection,
    otherValues = listOfNotNull(
        "&&events" to "event29",
        "events" to "event29",
        if (siteSection == "product details") "ua.user.product.selling.tools" to "detail|submit review" else null,
        "ua.user.reviews.count" to numOfReviews.toString(),
        "ua.user.reviews.rating" to avgRating,
        "s.product" to ""
    )
)
