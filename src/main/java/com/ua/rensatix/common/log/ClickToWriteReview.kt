package com.ua.rensatix.common.log

/**
 * The site section sets both the action and page name, e.g. "order history|write a review". The
 * review count becomes a string, and the product value is always empty.
 */
sealed class ClickToWriteReview(
    numOfReviews: Int,
    avgRating: String,
    siteSection: String,
) : AnalyticActionEvent(
    action = "$siteSection|write a review",
    pageName = "$siteSection|write a review",
    siteSection = siteSection,
    otherValues = listOfNotNull(
        "&&events" to "event25",
        "events" to "event25",
        "ua.user.product.selling.tools" to "detail|ratings & reviews",
        "ua.user.reviews.write" to "reviews|write review",
        "ua.user.reviews.count" to numOfReviews.toString(),
        "ua.user.reviews.rating" to avgRating,
        "s.product" to ""
    )
) {
    /**
     * Sent with the site section "order history".
     */
    class FromOrderHistory(
        numOfReviews: Int,
        avgRating: String
    ): ClickToWriteReview(numOfReviews, avgRating, "order history")

    /**
     * Sent with the site section "product details".
     */
    class FromProductDetail(
        numOfReviews: Int,
        avgRating: String
    ): ClickToWriteReview(numOfReviews, avgRating, "product details")
}
